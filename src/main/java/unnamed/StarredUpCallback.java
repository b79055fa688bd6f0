package unnamed;

import android.view.View;
import com.lorvalix.base.mode.FavoritesAddressItem;

/**
 * Answer to un-starring a favourite address from SearchUpAddressFragment (and, as StarredActivityCallback, from
 * SearchUpAddressActivityFragment): when confirmed the star goes off; either way star clicks are taken again.
 */
class StarredUpCallback implements ConfirmCallback {
    final FavoritesAdapter.ItemClickListener itemClick;
    final View view;
    final FavoritesAddressItem item;

    StarredUpCallback(FavoritesAdapter.ItemClickListener itemClick, View view, FavoritesAddressItem item) {
        this.itemClick = itemClick;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onConfirm() {
        itemClick.onStarDone(true, item, true);
    }

    @Override
    public final void onCancel() {
        itemClick.onStarDone(true, item, false);
    }
}
