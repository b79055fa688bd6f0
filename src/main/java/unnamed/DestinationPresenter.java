package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.edog.ELibrary;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.base.mode.NormalLocation;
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

    // The picked common address goes to the view as "location_select"; from dispatch the view
    // asks first, then changes the running order's destination.
    public final void bindFragment(BaseFragment fragment, FavoritesAddressItem item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("location_select", new NormalLocation(item));
        view.showOrderData(bundle);
    }

    // Estimates the route from the pick-up point to the new destination, then sends the change.
    public final void requestRoute(String orderId, String beginLat, String beginLon, String startCityId, FavoritesAddressItem item) {
        new PilotRouteHelper(mContext).requestRoute(Double.parseDouble(beginLat), Double.parseDouble(beginLon),
                Double.parseDouble(item.lat), Double.parseDouble(item.lon), new RouteSelectCallback(this, orderId, startCityId, item));
    }

    public DestinationPresenter(Activity activity) {
        super(activity);
        // The Activity is kept with its own type here. BasePresenter receives the same object.
        this.activity = activity;
    }
}
