/*
 * Stand-in for the AMap Search SDK's RouteSearch (com.amap.api.services.route). The app only
 * creates it.
 */
package com.amap.api.services.route;

import android.content.Context;

public class RouteSearch {
  private final Context context;

  public RouteSearch(Context context) {
    this.context = context;
  }

  public interface OnRouteSearchListener {
    void onBusRouteSearched(BusRouteResult result, int rCode);

    void onDriveRouteSearched(DriveRouteResult result, int rCode);

    void onWalkRouteSearched(WalkRouteResult result, int rCode);
  }
}
