/*
 * Stand-in for the AMap SDK's Polyline (com.amap.api.maps.model): a line through some points drawn
 * on an AMap; it keeps its points, colour and visibility.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
  private final AMap map;
  private final List<LatLng> points;
  private final int color;
  private boolean visible = true;

  public Polyline(AMap map, PolylineOptions options) {
    this.map = map;
    this.points = new ArrayList<LatLng>(options.points);
    this.color = options.color;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void remove() {
    map.removePolyline(this);
  }
}
