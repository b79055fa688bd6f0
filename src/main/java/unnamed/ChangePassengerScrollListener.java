/*
 * Hides the keyboard through ChangePassengerFragment once the passenger list starts to scroll.
 */
package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.ChangePassengerFragment;

public final class ChangePassengerScrollListener implements AbsListView.OnScrollListener {
    final ChangePassengerFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAwOQ==");
    }

    public  ChangePassengerScrollListener(ChangePassengerFragment changePassengerFragment) {
        this.fragment = changePassengerFragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling and flinging both hide it; the return to idle does nothing.
        if (scrollState != SCROLL_STATE_IDLE) {
            fragment.hideKeyboard();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
