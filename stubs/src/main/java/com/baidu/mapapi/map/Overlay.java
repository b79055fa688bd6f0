/*
 * Stand-in for the Baidu Map SDK's Overlay (com.baidu.mapapi.map): something drawn on a BaiduMap
 * (marker, circle, line); it keeps its map and visibility.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
  BaiduMap map;
  boolean visible = true;

  /** Takes the overlay off its map. */
  public void remove() {
    if (map != null) {
      map.removeOverlay(this);
      map = null;
    }
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isVisible() {
    return visible;
  }
}
