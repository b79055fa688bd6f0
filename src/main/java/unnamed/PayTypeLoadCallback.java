package unnamed;

import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;

/**
 * Receives the loaded promotion for a PromotionHelper and keeps the requesting Context alongside
 * it.
 */
final class PayTypeLoadCallback implements PromotionConsumer {

    final PromotionHelper helper;
    final Context context;

    PayTypeLoadCallback(PromotionHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    static {
        ELibrary.getLibrary().i1("NTA5");
    }

    @Override
    public final void onPromotion(PromotionDto promotionDto) {
        // The pay channels are in: they are filled from the promotion, and the pay screens
        // waiting on "getpaytype" take them.
        helper.getPayTypes();
        context.sendBroadcast(new Intent("com.ixratia.ucar.utils.pay.getpaytype"));
    }
}
