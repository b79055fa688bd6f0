/*
 * Stand-in for the Baidu Search SDK's PoiSearch (com.baidu.mapapi.search.poi). The app only
 * creates it.
 */
package com.baidu.mapapi.search.poi;

public class PoiSearch {
  private PoiSearch() {}

  public static PoiSearch newInstance() {
    return new PoiSearch();
  }
}
