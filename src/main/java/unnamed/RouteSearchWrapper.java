/*
 * Runs AMap driving route searches behind the app's MapRouteController. setRouteListener installs
 * the result adapter, and zoomToBounds starts an asynchronous search. The listener should be set
 * first, since results go to whichever adapter is installed when AMap calls back.
 */
package unnamed;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import com.amap.api.services.route.RouteSearch;
import com.edog.ELibrary;

public final class RouteSearchWrapper implements MapRouteController {

    private RouteSearch routeSearch;
    Context context;
    static {
        ELibrary.getLibrary().i1("MTM0");
    }


    public RouteSearchWrapper(Context context) {
        RouteSearch search = new RouteSearch(context);
        routeSearch = search;
        this.context = context;
    }

    @Override
    public void zoomToBounds(LatLngBounds bounds) {
        // The bounds' south-west fields hold the route's start and the north-east ones its end; the
        // driving route between them goes to the listener.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(bounds.swLatitude, bounds.swLongitude),
                new LatLonPoint(bounds.neLatitude, bounds.neLongitude));
        // DRIVING_SINGLE_DEFAULT, with null pass-through points and avoid areas and an empty avoid
        // road, asks for a plain driving route between the two points.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, ""));
    }

    @Override
    public void setRouteListener(RouteListener listener) {
        // Each call installs a new adapter in place of the previous listener.
        routeSearch.setRouteSearchListener(new RouteSearchListenerAdapter(this, listener));
    }
}
