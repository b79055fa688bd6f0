/*
 * Stand-in for the AMap Search SDK's PoiSearch (com.amap.api.services.poisearch): a place search
 * by keyword, type and city, optionally within a circle. It keeps its query and bound.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class PoiSearch {
  private final Context context;
  private Query query;
  private SearchBound bound;

  public PoiSearch(Context context, Query query) {
    this.context = context;
    this.query = query;
  }

  public void setBound(SearchBound bound) {
    this.bound = bound;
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
