/*
 * Fills the driver dispatch banner from a promotion. The first item's image is loaded through
 * PromotionBannerImageCallback. If the item has a link URL, a PromotionClickListener holding that
 * item becomes the banner layout's click listener.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.rollorder.fragement.DispatchDriverFragement;

final class PromotionBannerListener implements PromotionConsumer {

    final DispatchDriverFragement fragment;

    PromotionBannerListener(DispatchDriverFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPromotion(PromotionDto promotionDto) {
        if (promotionDto == null) return;
        if (promotionDto.getItemReList() == null || promotionDto.getItemReList().size() == 0) {
            return;
        }
        PromotionContentDto contentDto = promotionDto.getItemReList().get(0);
        if (contentDto == null) return;
        String imgUrl = contentDto.getImgUrl();
        // Without an image URL, neither the image is loaded nor the click listener set.
        if (TextUtils.isEmpty(imgUrl)) return;
        ImageLoader.get().load(imgUrl, new PromotionBannerImageCallback(this));
        // With no link, the banner keeps whatever click listener it had before.
        if (!TextUtils.isEmpty(contentDto.getLinkUrl())) {
            fragment.bannerLayout.setOnClickListener(new PromotionClickListener(this, contentDto));
        }
    }
}
