/*
 * Namespace for ImageLoadCallback, the interface ImagePromotionConsumer keeps to pass on a loaded
 * Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageLoadCallbacks {

	public static abstract interface ImageLoadCallback {
		public abstract void onImageLoaded(Bitmap paramBitmap);
	}
}
