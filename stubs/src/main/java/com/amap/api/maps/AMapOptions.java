/*
 * Stand-in for the AMap SDK's AMapOptions (com.amap.api.maps): the options a MapView is created
 * with; it keeps the camera it is given.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class AMapOptions {
  CameraPosition camera;

  public AMapOptions camera(CameraPosition camera) {
    this.camera = camera;
    return this;
  }
}
