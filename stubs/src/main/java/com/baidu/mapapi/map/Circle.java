/*
 * Stand-in for the Baidu Map SDK's Circle (com.baidu.mapapi.map), an Overlay on a BaiduMap; it
 * keeps its centre, radius (metres), fill colour and stroke.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Circle extends Overlay {
  private final LatLng center;
  private int radius;
  private int fillColor;
  private Stroke stroke;

  Circle(CircleOptions options) {
    this.center = options.center;
    this.radius = options.radius;
    this.fillColor = options.fillColor;
    this.stroke = options.stroke;
  }

  public void setFillColor(int color) {
    fillColor = color;
  }

  public void setRadius(int radius) {
    this.radius = radius;
  }

  public void setStroke(Stroke stroke) {
    this.stroke = stroke;
  }

  public Stroke getStroke() {
    return stroke;
  }
}
