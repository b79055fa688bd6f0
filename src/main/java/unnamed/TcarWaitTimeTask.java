/*
 * Runs on the presenter's handler when TcarNearCarListener.onFinish posts it with useTcarIcon
 * false. It sets the wait-time tip from the list's shortMinutes, then redraws the markers around
 * the listener's fixed centre.
 */
package unnamed;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.NearByCarList;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;

final class TcarWaitTimeTask implements Runnable {

    final TcarNearCarListener listener;
    /**
     * The list read from the loader when the task was posted, so a later load doesn't change what
     * this run draws.
     */
    final NearByCarList carList;

    TcarWaitTimeTask(TcarNearCarListener listener, NearByCarList carList) {
        this.listener = listener;
        this.carList = carList;
    }

    @Override public final void run() {
        if (!listener.presenter.isViewAttached()) {
            return;
        }
        // Zero or negative hides the tip. E.g. 3 shows the hint "3". A detached view gets nothing.
        if (carList.shortMinutes > 0) {
            ((HomeMarkerView) listener.presenter.getView()).setTipVisible(true);
            ((HomeMarkerView) listener.presenter.getView()).setHint(carList.shortMinutes + "");
        } else {
            ((HomeMarkerView) listener.presenter.getView()).setTipVisible(false);
        }

        // A null bitmap with tcar_car_map_icon, unlike NearCarWaitTimeTask.
        HomePageFragLocationPresenter.updateNearCars(listener.presenter, listener.lat,
                listener.lng, carList, null, R.drawable.tcar_car_map_icon);
    }

}
