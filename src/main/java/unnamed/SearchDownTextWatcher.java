package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchDownAddressFragment;

/**
 * Text watcher for the search-down field, bound to the fragment at construction.
 */
public final class SearchDownTextWatcher
    implements TextWatcher
{

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // The clear button shows while there is text; an empty field goes back to the recent places.
        boolean empty = editable.toString().trim().isEmpty();
        SearchDownAddressFragment.getClearButton(fragment).setVisibility(empty ? View.GONE : View.VISIBLE);
        fragment.getViewModel().setEmptyState(empty);
        // A typed name is searched in the city, the places found listed to pick from.
        fragment.getViewModel().setCityKey(editable.toString());
        if (empty) {
            fragment.getViewModel().fetchCityAddresses(null, false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    static {
        // Runs once, on first load of this class.
        ELibrary.getLibrary().i1("MTAyMg==");
    }
    
    public SearchDownTextWatcher(SearchDownAddressFragment searchdownaddressfragment)
    {
        super();
        fragment = searchdownaddressfragment;
    }

    final SearchDownAddressFragment fragment;
}
