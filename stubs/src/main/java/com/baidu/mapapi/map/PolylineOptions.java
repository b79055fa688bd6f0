/*
 * Stand-in for the Baidu Map SDK's PolylineOptions (com.baidu.mapapi.map): what a new Polyline is
 * built from; it keeps what it is given.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
  final List<LatLng> points = new ArrayList<LatLng>();
  int color = 0xff000000;
  int width = 5;

  public PolylineOptions points(List<LatLng> points) {
    this.points.clear();
    this.points.addAll(points);
    return this;
  }

  public PolylineOptions color(int color) {
    this.color = color;
    return this;
  }

  public PolylineOptions width(int width) {
    this.width = width;
    return this;
  }

  @Override
  Overlay build() {
    return new Polyline(this);
  }
}
