/*
 * Stand-in for the Baidu Map SDK's UiSettings (com.baidu.mapapi.map): the gesture switches of a
 * BaiduMap. The app names the type only.
 */
package com.baidu.mapapi.map;

public final class UiSettings {
  UiSettings() {}
}
