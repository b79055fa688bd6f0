/*
 * Passes the airport and city that a result Bundle holds under "AirportInfo" and "city" to
 * FlightTransferPresenter.onAirportSelected, for the presenter this opener was made with.
 */
package unnamed;

import android.os.Bundle;

import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.lorvalix.base.mode.BaseCityInfo;

final class CouponPageOpener implements ResultCallback {
    final FlightTransferPresenter presenter;

    CouponPageOpener(FlightTransferPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object result) {
        FlightTransferPresenter.onAirportSelected(presenter, (AirportInfo) ((Bundle) result).getSerializable("AirportInfo"), (BaseCityInfo) ((Bundle) result).getSerializable("city"));
    }
}
