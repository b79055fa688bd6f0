/*
 * Stand-in for the Baidu Search SDK's GeoCoder (com.baidu.mapapi.search.geocode). The app only
 * creates it.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
  private GeoCoder() {}

  public static GeoCoder newInstance() {
    return new GeoCoder();
  }
}
