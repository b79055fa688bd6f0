/*
 * Stand-in for the AMap SDK's DrivingRouteOverlay (com.amap.api.maps.overlay): the base of an
 * overlay that draws one driving path between two points on a map, in the colour and with the start
 * and end icons its subclass gives. It keeps what it is built from; addToMap draws the path's line
 * (and the start and end markers unless node icons are hidden), removeFromMap takes them off and
 * zoomToSpan moves the camera onto the path.
 */
package com.amap.api.maps.overlay;

import android.content.Context;
import android.graphics.Color;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay {
  protected final Context mContext;
  protected final AMap mAMap;
  protected final DrivePath drivePath;
  protected final LatLonPoint startPoint;
  protected final LatLonPoint endPoint;
  private boolean nodeIconVisible = true;
  private final List<Marker> markers = new ArrayList<Marker>();
  private Polyline polyline;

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

  public void setNodeIconVisibility(boolean visible) {
    nodeIconVisible = visible;
  }

  public void addToMap() {
    removeFromMap();
    List<LatLng> points = new ArrayList<LatLng>();
    for (LatLonPoint point : drivePath.getPolyline()) {
      points.add(new LatLng(point.getLatitude(), point.getLongitude()));
    }
    polyline = mAMap.addPolyline(new PolylineOptions().addAll(points).color(getDriveColor()));
    if (nodeIconVisible) {
      markers.add(mAMap.addMarker(new MarkerOptions().position(new LatLng(startPoint.getLatitude(), startPoint.getLongitude())).icon(getStartBitmapDescriptor())));
      markers.add(mAMap.addMarker(new MarkerOptions().position(new LatLng(endPoint.getLatitude(), endPoint.getLongitude())).icon(getEndBitmapDescriptor())));
    }
  }

  public void removeFromMap() {
    if (polyline != null) {
      polyline.remove();
      polyline = null;
    }
    for (Marker marker : markers) {
      marker.remove();
    }
    markers.clear();
  }

  public void zoomToSpan() {
    LatLngBounds.Builder bounds = LatLngBounds.builder();
    bounds.include(new LatLng(startPoint.getLatitude(), startPoint.getLongitude()));
    bounds.include(new LatLng(endPoint.getLatitude(), endPoint.getLongitude()));
    for (LatLonPoint point : drivePath.getPolyline()) {
      bounds.include(new LatLng(point.getLatitude(), point.getLongitude()));
    }
    mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
  }
}
