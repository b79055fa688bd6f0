/*
 * Receives a promotion and passes it to its presenter. It stores the promotion, then binds its
 * item list together with the amounts parsed from the saved preference for either the new-member
 * or the regular case.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;

/**
 * Promotion consumer bound to one PromotionPresenter for its whole lifetime.
 */
public final class GiftPromotionCallback implements PromotionConsumer {
    final PromotionPresenter presenter;

    public GiftPromotionCallback(PromotionPresenter paramPromotionPresenter) {
        this.presenter = paramPromotionPresenter;
    }

    @Override
    public final void onPromotion(PromotionDto paramPromotionDto) {
        presenter.promotion = paramPromotionDto;
        // A null promotion counts as not a new member, so the regular-user key is read.
        boolean newMember = paramPromotionDto != null && paramPromotionDto.getIsNewMember();
        presenter.bindPromotions(paramPromotionDto == null ? null : paramPromotionDto.getItemReList(),
                PromotionPresenter.parsePromotionAmounts(PrefsUtils.getString(PromotionPresenter.seenImagesKey(newMember), "")));
    }

    static {
        ELibrary.getLibrary().i1("OTU3");
    }
}
