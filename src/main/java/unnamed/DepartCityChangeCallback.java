package unnamed;

import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.ixratia.ucar.pilot.mode.VehicleEntry;
import com.lorvalix.base.mode.BaseCityInfo;

/**
 * Runs once car types are loaded for the city of a drop-off airport in another city: that city
 * becomes the drop-off city and the airport the destination.
 */
final class DepartCityChangeCallback implements BaseOrderPresenter.CarTypeSelectListener {
    final FlightTransferPresenter owner;
    final BaseCityInfo city;
    final AirportInfo airport;

    DepartCityChangeCallback(FlightTransferPresenter owner, BaseCityInfo city, AirportInfo airport) {
        this.owner = owner;
        this.city = city;
        this.airport = airport;
    }

    @Override
    public final void onCarTypeSelected(VehicleEntry carTypes) {
        owner.orderCreateInfos.carTypes = carTypes;
        owner.setCarType(owner.orderCreateInfos.carTypes);
        owner.orderCreateInfos.type8DownCity = city;
        owner.endAirport = airport;
        if (owner.isViewAttached()) {
            ((OrderCreateView) owner.getView()).setBoardingLocation(owner.orderCreateInfos.type8UpCity.city_name, owner.orderCreateInfos.upLocation.name);
            ((OrderCreateView) owner.getView()).setDropoffLocation(owner.orderCreateInfos.type8DownCity.city_name, owner.endAirport.name);
        }
        owner.refreshView();
        owner.setCallback((BaseOrderPresenter.BooleanResultCallback) null);
    }
}
