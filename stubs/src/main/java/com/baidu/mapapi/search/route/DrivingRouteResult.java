/*
 * Stand-in for the Baidu Search SDK's DrivingRouteResult (com.baidu.mapapi.search.route). The app names the type
 * only.
 */
package com.baidu.mapapi.search.route;

public class DrivingRouteResult {
}
