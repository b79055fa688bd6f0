/*
 * Handles the answer to one coupon-list page request. On success it sets the presenter's
 * isRefreshing flag from the page size and appends the page to the coupons already in the
 * TripPayCouponsActivity adapter. On failure it steps the request's page number back by one and
 * clears the flag. Both handlers return false.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripPayCouponsActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.ArrayList;

public final class CouponListRequestCallback extends MapiCallback<HttpMapiResponse<CouponListOrderResponse>> {
    final CouponListPresenter presenter;
    final CouponListOrderRequest couponListRequest;

    static {
        ELibrary.getLibrary().i1("NzIy");
    }

    public CouponListRequestCallback(CouponListPresenter presenter, CouponListOrderRequest request) {
        this.presenter = presenter;
        this.couponListRequest = request;
    }

    @Override
    public final boolean success(HttpMapiResponse<CouponListOrderResponse> response) {
        // A missing content body counts the same as a missing list.
        ArrayList<CouponsEntry> page = response.getContent() == null ? null : response.getContent().getList();
        // A short page is the last one; the flag then keeps the list from asking again.
        presenter.isRefreshing = page == null || page.size() < couponListRequest.getPageSize().intValue();
        // An empty page, or a view other than TripPayCouponsActivity, changes nothing on screen.
        if (page != null && !page.isEmpty() && presenter.getView() instanceof TripPayCouponsActivity) {
            TripPayCouponsActivity activity = (TripPayCouponsActivity) presenter.getView();
            // The adapter's current items are copied first, so the new page lands after them in
            // order.
            ArrayList<CouponsEntry> all = new ArrayList<CouponsEntry>();
            for (int i = 0; i < TripPayCouponsActivity.getAdapter(activity).getCount(); i++) {
                all.add(TripPayCouponsActivity.getAdapter(activity).getItem(i));
            }
            all.addAll(page);
            activity.showCoupons(all);
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // The page was not loaded: ask for it again on the next scroll.
        couponListRequest.setPageNo(couponListRequest.getPageNo().intValue() - 1);
        presenter.isRefreshing = false;
        return false;
    }
}
