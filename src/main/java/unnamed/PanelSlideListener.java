package unnamed;

import android.view.View;

import com.lorvalix.homepage.fragment.MainMapFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Keeps the map content clear of the home panel: when the panel settles open or closed, the map
 * is moved up by the panel's height or back.
 */
public final class PanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    final MainMapFragment fragment;

    public PanelSlideListener(MainMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public final void onPanelCollapsed(View panel) {
        fragment.updatePanelOffset();
    }

    @Override
    public final void onPanelExpanded(View panel) {
        fragment.updatePanelOffset();
    }

    @Override
    public final void onPanelAnchored(View panel) {
        fragment.updatePanelOffset();
    }
}
