/*
 * Returns the coupon at the tapped position to the calling screen as the activity result and
 * closes the coupon list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvalix.biz.mine.trip.activity.TripPayCouponsActivity;

public final class TripPayCouponsItemListener implements AdapterView.OnItemClickListener
{
    final TripPayCouponsActivity activity;

    public TripPayCouponsItemListener(TripPayCouponsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The tapped coupon goes back to the trip detail (request 10355) as "select_coupon".
        Intent data = new Intent();
        data.putExtra("select_coupon", TripPayCouponsActivity.getAdapter(activity).getItem(position));
        // The result is set before finish so it is in place when the activity closes and reaches
        // the caller's onActivityResult.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
