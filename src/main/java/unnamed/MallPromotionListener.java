package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.homepage.activity.MallActivity;

/**
 * Receives a PromotionDto for MallActivity through the PromotionConsumer interface.
 */
public final class MallPromotionListener implements PromotionConsumer {
    final MallActivity activity;

    static {
        ELibrary.getLibrary().i1("ODk4");
    }

    public MallPromotionListener(MallActivity paramMallActivity) {
        this.activity = paramMallActivity;
    }

    @Override
    public final void onPromotion(PromotionDto promotionDto) {
        activity.showLoading(false);
        MallActivity.setPromotionDto(activity, promotionDto);
        MallActivity.showPromotion(activity, promotionDto);
    }
}
