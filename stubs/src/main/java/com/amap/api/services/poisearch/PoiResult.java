/*
 * Stand-in for the AMap Search SDK's PoiResult (com.amap.api.services.poisearch). The app names
 * the type only.
 */
package com.amap.api.services.poisearch;

public class PoiResult {
}
