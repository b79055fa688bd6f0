package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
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
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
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
