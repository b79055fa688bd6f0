package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;

/**
 * Holds the presenter and the request it answers. Both are fixed at construction.
 */
public final class CouponListRequestCallback extends MapiCallback<HttpMapiResponse<CouponListOrderResponse>> {
    final CouponListPresenter presenter;
    final CouponListOrderRequest couponListRequest;

    static {
        // Runs once on first class load, before any constructor.
        ELibrary.getLibrary().i1("NzIy");
    }

    public CouponListRequestCallback(CouponListPresenter presenter, CouponListOrderRequest request) {
        this.presenter = presenter;
        this.couponListRequest = request;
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
