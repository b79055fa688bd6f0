/*
 * Stand-in for the Baidu Map SDK's BitmapDescriptorFactory (com.baidu.mapapi.map): makes a marker
 * image from a bitmap, a drawable resource or a view.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptorFactory {
  private BitmapDescriptorFactory() {}

  public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
    return bitmap == null ? null : new BitmapDescriptor(bitmap, 0, null);
  }

  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor(null, resourceId, null);
  }

  public static BitmapDescriptor fromView(View view) {
    return view == null ? null : new BitmapDescriptor(null, 0, view);
  }
}
