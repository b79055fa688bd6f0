/*
 * Receives Baidu route-plan results for RoutePlanController and passes on only driving results,
 * each wrapped in a DrivingRouteResultWrapper for the app's RouteListener; indoor, biking,
 * transit, mass-transit and walking results are dropped. The controller sets one of these on its
 * RoutePlanSearch for each listener it is given.
 */
package unnamed;

import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.edog.ELibrary;

final class RoutePlanResultListener implements OnGetRoutePlanResultListener {
    static {
        ELibrary.getLibrary().i1("MTYw");
    }
    final RoutePlanController planner;
    final RouteListener listener;

    RoutePlanResultListener(final RoutePlanController planner, final RouteListener listener) {
        super();
        this.planner = planner;
        this.listener = listener;
    }

    @Override
    public final void onGetIndoorRouteResult(final IndoorRouteResult indoorRouteResult) {
        // Only driving routes are searched.
    }

    @Override
    public final void onGetBikingRouteResult(final BikingRouteResult bikingRouteResult) {
        // Only driving routes are searched.
    }

    @Override
    public final void onGetDrivingRouteResult(final DrivingRouteResult drivingRouteResult) {
        // A null result produces no call at all, so the listener hears nothing rather than an
        // error; a non-null result is forwarded whatever its error field holds.
        if (drivingRouteResult != null) {
            listener.onRouteResult(new DrivingRouteResultWrapper(drivingRouteResult));
        }
    }

    @Override
    public final void onGetTransitRouteResult(final TransitRouteResult transitRouteResult) {
        // Only driving routes are searched.
    }

    @Override
    public final void onGetMassTransitRouteResult(final MassTransitRouteResult massTransitRouteResult) {
        // Only driving routes are searched.
    }

    @Override
    public final void onGetWalkingRouteResult(final WalkingRouteResult walkingRouteResult) {
        // Only driving routes are searched.
    }
}
