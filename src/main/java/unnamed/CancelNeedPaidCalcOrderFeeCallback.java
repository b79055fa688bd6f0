/*
 * Handles the fee calculation response for the cancel-with-payment trip fragment. When the body is
 * present and the fragment is still added, it shows the fee and the promotion description, and, if
 * a cash coupon applies, writes a formatted deduction into the coupon field. Failure changes
 * nothing on screen, and every path of success and failure returns false.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.fragment.CancelNeedPaidTripFragment;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CalcOrderFeeResponse;

public final class CancelNeedPaidCalcOrderFeeCallback extends MapiCallback<HttpMapiResponse<CalcOrderFeeResponse>> {
    static {
        ELibrary.getLibrary().i1("NzA3");
    }

    final CancelNeedPaidTripFragment cancelNeedPaidTripFragment;

    public CancelNeedPaidCalcOrderFeeCallback(CancelNeedPaidTripFragment cancelNeedPaidTripFragment) {
        this.cancelNeedPaidTripFragment = cancelNeedPaidTripFragment;
    }

    @Override
    public final boolean success(HttpMapiResponse<CalcOrderFeeResponse> response) {
        CalcOrderFeeResponse fee = response.getContent();
        // The isAdded check drops a response that arrives after the fragment has left its
        // activity, before any getString call or view update, since those need the fragment
        // attached.
        if (fee == null || !cancelNeedPaidTripFragment.isAdded()) {
            return false;
        }
        CancelNeedPaidTripFragment.showCalcOrderFee(cancelNeedPaidTripFragment, fee);
        CancelNeedPaidTripFragment.showPriceDesc(cancelNeedPaidTripFragment, fee.getPromotionDesc());
        if (!TextUtils.isEmpty(fee.getCashCouponId())) {
            // Only a non-empty coupon id writes this line; otherwise the field keeps its old text.
            // Example: amount 5 and description "trip coupon" become "-", the rmb_fuhao string and
            // "5" under fontTag with 343434, followed by "trip coupon" under 666666, all parsed by
            // Html.fromHtml.
            CancelNeedPaidTripFragment.getCouponValueText(cancelNeedPaidTripFragment).setText(Html.fromHtml(
                    CryptoUtil.fontTag("343434", "-" + cancelNeedPaidTripFragment.getString(R.string.rmb_fuhao) + fee.getCashDeductionAmount())
                    + CryptoUtil.fontTag("666666", fee.getCashCouponDesc())));
        }
        // Returns false here and on the early exit alike, so the value does not report whether
        // anything was shown.
        return false;
    }


    @Override
    public final boolean failure(boolean networkError, Object reason) {
        return false;
    }


    @Override
    public final boolean isShowToast() {
        return true;
    }
}
