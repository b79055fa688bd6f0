/*
 * Forwards a favourite address picked in FavoritesAdapter to the SearchUpAddressFragment's view
 * model. It passes the fromSearch flag fixed at construction, so every pick from one instance
 * carries the same flag.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.order.fragment.SearchUpAddressFragment;

public final class FavoritesPickListener implements FavoritesAdapter.OnAddressSelectedListener {
    final SearchUpAddressFragment fragment;
    final boolean fromSearch;

    static {
        ELibrary.getLibrary().i1("MTAzNw==");
    }

    public FavoritesPickListener(SearchUpAddressFragment fragment, boolean fromSearch) {
        super();
        this.fragment = fragment;
        this.fromSearch = fromSearch;
    }

    @Override
    public final void onAddressSelected(FavoritesAddressItem item) {
        fragment.getViewModel().selectAddress(item, fromSearch);
    }
}
