package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.amap.api.maps.AMap;
import com.edog.ELibrary;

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

    public AMapWrapper(AMap map) {
        this.map = map;
    }

    @Override
    public MapMarker addTextOverlay(String text, CarInfo location) {
        return null;
    }

    @Override
    public MapMarker addMarker(String bjSite_name, String bjSite_addr, CarInfo location, Bitmap bit) {
        return null;
    }

    @Override
    public MapMarker addMarkerById(int id, CarInfo location) {
        return null;
    }

    @Override
    public MapMarker addIconMarker(Bitmap bitmap, CarInfo geoPoint) {
        return null;
    }

    @Override
    public MapMarker addViewMarker(View view, CarInfo position) {
        return null;
    }

    @Override
    public MapMarker addMarkerAt(int index) {
        return null;
    }

    @Override
    public MapCircle addOverlay(CircleOptions options) {
        // CircleOptions here is the type from this package, not AMap's.
        return null;
    }

    @Override
    public void clearAll() {

    }

    @Override
    public void setMapStatusListener(MapController.MapStatusListener listener) {

    }

    @Override
    public void setMapLoadedCallback(MapController.MapLoadedCallback callback) {
        
    }

    @Override
    public void setMapTouchCallback(MapController.MapTouchCallback callback) {

    }

    @Override
    public void setMapEventListener(MapController.MapEventListener listener) {

    }

    @Override
    public void setMarkerClickCallback(MapController.MarkerClickCallback callback) {

    }

    @Override
    public void setCenter(CarInfo center) {
        
    }

    @Override
    public void setCoordinate(double x, double y) {

    }

    @Override
    public void drawPath(List<CarInfo> point, int overlayType) {

    }

    @Override
    public void zoomToPoints(List<CarInfo> GeoPointTypes, int panelTop, int panelBottom) {

    }

    @Override
    public void fitPoints(List<CarInfo> points, CarInfo anchor, int bottom) {

    }

    /**
     * Adds one marker per point, all using the same icon and marker type.
     */
    @Override
    public List<MapMarker> addMarkers(List<CarInfo> points, CarInfo center, int zoomSize, Bitmap icon, int markerType) {
        return null;
    }

    @Override
    public void setTrafficEnabled(boolean visible) {

    }

    @Override
    public boolean isTrafficEnabled() {
        return false;
    }

    @Override
    public MapUiSettings getUiSettings() {
        // Returns null, so callers get no MapUiSettings from this wrapper.
        return null;
    }

    @Override
    public MapStatusProvider getMapStatus() {
        return null;
    }

    @Override
    public float getMaxZoomLevel() {
        // The maximum and minimum zoom levels both report 0.
        return 0;
    }

    @Override
    public float getMinZoomLevel() {
        return 0;
    }

    @Override
    public void clearOverlays() {

    }

    @Override
    public double getMaxDistance() {
        // A fixed 40, independent of map state.
        return 40;
    }

    @Override
    public void stopAnimation() {

    }

    @Override
    public float getCurrentZoom() {
        return 0;
    }
}
