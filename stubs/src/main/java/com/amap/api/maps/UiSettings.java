/*
 * Stand-in for the AMap SDK's UiSettings (com.amap.api.maps): the gesture switches of a map. The
 * app names the type only.
 */
package com.amap.api.maps;

public final class UiSettings {
  UiSettings() {}
}
