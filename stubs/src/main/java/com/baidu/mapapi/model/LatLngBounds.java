/*
 * Stand-in for the Baidu Map SDK's LatLngBounds (com.baidu.mapapi.model): the smallest box holding
 * some points, built with LatLngBounds.Builder.
 */
package com.baidu.mapapi.model;

public final class LatLngBounds {
  public final LatLng southwest;
  public final LatLng northeast;

  LatLngBounds(LatLng southwest, LatLng northeast) {
    this.southwest = southwest;
    this.northeast = northeast;
  }

  public static final class Builder {
    private double south = Double.NaN;
    private double north;
    private double west;
    private double east;

    public Builder include(LatLng point) {
      if (Double.isNaN(south)) {
        south = north = point.latitude;
        west = east = point.longitude;
      } else {
        south = Math.min(south, point.latitude);
        north = Math.max(north, point.latitude);
        west = Math.min(west, point.longitude);
        east = Math.max(east, point.longitude);
      }
      return this;
    }

    public LatLngBounds build() {
      return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
  }
}
