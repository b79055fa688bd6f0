/*
 * Applies a flight picked in flight search once its arrival city's car types have loaded: it
 * stores the car types, the fly date and the flight, then fills the page from the flight.
 */
package unnamed;

import com.ixratia.ucar.pilot.mode.VehicleEntry;
import com.lorvalix.order.response.FlightInfoResponse;

final class FlightCityResultCallback implements BaseOrderPresenter.CarTypeSelectListener {

   final FlightTransferPresenter owner;
   final String flyDate;
   final FlightInfoResponse flightInfo;

   FlightCityResultCallback(FlightTransferPresenter owner, String flyDate, FlightInfoResponse flightInfo) {
      this.owner = owner;
      this.flyDate = flyDate;
      this.flightInfo = flightInfo;
   }

   @Override
   public final void onCarTypeSelected(VehicleEntry carTypes) {
      owner.orderCreateInfos.carTypes = carTypes;
      owner.flyDate = flyDate;
      owner.setCarType(owner.orderCreateInfos.carTypes);
      // flightInfo must be set before updateUseCarTime, which reads its arrival time and the delay
      // that applyFlightInfo sets.
      owner.flightInfo = this.flightInfo;
      FlightTransferPresenter.applyFlightInfo(owner, owner.flightInfo);
      owner.updateUseCarTime();
      owner.setCallback((BaseOrderPresenter.BooleanResultCallback)null);
   }
}
