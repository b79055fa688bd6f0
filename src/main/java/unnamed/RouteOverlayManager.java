package unnamed;

import android.content.Context;
import android.location.Location;

import com.ixratia.ucar.pilot.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended pick-up points on a map: routeList holds them, each drawn as a marker.
 */
public final class RouteOverlayManager {
    final MapController map;
    final Context context;
    public List<PoiInfo2> routeList = new ArrayList<PoiInfo2>();
    private final List<MapMarker> markers = new ArrayList<MapMarker>();
    private boolean visible;

    public RouteOverlayManager(MapController map, Context context) {
        this.map = map;
        this.context = context;
    }

    /**
     * Replaces the points and draws them; hidden until setVisible(true).
     */
    public final void setRoutes(List<PoiInfo2> points) {
        clearMarkers();
        routeList = points == null ? new ArrayList<PoiInfo2>() : points;
        for (PoiInfo2 poi : routeList) {
            MapMarker marker = map.addMarkerById(R.drawable.dot_focus, new CarInfo(poi.latitude, poi.longitude));
            if (marker != null) {
                marker.setVisible(visible);
                markers.add(marker);
            }
        }
    }

    /**
     * Replaces the points; visible says whether they show at once.
     */
    public final void addRoutes(List<PoiInfo2> points, boolean visible) {
        setRoutes(points);
        setVisible(visible);
    }

    public final void setPoiList(List<PoiInfo2> points, boolean visible) {
        addRoutes(points, visible);
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        for (MapMarker marker : markers) {
            marker.setVisible(visible);
        }
    }

    /**
     * Hides the markers: the points stay in routeList for findRoute and getDistance.
     */
    public final void removeRoute(CarInfo center) {
        setVisible(false);
    }

    /**
     * Nearest point to the position; null when there are none.
     */
    public final PoiInfo2 findRoute(CarInfo position) {
        PoiInfo2 nearest = null;
        double best = Double.MAX_VALUE;
        for (PoiInfo2 poi : routeList) {
            double d = distance(position, poi);
            if (d < best) {
                best = d;
                nearest = poi;
            }
        }
        return nearest;
    }

    /**
     * Metres to the nearest point; -1 when there are none.
     */
    public final double getDistance(CarInfo position) {
        PoiInfo2 nearest = findRoute(position);
        return nearest == null ? -1 : distance(position, nearest);
    }

    /**
     * Recommended-point index of the position, counted from 1 (the order's recIndex); 0 when it
     * is none of the points.
     */
    public final int indexOf(double latitude, double longitude) {
        for (int i = 0; i < routeList.size(); i++) {
            PoiInfo2 poi = routeList.get(i);
            if (poi.latitude == latitude && poi.longitude == longitude) {
                return i + 1;
            }
        }
        return 0;
    }

    private static double distance(CarInfo position, PoiInfo2 poi) {
        float[] result = new float[1];
        Location.distanceBetween(position.latitude, position.longitude, poi.latitude, poi.longitude, result);
        return result[0];
    }

    private void clearMarkers() {
        for (MapMarker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }
}
