/*
 * Shows the drawable in the badge ImageView and makes it visible. A -1 resource sets the view to
 * GONE instead, so the badge gives up its layout space rather than leaving a blank gap.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * The new-energy badge beside the driver's car; resource -1 hides it.
 */
public final class EnergyBadgeHelper {
    final ImageView badgeView;

    public EnergyBadgeHelper(ImageView badgeView) {
        this.badgeView = badgeView;
    }

    public final void setBadgeResource(int resId) {
        if (resId == -1) {
            hide();
        } else {
            badgeView.setImageResource(resId);
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    public final void hide() {
        badgeView.setVisibility(View.GONE);
    }
}
