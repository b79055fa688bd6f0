/*
 * Stand-in for the AMap Search SDK's DrivePath (com.amap.api.services.route). The app names the type
 * only.
 */
package com.amap.api.services.route;

public class DrivePath {
}
