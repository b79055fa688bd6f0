/*
 * Forwards a favourite address picked in FavoritesAdapter to the SearchUpAddressActivityFragment's
 * view model. It passes the fromSearch flag fixed at construction, so each pick from one instance
 * carries the same flag.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

public final class FavoritesSelectListener implements FavoritesAdapter.OnAddressSelectedListener {
    final SearchUpAddressActivityFragment fragment;
    final boolean fromSearch;

    static {
        ELibrary.getLibrary().i1("MTAzMg==");
    }

    public FavoritesSelectListener(SearchUpAddressActivityFragment fragment, boolean fromSearch) {
        super();
        this.fragment = fragment;
        this.fromSearch = fromSearch;
    }

    @Override
    public final void onAddressSelected(FavoritesAddressItem item) {
        fragment.getViewModel().selectAddress(item, fromSearch);
    }
}
