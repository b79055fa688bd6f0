/*
 * Takes a promotion and, if its first item has an image URL, loads that image with a
 * MarkerIconCallback bound to this listener, through which the callback reaches the fragment.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.rollorder.fragement.DispatchFragement;

public final class MarkerIconListener implements PromotionConsumer {

    final DispatchFragement fragment;

    public MarkerIconListener(DispatchFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPromotion(PromotionDto promotionDto) {
        if (promotionDto == null) {
            return;
        }
        // Only the first item is used; a null or empty list does nothing.
        if (promotionDto.getItemReList() == null || promotionDto.getItemReList().size() <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(promotionDto.getItemReList().get(0).getImgUrl())) {
            LogUtils.logInfo("= setMainMarkerIcon call =");
            String imgUrl = promotionDto.getItemReList().get(0).getImgUrl();
            ImageLoader.get().load(imgUrl, new MarkerIconCallback(this));
        }
    }
}
