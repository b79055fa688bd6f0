/*
 * Stand-in for the AMap SDK's UiSettings (com.amap.api.maps): the gesture and control switches of
 * a map; it keeps what it is given.
 */
package com.amap.api.maps;

/**
 * Setters here only store flags that nothing reads; in the AMap SDK they turn the map's gestures
 * and controls on and off.
 */
public final class UiSettings {
  boolean rotateGestures = true;
  boolean scrollGestures = true;
  boolean tiltGestures = true;
  boolean zoomGestures = true;
  boolean zoomControls = true;
  boolean scaleControls;
  boolean compass;

  UiSettings() {}

  public void setAllGesturesEnabled(boolean enabled) {
    rotateGestures = enabled;
    scrollGestures = enabled;
    tiltGestures = enabled;
    zoomGestures = enabled;
  }

  public void setRotateGesturesEnabled(boolean enabled) {
    rotateGestures = enabled;
  }

  public void setScrollGesturesEnabled(boolean enabled) {
    scrollGestures = enabled;
  }

  public void setTiltGesturesEnabled(boolean enabled) {
    tiltGestures = enabled;
  }

  public void setZoomGesturesEnabled(boolean enabled) {
    zoomGestures = enabled;
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControls = enabled;
  }

  public void setScaleControlsEnabled(boolean enabled) {
    scaleControls = enabled;
  }

  public void setCompassEnabled(boolean enabled) {
    compass = enabled;
  }
}
