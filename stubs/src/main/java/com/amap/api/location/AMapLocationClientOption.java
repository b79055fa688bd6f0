/*
 * Stand-in for the AMap Location SDK's AMapLocationClientOption (com.amap.api.location): how often
 * an AMapLocationClient locates; it keeps what it is given.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
  long interval = 2000;

  public AMapLocationClientOption setInterval(long interval) {
    this.interval = interval;
    return this;
  }
}
