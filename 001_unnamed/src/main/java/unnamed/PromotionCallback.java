package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

public final class PromotionCallback implements PromotionConsumer
{
    static { ELibrary.getLibrary().i1("NzU5"); }
    
    final CreditcardInputCardNumber activity;
    
    public PromotionCallback(CreditcardInputCardNumber activity)
    {
        this.activity = activity;
    }
    
    /**
     * Receives one promotion for the card number screen held in activity.
     */
    @Override
    public void onPromotion(PromotionDto promotion)
    {
    }
}
