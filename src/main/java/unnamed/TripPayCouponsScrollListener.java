/*
 * Loads the next page of coupons when the list has been scrolled to its last row. The presenter's
 * isRefreshing flag keeps a new load from starting while it is set.
 */
package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripPayCouponsActivity;

public final class TripPayCouponsScrollListener implements AbsListView.OnScrollListener
{
    final TripPayCouponsActivity activity;

    static
    {
        ELibrary.getLibrary().i1("NzAw");
    }

    public TripPayCouponsScrollListener(TripPayCouponsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // The last row is in sight and more pages may follow: load the next one.
        CouponListPresenter presenter = activity.getPresenter();
        // For example, first 10, visible 5 and total 15 gives 15 >= 15, so the next page loads; an
        // empty list never triggers a load.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !presenter.isRefreshing)
        {
            // The flag is raised before the load call because onScroll fires repeatedly while the
            // last row stays in view.
            presenter.isRefreshing = true;
            TripPayCouponsActivity.loadNextPage(activity);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
