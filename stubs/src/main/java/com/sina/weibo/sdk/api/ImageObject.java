/*
 * Stand-in for the Weibo SDK's ImageObject (com.sina.weibo.sdk.api): the picture of a Weibo share,
 * kept as PNG bytes the way the SDK keeps it.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

public class ImageObject {
  public byte[] imageData;

  public final void setImageObject(Bitmap bitmap) {
    if (bitmap == null) {
      imageData = null;
      return;
    }
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    imageData = os.toByteArray();
  }
}
