/*
 * Declares the map operations the app uses without tying them to one map SDK: camera moves and
 * zoom queries, markers, text and circles returned as MapMarker and MapCircle handles, traffic and
 * UI settings, and callbacks for status changes, loading, touches and marker clicks.
 * BaiduMapController implements it by wrapping each callback in a Baidu listener adapter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * 地图控制器统一接口
 */
public interface MapController {
    MapUiSettings getUiSettings();

    MapStatusProvider getMapStatus();

    void setMapStatusListener(MapStatusListener listener);

    void setMapEventListener(MapEventListener listener);

    void setMapLoadedCallback(MapLoadedCallback callback);

    void setMapTouchCallback(MapTouchCallback callback);

    void setMarkerClickCallback(MarkerClickCallback callback);

    void setCenter(CarInfo center);

    void setCoordinate(double lat, double lng);

    void drawPath(List<CarInfo> coordinates, int color);

    void zoomToPoints(List<CarInfo> points, int padding, int maxZoom);

    void fitPoints(List<CarInfo> points, CarInfo center, int padding);

    void setTrafficEnabled(boolean enabled);

    boolean isTrafficEnabled();

    float getCurrentZoom();

    float getMinZoomLevel();

    float getMaxZoomLevel();

    double getMaxDistance();

    void stopAnimation();

    // 覆盖物管理
    MapCircle addOverlay(CircleOptions options);

    // 标记管理
    MapMarker addMarkerById(int itemId, CarInfo latLng);

    MapMarker addIconMarker(Bitmap bitmap, CarInfo latLng);

    MapMarker addViewMarker(View infoView, CarInfo latLng);

    MapMarker addMarkerAt(int latLonPointId);

    MapMarker addMarker(String cartItemId, String icon, CarInfo point, Bitmap bitmap);

    MapMarker addTextOverlay(String label, CarInfo geoPoint);

    /**
     * In BaiduMapController the last int is the drawable used when the Bitmap is null, and all
     * markers share one icon centred on its point.
     */
    List<MapMarker> addMarkers(List<CarInfo> coordinates, CarInfo iconUrl, int size, Bitmap markerIcon, int anchor);

    void clearOverlays();

    void clearAll();

    /**
     * BaiduMapController reports only the start and end of a change, each with a fresh status
     * snapshot.
     */
    interface MapStatusListener {
        void onStatusChangeStart(MapStatusProvider status);

        void onStatusChangeFinish(MapStatusProvider status);
    }

    /**
     * Declares no methods, so registering one changes nothing in BaiduMapController.
     */
    interface MapEventListener {
    }

    interface MapLoadedCallback {
        void onMapLoaded();
    }

    interface MapTouchCallback {
        void onTouch(MotionEvent event);
    }

    interface MarkerClickCallback {
        /**
         * The boolean is handed back to the map as the marker click's result.
         */
        boolean onClick(MapMarker marker);
    }
}
