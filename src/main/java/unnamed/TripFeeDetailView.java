/*
 * Screen contract for a trip's fee details: show the entry, the fee items in insertion order, the
 * coupon list, a loading state and an error.
 */
package unnamed;

import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.biz.mine.trip.mode.TripFeeDetailEntry;

import java.util.LinkedHashMap;

public interface TripFeeDetailView<P> extends MvpView {
    void showTripFeeDetail(TripFeeDetailEntry entry);

    void showFeeItems(LinkedHashMap<String, String> feeItems);

    void showCouponList(CouponListOrderResponse response);

    void showLoading();

    void hideLoading();

    void showError();
}
