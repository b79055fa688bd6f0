/*
 * Page-selection listener bound to a coupon fragment; onItemSelected returns without acting, and
 * loading the class passes a constant to the library's i1 call.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.CouponFragment;

public final class CouponSelectListener
    implements TripPayCouponsAdapter.PageSelectedListener
{

    @Override
    public final void onItemSelected(int i)
    {
    }

    final CouponFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAxOA==");
    }
    
    public CouponSelectListener(CouponFragment couponfragment)
    {
        super();
        fragment = couponfragment;
    }
}
