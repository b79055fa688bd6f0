/*
 * Item-click listener tied to a coupon fragment; onItemClick returns without using the position or
 * the fragment it holds.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorvalix.order.fragment.CouponFragment;

public final class CouponItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    }

    final CouponFragment fragment;

    public CouponItemClickListener(CouponFragment couponfragment)
    {
        super();
        fragment = couponfragment;
    }
}
