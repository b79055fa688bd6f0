package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.ixratia.ucar.pilot.R;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one Baidu DrivingRouteLine using the option and overlay lists inherited from BaseOverlay.
 */
public final class DrivingRouteDrawer extends BaseOverlay {
    static {
        ELibrary.getLibrary().i1("MTYx");
    }
    /**
     * Null until BaiduDrivingRouteOverlay assigns it right after construction.
     */
    DrivingRouteLine routeLine = null;
    /**
     * Starts false on every new drawer.
     */
    boolean focus = false;

    public DrivingRouteDrawer(final BaiduMap baiduMap) {
        super(baiduMap);
    }


    public final List<OverlayOptions> getOverlayOptions() {
        // The line from the route's start along its steps to its end, in the app's blue, and its two end icons.
        List<OverlayOptions> list = new ArrayList<OverlayOptions>();
        if (routeLine == null) {
            return list;
        }
        LatLng start = routeLine.getStarting().getLocation();
        LatLng end = routeLine.getTerminal().getLocation();
        List<LatLng> points = new ArrayList<LatLng>();
        points.add(start);
        if (routeLine.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        points.add(end);
        list.add(new PolylineOptions().points(points).color(0xff1e88e5).width(10));
        list.add(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.trip_map_start)));
        list.add(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.drawable.trip_map_end)));
        return list;
    }

    public final void removeFromMap() {
        for (Overlay drawn : overlays) {
            drawn.remove();
        }
        overlays.clear();
        options.clear();
    }

    @Override
    public final boolean onMarkerClick(final Marker marker) {
        // Clicks on the route's own end icons are taken; others go on to the map's handler.
        return overlays.contains(marker);
    }

    @Override
    public final boolean onPolylineClick(final Polyline polyline) {
        // A click on the route's line toggles its focus.
        if (overlays.contains(polyline)) {
            focus = !focus;
            return true;
        }
        return false;
    }
}
