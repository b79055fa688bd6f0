/*
 * Carries an OrderBasePresenter and the CouponListOrderRequest it answers. Both success and
 * failure return false and use neither field, so a coupon-list response handled here changes
 * nothing on the presenter or its view.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;

final class CouponOrderCallback extends MapiCallback<HttpMapiResponse<CouponListOrderResponse>> {
    final CouponListOrderRequest couponRequest;
    final OrderBasePresenter presenter;

    static {
        ELibrary.getLibrary().i1("MTA1Ng==");
    }

    CouponOrderCallback(OrderBasePresenter orderBasePresenter, CouponListOrderRequest couponListOrderRequest) {
        this.presenter = orderBasePresenter;
        this.couponRequest = couponListOrderRequest;
    }

    @Override
    public final boolean success(HttpMapiResponse<CouponListOrderResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
