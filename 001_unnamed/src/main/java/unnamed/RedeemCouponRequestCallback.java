package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.redeem.activity.RedeemCouponActivity;
import com.lorvalix.biz.mine.redeem.mapi.redeemcoupon.RedeemCouponResponse;

/**
 * Callback for the redeem coupon request, bound to the activity that issued it.
 */
public final class RedeemCouponRequestCallback extends MapiCallback<HttpMapiResponse<RedeemCouponResponse>> {
    final RedeemCouponActivity activity;

    static {
        ELibrary.getLibrary().i1("NjUw");
    }

    public RedeemCouponRequestCallback(RedeemCouponActivity redeemCouponActivity) {
        this.activity = redeemCouponActivity;
    }

    @Override
    public final boolean success(HttpMapiResponse<RedeemCouponResponse> o) {
        return false;
    }

    @Override
    public final boolean failure(boolean isNetError, Object resp) {
        return false;
    }
}
