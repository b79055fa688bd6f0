/*
 * Passes the coupon list from a fee reply to the to-be-paid trip fragment while that fragment is
 * still added to its host. failure ignores errors.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.fragment.TobePaidTripFragment;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;

public final class TobePaidCouponListCallback extends MapiCallback<HttpMapiResponse<CouponListOrderResponse>> {
    static {
        // Runs a single time when the class loads.
        ELibrary.getLibrary().i1("NzEy");
    }

    /**
     * Strong reference held for the lifetime of this callback.
     */
    final TobePaidTripFragment tobePaidTripFragment;

    public TobePaidCouponListCallback(TobePaidTripFragment tobePaidTripFragment) {
        this.tobePaidTripFragment = tobePaidTripFragment;
    }

    @Override
    public final boolean success(HttpMapiResponse<CouponListOrderResponse> response) {
        // A reply that arrives after the fragment was removed is dropped.
        if (tobePaidTripFragment.isAdded()) {
            // The body goes through unchecked, so showCouponList can receive null.
            TobePaidTripFragment.showCouponList(tobePaidTripFragment, response.getContent());
        }
        return false;
    }


    @Override
    public final boolean failure(boolean networkError, Object reason) {
        return false;
    }
}
