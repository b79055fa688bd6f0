/*
 * Stand-in for the Baidu Map SDK's BaiduMap (com.baidu.mapapi.map): the map a MapView draws. It
 * keeps its status (centre, zoom), its zoom limits, its overlays and settings, and calls back the
 * listeners the app registers (loaded once a callback is set, status change after each move,
 * touches the MapView receives); it draws nothing.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
  /** Beijing's centre, where a map starts when it is given no status. */
  static final LatLng DEFAULT_CENTER = new LatLng(39.915, 116.404);
  private final Handler handler = new Handler(Looper.getMainLooper());
  private MapStatus mapStatus;
  private float maxZoomLevel = 21f;
  private float minZoomLevel = 4f;
  private final UiSettings uiSettings = new UiSettings();
  private boolean trafficEnabled;
  private boolean loaded;
  private final List<Overlay> overlays = new ArrayList<Overlay>();
  private OnMapStatusChangeListener statusChangeListener;
  private OnMapLoadedCallback loadedCallback;
  private OnMapTouchListener touchListener;
  private OnMarkerClickListener markerClickListener;
  private OnPolylineClickListener polylineClickListener;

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

  public final MapStatus getMapStatus() {
    return mapStatus;
  }

  public final float getMaxZoomLevel() {
    return maxZoomLevel;
  }

  public final float getMinZoomLevel() {
    return minZoomLevel;
  }

  /** Changes the status and reports the change (start, change, finish) on the main thread. */
  public final void setMapStatus(MapStatusUpdate update) {
    MapStatus to = update.apply(mapStatus);
    mapStatus = new MapStatus(to.target, Math.max(minZoomLevel, Math.min(maxZoomLevel, to.zoom)));
    final MapStatus moved = mapStatus;
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (statusChangeListener != null) {
          statusChangeListener.onMapStatusChangeStart(moved);
          statusChangeListener.onMapStatusChange(moved);
          statusChangeListener.onMapStatusChangeFinish(moved);
        }
      }
    });
  }

  /** Nothing is animated here: the status goes straight to the end of the change. */
  public final void animateMapStatus(MapStatusUpdate update) {
    setMapStatus(update);
  }

  public final UiSettings getUiSettings() {
    return uiSettings;
  }

  public final void setTrafficEnabled(boolean enabled) {
    trafficEnabled = enabled;
  }

  public final boolean isTrafficEnabled() {
    return trafficEnabled;
  }

  public final Overlay addOverlay(OverlayOptions options) {
    Overlay overlay = options.build();
    overlay.map = this;
    overlays.add(overlay);
    return overlay;
  }

  final void removeOverlay(Overlay overlay) {
    overlays.remove(overlay);
  }

  /** Takes every overlay off the map. */
  public final void clear() {
    for (Overlay overlay : overlays) {
      overlay.map = null;
    }
    overlays.clear();
  }

  public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    statusChangeListener = listener;
  }

  /** The map has nothing to load: a callback set before the first load hears it on the main thread. */
  public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    loadedCallback = callback;
    if (!loaded && callback != null) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          if (!loaded && loadedCallback != null) {
            loaded = true;
            loadedCallback.onMapLoaded();
          }
        }
      });
    }
  }

  public final void setOnMapTouchListener(OnMapTouchListener listener) {
    touchListener = listener;
  }

  public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  public final void setOnPolylineClickListener(OnPolylineClickListener listener) {
    polylineClickListener = listener;
  }

  final void touched(MotionEvent event) {
    if (touchListener != null) {
      touchListener.onTouch(event);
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
