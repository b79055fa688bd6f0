package unnamed;

import android.view.View;
import com.lorvalix.base.mode.FavoritesAddressItem;

/**
 * Answer to starring an address from SearchUpAddressFragment (and, as UnstarredActivityCallback, from
 * SearchUpAddressActivityFragment): when confirmed the star goes on and the search list is refreshed; either way
 * star clicks are taken again.
 */
class UnstarredUpCallback implements ConfirmCallback {
    final FavoritesAdapter.ItemClickListener itemClick;
    final FavoritesAddressItem item;
    final View view;
    final NearSearchPresenter presenter;

    UnstarredUpCallback(FavoritesAdapter.ItemClickListener itemClick, FavoritesAddressItem item, View view, NearSearchPresenter presenter) {
        this.itemClick = itemClick;
        this.item = item;
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public final void onConfirm() {
        itemClick.onStarDone(true, item, true);
        presenter.refreshAddressList();
    }

    @Override
    public final void onCancel() {
        itemClick.onStarDone(true, item, false);
    }
}
