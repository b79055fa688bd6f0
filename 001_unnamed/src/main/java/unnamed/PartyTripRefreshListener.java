package unnamed;

import android.widget.ListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;

/**
 * Pull-to-refresh listener bound to one PartyTripListActivity.
 */
public final class PartyTripRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final PartyTripListActivity activity;

    public PartyTripRefreshListener(PartyTripListActivity activity) {
        this.activity = activity;
    }

    /**
     * Refresh gestures are ignored here.
     */
    @Override
    public final void onRefresh() {
    }

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("Njcz");
    }

}
