/*
 * Asks PartyTripListActivity for the next page of trips when scrolling stops at the end of a list
 * that may hold more.
 */
package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;

public final class PartyTripScrollListener implements AbsListView.OnScrollListener {

    final PartyTripListActivity activity;

    public PartyTripScrollListener(PartyTripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Stopped at the last row while more trips exist: the next page is asked for.
        if (scrollState == SCROLL_STATE_IDLE && activity.hasMore && view.getCount() > 0
                && view.getLastVisiblePosition() >= view.getCount() - 1) {
            // hasMore is cleared before the request, so a second stop at the bottom asks for
            // nothing. A page callback such as PartyTripInitialCallback sets it again from the
            // page size.
            activity.hasMore = false;
            activity.loadNextPage();
        }
    }
    static {
        ELibrary.getLibrary().i1("Njcy");
    }

}
