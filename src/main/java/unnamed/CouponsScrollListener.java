package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;

/**
 * 滚动监听
 */
public final class CouponsScrollListener implements AbsListView.OnScrollListener {

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("Nzc1");
    }

    /**
     * Kept for the scroll callbacks: reaching the last row asks the screen for the next page.
     */
    final MyUserCoupons coupons;

    /**
     * Constructor of CouponsScrollListener
     * @param activity reference of MyUserCoupons
     */
    public CouponsScrollListener(final MyUserCoupons activity) {
        this.coupons = activity;
    }

    /**
     * AbsListView滚动状态监听回调函数
     * @param view AbsListView
     * @param scrollState int
     */
    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }

    /**
     * AbsListView的滚动监听的回调函数
     *
     * @param view AbsListView
     * @param firstVisibleItem int
     * @param visibleItemCount int
     * @param totalItemCount int
     */
    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // The last row is on screen: ask for the next page.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            this.coupons.loadMore();
        }
    }
}
