/*
 * Bitmap-load callback tied to one FragmentPromotionConsumer1. onBitmapLoaded receives the loaded
 * bitmap and does not use it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.edog.ELibrary;

final class FragmentBitmapAdapter1 extends BitmapCallbackAdapter {
	final FragmentPromotionConsumer1 consumer;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDE3");
	}

	FragmentBitmapAdapter1(FragmentPromotionConsumer1 paramFragmentPromotionConsumer) {
		this.consumer = paramFragmentPromotionConsumer;
	}

	public final void onBitmapLoaded(Bitmap paramBitmap) {
	}
}
