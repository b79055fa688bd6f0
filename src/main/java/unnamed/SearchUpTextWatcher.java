package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

/**
 * Text watcher for the search-up field, bound to the fragment at construction.
 */
public final class SearchUpTextWatcher
    implements TextWatcher
{

    /**
     * The typed name is searched in the page's city; the places found are listed to pick from.
     */
    @Override
    public final void afterTextChanged(Editable editable)
    {
        fragment.getViewModel().setCityKey(editable.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // Nothing is kept from before the change: the search takes the whole text after it.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // The search runs once the change is done (afterTextChanged).
    }

    final SearchUpAddressActivityFragment fragment;

    static {
        // Runs once, on first load of this class, before the first watcher exists.
        ELibrary.getLibrary().i1("MTAyOQ==");
    }
    
    public SearchUpTextWatcher(SearchUpAddressActivityFragment searchupaddressactivityfragment)
    {
        super();
        fragment = searchupaddressactivityfragment;
    }
}
