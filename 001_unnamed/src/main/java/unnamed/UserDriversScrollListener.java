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
    }

    @Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
    }

}
