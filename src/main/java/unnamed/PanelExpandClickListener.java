package unnamed;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * A tap on the panel's handle opens the panel, or closes it when it is open.
 */
public final class PanelExpandClickListener implements View.OnClickListener {
    final SlidingUpPanelLayout panelLayout;

    public PanelExpandClickListener(SlidingUpPanelLayout panelLayout) {
        this.panelLayout = panelLayout;
    }

    @Override
    public final void onClick(View v) {
        if (!panelLayout.yv) {
            return;
        }
        if (panelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        } else {
            panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }
}
