package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.redeem.activity.RedeemCouponActivity;
import com.lorvalix.biz.mine.redeem.mapi.redeemcoupon.RedeemCouponResponse;

/**
 * Callback for the redeem coupon request, bound to the activity that issued it: the server's
 * answer, good or bad, is shown in the page's dialog; a redeemed code is cleared from the field.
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
    public final boolean success(HttpMapiResponse<RedeemCouponResponse> result) {
        activity.couponCodeEt.setText("");
        RedeemCouponResponse redeemed = result.getContent();
        RedeemCouponActivity.showMessage(activity, redeemed != null && !TextUtils.isEmpty(redeemed.getMsg()) ? redeemed.getMsg() : result.getMsg());
        return true;
    }

    @Override
    public final boolean failure(boolean isNetError, Object resp) {
        if (resp instanceof HttpMapiResponse && !TextUtils.isEmpty(((HttpMapiResponse) resp).getMsg())) {
            RedeemCouponActivity.showMessage(activity, ((HttpMapiResponse) resp).getMsg());
            return true;
        }
        return false;
    }
}
