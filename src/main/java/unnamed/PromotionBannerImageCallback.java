/*
 * Shows a loaded promotion image in the owner's fragment and makes the banner layout and its
 * switch visible; the load start needs no action.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

final class PromotionBannerImageCallback extends BitmapCallbackAdapter {

    final PromotionBannerListener owner;

    PromotionBannerImageCallback(PromotionBannerListener o) {
        this.owner = o;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null fragment, a null bitmap or a fragment no longer added ends the call, so the
        // banner stays hidden.
        if (owner.fragment == null || bitmap == null) return;
        if (!owner.fragment.isAdded()) return;
        owner.fragment.bannerImage.setImageBitmap(bitmap);
        owner.fragment.bannerLayout.setVisibility(View.VISIBLE);
        owner.fragment.bannerSwitch.setVisibility(View.VISIBLE);
    }
}
