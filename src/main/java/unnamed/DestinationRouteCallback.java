/*
 * Turns a finished route calculation for a chosen drop-off address into a ModifyDestinationRequest
 * and sends it through MapiRequestDispatcher. The reply goes to a
 * SearchDownModifyDestinationCallback built with the same presenter, item, order id, start city
 * and distance, so a later out-of-city confirmation can resend the request without recalculating
 * the route.
 */
package unnamed;

import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.base.mode.RouteInfo;
import com.lorvalix.rollorder.mapi.position.ModifyDestinationRequest;

public final class DestinationRouteCallback implements PilotRouteHelper.RouteCallback {

    final SearchDownAddressPresenter presenter;
    final String cityId;
    final FavoritesAddressItem item;

    public DestinationRouteCallback(SearchDownAddressPresenter searchdownaddresspresenter, String s, FavoritesAddressItem favoritesaddressitem) {
        presenter = searchdownaddresspresenter;
        cityId = s;
        item = favoritesaddressitem;
    }

    @Override
    public final void onRouteResult(RouteInfo routeinfo) {
        // Distance stays 0 when no route came back; otherwise the route's trace is sent as the
        // estimate.
        float f = 0.0F;
        if(routeinfo != null)
            f = routeinfo.trace;
        ModifyDestinationRequest modifydestinationrequest = new ModifyDestinationRequest();
        modifydestinationrequest.setStartCityId(presenter.startCityId);
        modifydestinationrequest.setEndCityId(item.cityId);
        modifydestinationrequest.setOrderId(cityId);
        modifydestinationrequest.setEstimateDistance(f);
        modifydestinationrequest.setActualOffLat(item.lat);
        modifydestinationrequest.setActualOffLon(item.lon);
        modifydestinationrequest.setActualOffPosition(item.address);
        modifydestinationrequest.setActualOffPositionDetail(item.addressDetail);
        // True asks the server to check for leaving the city, and the same true given to the reply
        // callback lets it open the confirmation dialog.
        modifydestinationrequest.setCheckOutCityFlag(true);
        MapiRequestDispatcher.send(presenter.mContext, modifydestinationrequest, new SearchDownModifyDestinationCallback(presenter, item, true, cityId, presenter.startCityId, f));
    }
}
