/*
 * Stand-in for the AMap SDK's CircleOptions (com.amap.api.maps.model): what a new Circle is built
 * from; it keeps what it is given.
 */
package com.amap.api.maps.model;

public final class CircleOptions {
  LatLng center;
  double radius;
  float strokeWidth = 10f;
  int strokeColor = 0xff000000;
  int fillColor;

  public CircleOptions center(LatLng center) {
    this.center = center;
    return this;
  }

  public CircleOptions radius(double radius) {
    this.radius = radius;
    return this;
  }

  public CircleOptions strokeWidth(float width) {
    this.strokeWidth = width;
    return this;
  }

  public CircleOptions strokeColor(int color) {
    this.strokeColor = color;
    return this;
  }

  public CircleOptions fillColor(int color) {
    this.fillColor = color;
    return this;
  }
}
