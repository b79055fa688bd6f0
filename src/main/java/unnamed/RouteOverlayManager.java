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
    public List<SubPoiInfo> routeList = new ArrayList<SubPoiInfo>();
    private final List<MapMarker> markers = new ArrayList<MapMarker>();
    private boolean visible;

    public RouteOverlayManager(MapController map, Context context) {
        this.map = map;
        this.context = context;
    }

    /**
     * Replaces the points and draws them; hidden until setVisible(true).
     */
    public final void setRoutes(List<SubPoiInfo> points) {
        clearMarkers();
        routeList = points == null ? new ArrayList<SubPoiInfo>() : points;
        for (SubPoiInfo poi : routeList) {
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
    public final void addRoutes(List<SubPoiInfo> points, boolean visible) {
        setRoutes(points);
        setVisible(visible);
    }

    public final void setPoiList(List<SubPoiInfo> points, boolean visible) {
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
    public final SubPoiInfo findRoute(CarInfo position) {
        SubPoiInfo nearest = null;
        double best = Double.MAX_VALUE;
        for (SubPoiInfo poi : routeList) {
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
        SubPoiInfo nearest = findRoute(position);
        return nearest == null ? -1 : distance(position, nearest);
    }

    /**
     * Recommended-point index of the position, counted from 1 (the order's recIndex); 0 when it
     * is none of the points.
     */
    public final int indexOf(double latitude, double longitude) {
        for (int i = 0; i < routeList.size(); i++) {
            SubPoiInfo poi = routeList.get(i);
            if (poi.latitude == latitude && poi.longitude == longitude) {
                return i + 1;
            }
        }
        return 0;
    }

    private static double distance(CarInfo position, SubPoiInfo poi) {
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
