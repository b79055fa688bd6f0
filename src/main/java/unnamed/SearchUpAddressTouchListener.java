/*
 * Touch listener that returns true for every event, which consumes it, so the view's own touch
 * handling, clicks included, does not run; the fragment is stored but not read.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorvalix.order.fragment.SearchUpAddressFragment;

public final class SearchUpAddressTouchListener implements View.OnTouchListener {
    final SearchUpAddressFragment fragment;

    public SearchUpAddressTouchListener(SearchUpAddressFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
