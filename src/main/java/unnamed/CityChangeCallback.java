/*
 * Finishes moving the arrival airport to another city once that city's car types have loaded. It
 * stores the car types, makes the new city both the pickup and the destination city, empties the
 * drop-off place and sets the start airport, then redraws the view.
 */
package unnamed;

import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.ixratia.ucar.pilot.mode.VehicleEntry;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;

final class CityChangeCallback implements BaseOrderPresenter.CarTypeSelectListener {

   final FlightTransferPresenter owner;
   final BaseCityInfo city;
   final AirportInfo airport;

   CityChangeCallback(FlightTransferPresenter owner, BaseCityInfo city, AirportInfo airport) {
      this.owner = owner;
      this.city = city;
      this.airport = airport;
   }

   @Override
   public final void onCarTypeSelected(VehicleEntry carTypes) {
      owner.orderCreateInfos.carTypes = carTypes;
      owner.setCarType(owner.orderCreateInfos.carTypes);
      // cityInfo must be set before the view update below, which reads its city_name.
      owner.orderCreateInfos.cityInfo = city;
      owner.orderCreateInfos.downCityInfo = (BaseCityInfo)MiscUtils.unwrap(this.city);
      // The old drop-off place belongs to the previous city, so an empty NormalLocation replaces
      // it and the drop-off row shows only the city.
      owner.orderCreateInfos.downLocation = new NormalLocation();
      owner.startAirport = this.airport;
      if(owner.isViewAttached()) {
         ((OrderCreateView)owner.getView()).setBoardingLocation(owner.orderCreateInfos.cityInfo.city_name, owner.startAirport.name);
         ((OrderCreateView)owner.getView()).setDropoffLocation(owner.orderCreateInfos.downCityInfo.city_name, owner.orderCreateInfos.downLocation.name);
         ((OrderCreateView)owner.getView()).setCouponOptionVisible(false);
         ((OrderCreateView)owner.getView()).setOutCityVisible(false);
         ((OrderCreateView)owner.getView()).setCooperationCarVisible(false);
      }

      owner.refreshView();
      owner.setCallback((BaseOrderPresenter.BooleanResultCallback)null);
   }
}
