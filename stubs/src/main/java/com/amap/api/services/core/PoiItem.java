/*
 * Stand-in for the AMap Search SDK's PoiItem (com.amap.api.services.core): one place, with its id,
 * point, title and snippet (address).
 */
package com.amap.api.services.core;

public class PoiItem {
  private final String poiId;
  private final LatLonPoint point;
  private final String title;
  private final String snippet;

  public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
    this.poiId = poiId;
    this.point = point;
    this.title = title;
    this.snippet = snippet;
  }
}
