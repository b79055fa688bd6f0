/*
 * Stand-in for the AMap SDK's Circle (com.amap.api.maps.model): a circle drawn on an AMap; it
 * keeps its centre, radius and colours.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Circle {
  private final AMap map;
  private final LatLng center;
  private double radius;
  private int strokeColor;
  private int fillColor;

  public Circle(AMap map, CircleOptions options) {
    this.map = map;
    this.center = options.center;
    this.radius = options.radius;
    this.strokeColor = options.strokeColor;
    this.fillColor = options.fillColor;
  }

  public void remove() {
    map.removeCircle(this);
  }

  public void setFillColor(int color) {
    fillColor = color;
  }

  public void setRadius(double radius) {
    this.radius = radius;
  }

  public void setStrokeColor(int color) {
    strokeColor = color;
  }
}
