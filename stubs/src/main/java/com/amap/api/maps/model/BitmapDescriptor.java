/*
 * Stand-in for the AMap SDK's BitmapDescriptor (com.amap.api.maps.model). The app names the type only.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
