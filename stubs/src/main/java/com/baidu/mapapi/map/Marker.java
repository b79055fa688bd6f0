/*
 * Stand-in for the Baidu Map SDK's Marker (com.baidu.mapapi.map), an Overlay on a BaiduMap. The app
 * names the type only.
 */
package com.baidu.mapapi.map;

public final class Marker extends Overlay {
}
