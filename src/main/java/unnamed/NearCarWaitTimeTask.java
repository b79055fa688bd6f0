/*
 * NearCarListener posts this task when the wait tip is to be updated. With an attached view, it
 * shows or hides the wait tip and then redraws the nearby cars with the listener's icon.
 */
package unnamed;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.NearByCarList;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;

final class NearCarWaitTimeTask implements Runnable {

    final NearCarListener listener;
    final NearByCarList carList;

    NearCarWaitTimeTask(NearCarListener listener, NearByCarList carList) {
        this.listener = listener;
        this.carList = carList;
    }

    @Override public final void run() {
        if (!listener.presenter.isViewAttached()) {
            return;
        }
        // Only a positive wait shows the tip: 3 shows "3", and zero or less hides it.
        if (carList.shortMinutes > 0) {
            ((HomeMarkerView) listener.presenter.getView()).setTipVisible(true);
            ((HomeMarkerView) listener.presenter.getView()).setHint(carList.shortMinutes + "");
        } else {
            ((HomeMarkerView) listener.presenter.getView()).setTipVisible(false);
        }

        HomePageFragLocationPresenter.updateNearCars(listener.presenter, listener.lat,
                listener.lng, carList, listener.icon, R.drawable.car_map_icon);
    }
}
