package unnamed;

import android.content.Intent;

import com.lorvalix.base.mode.PassengerEntry;

/**
 * Receives the passenger picked for a taxi order.
 */
public final class PassengerChangeListener implements ResultCallback {
    final TCarOrderPresenter presenter;

    public PassengerChangeListener(TCarOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object data) {
        // The passenger picker answers an Intent with "select_passenger".
        if (data instanceof Intent && ((Intent) data).getSerializableExtra("select_passenger") instanceof PassengerEntry) {
            presenter.setPassenger((PassengerEntry) ((Intent) data).getSerializableExtra("select_passenger"));
        }
    }
}
