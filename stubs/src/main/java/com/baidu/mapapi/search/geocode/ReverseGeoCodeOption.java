/*
 * Stand-in for the Baidu Search SDK's ReverseGeoCodeOption (com.baidu.mapapi.search.geocode): the
 * point a reverse geocode asks about.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
  LatLng location;

  public ReverseGeoCodeOption location(LatLng location) {
    this.location = location;
    return this;
  }
}
