package unnamed;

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
    }
}
