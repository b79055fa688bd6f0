package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripPayCouponsActivity;

/**
 * Scroll listener for the coupons list, tied to the activity given at construction.
 */
public final class TripPayCouponsScrollListener implements AbsListView.OnScrollListener
{
    final TripPayCouponsActivity activity;

    /**
     * Runs once, when the class is first loaded.
     */
    static
    {
        ELibrary.getLibrary().i1("NzAw");
    }

    public TripPayCouponsScrollListener(TripPayCouponsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // The last row is in sight and more pages may follow: load the next one.
        CouponListPresenter presenter = activity.getPresenter();
        if (k > 0 && i + j >= k && !presenter.isRefreshing)
        {
            presenter.isRefreshing = true;
            TripPayCouponsActivity.loadNextPage(activity);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
