/*
 * Stand-in for the Baidu Map SDK's MapStatusUpdate (com.baidu.mapapi.map): a change of a map's
 * status, made by MapStatusUpdateFactory and given to BaiduMap.setMapStatus / animateMapStatus.
 */
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {
  abstract MapStatus apply(MapStatus from);
}
