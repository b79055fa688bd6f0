/*
 * Stand-in for the Baidu Map SDK's Polyline (com.baidu.mapapi.map), an Overlay on a BaiduMap: a
 * line through some points; it keeps its points and colour.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
  private final List<LatLng> points;
  private final int color;

  Polyline(PolylineOptions options) {
    this.points = new ArrayList<LatLng>(options.points);
    this.color = options.color;
  }
}
