/*
 * Receives the car types loaded after the company-account request fails. It stores them on the
 * owning presenter's order info, applies them through setCarType and then clears the presenter's
 * pending callback.
 */
package unnamed;

import com.ixratia.ucar.pilot.mode.VehicleEntry;

// load call type callback, show car type info
final class CarTypeLoadCallback implements BaseOrderPresenter.CarTypeSelectListener {
 final CompanyAccountCallback callback;

 CarTypeLoadCallback(CompanyAccountCallback callback) {
     this.callback = callback;
 }

 @Override
 public final void onCarTypeSelected(VehicleEntry newTypes) {
     callback.owner.orderCreateInfos.carTypes = newTypes;

     callback.owner.setCarType(callback.owner.orderCreateInfos.carTypes);
     callback.owner.setCallback(null);
 }
}
