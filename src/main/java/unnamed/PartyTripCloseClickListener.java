/*
 * Closes the party trip list page on a click, without setting a result for the page that started
 * it.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;

public class PartyTripCloseClickListener implements View.OnClickListener {

    final PartyTripListActivity activity;

    public PartyTripCloseClickListener(PartyTripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
