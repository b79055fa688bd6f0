/*
 * Stand-in for the AMap SDK's Marker (com.amap.api.maps.model): a point drawn on an AMap; it keeps
 * its position, icon, anchor, title, visibility and stacking order.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
  private static float topZIndex;
  private final AMap map;
  private LatLng position;
  private BitmapDescriptor icon;
  private float anchorU = 0.5f;
  private float anchorV = 1f;
  private final String title;
  private final String snippet;
  private boolean visible = true;
  private boolean removed;
  private boolean infoWindowShown;
  private float zIndex;

  public Marker(AMap map, MarkerOptions options) {
    this.map = map;
    this.position = options.position;
    this.icon = options.icon;
    this.anchorU = options.anchorU;
    this.anchorV = options.anchorV;
    this.title = options.title;
    this.snippet = options.snippet;
    this.visible = options.visible;
  }

  /** Takes the marker off its map. */
  public void remove() {
    if (!removed) {
      removed = true;
      map.removeMarker(this);
    }
  }

  /** Takes the marker off its map and drops its icon. */
  public void destroy() {
    remove();
    icon = null;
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

  public void setAnchor(float anchorU, float anchorV) {
    this.anchorU = anchorU;
    this.anchorV = anchorV;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isVisible() {
    return visible;
  }

  public void hideInfoWindow() {
    infoWindowShown = false;
  }

  /** Draws the marker above every other marker. */
  public void setToTop() {
    topZIndex += 1f;
    zIndex = topZIndex;
  }
}
