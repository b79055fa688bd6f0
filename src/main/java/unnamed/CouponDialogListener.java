package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;

/**
 * 优惠券弹窗点击按钮处理类
 */
public final class CouponDialogListener extends DialogCallback {

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("Nzc0");
    }

    /**
     * Kept for the button callbacks: either button closes the screen's notice.
     */
    final MyUserCoupons coupons;

    /**
     * Constructor of CouponDialogListener
     * @param activity reference of MyUserCoupons
     */
    public CouponDialogListener(final MyUserCoupons activity) {
        this.coupons = activity;
    }

    /**
     * 对话框按钮点击回调接口,点击左侧按钮
     * @param index int left
     */
    @Override
    public final void onLeftButtonClick(final int index) {
        this.coupons.cannotDeleteDialog.dismiss();
    }

    /**
     * 对话框按钮点击回调接口,点击右侧按钮
     * @param index int right
     */
    @Override
    public final void onRightButtonClick(final int index) {
        this.coupons.cannotDeleteDialog.dismiss();
    }
}
