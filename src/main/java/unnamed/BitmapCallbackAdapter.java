/*
 * Empty implementations of both BitmapCallback methods, so subclasses override only what they
 * need.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapCallbackAdapter implements BitmapCallback {

	public void onLoadStart() {
		
	}

	public void onBitmapLoaded(Bitmap e) {
		
	}
}
