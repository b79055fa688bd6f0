/*
 * Stand-in for the Baidu Map SDK's UiSettings (com.baidu.mapapi.map): the gesture and control
 * switches of a BaiduMap; it keeps what it is given. (The real SDK keeps the zoom buttons and the
 * scale bar on the MapView; here they sit with the other switches.)
 */
package com.baidu.mapapi.map;

public final class UiSettings {
  boolean rotateGestures = true;
  boolean scrollGestures = true;
  boolean overlookingGestures = true;
  boolean zoomGestures = true;
  boolean compass = true;
  boolean zoomControls = true;
  boolean scaleControl = true;

  UiSettings() {}

  public void setAllGesturesEnabled(boolean enabled) {
    rotateGestures = enabled;
    scrollGestures = enabled;
    overlookingGestures = enabled;
    zoomGestures = enabled;
  }

  public void setRotateGesturesEnabled(boolean enabled) {
    rotateGestures = enabled;
  }

  public void setScrollGesturesEnabled(boolean enabled) {
    scrollGestures = enabled;
  }

  public void setOverlookingGesturesEnabled(boolean enabled) {
    overlookingGestures = enabled;
  }

  public void setZoomGesturesEnabled(boolean enabled) {
    zoomGestures = enabled;
  }

  public void setCompassEnabled(boolean enabled) {
    compass = enabled;
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControls = enabled;
  }

  public void setScaleControlEnabled(boolean enabled) {
    scaleControl = enabled;
  }
}
