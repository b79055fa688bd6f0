package unnamed;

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
        if (data instanceof PassengerEntry) {
            presenter.setPassenger((PassengerEntry) data);
        }
    }
}
