/*
 * Implements MapController on top of one AMap instance: each call converts CarInfo coordinates to
 * LatLng through toLatLng and forwards the work to the map. Markers and circles the map creates
 * come back wrapped in MarkerWrapper or CircleWrapper, so callers only see MapMarker and
 * MapCircle. Each listener setter installs a fresh adapter holding this wrapper and the caller's
 * callback, and a null callback removes the AMap listener. The camera methods build a target point
 * or bounds and animate to it, and the status, zoom and UI-settings getters read the map at the
 * moment of the call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * AMap 地图控制类统一封装
 */
public final class AMapWrapper implements MapController {
    static {
        // Runs once when the class is first initialized, before any wrapper is built.
        ELibrary.getLibrary().i1("MTIz");
    }
    /**
     * Public because RouteOverlayAdapter casts a MapController to this class and reads this field
     * to build its overlay.
     */
    public AMap map;

    /**
     * The map is stored as given and every other method dereferences it, so a null map only fails
     * at the first call.
     */
    public AMapWrapper(AMap map) {
        this.map = map;
    }

    @Override
    public MapMarker addTextOverlay(String text, CarInfo location) {
        // No icon is set here; the text becomes the marker title.
        return new MarkerWrapper(map.addMarker(new MarkerOptions().position(toLatLng(location)).title(text)));
    }

    @Override
    public MapMarker addMarker(String bjSite_name, String bjSite_addr, CarInfo location, Bitmap bit) {
        // The name goes in as the title and the address as the snippet, so both can appear in the
        // marker's info window.
        return new MarkerWrapper(map.addMarker(new MarkerOptions().position(toLatLng(location)).title(bjSite_name)
                .snippet(bjSite_addr).icon(BitmapDescriptorFactory.fromBitmap(bit))));
    }

    @Override
    public MapMarker addMarkerById(int id, CarInfo location) {
        // The int is a drawable resource id, looked up by AMap's descriptor factory.
        return new MarkerWrapper(map.addMarker(new MarkerOptions().position(toLatLng(location))
                .icon(BitmapDescriptorFactory.fromResource(id))));
    }

