/*
 * Dialog callback holding a SelectAirportFragment whose left and right button handlers are both
 * empty. Button presses therefore do nothing through it, and the fragment field is never read.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SelectAirportFragment;

public final class SelectAirportDialogListener extends DialogCallback {
    final SelectAirportFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAzOA==");
    }

    public SelectAirportDialogListener(SelectAirportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLeftButtonClick(int which) {}

    @Override
    public final void onRightButtonClick(int which) {}
}
