package unnamed;

import android.view.View;
import com.lorvalix.base.mode.FavoritesAddressItem;

/**
 * Answer to un-starring a favourite address from SearchUpAddressActivityFragment: as from SearchUpAddressFragment
 * (StarredUpCallback).
 */
final class StarredActivityCallback extends StarredUpCallback {

    StarredActivityCallback(FavoritesAdapter.ItemClickListener itemClick, View view, FavoritesAddressItem item) {
        super(itemClick, view, item);
    }
}
