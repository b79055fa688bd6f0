package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

public final class SearchUpEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    /**
     * Returning false leaves the action unconsumed, so the editor's default handling still runs.
     */
    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        return false;
    }

    final SearchUpAddressActivityFragment fragment;

    static {
        // Runs once, on first load of this class.
        ELibrary.getLibrary().i1("MTAyOA==");
    }
    
    public SearchUpEditorActionListener(SearchUpAddressActivityFragment searchupaddressactivityfragment)
    {
        super();
        fragment = searchupaddressactivityfragment;
    }
}
