package unnamed;

import android.view.View;
import com.lorvalix.base.mode.FavoritesAddressItem;

/**
 * Answer to un-starring a favourite address from SearchDownAddressFragment: when confirmed the star goes off; either
 * way star clicks are taken again.
 */
final class StarredDownCallback implements ConfirmCallback {
    final FavoritesAdapter.ItemClickListener itemClick;
    final View view;
    final FavoritesAddressItem item;

    StarredDownCallback(FavoritesAdapter.ItemClickListener itemClick, View view, FavoritesAddressItem item) {
        this.itemClick = itemClick;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onConfirm() {
        itemClick.onStarDone(false, item, true);
    }

    @Override
    public final void onCancel() {
        itemClick.onStarDone(false, item, false);
    }
}
