/*
 * TextWatcher holding a SearchUpAddressFragment that reacts to no edits. onTextChanged,
 * beforeTextChanged and afterTextChanged all have empty bodies, so typing changes nothing through
 * this watcher, and the fragment field is never read.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchUpAddressFragment;

public final class SearchUpAddressTextWatcher implements TextWatcher {
    final SearchUpAddressFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAzNA==");
    }

    public SearchUpAddressTextWatcher(SearchUpAddressFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {}

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable editable) {}
}
