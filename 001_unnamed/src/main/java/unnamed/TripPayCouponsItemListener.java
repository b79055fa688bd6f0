package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorvalix.biz.mine.trip.activity.TripPayCouponsActivity;

/**
 * Item-click listener for the coupons list. It keeps the activity it was built with.
 */
public final class TripPayCouponsItemListener implements AdapterView.OnItemClickListener
{
    final TripPayCouponsActivity activity;

    public TripPayCouponsItemListener(TripPayCouponsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    }
}
