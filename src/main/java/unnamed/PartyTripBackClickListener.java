/*
 * On a click, reloads the party trip list from its first page by calling loadFirstPage with false;
 * a pull-to-refresh passes true.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;

public class PartyTripBackClickListener implements View.OnClickListener {

    final PartyTripListActivity activity;

    public PartyTripBackClickListener(PartyTripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadFirstPage(false);
    }
}
