/*
 * Draws the nearby-car markers around the listener's fixed centre, passing the listener's bitmap
 * and car_map_icon to updateNearCars. NearCarListener posts this task to the presenter's handler
 * in place of NearCarWaitTimeTask when its useTcarIcon is true.
 */
package unnamed;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.NearByCarList;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;

final class NearCarMarkerTask implements Runnable {

    final NearCarListener listener;
    /**
     * The list read from the loader when the task was posted, so later loads don't change what
     * this run draws.
     */
    final NearByCarList carList;

    NearCarMarkerTask(NearCarListener listener, NearByCarList carList) {
        this.listener = listener;
        this.carList = carList;
    }

    @Override public final void run() {
        // Redraws markers only. Unlike NearCarWaitTimeTask, it neither checks view attachment nor
        // updates the wait-time tip.
        HomePageFragLocationPresenter.updateNearCars(listener.presenter,
                listener.lat,
                listener.lng,
                carList,
                listener.icon,
                R.drawable.car_map_icon);
    }
}
