/*
 * Stand-in for the Baidu Search SDK's PoiResult (com.baidu.mapapi.search.poi): one page of places
 * found by a PoiSearch; a page without places carries RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
  private final List<PoiInfo> pois;

  PoiResult(List<PoiInfo> pois) {
    this.pois = pois;
    this.error = pois.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
  }

  public List<PoiInfo> getAllPoi() {
    return pois;
  }
}
