/*
 * Applies a city change once the car types for that city have loaded. It updates the boarding city
 * and location on the presenter's order info, and for services other than "8" the drop-off city as
 * well. It then updates the attached view, hides the coupon, out-of-city and cooperation-car
 * options, applies the car types, refreshes, and clears the pending callback.
 */
package unnamed;

import com.ixratia.ucar.pilot.mode.VehicleEntry;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;

// car types loaded for a new city, show the new city info
final class OrderCityChangeCallback implements BaseOrderPresenter.CarTypeSelectListener {
    final BaseOrderPresenter owner;
    final BaseCityInfo info;
    final NormalLocation location;

    OrderCityChangeCallback(BaseOrderPresenter owner, BaseCityInfo info, NormalLocation location) {
        this.owner = owner;
        this.info = info;
        this.location = location;
    }

    @Override
    public final void onCarTypeSelected(VehicleEntry newTypes) {
        // For service type "8" only type8UpCity changes. Otherwise the city also becomes cityInfo,
        // the drop-off city is what MiscUtils.unwrap returns for it, and the drop-off location is
        // reset to a new NormalLocation shown with an empty address.
        if (owner.orderCreateInfos.server.type.equals("8")) {
            owner.orderCreateInfos.type8UpCity = info;
        } else {
            owner.orderCreateInfos.cityInfo = info;
            owner.orderCreateInfos.downCityInfo = (BaseCityInfo) MiscUtils.unwrap(info);
            owner.orderCreateInfos.downLocation = new NormalLocation();

            if (owner.isViewAttached())
                ((OrderCreateView) owner.getView()).setDropoffLocation(owner.orderCreateInfos.downCityInfo.showCityName, "");
        }
        owner.orderCreateInfos.carTypes = newTypes;
        owner.orderCreateInfos.upLocation = location;

        if (owner.isViewAttached()) {
            ((OrderCreateView) owner.getView()).setBoardingLocation(info.showCityName, owner.orderCreateInfos.upLocation.name);

            ((OrderCreateView) owner.getView()).setCouponOptionVisible(false);
            ((OrderCreateView) owner.getView()).setOutCityVisible(false);

            ((OrderCreateView) owner.getView()).setCooperationCarVisible(false);
        }

        owner.setCarType(owner.orderCreateInfos.carTypes);
        owner.refreshView();
        owner.setCallback(null);
    }
}
