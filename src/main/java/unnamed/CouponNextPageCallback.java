/*
 * Handles a further page of order coupons. It merges the page into what the coupon adapter already
 * holds, hands the merged list to the CouponsView and refreshes it. On failure only refreshCoupons
 * runs. The presenter's isCouponEnabled flag records whether the last page came back shorter than
 * the request's page size.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.CouponFragment;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.ArrayList;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;

public final class CouponNextPageCallback extends MapiCallback<HttpMapiResponse<CouponListOrderResponse>> {
    final CouponListOrderRequest couponRequest;
    final CouponBasePresenter presenter;

    static {
        ELibrary.getLibrary().i1("MTA1MQ==");
    }

    public CouponNextPageCallback(CouponBasePresenter couponBasePresenter, CouponListOrderRequest couponListOrderRequest) {
        this.presenter = couponBasePresenter;
        this.couponRequest = couponListOrderRequest;
    }

    @Override
    public final boolean success(HttpMapiResponse<CouponListOrderResponse> response) {
        // The next page goes below the coupons shown; a short page ends the paging.
        ArrayList<CouponsEntry> page = response.getContent() == null ? null : response.getContent().getList();
        // With a page size of 20, a page of 12 sets the flag true and a page of 20 sets it false;
        // a missing page or missing content also sets it true.
        presenter.isCouponEnabled = page == null || page.size() < couponRequest.getPageSize();
        if (presenter.isViewAttached()) {
            TripPayCouponsAdapter adapter = CouponFragment.getCouponAdapter((CouponFragment) presenter.getView());
            // The adapter's current rows are copied in order first, so the new page lands after
            // them; a null adapter gives an empty start, leaving just the new page.
            ArrayList<CouponsEntry> all = new ArrayList<>();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                all.add(adapter.getItem(i));
            }
            if (page != null) {
                all.addAll(page);
            }
            ((CouponsView) presenter.getView()).showCoupons(all);
            ((CouponsView) presenter.getView()).refreshCoupons();
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        if (presenter.isViewAttached()) {
            ((CouponsView) presenter.getView()).refreshCoupons();
        }
        return false;
    }
}
