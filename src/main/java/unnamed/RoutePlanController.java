package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.edog.ELibrary;

public final class RoutePlanController implements MapRouteController {
    static {
        ELibrary.getLibrary().i1("MTU5");
    }
    private RoutePlanSearch search;

    public RoutePlanController() {
        super();
        // Each controller creates its own RoutePlanSearch at construction time.
        this.search = RoutePlanSearch.newInstance();
    }

    @Override
    public final void zoomToBounds(final LatLngBounds bounds) {
        // The bounds' south-west fields hold the route's start and the north-east ones its end; the
        // driving route between them goes to the listener.
        this.search.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(new LatLng(bounds.swLatitude, bounds.swLongitude)))
                .to(PlanNode.withLocation(new LatLng(bounds.neLatitude, bounds.neLongitude))));
    }

    @Override
    public final void setRouteListener(final RouteListener listener) {
        this.search.setOnGetRoutePlanResultListener(new RoutePlanResultListener(this, listener));
    }
}
