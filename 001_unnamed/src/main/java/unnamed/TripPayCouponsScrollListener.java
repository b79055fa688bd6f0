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
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
