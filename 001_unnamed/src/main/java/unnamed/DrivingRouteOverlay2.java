package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.edog.ELibrary;

public final class DrivingRouteOverlay2 implements RouteOverlay {
    static {
        ELibrary.getLibrary().i1("MTU2");
    }
    public DrivingRouteDrawer overlay;

    public DrivingRouteOverlay2(final BaiduMap baiduMap, final RouteStep step) {
        super();
        // The cast requires step to be a DrivingRoutePath. Any other RouteStep throws
        // ClassCastException here.
        DrivingRouteLine routeLine = ((DrivingRoutePath) step).routeLine;
        this.overlay = new DrivingRouteDrawer(baiduMap);
        // Set after construction because the DrivingRouteDrawer constructor takes only the map.
        this.overlay.routeLine = routeLine;
    }

    @Override
    public final void showOverlay() {
    }

    @Override
    public final void hideOverlay() {
    }

    @Override
    public final void zoomToSpan() {
    }

    @Override
    public final void addToMap() {
    }

    @Override
    public final void removeFromMap() {
    }
}
