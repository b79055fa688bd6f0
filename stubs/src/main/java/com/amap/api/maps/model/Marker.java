/*
 * Stand-in for the AMap SDK's Marker (com.amap.api.maps.model). The app names the type only.
 */
package com.amap.api.maps.model;

public final class Marker {
}
