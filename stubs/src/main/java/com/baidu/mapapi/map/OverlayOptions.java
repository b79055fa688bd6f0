/*
 * Stand-in for the Baidu Map SDK's OverlayOptions (com.baidu.mapapi.map): the description an
 * Overlay is built from. The app keeps lists of them and names the type only.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
