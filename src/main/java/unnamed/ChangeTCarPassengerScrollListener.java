/*
 * Hides the keyboard through the fragment whenever the history list starts scrolling; scroll
 * position updates are ignored.
 */
package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.cytavia.order.fragement.ChangeTCarPassengerFragment;

/**
 * Scroll listener holding a ChangeTCarPassengerFragment; scrolling the history hides the
 * keyboard.
 */
public final class ChangeTCarPassengerScrollListener implements AbsListView.OnScrollListener {
    final ChangeTCarPassengerFragment fragment;

    static {
        // Executes once at class load, ahead of any instance.
        ELibrary.getLibrary().i1("MjY4NDM2OTkx");
    }

    public ChangeTCarPassengerScrollListener(ChangeTCarPassengerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling and flinging each call hideKeyboard; only the return to idle is skipped.
        if (scrollState != SCROLL_STATE_IDLE) {
            fragment.hideKeyboard();
        }
    }
}
