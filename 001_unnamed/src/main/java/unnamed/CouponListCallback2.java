package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;

/**
 * Handles the coupon list response for one request. The request is kept with the presenter, so
 * success and failure can see the parameters that were sent.
 */
public final class CouponListCallback2 extends MapiCallback<HttpMapiResponse<CouponListOrderResponse>> {
    final CouponListOrderRequest couponRequest;
    final CouponBasePresenter presenter;

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("MTA1MQ==");
    }

    public CouponListCallback2(CouponBasePresenter couponBasePresenter, CouponListOrderRequest couponListOrderRequest) {
        this.presenter = couponBasePresenter;
        this.couponRequest = couponListOrderRequest;
    }

    @Override
    public final boolean success(HttpMapiResponse<CouponListOrderResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean flag, Object error) {
        return false;
    }
}
