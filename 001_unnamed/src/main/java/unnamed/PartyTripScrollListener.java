package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;

/**
 * Scroll listener bound to one PartyTripListActivity.
 */
public final class PartyTripScrollListener implements AbsListView.OnScrollListener {

    final PartyTripListActivity activity;

    public PartyTripScrollListener(PartyTripListActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll position and state changes are ignored.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("Njcy");
    }

}
