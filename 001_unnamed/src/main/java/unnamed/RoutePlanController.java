package unnamed;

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

    }

    @Override
    public final void setRouteListener(final RouteListener listener) {
    }
}
