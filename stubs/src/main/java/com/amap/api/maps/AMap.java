/*
 * Stand-in for the AMap SDK's AMap (com.amap.api.maps): the map a MapView draws. It keeps its
 * camera (centre, zoom); it draws nothing.
 */
package com.amap.api.maps;

import android.view.MotionEvent;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public final class AMap {
  private CameraPosition cameraPosition;

  AMap(AMapOptions options) {
    CameraPosition camera = options != null ? options.camera : null;
    // Beijing's centre, where a map starts when it is given no camera
    this.cameraPosition = camera != null && camera.target != null
        ? camera : new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
  }

  public interface OnCameraChangeListener {
    void onCameraChange(CameraPosition position);

    void onCameraChangeFinish(CameraPosition position);
  }

  public interface OnInfoWindowClickListener {
    void onInfoWindowClick(Marker marker);
  }

  public interface OnMapLoadedListener {
    void onMapLoaded();
  }

  public interface OnMapTouchListener {
    void onTouch(MotionEvent event);
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }
}
