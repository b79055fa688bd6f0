/*
 * Stand-in for the Baidu Search SDK's PoiResult (com.baidu.mapapi.search.poi): one page of places
 * found by a PoiSearch.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
  private final List<PoiInfo> pois;

  PoiResult(List<PoiInfo> pois) {
    this.pois = pois;
  }

  public List<PoiInfo> getAllPoi() {
    return pois;
  }
}
