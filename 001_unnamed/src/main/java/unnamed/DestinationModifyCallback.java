package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.rollorder.mapi.position.ModifyDestinationResponse;

/**
 * Callback for the destination change. It stores every request argument, so success or failure
 * works on the same order, cities, distance and item.
 */
final class DestinationModifyCallback extends MapiCallback<HttpMapiResponse<ModifyDestinationResponse>> {
    final FavoritesAddressItem item;
    final DestinationPresenter presenter;
    final boolean checkOutCityFlag;
    final float estimateDistance;
    final String orderId;
    final String startCityId;

    static {
        ELibrary.getLibrary().i1("MTA2Mw==");
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<ModifyDestinationResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean flag, Object error) {
        return false;
    }

    /**
     * The argument order differs from modifyDestination: here checkOutCityFlag comes before
     * orderId. Swapping them compiles only where the types line up, so check each call.
     */
    DestinationModifyCallback(DestinationPresenter destinationPresenter, FavoritesAddressItem favoritesAddressItem, boolean checkOutCityFlag, String orderId, String startCityId, float estimateDistance) {
        this.presenter = destinationPresenter;
        this.item = favoritesAddressItem;
        this.checkOutCityFlag = checkOutCityFlag;
        this.orderId = orderId;
        this.startCityId = startCityId;
        this.estimateDistance = estimateDistance;
    }
}
