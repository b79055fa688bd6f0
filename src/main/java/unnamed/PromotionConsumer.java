/*
 * Gets a slot's promotion from PromotionManager, or null when none was loaded there.
 */
package unnamed;

import com.lorvalix.base.cache.promotion.dto.PromotionDto;

public interface PromotionConsumer {

    void onPromotion(PromotionDto promotion);
}
