/*
 * View contract that displays a list of coupon entries and refreshes them.
 */
package unnamed;

import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.ArrayList;

public interface CouponsView<P> extends MvpView {
    void showCoupons(ArrayList<CouponsEntry> coupons);

    void refreshCoupons();
}
