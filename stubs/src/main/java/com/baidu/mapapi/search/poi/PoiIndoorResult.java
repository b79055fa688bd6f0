/*
 * Stand-in for the Baidu Search SDK's PoiIndoorResult (com.baidu.mapapi.search.poi). The app names the type
 * only.
 */
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
