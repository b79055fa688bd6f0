/*
 * ConfirmCallback for a favorite-address row that captures, when it is built, the FavoritesAdapter
 * item-click listener, the address, the row view and a NearSearchPresenter; all four fields are
 * final.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.base.mode.FavoritesAddressItem;

final class FavoriteAddressHandlerB implements ConfirmCallback {
    final FavoritesAdapter.ItemClickListener callbacks;
    final FavoritesAddressItem favoriteAddress;
    final View                 itemView;
    final NearSearchPresenter  itemExtra;

    static {
        ELibrary.getLibrary().i1("OTgz");
    }

    /**
     * Stores the four arguments as given, in parameter order; none of them is checked for null.
     */
    FavoriteAddressHandlerB(FavoritesAdapter.ItemClickListener callbacks, FavoritesAddressItem favoriteAddress, View itemView, NearSearchPresenter itemExtra) {
        this.callbacks       = callbacks;
        this.favoriteAddress = favoriteAddress;
        this.itemView        = itemView;
        this.itemExtra       = itemExtra;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
