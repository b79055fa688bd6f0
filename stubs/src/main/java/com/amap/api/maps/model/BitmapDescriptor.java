/*
 * Stand-in for the AMap SDK's BitmapDescriptor (com.amap.api.maps.model): the image of a marker,
 * made by BitmapDescriptorFactory from a bitmap, a drawable resource or a view.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptor {
  final Bitmap bitmap;
  final int resourceId;
  final View view;

  BitmapDescriptor(Bitmap bitmap, int resourceId, View view) {
    this.bitmap = bitmap;
    this.resourceId = resourceId;
    this.view = view;
  }
}
