/*
 * Receives promotion data for the card number input screen, keeps only the entries that have an
 * image address and passes that list to the screen.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

import java.util.ArrayList;

public final class PromotionCallback implements PromotionConsumer
{
    static { ELibrary.getLibrary().i1("NzU5"); }
    
    final CreditcardInputCardNumber activity;
    
    public PromotionCallback(CreditcardInputCardNumber activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onPromotion(PromotionDto promotion)
    {
        // As with cached promotions: only the entries with a picture are shown.
        ArrayList<PromotionContentDto> details = new ArrayList<PromotionContentDto>();
        // A null promotion or a null entry list still reaches the screen, as an empty list.
        if (promotion != null && promotion.getItemReList() != null) {
            for (PromotionContentDto detail : promotion.getItemReList()) {
                // For example, three entries where one has an empty image address give a list of
                // two.
                if (!TextUtils.isEmpty(detail.getImgUrl())) {
                    details.add(detail);
                }
            }
        }
        activity.showPromotions(details);
    }
}
