/*
 * Stand-in for the AMap Location SDK's AMapLocation (com.amap.api.location): one location fix.
 * This machine has no locator, so a new fix holds the place set in the system property
 * "map.location" ("latitude,longitude" and, optionally, ",city,district"), or Beijing's centre
 * (北京市, 东城区) when it is not set.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
  private String city = "北京市";
  private String district = "东城区";

  public AMapLocation(String provider) {
    super(provider);
    setLatitude(39.90923);
    setLongitude(116.397428);
    String setting = System.getProperty("map.location");
    if (setting != null) {
      String[] parts = setting.split(",");
      try {
        double lat = Double.parseDouble(parts[0].trim());
        double lng = Double.parseDouble(parts[1].trim());
        setLatitude(lat);
        setLongitude(lng);
        city = parts.length > 2 ? parts[2].trim() : "";
        district = parts.length > 3 ? parts[3].trim() : "";
      } catch (RuntimeException e) {
        // not a "latitude,longitude" pair: keep the default
      }
    }
  }

  public String getCity() {
    return city;
  }

  public String getDistrict() {
    return district;
  }
}
