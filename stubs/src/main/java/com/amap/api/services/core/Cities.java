/*
 * Part of the map SDK stand-ins (AMap and Baidu search): there is no map data here, so the
 * searches know the country's largest cities alone, each by its centre. A point lies in the
 * nearest of them within 100 km (in none beyond), and a search in a named city is around its
 * centre.
 */
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public final class Cities {
  /** Name, area code (AMap's city code), centre latitude and longitude. */
  private static final Object[][] CITIES = {
      {"北京市", "010", 39.9042, 116.4074}, {"天津市", "022", 39.0842, 117.2009},
      {"上海市", "021", 31.2304, 121.4737}, {"重庆市", "023", 29.5630, 106.5516},
      {"广州市", "020", 23.1291, 113.2644}, {"深圳市", "0755", 22.5431, 114.0579},
      {"杭州市", "0571", 30.2741, 120.1551}, {"南京市", "025", 32.0603, 118.7969},
      {"武汉市", "027", 30.5928, 114.3055}, {"成都市", "028", 30.5728, 104.0668},
      {"西安市", "029", 34.3416, 108.9398}};

  private Cities() {}

  /** The city the point lies in: its name and code, or null. */
  public static String[] at(double lat, double lng) {
    Object[] best = null;
    double bestKm = 100;
    for (Object[] city : CITIES) {
      double km = AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng((Double) city[2], (Double) city[3])) / 1000;
      if (km <= bestKm) {
        bestKm = km;
        best = city;
      }
    }
    return best == null ? null : new String[] {(String) best[0], (String) best[1]};
  }

  /** The centre (latitude, longitude) of the city so named, with or without 市; null if unknown. */
  public static double[] centre(String name) {
    for (Object[] city : CITIES) {
      String known = (String) city[0];
      if (name != null && name.length() > 0 && (known.startsWith(name) || name.startsWith(known))) {
        return new double[] {(Double) city[2], (Double) city[3]};
      }
    }
    return null;
  }
}
