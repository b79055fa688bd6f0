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
     * The keyboard's search key: the typed name is searched at once, the keyboard goes down; an
     * empty box asks for a name. The action is taken.
     */
    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        String keyword = textview.getText().toString().trim();
        if (keyword.isEmpty()) {
            fragment.hideKeyboard();
        } else {
            fragment.getBaseActivity().hideInputMethod();
            fragment.getViewModel().setCityKey(keyword);
        }
        return true;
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
