package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import android.view.View;
import com.lorvalix.order.fragment.CouponFragment;

/**
 * Scroll listener for the coupon list; the fragment reference cannot change after construction.
 */
public final class CouponScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
        // Stopped at the last coupon while more pages exist: the next page is asked for, once at a time.
        View loading = CouponFragment.getLoadingView(fragment);
        if (i == SCROLL_STATE_IDLE && !fragment.getPresenter().isCouponEnabled && loading.getVisibility() != View.VISIBLE
                && abslistview.getCount() > 0 && abslistview.getLastVisiblePosition() >= abslistview.getCount() - 1) {
            loading.setVisibility(View.VISIBLE);
            CouponFragment.loadNextPage(fragment);
        }
    }

    static {
        // Runs once, on first load of this class.
        ELibrary.getLibrary().i1("MTAxNw==");
    }
    
    public CouponScrollListener(CouponFragment couponfragment)
    {
        super();
        fragment = couponfragment;
    }

    final CouponFragment fragment;
}
