/*
 * Bitmap-load callback tied to one FragmentPromotionConsumer2. onBitmapLoaded receives the loaded
 * bitmap and does not use it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.edog.ELibrary;

final class FragmentBitmapAdapter2 extends BitmapCallbackAdapter {
	final FragmentPromotionConsumer2 consumer;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDE5");
	}

	FragmentBitmapAdapter2(FragmentPromotionConsumer2 paramFragmentPromotionConsumer) {
		this.consumer = paramFragmentPromotionConsumer;
	}

	public final void onBitmapLoaded(Bitmap paramBitmap) {
	}
}
