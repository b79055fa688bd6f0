/*
 * Takes the car types loaded for a newly picked pick-up city and updates the presenter's
 * orderCreateInfos with that city, the picked pick-up place and the car types. For server type "8"
 * the city is kept as type8UpCity. For other types the destination is reset to the new city unless
 * an invitation locks the address, a party-car order is set, or a type "14" order has isEdit "0".
 * It then applies the car type and asks for the price again.
 */
package unnamed;

import com.ixratia.ucar.pilot.mode.VehicleEntry;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;

/**
 * 切换上车城市后的选择车型回调
 */
final class CityCarTypeHandler implements BaseOrderPresenter.CarTypeSelectListener {
    final BaseOrderPresenter owner;
    final BaseCityInfo info;
    final NormalLocation location;

    CityCarTypeHandler(BaseOrderPresenter owner, BaseCityInfo info, NormalLocation location) {
        this.owner = owner;
        this.info = info;
        this.location = location;
    }

    @Override
    public final void onCarTypeSelected(VehicleEntry carInfo) {
        // Server type "8" only records the pick-up city. Every other type may clear the
        // destination.
        if (owner.orderCreateInfos.server.type.equals("8")) {
            owner.orderCreateInfos.type8UpCity = info;
        } else {
            // 满足条件时清空目的地
            if ((owner.invitationEntry == null || owner.invitationEntry.isLockAddr != 1)
                    && !("14".equals(owner.orderCreateInfos.server.type) && "0".equals(owner.isEdit))
                    && owner.partyCarUse == null) {
                // The destination takes the new city and an empty place, and the price row is
                // hidden until a new estimate arrives.
                owner.orderCreateInfos.downCityInfo = (BaseCityInfo) MiscUtils.unwrap(info);
                owner.orderCreateInfos.downLocation = new NormalLocation();
                if (owner.isViewAttached()) {
                    ((OrderCreateView) owner.getView()).setPriceVisible(false);
                    ((OrderCreateView) owner.getView()).setDropoffCityVisible(false);
                    ((OrderCreateView) owner.getView()).setDropoffLocation(owner.orderCreateInfos.downCityInfo.showCityName, "");
                    ((OrderCreateView) owner.getView()).setOutCityVisible(false);
                    ((OrderCreateView) owner.getView()).setCooperationCarVisible(false);
                }
            }
        }
        // cityInfo is replaced on both branches, including type "8".
        owner.orderCreateInfos.cityInfo = info;
        owner.orderCreateInfos.carTypes = carInfo;
        // upLocation must be assigned before setBoardingLocation reads its name.
        owner.orderCreateInfos.upLocation = location;
        if (owner.isViewAttached()) {
            ((OrderCreateView) owner.getView()).setBoardingLocation(info.showCityName, owner.orderCreateInfos.upLocation.name);
        }
        // The car type is applied after city and location are stored.
        owner.setCarType(owner.orderCreateInfos.carTypes);
        // This asks for the price again only when a view is attached, reports both ends filled,
        // and buildRequest gives both latitudes. Otherwise it returns without sending a request.
        owner.setCallback(null);
    }
}
