/*
 * Stand-in for the AMap SDK's CameraUpdateFactory (com.amap.api.maps): builds camera moves to a
 * point, a point and zoom, a zoom, or the bounds of some points.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {}

  public static CameraUpdate newLatLng(final LatLng target) {
    return new CameraUpdate() {
      @Override
      CameraPosition apply(CameraPosition from) {
        return new CameraPosition(target, from.zoom, from.tilt, from.bearing);
      }
    };
  }

  public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
    return new CameraUpdate() {
      @Override
      CameraPosition apply(CameraPosition from) {
        return new CameraPosition(target, zoom, from.tilt, from.bearing);
      }
    };
  }

  public static CameraUpdate zoomTo(final float zoom) {
    return new CameraUpdate() {
      @Override
      CameraPosition apply(CameraPosition from) {
        return new CameraPosition(from.target, zoom, from.tilt, from.bearing);
      }
    };
  }

  /**
   * Centres on the bounds and takes the largest zoom at which their wider side still fits in one
   * 256-pixel world tile minus the padding on both sides.
   */
  public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
    return new CameraUpdate() {
      @Override
      CameraPosition apply(CameraPosition from) {
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
            (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
            bounds.northeast.longitude - bounds.southwest.longitude);
        float zoom = from.zoom;
        if (span > 0) {
          double usable = Math.max(1, 256 - 2 * Math.min(padding, 127));
          zoom = (float) (Math.log(360.0 / span * usable / 256) / Math.log(2));
        }
        return new CameraPosition(centre, zoom, from.tilt, from.bearing);
      }
    };
  }
}
