/*
 * Stand-in for the Baidu Map SDK's MapStatusUpdateFactory (com.baidu.mapapi.map): builds status
 * changes to a point, a point and zoom, a zoom, or the bounds of some points.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
  private MapStatusUpdateFactory() {}

  public static MapStatusUpdate newLatLng(final LatLng target) {
    return new MapStatusUpdate() {
      @Override
      MapStatus apply(MapStatus from) {
        return new MapStatus(target, from.zoom);
      }
    };
  }

  public static MapStatusUpdate newLatLngZoom(final LatLng target, final float zoom) {
    return new MapStatusUpdate() {
      @Override
      MapStatus apply(MapStatus from) {
        return new MapStatus(target, zoom);
      }
    };
  }

  public static MapStatusUpdate zoomTo(final float zoom) {
    return new MapStatusUpdate() {
      @Override
      MapStatus apply(MapStatus from) {
        return new MapStatus(from.target, zoom);
      }
    };
  }

  /**
   * Centres on the bounds and takes the largest zoom at which their wider side fits in one
   * 256-pixel world tile less the padding on each side.
   */
  public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int paddingLeft,
      final int paddingTop, final int paddingRight, final int paddingBottom) {
    return new MapStatusUpdate() {
      @Override
      MapStatus apply(MapStatus from) {
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
            (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
            bounds.northeast.longitude - bounds.southwest.longitude);
        float zoom = from.zoom;
        if (span > 0) {
          int padding = Math.max(Math.max(paddingLeft, paddingRight), Math.max(paddingTop, paddingBottom));
          double usable = Math.max(1, 256 - 2 * Math.min(padding, 127));
          zoom = (float) (Math.log(360.0 / span * usable / 256) / Math.log(2));
        }
        return new MapStatus(centre, zoom);
      }
    };
  }
}
