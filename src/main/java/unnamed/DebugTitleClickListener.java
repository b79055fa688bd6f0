package unnamed;

import android.view.View;

import com.lorvalix.order.fragment.SearchUpAddressFragment;

/**
 * Debug builds only: a tap on the title forgets the stored locations, so the next search starts
 * from a fresh fix.
 */
public final class DebugTitleClickListener implements View.OnClickListener {
    final SearchUpAddressFragment fragment;

    public DebugTitleClickListener(SearchUpAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LocationUtil.clearLocations();
    }
}
