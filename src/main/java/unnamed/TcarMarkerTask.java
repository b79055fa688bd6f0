/*
 * TcarNearCarListener posts this task after a marker click. It redraws the nearby cars with no
 * bitmap and the tcar_car_map_icon drawable, without an attach check and without touching the wait
 * tip.
 */
package unnamed;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.NearByCarList;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;

final class TcarMarkerTask implements Runnable {

    final TcarNearCarListener listener;
    final NearByCarList carList;

    TcarMarkerTask(TcarNearCarListener listener, NearByCarList carList) {
        this.listener = listener;
        this.carList = carList;
    }

    @Override public final void run() {
        HomePageFragLocationPresenter.updateNearCars(listener.presenter,
                listener.lat,
                listener.lng,
                carList,
                null,
                R.drawable.tcar_car_map_icon);
    }

}
