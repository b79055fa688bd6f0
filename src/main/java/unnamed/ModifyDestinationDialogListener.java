package unnamed;

import com.lorvalix.order.fragment.SelectAirportFragment;

/**
 * "Change the destination?": confirming sends the picked airport as the order's new destination.
 */
public final class ModifyDestinationDialogListener extends DialogCallback {
    final SelectAirportFragment fragment;

    public ModifyDestinationDialogListener(SelectAirportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRightButtonClick(int index) {
        SelectAirportFragment.confirmModifyDestination(fragment);
    }
}
