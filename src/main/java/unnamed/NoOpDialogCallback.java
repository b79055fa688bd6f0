/*
 * Dialog callback whose two button handlers do nothing; ChangeAirportDestinationCallback uses it
 * for its one-button error message.
 */
package unnamed;

import com.ixratia.ucar.activity.flight.SelectAirportActivity;

public final class NoOpDialogCallback extends DialogCallback {
    final SelectAirportActivity activity;

    NoOpDialogCallback(SelectAirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftButtonClick(int which) {
    }

    @Override
    public final void onRightButtonClick(int which) {
    }
}
