/*
 * Stand-in for the AMap Location SDK's AMapLocationClient (com.amap.api.location). The app declares a field of
 * this type and calls nothing on it.
 */
package com.amap.api.location;

public class AMapLocationClient {
}
