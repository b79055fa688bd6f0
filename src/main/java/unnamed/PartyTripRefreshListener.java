/*
 * Connects the pull-to-refresh list of PartyTripListActivity to its loadFirstPage(true). Ending
 * the pull is left to onRefreshComplete, which PartyTripListCallback calls on success and on
 * failure.
 */
package unnamed;

import android.widget.ListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;

public final class PartyTripRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final PartyTripListActivity activity;

    public PartyTripRefreshListener(PartyTripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Pulled down: the trips are read again from page 1.
        activity.loadFirstPage(true);
    }

    static {
        ELibrary.getLibrary().i1("Njcz");
    }

}
