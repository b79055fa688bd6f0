/*
 * Receives the promotion loaded for the user home screen. It uses only the first content item. The
 * image is loaded only when it has an image URL, and the click listener is attached only when it
 * also has a link and the view is attached.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;

final class MyUserPromotionCallback implements PromotionConsumer {
    final MyUserHomePresenter presenter;

    MyUserPromotionCallback(MyUserHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onPromotion(PromotionDto promotionDto) {
        // A null or empty item list is ignored, leaving any current banner untouched.
        if (promotionDto != null && promotionDto.getItemReList() != null && promotionDto.getItemReList().size() != 0) {
            PromotionContentDto promotionEntity = promotionDto.getItemReList().get(0);
            if (promotionEntity != null && !TextUtils.isEmpty(promotionEntity.getImgUrl())) {
                ImageLoader.getInstance().load(promotionEntity.getImgUrl(), new MyUserImageCallback(this));
                // An image without a link gets no click listener.
                if (!TextUtils.isEmpty(promotionEntity.getLinkUrl()) && presenter.isViewAttached()) {
                    ((MyUserHomeView) presenter.getView()).setPromotionClickListener(new HomePromotionClickListener(this, promotionEntity));
                }
            }
        }
    }
}
