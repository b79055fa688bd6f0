/*
 * Stand-in for the Baidu Map SDK's OverlayOptions (com.baidu.mapapi.map): the description an
 * Overlay is built from (see BaiduMap.addOverlay).
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
  abstract Overlay build();
}
