/*
 * Takes the car types loaded for an airport drop-off and stores them, the drop-off city and the
 * airport in the FlightTransferPresenter's order; setCarType picks the first type. It then shows
 * both ends on the form and hides the price, out-of-city and cooperation rows. Last, it reloads
 * the member's accounts (refreshView) and asks the price again.
 */
package unnamed;

import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.ixratia.ucar.pilot.mode.VehicleEntry;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;

final class AirportCarTypeCallback implements BaseOrderPresenter.CarTypeSelectListener {
    final FlightTransferPresenter orderPresenter;
    final BaseCityInfo downCity;
    final AirportInfo airport;

    AirportCarTypeCallback(FlightTransferPresenter orderPresenter, BaseCityInfo downCity, AirportInfo airport) {
        this.orderPresenter = orderPresenter;
        this.downCity = downCity;
        this.airport = airport;
    }

    @Override
    public final void onCarTypeSelected(VehicleEntry carTypes) {
        orderPresenter.orderCreateInfos.carTypes = carTypes;
        orderPresenter.setCarType(orderPresenter.orderCreateInfos.carTypes);
        orderPresenter.orderCreateInfos.type8DownCity = downCity;
        // The pick-up city is MiscUtils.unwrap of the drop-off city, and the pick-up point starts
        // as a new NormalLocation, whose name setBoardingLocation then shows.
        orderPresenter.orderCreateInfos.type8UpCity = (BaseCityInfo) MiscUtils.unwrap(downCity);
        orderPresenter.orderCreateInfos.upLocation = new NormalLocation();

        if (orderPresenter.isViewAttached()) {
            // endAirport is only assigned while a view is attached. The setDropoffLocation call below
            // reads it in the same block.
            orderPresenter.endAirport = airport;
            ((OrderCreateView) orderPresenter.getView()).setBoardingLocation(orderPresenter.orderCreateInfos.type8UpCity.city_name, orderPresenter.orderCreateInfos.upLocation.name);
            ((OrderCreateView) orderPresenter.getView()).setDropoffLocation(orderPresenter.orderCreateInfos.type8DownCity.city_name, orderPresenter.endAirport.name);
            ((OrderCreateView) orderPresenter.getView()).setPriceVisible(false);
            ((OrderCreateView) orderPresenter.getView()).setOutCityVisible(false);
            ((OrderCreateView) orderPresenter.getView()).setCooperationCarVisible(false);
        }
        orderPresenter.refreshView();
        // No price is asked unless the form reports both places filled and both latitudes are set.
        orderPresenter.setCallback(null);
    }
}
