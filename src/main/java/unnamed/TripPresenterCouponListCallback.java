/*
 * Shows the order's usable coupon list on the presenter's view, cast to TripFeeDetailView, while
 * that view is attached; failures do nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;

public final class TripPresenterCouponListCallback extends MapiCallback<HttpMapiResponse<CouponListOrderResponse>> {
    static {
        ELibrary.getLibrary().i1("NzE3");
    }

    final TripPresenter presenter;

    public TripPresenterCouponListCallback(TripPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A response arriving after the view detaches is dropped by the attachment check; the content
     * is passed on unchecked, null included.
     */
    @Override
    public final boolean success(HttpMapiResponse<CouponListOrderResponse> response) {
        // The fee screen offers the coupons usable for this order.
        if (presenter.isViewAttached()) {
            ((TripFeeDetailView) presenter.getView()).showCouponList(response.getContent());
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object reason) {
        return false;
    }
}
