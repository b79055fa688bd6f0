/*
 * Stand-in for the Baidu Map SDK's Marker (com.baidu.mapapi.map), an Overlay on a BaiduMap: a point
 * with an icon; it keeps its position, icon, anchor, title and stacking order.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
  private static int topZIndex;
  private LatLng position;
  private BitmapDescriptor icon;
  private float anchorX;
  private float anchorY;
  private final String title;
  private int zIndex;

  Marker(MarkerOptions options) {
    this.position = options.position;
    this.icon = options.icon;
    this.anchorX = options.anchorX;
    this.anchorY = options.anchorY;
    this.title = options.title;
  }

  public void setPosition(LatLng position) {
    this.position = position;
  }

  public LatLng getPosition() {
    return position;
  }

  public void setIcon(BitmapDescriptor icon) {
    this.icon = icon;
  }

  public void setAnchor(float anchorX, float anchorY) {
    this.anchorX = anchorX;
    this.anchorY = anchorY;
  }

  /** Draws the marker above every other marker. */
  public void setToTop() {
    zIndex = ++topZIndex;
  }
}
