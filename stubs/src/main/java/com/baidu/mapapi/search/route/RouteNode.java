/*
 * Stand-in for the Baidu Search SDK's RouteNode (com.baidu.mapapi.search.route): the start or end
 * of a route line.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
  private final LatLng location;

  RouteNode(LatLng location) {
    this.location = location;
  }

  public LatLng getLocation() {
    return location;
  }
}
