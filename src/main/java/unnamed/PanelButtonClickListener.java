package unnamed;

import android.view.View;

import com.lorvalix.homepage.fragment.MainMapFragment;

/**
 * The car menu's expand button opens or closes the home panel, like a tap on its handle.
 */
public final class PanelButtonClickListener implements View.OnClickListener {
    final MainMapFragment fragment;

    public PanelButtonClickListener(MainMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.slidingLayout != null) {
            new PanelExpandClickListener(fragment.slidingLayout).onClick(v);
        }
    }
}
