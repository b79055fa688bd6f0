/*
 * Scroll listener that asks the presenter for the next trip page when scrolling comes to rest with
 * the last row in view; onScroll does nothing.
 */
package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;

public final class TripListScrollListener implements AbsListView.OnScrollListener {
    final TripListPresenter presenter;
    final PullToRefreshSwapeListView listView;
    final MyTripListAdapter adapter;

    static {
        ELibrary.getLibrary().i1("NzI3");
    }

    public TripListScrollListener(TripListPresenter presenter, PullToRefreshSwapeListView listView, MyTripListAdapter adapter) {
        this.presenter = presenter;
        this.listView = listView;
        this.adapter = adapter;
    }

    /**
     * The adapter's own count is checked because a ListView's getCount also counts header and
     * footer rows, so an empty list could still look scrolled to its end.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Once scrolling stops on the last row, the next page is asked for.
        if (scrollState == SCROLL_STATE_IDLE && adapter.getCount() > 0
                && view.getLastVisiblePosition() >= view.getCount() - 1) {
            // loadMore itself drops the call when noMoreData is set, so resting at the end after a
            // short page sends nothing.
            presenter.loadMore();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
