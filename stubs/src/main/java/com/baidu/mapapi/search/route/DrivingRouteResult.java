/*
 * Stand-in for the Baidu Search SDK's DrivingRouteResult (com.baidu.mapapi.search.route): the
 * driving routes found between two ends.
 */
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRouteResult {
  private final List<DrivingRouteLine> routeLines;

  DrivingRouteResult(List<DrivingRouteLine> routeLines) {
    this.routeLines = routeLines;
  }

  public List<DrivingRouteLine> getRouteLines() {
    return routeLines;
  }
}
