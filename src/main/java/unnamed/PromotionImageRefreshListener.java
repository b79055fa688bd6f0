/*
 * Bitmap callback bound to a PromotionImageRefreshCallback. onLoadStart and onBitmapLoaded both
 * take no action, so a bitmap delivered here does not reach the presenter's image.
 */
package unnamed;

import android.graphics.Bitmap;

import com.edog.ELibrary;

final class PromotionImageRefreshListener implements BitmapCallback {
    final PromotionImageRefreshCallback presenter;

    PromotionImageRefreshListener(PromotionImageRefreshCallback paramPromotionImageRefreshCallback) {
        this.presenter = paramPromotionImageRefreshCallback;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onBitmapLoaded(Bitmap paramBitmap) {
    }

    static {
        ELibrary.getLibrary().i1("OTY4");
    }
}
