package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

/**
 * 优惠券项弹窗点击按钮处理类
 */
public final class CouponDeleteDialogListener extends DialogCallback {

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("Nzgw");
    }

    /**
     * Holds the screen and the coupon entry the delete dialog was opened for; the right button
     * deletes that entry.
     */
    final MyUserCoupons coupons;
    final CouponsEntry entry;

    /**
     * Constructor of CouponDeleteDialogListener
     * @param activity reference of MyUserCoupons
     * @param couponEntry CouponsEntry
     */
    public CouponDeleteDialogListener(final MyUserCoupons activity, final CouponsEntry couponEntry) {
        this.coupons = activity;
        this.entry = couponEntry;
    }

    /**
     * 对话框按钮点击回调接口,点击左侧按钮
     * @param index int left
     */
    @Override
    public final void onLeftButtonClick(final int index) {
        this.coupons.deleteDialog.dismiss();
    }

    /**
     * 对话框按钮点击回调接口,点击右侧按钮
     * @param index int right
     */
    @Override
    public final void onRightButtonClick(final int index) {
        this.coupons.deleteDialog.dismiss();
        this.coupons.deleteCoupon(this.entry);
    }
}
