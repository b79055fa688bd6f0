/*
 * Stand-in for the AMap Search SDK's RouteSearch (com.amap.api.services.route): a driving route
 * search. There is no route server here, so the route is the straight line between its ends, its
 * length the haversine distance and its time that length at 30 km/h; the answer (code 1000, AMap's
 * success) reaches the listener on the main thread.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
  public static final int DRIVING_SINGLE_DEFAULT = 0;
  private final Context context;
  private OnRouteSearchListener listener;

  public RouteSearch(Context context) {
    this.context = context;
  }

  public void setRouteSearchListener(OnRouteSearchListener listener) {
    this.listener = listener;
  }

  public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
    final LatLonPoint from = query.fromAndTo.from;
    final LatLonPoint to = query.fromAndTo.to;
    float distance = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
        new LatLng(to.getLatitude(), to.getLongitude()));
    List<LatLonPoint> line = new ArrayList<LatLonPoint>();
    line.add(from);
    line.add(to);
    List<DrivePath> paths = new ArrayList<DrivePath>();
    paths.add(new DrivePath(distance, Math.round(distance / (30000.0 / 3600)), line));
    final DriveRouteResult result = new DriveRouteResult(from, to, paths);
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onDriveRouteSearched(result, 1000);
        }
      }
    });
  }

  public interface OnRouteSearchListener {
    void onBusRouteSearched(BusRouteResult result, int rCode);

    void onDriveRouteSearched(DriveRouteResult result, int rCode);

    void onWalkRouteSearched(WalkRouteResult result, int rCode);
  }

  /** A start and an end. */
  public static class FromAndTo {
    final LatLonPoint from;
    final LatLonPoint to;

    public FromAndTo(LatLonPoint from, LatLonPoint to) {
      this.from = from;
      this.to = to;
    }
  }

  /** A driving route query: its ends, the driving mode, points to pass, areas and a road to avoid. */
  public static class DriveRouteQuery {
    final FromAndTo fromAndTo;
    final int mode;

    public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
        List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
      this.fromAndTo = fromAndTo;
      this.mode = mode;
    }
  }
}
