/*
 * Package-private dialog callback for SelectAirportFragment whose left and right button handlers
 * are both empty, so either button does nothing through it.
 */
package unnamed;

import com.lorvalix.order.fragment.SelectAirportFragment;

public final class SelectAirportAlertListener extends DialogCallback {
    final SelectAirportFragment fragment;

    SelectAirportAlertListener(SelectAirportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLeftButtonClick(int which) {}

    @Override
    public final void onRightButtonClick(int which) {}
}
