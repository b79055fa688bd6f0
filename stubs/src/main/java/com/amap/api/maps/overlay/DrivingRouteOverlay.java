/*
 * Stand-in for the AMap SDK's DrivingRouteOverlay (com.amap.api.maps.overlay): the base of an
 * overlay that draws one driving path between two points on a map, in the colour and with the start
 * and end icons its subclass gives. It keeps what it is built from.
 */
package com.amap.api.maps.overlay;

import android.content.Context;
import android.graphics.Color;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

public class DrivingRouteOverlay {
  protected final Context mContext;
  protected final AMap mAMap;
  protected final DrivePath drivePath;
  protected final LatLonPoint startPoint;
  protected final LatLonPoint endPoint;

  public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end) {
    this.mContext = context;
    this.mAMap = amap;
    this.drivePath = path;
    this.startPoint = start;
    this.endPoint = end;
  }

  protected int getDriveColor() {
    return Color.parseColor("#537edc");
  }

  protected BitmapDescriptor getStartBitmapDescriptor() {
    return null;
  }

  protected BitmapDescriptor getEndBitmapDescriptor() {
    return null;
  }
}
