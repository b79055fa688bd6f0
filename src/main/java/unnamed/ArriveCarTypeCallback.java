/*
 * Receives the car types loaded for the arrival service's city, stores them in the owner's order
 * data and shows them.
 */
package unnamed;

import com.ixratia.ucar.pilot.mode.VehicleEntry;

final class ArriveCarTypeCallback implements BaseOrderPresenter.CarTypeSelectListener {

   final FlightTransferPresenter owner;

   ArriveCarTypeCallback(FlightTransferPresenter owner) {
      this.owner = owner;
   }

   @Override
   public final void onCarTypeSelected(VehicleEntry carTypes) {
      owner.orderCreateInfos.carTypes = carTypes;
      owner.setCarType(owner.orderCreateInfos.carTypes);
      // Ends with setCallback(null), as the presenter's other state changes do.
      owner.setCallback((BaseOrderPresenter.BooleanResultCallback) null);
   }
}
