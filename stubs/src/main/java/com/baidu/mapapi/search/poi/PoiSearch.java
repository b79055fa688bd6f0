/*
 * Stand-in for the Baidu Search SDK's PoiSearch (com.baidu.mapapi.search.poi): a keyword search in
 * a city. There is no place server here, so it answers from its inputs (see core.Places): one page
 * of places named after the keyword around the city's centre (see the AMap stand-in's core.Cities),
 * else the device's place (see BDLocation), within 1 km,
 * numbered across pages (page numbers from 0, three pages in all); the answer reaches the listener
 * on the main thread.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Cities;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

public class PoiSearch {
  private OnGetPoiSearchResultListener listener;

  private PoiSearch() {}

  public static PoiSearch newInstance() {
    return new PoiSearch();
  }

  public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
    this.listener = listener;
  }

  public boolean searchInCity(PoiCitySearchOption option) {
    BDLocation here = new BDLocation();
    String city = option.city != null ? option.city : "";
    double[] centre = Cities.centre(city);
    final PoiResult result = new PoiResult(Places.around(centre != null ? new LatLng(centre[0], centre[1])
        : new LatLng(here.getLatitude(), here.getLongitude()), 1000,
        option.keyword, city + option.keyword, option.pageNum * option.pageCapacity, option.pageCapacity,
        3 * option.pageCapacity));
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onGetPoiResult(result);
        }
      }
    });
    return true;
  }
}
