package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.rollorder.fragement.DispatchFragement;

/**
 * The dispatch page's start point marker (promotion 32): its image from the promotion replaces the default pin. Once set, the promotion is not asked for again in this order.
 */
public final class StartPointListener implements PromotionConsumer, BitmapCallback {
    final DispatchFragement fragment;

    public StartPointListener(DispatchFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPromotion(PromotionDto promotion) {
        if (promotion == null || promotion.getItemReList() == null || promotion.getItemReList().isEmpty()) {
            return;
        }
        PromotionContentDto content = promotion.getItemReList().get(0);
        if (content != null && !TextUtils.isEmpty(content.getImgUrl())) {
            ImageLoader.getInstance().loadImage(content.getImgUrl(), this);
        }
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null && fragment.endMarker != null) {
            fragment.endMarker.setIcon(bitmap);
            OrderSession.getInstance().iconLoaded = true;
        }
    }
}
