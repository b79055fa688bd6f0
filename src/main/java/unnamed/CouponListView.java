/*
 * View contract for a coupon list: show the given coupons, or show the empty state.
 */
package unnamed;

import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.ArrayList;

public interface CouponListView<P> extends MvpView {
    void showCoupons(ArrayList<CouponsEntry> coupons);

    void showEmptyCoupons();
}
