/*
 * Stand-in for the Baidu Map SDK's BaiduMap (com.baidu.mapapi.map): the map a MapView draws. It
 * keeps its status (centre, zoom) and its zoom limits; it draws nothing.
 */
package com.baidu.mapapi.map;

import android.view.MotionEvent;
import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
  /** Beijing's centre, where a map starts when it is given no status. */
  static final LatLng DEFAULT_CENTER = new LatLng(39.915, 116.404);

  private MapStatus mapStatus;
  private float maxZoomLevel = 21f;
  private float minZoomLevel = 4f;

  BaiduMap(BaiduMapOptions options) {
    MapStatus status = options != null ? options.mapStatus : null;
    this.mapStatus = status != null && status.target != null ? status : new MapStatus(DEFAULT_CENTER, 12f);
  }

  /** Sets the zoom limits and brings the current zoom within them. */
  public final void setMaxAndMinZoomLevel(float max, float min) {
    if (max < min) {
      return;
    }
    maxZoomLevel = max;
    minZoomLevel = min;
    float zoom = Math.max(min, Math.min(max, mapStatus.zoom));
    if (zoom != mapStatus.zoom) {
      mapStatus = new MapStatus(mapStatus.target, zoom);
    }
  }

  public interface OnMapLoadedCallback {
    void onMapLoaded();
  }

  public interface OnMapStatusChangeListener {
    void onMapStatusChangeStart(MapStatus status);

    void onMapStatusChange(MapStatus status);

    void onMapStatusChangeFinish(MapStatus status);
  }

  public interface OnMapTouchListener {
    void onTouch(MotionEvent event);
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnPolylineClickListener {
    boolean onPolylineClick(Polyline polyline);
  }
}
