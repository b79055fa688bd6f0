package unnamed;

import android.app.Activity;

import com.edog.ELibrary;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.rollorder.mapi.position.ModifyDestinationRequest;

public final class DestinationPresenter<V extends OrderDataView> extends BasePresenter<V> {
    public Activity activity;

    static {
        ELibrary.getLibrary().i1("MTA2MA==");
    }

    // Sends the new drop-off point of the order to the server.
    static void modifyDestination(DestinationPresenter presenter, String orderId, boolean checkOutCityFlag, String startCityId, float estimateDistance, FavoritesAddressItem item) {
        // item must not be null, because its city, coordinates and address fields are read
        // directly.
        ModifyDestinationRequest request = new ModifyDestinationRequest();
        request.setOrderId(orderId);
        request.setStartCityId(startCityId);
        // The end city comes from the chosen item, while the start city comes from the caller. The
        // two can differ.
        request.setEndCityId(item.cityId);
        request.setEstimateDistance(estimateDistance);
        request.setActualOffLat(item.lat);
        request.setActualOffLon(item.lon);
        request.setActualOffPosition(item.address);
        request.setActualOffPositionDetail(item.addressDetail);
        request.setCheckOutCityFlag(checkOutCityFlag);
        // Every value used in the request is also given to the callback, so it sees exactly what
        // was sent.
        MapiRequestDispatcher.send(presenter.mContext, request, new DestinationModifyCallback(presenter, item, checkOutCityFlag, orderId, startCityId, estimateDistance));
    }

    public final void bindFragment(BaseFragment fragment, FavoritesAddressItem item) {}

    public DestinationPresenter(Activity activity) {
        super(activity);
        // The Activity is kept with its own type here. BasePresenter receives the same object.
        this.activity = activity;
    }
}
