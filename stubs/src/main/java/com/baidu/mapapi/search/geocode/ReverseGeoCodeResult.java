/*
 * Stand-in for the Baidu Search SDK's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode): what
 * is at a point: its address and the places around it.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
  private final LatLng location;
  private final String address;
  private final List<PoiInfo> poiList;

  ReverseGeoCodeResult(LatLng location, String address, List<PoiInfo> poiList) {
    this.location = location;
    this.address = address;
    this.poiList = poiList;
  }

  public LatLng getLocation() {
    return location;
  }

  public String getAddress() {
    return address;
  }

  public List<PoiInfo> getPoiList() {
    return poiList;
  }
}
