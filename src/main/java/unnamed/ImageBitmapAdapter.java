/*
 * Bitmap-load callback tied to one ImagePromotionConsumer. onBitmapLoaded receives the loaded
 * bitmap and does not use it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.edog.ELibrary;

final class ImageBitmapAdapter extends BitmapCallbackAdapter {
	final ImagePromotionConsumer consumer;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDIx");
	}

	ImageBitmapAdapter(ImagePromotionConsumer paramImagePromotionConsumer) {
		this.consumer = paramImagePromotionConsumer;
	}

	public final void onBitmapLoaded(Bitmap paramBitmap) {
	}
}
