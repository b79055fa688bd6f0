package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchDownAddressFragment;

/**
 * Editor action listener for the search-down input field.
 */
public final class SearchDownEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    /**
     * Returning false leaves the event unconsumed, so the default editor action still runs.
     */
    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        return false;
    }

    final SearchDownAddressFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAyMQ==");
    }
    
    public SearchDownEditorActionListener(SearchDownAddressFragment searchdownaddressfragment)
    {
        super();
        fragment = searchdownaddressfragment;
    }
}
