/*
 * Uses the dispatch fragment's base_content_container view as the driver card's badge by setting
 * or clearing its background. setBadgeResource with -1 goes to hide, which sets background
 * resource 0. Both calls do nothing while the fragment has no view or the container is not found.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.rollorder.fragement.DispatchFragement;

/**
 * Puts the driver card's badge behind the card on the dispatch page: the new-energy background,
 * or none.
 */
public final class DispatchDriverListener implements DriverListener {
    final DispatchFragement fragment;

    public DispatchDriverListener(DispatchFragement fragment) {
        this.fragment = fragment;
    }

    /**
     * Looked up on every call rather than cached, so it always follows the fragment's current view
     * and returns null while getView() is null.
     */
    private View cardContainer() {
        View root = fragment.getView();
        return root != null ? root.findViewById(R.id.base_content_container) : null;
    }

    @Override
    public final void setBadgeResource(int resId) {
        if (resId == -1) {
            hide();
            return;
        }
        View container = cardContainer();
        if (container != null) {
            container.setBackgroundResource(resId);
        }
    }

    @Override
    public final void hide() {
        View container = cardContainer();
        if (container != null) {
            container.setBackgroundResource(0);
        }
    }
}
