/*
 * Confirm and cancel callback for a star request from the down-side search. Either answer reopens
 * the down-side star clicks through onStarDone. A confirm also flips the item's star and has the
 * presenter reload its address list.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.base.mode.FavoritesAddressItem;

final class PopupClosedCallback implements ConfirmCallback {
    final View view;
    final FavoritesAdapter.ItemClickListener itemClick;
    final SearchDownAddressPresenter dialog;
    final FavoritesAddressItem item;

    @Override
    public final void onConfirm() {
        itemClick.onStarDone(false, item, true);
        dialog.refreshAddressList();
    }

    @Override
    public final void onCancel() {
        itemClick.onStarDone(false, item, false);
    }

    PopupClosedCallback(FavoritesAdapter.ItemClickListener itemClickListener, FavoritesAddressItem item, View view, SearchDownAddressPresenter presenter) {
        itemClick = itemClickListener;
        this.item = item;
        this.view = view;
        dialog = presenter;
    }

    static {
        ELibrary.getLibrary().i1("OTgx");
    }
}
