/*
 * Stand-in for the Baidu Map SDK's Circle (com.baidu.mapapi.map), an Overlay on a BaiduMap. The app
 * names the type only.
 */
package com.baidu.mapapi.map;

public final class Circle extends Overlay {
}
