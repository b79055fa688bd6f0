package unnamed;

import com.ixratia.ucar.pilot.mode.VehicleEntry;

/**
 * 选择车型回调
 */
final class CarTypeSelectHandler implements BaseOrderPresenter.CarTypeSelectListener {
    final BaseOrderPresenter owner;

    CarTypeSelectHandler(BaseOrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onCarTypeSelected(VehicleEntry carInfo) {
        // The callback is only cleared when a view is attached and reports areLocationsFilled().
        owner.orderCreateInfos.carTypes = carInfo;
        owner.setCarType(owner.orderCreateInfos.carTypes);
        if (owner.isViewAttached() && ((OrderCreateView) owner.getView()).areLocationsFilled()) {
            owner.setCallback(null);
        }
    }
}