    @Override
    public MapMarker addIconMarker(Bitmap bitmap, CarInfo geoPoint) {
        return new MarkerWrapper(map.addMarker(new MarkerOptions().position(toLatLng(geoPoint))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))));
    }

    @Override
    public MapMarker addViewMarker(View view, CarInfo position) {
        // The view is turned into the marker image once, here.
        return new MarkerWrapper(map.addMarker(new MarkerOptions().position(toLatLng(position))
                .icon(BitmapDescriptorFactory.fromView(view))));
    }

    @Override
    public MapMarker addMarkerAt(int index) {
        // The int is the icon's drawable; the marker starts at the map's centre until it is moved.
        return new MarkerWrapper(map.addMarker(new MarkerOptions().position(map.getCameraPosition().target)
                .icon(BitmapDescriptorFactory.fromResource(index))));
    }

    @Override
    public MapCircle addOverlay(CircleOptions options) {
        // CircleOptions here is the type from this package, not AMap's.
        return new CircleWrapper(map.addCircle(new com.amap.api.maps.model.CircleOptions().center(toLatLng(options.center))
                .radius(options.radius).strokeWidth(options.strokeWidth).strokeColor(options.strokeColor)
                .fillColor(options.fillColor)));
    }

    @Override
    public void clearAll() {
        // Removes everything drawn through the map, including markers and circles that this class
        // returned earlier.
        map.clear();
    }

    @Override
    public void setMapStatusListener(MapController.MapStatusListener listener) {
        // AMap keeps one camera listener, so each call replaces the previous adapter.
        map.setOnCameraChangeListener(listener != null ? new CameraChangeListenerAdapter(this, listener) : null);
    }

    @Override
    public void setMapLoadedCallback(MapController.MapLoadedCallback callback) {
        map.setOnMapLoadedListener(callback != null ? new MapLoadedListenerAdapter(this, callback) : null);
    }

    @Override
    public void setMapTouchCallback(MapController.MapTouchCallback callback) {
        map.setOnMapTouchListener(callback != null ? new MapTouchListenerAdapter(this, callback) : null);
    }

    @Override
    public void setMapEventListener(MapController.MapEventListener listener) {
        map.setOnInfoWindowClickListener(listener != null ? new InfoWindowClickAdapter(this, listener) : null);
    }

    @Override
    public void setMarkerClickCallback(MapController.MarkerClickCallback callback) {
        map.setOnMarkerClickListener(callback != null ? new MarkerClickAdapter(this, callback) : null);
    }

    @Override
    public void setCenter(CarInfo center) {
        // Only the target moves; the zoom is kept.
        map.animateCamera(CameraUpdateFactory.newLatLng(toLatLng(center)));
    }

    @Override
    public void setCoordinate(double x, double y) {
        // x is the latitude and y the longitude.
        map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(x, y)));
    }

    @Override
    public void drawPath(List<CarInfo> point, int overlayType) {
        // Callers pass the padding around the points in the int: the camera is fitted to them.
        if (point == null || point.isEmpty()) {
            // Returns before any bounds are built, so the camera stays where it is.
            return;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (CarInfo p : point) {
            bounds.include(toLatLng(p));
        }
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), overlayType));
    }

    @Override
    public void zoomToPoints(List<CarInfo> GeoPointTypes, int panelTop, int panelBottom) {
        if (GeoPointTypes == null || GeoPointTypes.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (CarInfo p : GeoPointTypes) {
            bounds.include(toLatLng(p));
        }
        // One padding is used on every side, the larger panel height: panelTop 120 and panelBottom
        // 300 give 300 pixels on all four edges.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), Math.max(panelTop, panelBottom)));
    }

    @Override
    public void fitPoints(List<CarInfo> points, CarInfo anchor, int bottom) {
        // The anchor stays in the middle; the view takes in the nearest "bottom" points (callers
        // pass the car count), each with its mirror image through the anchor.
        if (points == null || points.isEmpty() || anchor == null) {
            return;
        }
        // Sorting a copy leaves the caller's list in its original order.
        List<CarInfo> nearest = new ArrayList<CarInfo>(points);
        final CarInfo centre = anchor;
        Collections.sort(nearest, new Comparator<CarInfo>() {
            @Override
            public int compare(CarInfo a, CarInfo b) {
                // Ascending order of straight-line distance in meters from the anchor, so the
                // nearest points come first.
                return Double.compare(AMapUtils.calculateLineDistance(toLatLng(centre), toLatLng(a)),
                        AMapUtils.calculateLineDistance(toLatLng(centre), toLatLng(b)));
            }
        });
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(toLatLng(anchor));
        // A bottom of zero or less means no limit; with bottom 3 and 10 points, only the 3 nearest
        // are included.
        for (int i = 0; i < nearest.size() && (bottom <= 0 || i < bottom); i++) {
            CarInfo p = nearest.get(i);
            bounds.include(toLatLng(p));
            // The mirror point keeps the anchor at the centre of the bounds: with anchor (30.0,
            // 120.0) and point (30.2, 119.9), the mirror is (29.8, 120.1).
            bounds.include(new LatLng(2 * anchor.latitude - p.latitude, 2 * anchor.longitude - p.longitude));
        }
        // No padding, so the mirrored extremes sit on the screen edges.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
    }

    /**
     * Adds one marker per point, all using the same icon and marker type.
     */
    @Override
    public List<MapMarker> addMarkers(List<CarInfo> points, CarInfo center, int zoomSize, Bitmap icon, int markerType) {
        // A null list gives an empty list rather than null.
        List<MapMarker> markers = new ArrayList<MapMarker>();
        if (points == null) {
            return markers;
        }
        // Without a bitmap the last int names the icon's drawable (callers pass car_map_icon).
        BitmapDescriptor image = icon != null ? BitmapDescriptorFactory.fromBitmap(icon) : BitmapDescriptorFactory.fromResource(markerType);
        // One descriptor is built before the loop and shared by every marker.
        for (CarInfo point : points) {
            // An anchor of 0.5, 0.5 centres the icon on the point.
            markers.add(new MarkerWrapper(map.addMarker(new MarkerOptions().position(toLatLng(point))
                    .icon(image).anchor(0.5f, 0.5f))));
        }
        return markers;
    }

    @Override
    public void setTrafficEnabled(boolean visible) {
        map.setTrafficEnabled(visible);
    }

    @Override
    public boolean isTrafficEnabled() {
        return map.isTrafficEnabled();
    }

    @Override
    public MapUiSettings getUiSettings() {
        // A new wrapper on each call, over the map's own UiSettings.
        return new UiSettingsWrapper(map.getUiSettings());
    }

    @Override
    public MapStatusProvider getMapStatus() {
        // Wraps the camera position as it is now; later moves are not reflected in it.
        return new CameraPositionAdapter(map.getCameraPosition());
    }

    @Override
    public float getMaxZoomLevel() {
        return map.getMaxZoomLevel();
    }

    @Override
    public float getMinZoomLevel() {
        return map.getMinZoomLevel();
    }

    @Override
    public void clearOverlays() {
        // Does the same as clearAll.
        map.clear();
    }

    @Override
    public double getMaxDistance() {
        // A fixed 40, independent of map state.
        return 40;
    }

    @Override
    public void stopAnimation() {
        map.stopAnimation();
    }

    @Override
    public float getCurrentZoom() {
        // The zoom of the camera at this moment, which may still be changing during an animation.
        return map.getCameraPosition().zoom;
    }

    static LatLng toLatLng(CarInfo point) {
        // There is no null check, so a null point throws NullPointerException in every method that
        // passes a location through here.
        return new LatLng(point.latitude, point.longitude);
    }
}
