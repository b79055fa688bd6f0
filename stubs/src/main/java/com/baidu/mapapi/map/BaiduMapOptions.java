/*
 * Stand-in for the Baidu Map SDK's BaiduMapOptions (com.baidu.mapapi.map): the options a MapView is
 * created with; it keeps what it is given.
 */
package com.baidu.mapapi.map;

public final class BaiduMapOptions {
  MapStatus mapStatus;
  boolean overlookingGesturesEnabled = true;
  boolean rotateGesturesEnabled = true;
  boolean scaleControlEnabled = true;
  boolean zoomControlsEnabled = true;

  public BaiduMapOptions mapStatus(MapStatus status) {
    this.mapStatus = status;
    return this;
  }

  public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
    this.overlookingGesturesEnabled = enabled;
    return this;
  }

  public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
    this.rotateGesturesEnabled = enabled;
    return this;
  }

  public BaiduMapOptions scaleControlEnabled(boolean enabled) {
    this.scaleControlEnabled = enabled;
    return this;
  }

  public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
    this.zoomControlsEnabled = enabled;
    return this;
  }
}
