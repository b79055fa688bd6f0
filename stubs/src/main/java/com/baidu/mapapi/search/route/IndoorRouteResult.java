/*
 * Stand-in for the Baidu Search SDK's IndoorRouteResult (com.baidu.mapapi.search.route). The app names the type
 * only.
 */
package com.baidu.mapapi.search.route;

public class IndoorRouteResult {
}
