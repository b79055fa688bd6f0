/*
 * Stand-in for the Baidu Map SDK's Overlay (com.baidu.mapapi.map): something drawn on a BaiduMap
 * (marker, circle, line). The app names the type only.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
