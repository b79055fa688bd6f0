/*
 * Receives AMap route search results and passes only successful driving results to the app's
 * RouteListener, wrapped in a DriveRouteResultWrapper. The bus and walk callbacks do nothing.
 */
package unnamed;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.edog.ELibrary;

final class RouteSearchListenerAdapter implements RouteSearch.OnRouteSearchListener {
    static {
        ELibrary.getLibrary().i1("MTM1");
    }

    final RouteSearchWrapper owner;
    final RouteListener listener;

    RouteSearchListenerAdapter(RouteSearchWrapper owner, RouteListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        // Only driving routes are searched.
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        // 1000 is AMap's success code; a failed search reaches no listener.
        if (rCode == 1000 && driveRouteResult != null) {
            // A null result under code 1000 is dropped as well, so for that search the listener
            // hears nothing at all.
            listener.onRouteResult(new DriveRouteResultWrapper(driveRouteResult));
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        // Only driving routes are searched.
    }
}
