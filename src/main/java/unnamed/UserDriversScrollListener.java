package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.MyUserDrivers;

/**
 * Scroll listener bound to one MyUserDrivers screen. The static block runs once, when the class
 * loads.
 */
public final class UserDriversScrollListener implements AbsListView.OnScrollListener {

    final MyUserDrivers drivers;

	static {
		ELibrary.getLibrary().i1("NjEy");
	}

	public UserDriversScrollListener(MyUserDrivers drivers) {
		this.drivers=drivers;
	}

    
    @Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Stopped at the last driver with every page so far full: the next page is asked for
		// (pageNo runs ahead of the rows while a page is on its way).
		int count = MyUserDrivers.getDriverAdapter(drivers).getCount();
		if (scrollState == SCROLL_STATE_IDLE && count > 0 && count >= drivers.pageNo * 15
				&& view.getLastVisiblePosition() >= view.getCount() - 1) {
			MyUserDrivers.loadNextPage(drivers);
		}
	}

    @Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
    }

}
