/*
 * Adapts a Baidu driving route to RouteOverlay by delegating to a DrivingRouteDrawer and reading
 * and filling its options, overlays and map fields directly. addToMap clears earlier drawings and
 * then adds one map overlay per option. As a result, showOverlay and hideOverlay act only on the
 * overlays from the latest addToMap. The static block calls into ELibrary once, when the class
 * loads.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.edog.ELibrary;

public final class BaiduDrivingRouteOverlay implements RouteOverlay {
    static {
        ELibrary.getLibrary().i1("MTU2");
    }
    /**
     * Public, so callers can reach the drawer directly. Its routeLine is set by the constructor
     * right after the drawer is built.
     */
    public DrivingRouteDrawer overlay;

    public BaiduDrivingRouteOverlay(final BaiduMap baiduMap, final RouteStep step) {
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
        for (Overlay drawn : overlay.overlays) {
            drawn.setVisible(true);
        }
    }

    @Override
    public final void hideOverlay() {
        for (Overlay drawn : overlay.overlays) {
            drawn.setVisible(false);
        }
    }

    @Override
    public final void zoomToSpan() {
        if (overlay.routeLine == null) {
            return;
        }
        LatLngBounds bounds = new LatLngBounds.Builder().include(overlay.routeLine.getStarting().getLocation())
                .include(overlay.routeLine.getTerminal().getLocation()).build();
        // Animates the camera to the box around the start and end points, with 50 pixels of
        // padding on each side. Route points between them that fall outside this box are not part
        // of the fit.
        overlay.map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, 50, 50, 50, 50));
    }

    @Override
    public final void addToMap() {
        // Clearing first stops repeated calls from stacking duplicate overlays on the map.
        overlay.removeFromMap();
        for (OverlayOptions option : overlay.getOverlayOptions()) {
            // options and overlays grow in step, gaining one entry each per option.
            overlay.options.add(option);
            overlay.overlays.add(overlay.map.addOverlay(option));
        }
    }

    @Override
    public final void removeFromMap() {
        overlay.removeFromMap();
    }
}
