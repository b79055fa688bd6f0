/*
 * Bitmap callback bound to a PromotionImageCallback. onLoadStart and onBitmapLoaded both take no
 * action, so a bitmap delivered here is not stored anywhere.
 */
package unnamed;

import android.graphics.Bitmap;

import com.edog.ELibrary;

final class PromotionImageLoadListener implements BitmapCallback {
    final PromotionImageCallback presenter;

    PromotionImageLoadListener(PromotionImageCallback paramPromotionImageCallback) {
        this.presenter = paramPromotionImageCallback;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onBitmapLoaded(Bitmap paramBitmap) {
    }

    static {
        ELibrary.getLibrary().i1("OTY2");
    }
}
