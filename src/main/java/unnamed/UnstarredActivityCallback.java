package unnamed;

import android.view.View;
import com.lorvalix.base.mode.FavoritesAddressItem;

/**
 * Answer to starring an address from SearchUpAddressActivityFragment: as from SearchUpAddressFragment
 * (UnstarredUpCallback).
 */
final class UnstarredActivityCallback extends UnstarredUpCallback {

    UnstarredActivityCallback(FavoritesAdapter.ItemClickListener itemClick, FavoritesAddressItem item, View view, NearSearchPresenter presenter) {
        super(itemClick, item, view, presenter);
    }
}
