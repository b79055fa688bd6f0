/*
 * ConfirmCallback for a favorite-address row that captures, when it is built, the FavoritesAdapter
 * item-click listener, the row view and the address; all three fields are final.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.base.mode.FavoritesAddressItem;

final class FavoriteAddressHandlerA implements ConfirmCallback {
    final FavoritesAdapter.ItemClickListener callbacks;
    final View               itemView;
    final FavoritesAddressItem favoriteAddress;

    static {
        ELibrary.getLibrary().i1("OTgy");
    }

    /**
     * Stores the three arguments as given; none of them is checked for null.
     */
    FavoriteAddressHandlerA(FavoritesAdapter.ItemClickListener callbacks, View itemView, FavoritesAddressItem favoriteAddress) {
        this.callbacks       = callbacks;
        this.itemView        = itemView;
        this.favoriteAddress = favoriteAddress;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
