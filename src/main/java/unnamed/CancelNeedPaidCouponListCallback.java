/*
 * Passes the order's coupon list from the server to the cancel-with-payment trip fragment, which
 * opens it, but only while the fragment is still added. Failures are ignored, and both methods
 * return false.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.fragment.CancelNeedPaidTripFragment;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;

public final class CancelNeedPaidCouponListCallback extends MapiCallback<HttpMapiResponse<CouponListOrderResponse>> {
    static {
        ELibrary.getLibrary().i1("NzA4");
    }

    final CancelNeedPaidTripFragment cancelNeedPaidTripFragment;

    public CancelNeedPaidCouponListCallback(CancelNeedPaidTripFragment cancelNeedPaidTripFragment) {
        this.cancelNeedPaidTripFragment = cancelNeedPaidTripFragment;
    }

    @Override
    public final boolean success(HttpMapiResponse<CouponListOrderResponse> response) {
        if (cancelNeedPaidTripFragment.isAdded()) {
            // The content is handed on unchecked, so openCouponList may receive null when the
            // response has no body.
            CancelNeedPaidTripFragment.openCouponList(cancelNeedPaidTripFragment, response.getContent());
        }
        return false;
    }


    @Override
    public final boolean failure(boolean networkError, Object reason) {
        return false;
    }
}
