package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;

/**
 * Promotion consumer bound to one ImagePresenter for its whole lifetime: the centre mark image
 * (promotion 30).
 */
public final class PromotionImageCallback implements PromotionConsumer {
    final ImagePresenter presenter;

    public PromotionImageCallback(ImagePresenter paramImagePresenter) {
        this.presenter = paramImagePresenter;
    }

    @Override
    public final void onPromotion(PromotionDto paramPromotionDto) {
        presenter.loadPromotionImage(paramPromotionDto, false);
    }

    static {
        ELibrary.getLibrary().i1("OTY1");
    }
}
