/*
 * Stand-in for the Baidu Map SDK's MapStatus (com.baidu.mapapi.map): the centre and zoom of a map,
 * built with MapStatus.Builder.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
  public final LatLng target;
  public final float zoom;

  MapStatus(LatLng target, float zoom) {
    this.target = target;
    this.zoom = zoom;
  }

  public static final class Builder {
    private LatLng target;
    private float zoom = 12f;

    public Builder() {}

    public Builder(MapStatus status) {
      this.target = status.target;
      this.zoom = status.zoom;
    }

    public Builder zoom(float zoom) {
      this.zoom = zoom;
      return this;
    }

    public Builder target(LatLng target) {
      this.target = target;
      return this;
    }

    public MapStatus build() {
      return new MapStatus(target, zoom);
    }
  }
}
