/*
 * Stand-in for the Baidu Map SDK's Stroke (com.baidu.mapapi.map): the width and colour of an
 * outline.
 */
package com.baidu.mapapi.map;

public final class Stroke {
  public final int strokeWidth;
  public final int color;

  public Stroke(int strokeWidth, int color) {
    this.strokeWidth = strokeWidth;
    this.color = color;
  }
}
