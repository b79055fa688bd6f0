/*
 * Applies a fee calculation to the to-be-paid trip fragment. With the body present and the
 * fragment added, it shows the order fee and the promotion description, plus a formatted deduction
 * in the coupon field when a cash coupon was applied. Success and failure both return false, and
 * failure changes nothing on screen.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.fragment.TobePaidTripFragment;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CalcOrderFeeResponse;

public final class TobePaidCalcOrderFeeCallback extends MapiCallback<HttpMapiResponse<CalcOrderFeeResponse>> {
    static {
        ELibrary.getLibrary().i1("NzEx");
    }

    final TobePaidTripFragment tobePaidTripFragment;

    public TobePaidCalcOrderFeeCallback(TobePaidTripFragment tobePaidTripFragment) {
        this.tobePaidTripFragment = tobePaidTripFragment;
    }

    @Override
    public final boolean success(HttpMapiResponse<CalcOrderFeeResponse> response) {
        CalcOrderFeeResponse fee = response.getContent();
        // A null body or a detached fragment stops here, before any getString call or view update,
        // both of which need the fragment attached.
        if (fee == null || !tobePaidTripFragment.isAdded()) {
            return false;
        }
        // The price with the chosen coupon, its line and the coupon's deduction.
        TobePaidTripFragment.showOrderFee(tobePaidTripFragment, fee);
        TobePaidTripFragment.showPriceDescSub(tobePaidTripFragment, fee.getPromotionDesc());
        // With no coupon id, the coupon field keeps its previous text; nothing here clears it.
        if (!TextUtils.isEmpty(fee.getCashCouponId())) {
            // Example: amount 3 and description "full-trip coupon" join as "-", the rmb_fuhao
            // string and "3" under fontTag with 343434, followed by the description under 666666,
            // parsed as HTML.
            TobePaidTripFragment.getCouponValueText(tobePaidTripFragment).setText(Html.fromHtml(
                    CryptoUtil.fontTag("343434", "-" + tobePaidTripFragment.getString(R.string.rmb_fuhao) + fee.getCashDeductionAmount())
                    + CryptoUtil.fontTag("666666", fee.getCashCouponDesc())));
        }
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
