/*
 * Scroll listener that loads more entries into a coupon list. onScroll is ignored, and when
 * scrolling stops, the fragment's loading view serves as the flag for a load in progress.
 */
package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import android.view.View;
import com.lorvalix.order.fragment.CouponFragment;

public final class CouponScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Stopped at the last coupon while more pages exist: the next page is asked for, once at a time.
        View loading = CouponFragment.getLoadingView(fragment);
        // Every check must pass: the list is idle, the presenter's isCouponEnabled is false,
        // loading is not visible, the list has at least one item, and the last item is in view.
        // For example, with 20 items a last visible position of 19 passes 19 >= 19.
        if (scrollState == SCROLL_STATE_IDLE && !fragment.getPresenter().isCouponEnabled && loading.getVisibility() != View.VISIBLE
                && view.getCount() > 0 && view.getLastVisiblePosition() >= view.getCount() - 1) {
            // Shown before the load call, so a second idle event fails the visibility check until
            // the view is hidden again.
            loading.setVisibility(View.VISIBLE);
            CouponFragment.loadNextPage(fragment);
        }
    }

    static {
        ELibrary.getLibrary().i1("MTAxNw==");
    }
    
    public CouponScrollListener(CouponFragment couponfragment)
    {
        super();
        fragment = couponfragment;
    }

    final CouponFragment fragment;
}
