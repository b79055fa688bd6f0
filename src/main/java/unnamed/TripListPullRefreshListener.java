/*
 * Pull-to-refresh listener for the trip list: each pull has the presenter reload the first page
 * with the refresh flag on.
 */
package unnamed;

import android.widget.ListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;

public final class TripListPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TripListPresenter presenter;

    static {
        ELibrary.getLibrary().i1("NzI5");
    }

    public TripListPullRefreshListener(TripListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRefresh() {
        presenter.refresh(true);
    }
}
