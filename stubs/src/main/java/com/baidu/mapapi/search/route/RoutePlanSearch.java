/*
 * Stand-in for the Baidu Search SDK's RoutePlanSearch (com.baidu.mapapi.search.route). The app
 * only creates it.
 */
package com.baidu.mapapi.search.route;

public class RoutePlanSearch {
  private RoutePlanSearch() {}

  public static RoutePlanSearch newInstance() {
    return new RoutePlanSearch();
  }
}
