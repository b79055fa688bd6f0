/*
 * View callbacks for an address picker: delivers a chosen address with its city and item, shows
 * messages and clears the selection.
 */
package unnamed;

import com.lorvalix.base.mode.FavoritesAddressItem;

public interface AddressPickView<P extends SearchDownAddressPresenter> extends NearSearchView {
    void onAddressChosen(String address, String detail, String cityName, FavoritesAddressItem item);

    void showMessage(String message);

    void clearSelection();
}
