/*
 * Part of the Baidu Search SDK stand-in (com.baidu.mapapi.search): there is no place server here,
 * so searches answer from their inputs with places spread evenly on rings around a centre, within
 * a radius, each named after the search and numbered, and each in the city it lies in (see the AMap
 * stand-in's core.Cities).
 */
package com.baidu.mapapi.search.core;

import com.amap.api.services.core.Cities;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Places {
  private Places() {}

  /** Places first+1 .. first+count of a search named name around centre within radius metres. */
  public static List<PoiInfo> around(LatLng centre, int radius, String name, String address, int first, int count, int total) {
    List<PoiInfo> places = new ArrayList<PoiInfo>();
    for (int n = first; n < first + count && n < total; n++) {
      double distance = radius * (n + 1.0) / (total + 1);
      double angle = Math.toRadians(n * 137.5);
      PoiInfo place = new PoiInfo();
      place.uid = "bdpoi-" + (n + 1);
      place.name = name + " " + (n + 1);
      place.address = address + " " + (n + 1);
      place.location = new LatLng(centre.latitude + distance * Math.cos(angle) / 111320.0,
          centre.longitude + distance * Math.sin(angle) / (111320.0 * Math.cos(Math.toRadians(centre.latitude))));
      String[] city = Cities.at(place.location.latitude, place.location.longitude);
      place.city = city != null ? city[0] : "";
      places.add(place);
    }
    return places;
  }
}
