/*
 * Stand-in for the Baidu Map SDK's MarkerOptions (com.baidu.mapapi.map): what a new Marker is
 * built from; it keeps what it is given.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
  LatLng position;
  BitmapDescriptor icon;
  float anchorX = 0.5f;
  float anchorY = 1f;
  String title;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public MarkerOptions anchor(float anchorX, float anchorY) {
    this.anchorX = anchorX;
    this.anchorY = anchorY;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }

  @Override
  Overlay build() {
    return new Marker(this);
  }
}
