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

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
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
