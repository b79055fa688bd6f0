/*
 * Stand-in for the Baidu Map SDK's CircleOptions (com.baidu.mapapi.map): what a new Circle is built
 * from; it keeps what it is given.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {
  LatLng center;
  int radius;
  int fillColor;
  Stroke stroke;

  public CircleOptions center(LatLng center) {
    this.center = center;
    return this;
  }

  public CircleOptions radius(int radius) {
    this.radius = radius;
    return this;
  }

  public CircleOptions fillColor(int color) {
    this.fillColor = color;
    return this;
  }

  public CircleOptions stroke(Stroke stroke) {
    this.stroke = stroke;
    return this;
  }

  @Override
  Overlay build() {
    return new Circle(this);
  }
}
