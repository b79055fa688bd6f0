package unnamed;

import com.lorvalix.rollorder.fragement.DispatchDriverFragement;

/**
 * Puts the dispatch page's driver panel into a display mode and redraws it.
 */
final class ViewUtils {

    private ViewUtils() {
    }

    static void setViewState(DispatchDriverFragement fragment, int mode) {
        if (fragment != null) {
            fragment.displayMode = mode;
            if (fragment.getView() != null) {
                fragment.refresh();
            }
        }
    }

    static void applyState(DispatchDriverFragement fragment, int mode) {
        setViewState(fragment, mode);
    }

    static void fade(DispatchDriverFragement fragment, int mode) {
        setViewState(fragment, mode);
    }
}
