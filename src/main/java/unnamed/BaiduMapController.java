/*
 * Implements MapController over one BaiduMap: each add method turns CarInfo points into Baidu
 * LatLngs through toLatLng, adds the overlay and wraps the returned Marker or Circle in a
 * BaiduMarker or BaiduCircle. Camera changes from setCenter, setCoordinate, zoomToPoints and
 * fitPoints all go through animateMapStatus. Each callback setter wraps the app's callback in a
 * Baidu listener adapter that holds this controller, and a null callback hands null to the map.
 * The BaiduMap is the only state, and MarkerClickListener reads it directly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class BaiduMapController implements MapController {
    static {
        ELibrary.getLibrary().i1("MTQ4");
    }
    /**
     * MarkerClickListener reads this field on every click to bind the clicked marker; markers
     * wrapped earlier keep the map they were given.
     */
    public BaiduMap baiduMap;

    public BaiduMapController(final BaiduMap map) {
        super();
        this.baiduMap = map;
    }

    @Override
    public final MapMarker addTextOverlay(final String text, final CarInfo position) {
        // Only position and title are set here, with no icon.
        return new BaiduMarker((Marker) baiduMap.addOverlay(new MarkerOptions().position(toLatLng(position)).title(text)), baiduMap);
    }

    @Override
    public final MapMarker addMarker(final String title, final String snippet, final CarInfo position, final Bitmap icon) {
        return new BaiduMarker((Marker) baiduMap.addOverlay(new MarkerOptions().position(toLatLng(position)).title(title)
                .icon(BitmapDescriptorFactory.fromBitmap(icon))), baiduMap);
    }

    @Override
    public final MapMarker addMarkerById(final int vi, final CarInfo position) {
        // The int is a drawable resource id, loaded through fromResource.
        return new BaiduMarker((Marker) baiduMap.addOverlay(new MarkerOptions().position(toLatLng(position))
                .icon(BitmapDescriptorFactory.fromResource(vi))), baiduMap);
    }

    @Override
    public final MapMarker addIconMarker(final Bitmap icon, final CarInfo position) {
        return new BaiduMarker((Marker) baiduMap.addOverlay(new MarkerOptions().position(toLatLng(position))
                .icon(BitmapDescriptorFactory.fromBitmap(icon))), baiduMap);
    }

    @Override
    public final MapMarker addViewMarker(final View view, final CarInfo position) {
        return new BaiduMarker((Marker) baiduMap.addOverlay(new MarkerOptions().position(toLatLng(position))
                .icon(BitmapDescriptorFactory.fromView(view))), baiduMap);
    }

    @Override
    public final MapMarker addMarkerAt(final int vi) {
        // The int is the icon's drawable; the marker starts at the map's centre until it is moved.
        return new BaiduMarker((Marker) baiduMap.addOverlay(new MarkerOptions().position(baiduMap.getMapStatus().target)
                .icon(BitmapDescriptorFactory.fromResource(vi))), baiduMap);
    }

    @Override
    public final void clearAll() {
        baiduMap.clear();
    }

    /**
     * Identical to clearAll: both call clear(), which takes every overlay off the map, so
     * MapMarker handles returned earlier point at removed markers.
     */
    @Override
    public final void clearOverlays() {
        baiduMap.clear();
    }

    @Override
    public final void setMapStatusListener(final MapStatusListener listener) {
        // A new adapter is built per call; passing null hands null to the map.
        baiduMap.setOnMapStatusChangeListener(listener != null ? new MapStatusChangeListener(this, listener) : null);
    }

    @Override
    public final void setMapEventListener(final MapEventListener listener) {
        // MapEventListener declares no methods, so nothing is registered for it.
    }

    @Override
    public final void setMapLoadedCallback(final MapLoadedCallback callback) {
        baiduMap.setOnMapLoadedCallback(callback != null ? new MapLoadedListener(this, callback) : null);
    }

    @Override
    public final void setMapTouchCallback(final MapTouchCallback callback) {
        baiduMap.setOnMapTouchListener(callback != null ? new MapTouchListener(this, callback) : null);
    }

    @Override
    public final void setMarkerClickCallback(final MarkerClickCallback callback) {
        baiduMap.setOnMarkerClickListener(callback != null ? new MarkerClickListener(this, callback) : null);
    }

    @Override
    public final void setCenter(final CarInfo geoPoint) {
        // newLatLng moves only the centre, so the current zoom is kept.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(toLatLng(geoPoint)));
    }

    @Override
    public final float getCurrentZoom() {
        return baiduMap.getMapStatus().zoom;
    }

    @Override
    public final float getMinZoomLevel() {
        return baiduMap.getMinZoomLevel();
    }

    @Override
    public final float getMaxZoomLevel() {
        return baiduMap.getMaxZoomLevel();
    }

    @Override
    public final void setCoordinate(final double lat, final double lng) {
        // Same move as setCenter, but from raw doubles rather than a CarInfo.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat, lng)));
    }

    @Override
    public final void drawPath(final List<CarInfo> points, final int color) {
        // Callers pass the padding around the points in the int: the map is fitted to them.
        zoomToPoints(points, color, color);
    }

    @Override
    public final void zoomToPoints(final List<CarInfo> centerPoints, final int top, final int left) {
        // A null or empty list leaves the camera where it is.
        if (centerPoints == null || centerPoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (CarInfo point : centerPoints) {
            bounds.include(toLatLng(point));
        }
        // The two ints are laid out as left, top, left, top, so opposite sides of the fitted box
        // get the same value.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build(), left, top, left, top));
    }

    @Override
    public final void setTrafficEnabled(final boolean enabled) {
        baiduMap.setTrafficEnabled(enabled);
    }

    @Override
    public final boolean isTrafficEnabled() {
        return baiduMap.isTrafficEnabled();
    }

    @Override
    public final MapUiSettings getUiSettings() {
        return new BaiduUiSettings(baiduMap.getUiSettings());
    }

    @Override
    public final void fitPoints(final List<CarInfo> centerPoints, final CarInfo centerPoint, final int top) {
        // The centre stays in the middle; the view takes in the nearest "top" points (callers pass
        // the car count), each with its mirror image through the centre.
        if (centerPoints == null || centerPoints.isEmpty() || centerPoint == null) {
            return;
        }
        // Sorting a copy leaves the caller's list in its own order.
        List<CarInfo> nearest = new ArrayList<CarInfo>(centerPoints);
        final LatLng centre = toLatLng(centerPoint);
        // Orders points nearest first by their distance in metres from the centre, recomputing
        // both distances on each comparison.
        Collections.sort(nearest, new Comparator<CarInfo>() {
            @Override
            public int compare(CarInfo a, CarInfo b) {
                return Double.compare(DistanceUtil.getDistance(centre, toLatLng(a)), DistanceUtil.getDistance(centre, toLatLng(b)));
            }
        });
        LatLngBounds.Builder bounds = new LatLngBounds.Builder().include(centre);
        // top of 0 or less takes every point; with top 2 and five points only the two nearest are
        // used.
        for (int i = 0; i < nearest.size() && (top <= 0 || i < top); i++) {
            CarInfo p = nearest.get(i);
            bounds.include(toLatLng(p));
            // Adds the point reflected through the centre: centre (30.00, 120.00) and point
            // (30.01, 120.02) give (29.99, 119.98), so the box reaches equally far on both sides
            // and the centre stays in the middle.
            bounds.include(new LatLng(2 * centerPoint.latitude - p.latitude, 2 * centerPoint.longitude - p.longitude));
        }
        // No padding is added around the mirrored box.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build(), 0, 0, 0, 0));
    }

    @Override
    public final MapStatusProvider getMapStatus() {
        return new BaiduMapStatus(baiduMap.getMapStatus());
    }

    @Override
    public final double getMaxDistance() {
        // Returns the fixed value 25; nothing in the map's state changes it.
        return 25;
    }

    @Override
    public final void stopAnimation() {
        // Status changes are not animated by this map, so there is nothing to stop.
    }

    @Override
    public final MapCircle addOverlay(final CircleOptions options) {
        // Radius and stroke width are cast to int, truncating fractions, so a radius of 99.9
        // becomes 99.
        return new BaiduCircle((Circle) baiduMap.addOverlay(new com.baidu.mapapi.map.CircleOptions().center(toLatLng(options.center))
                .radius((int) options.radius).fillColor(options.fillColor)
                .stroke(new Stroke((int) options.strokeWidth, options.strokeColor))));
    }

    @Override
    public final List<MapMarker> addMarkers(final List<CarInfo> points, final CarInfo centerPoint, final int resId, final Bitmap markerBitmap, final int width) {
        List<MapMarker> markers = new ArrayList<MapMarker>();
        if (points == null) {
            return markers;
        }
        // Without a bitmap the last int names the icon's drawable (callers pass car_map_icon).
        BitmapDescriptor image = markerBitmap != null ? BitmapDescriptorFactory.fromBitmap(markerBitmap) : BitmapDescriptorFactory.fromResource(width);
        // The single descriptor built before the loop is reused for every marker.
        for (CarInfo point : points) {
            // Anchor (0.5, 0.5) centres the icon on its point rather than standing it above it.
            markers.add(new BaiduMarker((Marker) baiduMap.addOverlay(new MarkerOptions().position(toLatLng(point))
                    .icon(image).anchor(0.5f, 0.5f)), baiduMap));
        }
        return markers;
    }

    /**
     * Every CarInfo-to-Baidu conversion in this class, including the comparator in fitPoints, goes
     * through here; it reads the fields directly, so a null point throws NullPointerException.
     */
    static LatLng toLatLng(final CarInfo point) {
        return new LatLng(point.latitude, point.longitude);
    }
}
