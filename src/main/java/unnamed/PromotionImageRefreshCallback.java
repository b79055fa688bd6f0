package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;

/**
 * Same shape as PromotionImageCallback, also bound to one ImagePresenter: the car icon on the map
 * (promotion 31).
 */
public final class PromotionImageRefreshCallback implements PromotionConsumer {
    final ImagePresenter presenter;

    public PromotionImageRefreshCallback(ImagePresenter paramImagePresenter) {
        this.presenter = paramImagePresenter;
    }

    @Override
    public final void onPromotion(PromotionDto paramPromotionDto) {
        presenter.loadPromotionImage(paramPromotionDto, true);
    }

    static {
        ELibrary.getLibrary().i1("OTY3");
    }
}
