/*
 * Stand-in for the AMap SDK's MarkerOptions (com.amap.api.maps.model): what a new Marker is built
 * from; it keeps what it is given.
 */
package com.amap.api.maps.model;

public final class MarkerOptions {
  LatLng position;
  BitmapDescriptor icon;
  float anchorU = 0.5f;
  float anchorV = 1f;
  String title;
  String snippet;
  boolean visible = true;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public MarkerOptions anchor(float u, float v) {
    this.anchorU = u;
    this.anchorV = v;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }

  public MarkerOptions snippet(String snippet) {
    this.snippet = snippet;
    return this;
  }
}
