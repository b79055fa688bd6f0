/*
 * Stand-in for the AMap SDK's CameraUpdate (com.amap.api.maps): a camera move, made by
 * CameraUpdateFactory and given to AMap.moveCamera / animateCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
  abstract CameraPosition apply(CameraPosition from);
}
