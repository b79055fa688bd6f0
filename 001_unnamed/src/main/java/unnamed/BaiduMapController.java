package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.edog.ELibrary;

import java.util.List;

/**
 * Baidu implementation of MapController. The map is public and is stored as passed, without a null
 * check.
 */
public final class BaiduMapController implements MapController {
    static {
        ELibrary.getLibrary().i1("MTQ4");
    }
    /**
     * Each Baidu callback adapter in this package takes this controller plus one app-level
     * callback: MapStatusChangeListener, MapLoadedListener, MapTouchListener and
     * MarkerClickListener.
     */
    public BaiduMap baiduMap;

    public BaiduMapController(final BaiduMap map) {
        super();
        this.baiduMap = map;
    }

    @Override
    public final MapMarker addTextOverlay(final String text, final CarInfo position) {
        return null;
    }

    @Override
    public final MapMarker addMarker(final String title, final String snippet, final CarInfo position, final Bitmap icon) {
        return null;
    }

    @Override
    public final MapMarker addMarkerById(final int vi, final CarInfo position) {
        return null;
    }

    @Override
    public final MapMarker addIconMarker(final Bitmap icon, final CarInfo position) {
        return null;
    }

    @Override
    public final MapMarker addViewMarker(final View view, final CarInfo position) {
        return null;
    }

    @Override
    public final MapMarker addMarkerAt(final int vi) {
        return null;
    }

    @Override
    public final void clearAll() {
    }

    @Override
    public final void clearOverlays() {
    }

    @Override
    public final void setMapStatusListener(final MapStatusListener listener) {
    }

    @Override
    public final void setMapEventListener(final MapEventListener listener) {
    }

    @Override
    public final void setMapLoadedCallback(final MapLoadedCallback callback) {
    }

    @Override
    public final void setMapTouchCallback(final MapTouchCallback callback) {
    }

    @Override
    public final void setMarkerClickCallback(final MarkerClickCallback callback) {
    }

    @Override
    public final void setCenter(final CarInfo geoPoint) {
    }

    @Override
    public final float getCurrentZoom() {
        return 0;
    }

    @Override
    public final float getMinZoomLevel() {
        return 0;
    }

    @Override
    public final float getMaxZoomLevel() {
        return 0;
    }

    @Override
    public final void setCoordinate(final double lat, final double lng) {
    }

    @Override
    public final void drawPath(final List<CarInfo> points, final int color) {
    }

    @Override
    public final void zoomToPoints(final List<CarInfo> centerPoints, final int top, final int left) {
    }

    @Override
    public final void setTrafficEnabled(final boolean enabled) {
    }

    @Override
    public final boolean isTrafficEnabled() {
        return false;
    }

    @Override
    public final MapUiSettings getUiSettings() {
        return null;
    }

    @Override
    public final void fitPoints(final List<CarInfo> centerPoints, final CarInfo centerPoint, final int top) {
    }

    @Override
    public final MapStatusProvider getMapStatus() {
        return null;
    }

    /**
     * Returns a fixed 25 whatever the current zoom or centre. Callers comparing against it get the
     * same limit every time.
     */
    @Override
    public final double getMaxDistance() {
        return 25;
    }

    @Override
    public final void stopAnimation() {
    }

    @Override
    public final MapCircle addOverlay(final CircleOptions options) {
        return null;
    }

    /**
     * Argument order follows MapController.addMarkers even though the parameter names differ
     * there, so positional calls bind by order, not by name.
     */
    @Override
    public final List<MapMarker> addMarkers(final List<CarInfo> points, final CarInfo centerPoint, final int resId, final Bitmap markerBitmap, final int width) {
        return null;
    }
}
