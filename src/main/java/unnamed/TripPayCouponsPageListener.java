/*
 * Turns a coupon position reported by the adapter into the activity's result and then closes the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripPayCouponsActivity;

/**
 * Receives coupon selections by adapter position, for the activity it was built with.
 */
public final class TripPayCouponsPageListener implements TripPayCouponsAdapter.PageSelectedListener
{
    final TripPayCouponsActivity activity;

    static
    {
        ELibrary.getLibrary().i1("NzAx");
    }

    public TripPayCouponsPageListener(TripPayCouponsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int i)
    {
        // Uses the same "select_coupon" key and RESULT_OK as TripPayCouponsItemListener, so the
        // caller reads both tap paths alike; the position must be valid in the activity's adapter.
        Intent data = new Intent();
        data.putExtra("select_coupon", TripPayCouponsActivity.getAdapter(activity).getItem(i));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
