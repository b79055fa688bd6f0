/*
 * Stand-in for the Baidu Search SDK's RoutePlanSearch (com.baidu.mapapi.search.route): a driving
 * route search. There is no route server here, so the route is the straight line between its
 * ends, its length the haversine distance (see DistanceUtil) and its time that length at 30 km/h;
 * the answer reaches the listener on the main thread.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {
  private OnGetRoutePlanResultListener listener;

  private RoutePlanSearch() {}

  public static RoutePlanSearch newInstance() {
    return new RoutePlanSearch();
  }

  public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
    this.listener = listener;
  }

  public boolean drivingSearch(DrivingRoutePlanOption option) {
    double metres = DistanceUtil.getDistance(option.from.location, option.to.location);
    List<DrivingRouteLine> lines = new ArrayList<DrivingRouteLine>();
    lines.add(new DrivingRouteLine(new RouteNode(option.from.location), new RouteNode(option.to.location),
        (int) Math.round(metres), (int) Math.round(metres / (30000.0 / 3600))));
    final DrivingRouteResult result = new DrivingRouteResult(lines);
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onGetDrivingRouteResult(result);
        }
      }
    });
    return true;
  }
}
