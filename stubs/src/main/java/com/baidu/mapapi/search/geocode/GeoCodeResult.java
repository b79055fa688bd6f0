/*
 * Stand-in for the Baidu Search SDK's GeoCodeResult (com.baidu.mapapi.search.geocode). The app names the
 * type only.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
