package unnamed;

import android.os.Bundle;

import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.lorvalix.base.mode.BaseCityInfo;

/**
 * Receives the airport picked for a transfer order (a bundle with "AirportInfo" and "city") and
 * applies it to the order.
 */
final class AirportSelectResultCallback implements ResultCallback {
    final FlightTransferPresenter presenter;

    AirportSelectResultCallback(FlightTransferPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object data) {
        if (!(data instanceof Bundle)) {
            return;
        }
        Bundle bundle = (Bundle) data;
        AirportInfo airport = (AirportInfo) bundle.getSerializable("AirportInfo");
        BaseCityInfo city = (BaseCityInfo) bundle.getSerializable("city");
        if (airport != null && city != null) {
            FlightTransferPresenter.onAirportSelected(presenter, airport, city);
        }
    }
}
