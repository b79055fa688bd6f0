/*
 * Stand-in for the AMap SDK's AMap (com.amap.api.maps): the map a MapView draws. It keeps its
 * camera (centre, zoom), its markers, circles and lines, its settings, and calls back the listeners
 * the app registers (loaded once a listener is set, camera change after each move, touches the
 * MapView receives, marker clicks); it draws nothing.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
  private static final float MAX_ZOOM = 19f;
  private static final float MIN_ZOOM = 3f;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private CameraPosition cameraPosition;
  private final UiSettings uiSettings = new UiSettings();
  private boolean trafficEnabled;
  private boolean loaded;
  final List<Marker> markers = new ArrayList<Marker>();
  final List<Circle> circles = new ArrayList<Circle>();
  final List<Polyline> polylines = new ArrayList<Polyline>();
  private OnCameraChangeListener cameraChangeListener;
  private OnMapLoadedListener mapLoadedListener;
  private OnMapTouchListener mapTouchListener;
  private OnMarkerClickListener markerClickListener;
  private OnInfoWindowClickListener infoWindowClickListener;

  AMap(AMapOptions options) {
    CameraPosition camera = options != null ? options.camera : null;
    // Beijing's centre, where a map starts when it is given no camera
    this.cameraPosition = camera != null && camera.target != null
        ? camera : new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  /** Moves the camera and reports the move (change, then finish) on the main thread. */
  public void moveCamera(CameraUpdate update) {
    CameraPosition from = cameraPosition;
    CameraPosition to = update.apply(from);
    float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom));
    cameraPosition = new CameraPosition(to.target, zoom, to.tilt, to.bearing);
    final CameraPosition moved = cameraPosition;
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (cameraChangeListener != null) {
          cameraChangeListener.onCameraChange(moved);
          cameraChangeListener.onCameraChangeFinish(moved);
        }
      }
    });
  }

  /** Nothing is animated here: the camera goes straight to the end of the move. */
  public void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  public void stopAnimation() {}

  public float getMaxZoomLevel() {
    return MAX_ZOOM;
  }

  public float getMinZoomLevel() {
    return MIN_ZOOM;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void setTrafficEnabled(boolean enabled) {
    trafficEnabled = enabled;
  }

  public boolean isTrafficEnabled() {
    return trafficEnabled;
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(this, options);
    markers.add(marker);
    return marker;
  }

  public Circle addCircle(CircleOptions options) {
    Circle circle = new Circle(this, options);
    circles.add(circle);
    return circle;
  }

  public Polyline addPolyline(PolylineOptions options) {
    Polyline polyline = new Polyline(this, options);
    polylines.add(polyline);
    return polyline;
  }

  /** Takes every marker, circle and line off the map. */
  public void clear() {
    markers.clear();
    circles.clear();
    polylines.clear();
  }

  /** Called by a marker, circle or line that takes itself off the map. */
  public void removeMarker(Marker marker) {
    markers.remove(marker);
  }

  public void removeCircle(Circle circle) {
    circles.remove(circle);
  }

  public void removePolyline(Polyline polyline) {
    polylines.remove(polyline);
  }

  public void setOnCameraChangeListener(OnCameraChangeListener listener) {
    cameraChangeListener = listener;
  }

  /** The map has nothing to load: a listener set before the first load hears it on the main thread. */
  public void setOnMapLoadedListener(OnMapLoadedListener listener) {
    mapLoadedListener = listener;
    if (!loaded && listener != null) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          if (!loaded && mapLoadedListener != null) {
            loaded = true;
            mapLoadedListener.onMapLoaded();
          }
        }
      });
    }
  }

  public void setOnMapTouchListener(OnMapTouchListener listener) {
    mapTouchListener = listener;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    infoWindowClickListener = listener;
  }

  void touched(MotionEvent event) {
    if (mapTouchListener != null) {
      mapTouchListener.onTouch(event);
    }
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
