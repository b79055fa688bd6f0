package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

/**
 * 优惠券列表点击监听
 */
public final class CouponsItemClickListener implements AdapterView.OnItemClickListener {

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("Nzc2");
    }

    /**
     * Kept for row taps. onItemClick reads no argument, so every position is handled alike.
     */
    final MyUserCoupons coupons;

    /**
     * Constructor of CouponsItemClickListener
     *
     * @param activity reference of MyUserCoupons
     */
    public CouponsItemClickListener(final MyUserCoupons activity) {
        this.coupons = activity;
    }

	/**
     * 条目点击回调
     * 
     * @param parent AdapterView<?>
     * @param v View
     * @param position int
     * @param itemId long
     * @see AdapterView.OnItemClickListener#onItemClick(AdapterView, View, int, long)
     */
    @Override
    public final void onItemClick(final AdapterView<?> parent, final View v, final int position, final long itemId) {
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof CouponsEntry) {
            this.coupons.onCouponClick((CouponsEntry) item);
        }
    }
}
