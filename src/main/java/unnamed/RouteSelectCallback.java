/*
 * Second step of DestinationPresenter.requestRoute. Once PilotRouteHelper answers with a route
 * from the pick-up point to the picked item, it sends the drop-off change through
 * modifyDestination, using the route's trace as the estimated distance.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.base.mode.RouteInfo;

public final class RouteSelectCallback implements PilotRouteHelper.RouteCallback {
    final FavoritesAddressItem item;
    final DestinationPresenter presenter;
    final String orderId;
    final String startCityId;

    static {
        ELibrary.getLibrary().i1("MTA2MQ==");
    }

    @Override
    public final void onRouteResult(RouteInfo routeInfo) {
        // Without a route the estimated distance is sent as 0; the out-of-city check is on.
        DestinationPresenter.modifyDestination(presenter, orderId, true, startCityId, routeInfo == null ? 0f : routeInfo.trace, item);
    }

    /**
     * Keeps the order and start city that requestRoute received; the item also supplies the end
     * city and the new point.
     */
    public RouteSelectCallback(DestinationPresenter destinationPresenter, String orderId, String startCityId, FavoritesAddressItem favoritesAddressItem) {
        this.presenter = destinationPresenter;
        this.orderId = orderId;
        this.startCityId = startCityId;
        this.item = favoritesAddressItem;
    }
}
