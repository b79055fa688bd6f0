/*
 * Stand-in for the Baidu Location SDK's BDLocation (com.baidu.location): one location fix. This
 * machine has no locator, so a new fix holds the place set in the system property "map.location"
 * ("latitude,longitude" and, optionally, ",city,district"), or Beijing's centre (北京市, 东城区)
 * when it is not set.
 */
package com.baidu.location;

public class BDLocation {
  private double latitude = 39.915;
  private double longitude = 116.404;
  private String city = "北京市";
  private String district = "东城区";

  public BDLocation() {
    String setting = System.getProperty("map.location");
    if (setting != null) {
      String[] parts = setting.split(",");
      try {
        double lat = Double.parseDouble(parts[0].trim());
        double lng = Double.parseDouble(parts[1].trim());
        latitude = lat;
        longitude = lng;
        city = parts.length > 2 ? parts[2].trim() : "";
        district = parts.length > 3 ? parts[3].trim() : "";
      } catch (RuntimeException e) {
        // not a "latitude,longitude" pair: keep the default
      }
    }
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getCity() {
    return city;
  }

  public String getDistrict() {
    return district;
  }
}
