/*
 * Stand-in for the AMap Search SDK's PoiSearch (com.amap.api.services.poisearch): a place search
 * by keyword, type and city, optionally within a circle. It keeps its query and bound. There is no
 * place server here, so a search answers from its inputs: one page of places named after the
 * keyword (or the type, else "附近地点"), spread evenly on rings around the bound's centre (for a
 * city search the city's centre, see core.Cities, else the device's place, see AMapLocation) within
 * the bound's radius (1 km for a city search), each in the city it lies in (core.Cities); places
 * are numbered across pages, and a page past the third is empty. The answer (code 1000, AMap's
 * success) reaches the listener on the main thread.
 */
package com.amap.api.services.poisearch;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.Cities;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import android.content.Context;

public class PoiSearch {
  private final Context context;
  private Query query;
  private SearchBound bound;
  private OnPoiSearchListener listener;

  public PoiSearch(Context context, Query query) {
    this.context = context;
    this.query = query;
  }

  public void setBound(SearchBound bound) {
    this.bound = bound;
  }

  public void setOnPoiSearchListener(OnPoiSearchListener listener) {
    this.listener = listener;
  }

  public void searchPOIAsyn() {
    LatLonPoint centre;
    int radius;
    if (bound != null) {
      centre = bound.center;
      radius = bound.radiusInMeters > 0 ? bound.radiusInMeters : 1000;
    } else {
      AMapLocation here = new AMapLocation("search");
      double[] city = Cities.centre(query.city);
      centre = city != null ? new LatLonPoint(city[0], city[1]) : new LatLonPoint(here.getLatitude(), here.getLongitude());
      radius = 1000;
    }
    String name = query.query != null && query.query.length() > 0 ? query.query
        : query.category != null && query.category.length() > 0 ? query.category : "附近地点";
    ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
    int page = Math.max(query.pageNum, 1);
    if (page <= 3) {
      for (int i = 0; i < query.pageSize; i++) {
        int n = (page - 1) * query.pageSize + i;
        double distance = radius * (n + 1.0) / (3 * query.pageSize + 1);
        double angle = Math.toRadians(n * 137.5);
        double lat = centre.getLatitude() + distance * Math.cos(angle) / 111320.0;
        double lng = centre.getLongitude()
            + distance * Math.sin(angle) / (111320.0 * Math.cos(Math.toRadians(centre.getLatitude())));
        PoiItem item = new PoiItem("poi-" + (n + 1), new LatLonPoint(lat, lng), name + " " + (n + 1),
            (query.city != null ? query.city : "") + name + " " + (n + 1));
        item.setDistance((int) Math.round(distance));
        item.setTypeDes(query.category);
        String[] city = Cities.at(lat, lng);
        item.setCityName(city != null ? city[0] : "");
        item.setCityCode(city != null ? city[1] : "");
        pois.add(item);
      }
    }
    final PoiResult result = new PoiResult(pois);
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onPoiSearched(result, 1000);
        }
      }
    });
  }

  public interface OnPoiSearchListener {
    void onPoiSearched(PoiResult result, int rCode);

    void onPoiItemSearched(PoiItem item, int rCode);
  }

  public static class Query {
    private final String query;
    private final String category;
    private final String city;
    private int pageSize = 20;
    private int pageNum;
    private boolean cityLimit;

    public Query(String query, String category, String city) {
      this.query = query;
      this.category = category;
      this.city = city;
    }

    public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
      this.pageNum = pageNum;
    }

    public void setCityLimit(boolean cityLimit) {
      this.cityLimit = cityLimit;
    }
  }

  public static class SearchBound {
    private final LatLonPoint center;
    private final int radiusInMeters;
    private final boolean distanceSort;

    public SearchBound(LatLonPoint center, int radiusInMeters, boolean distanceSort) {
      this.center = center;
      this.radiusInMeters = radiusInMeters;
      this.distanceSort = distanceSort;
    }
  }
}
