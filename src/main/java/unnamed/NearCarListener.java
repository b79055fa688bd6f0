package unnamed;

import android.graphics.Bitmap;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.mode.NearByCarList;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;

/**
 * Position, bitmap and icon choice are fixed at creation. NearCarWaitTimeTask and
 * NearCarMarkerTask read them later to place markers.
 */
public final class NearCarListener implements NearByCarLoader.NearByCarListener {
    final HomePageFragLocationPresenter presenter;
    final NearByCarLoader nearByCarLoader;
    final Bitmap icon;
    final boolean useTcarIcon;
    /**
     * Passed unchanged as the center to updateNearCars.
     */
    final double lat;
    final double lng;

    static {
        ELibrary.getLibrary().i1("OTM2");
    }

    public NearCarListener(HomePageFragLocationPresenter presenter,
                           NearByCarLoader nearByCarLoader,
                           double lat, double lng, Bitmap icon, boolean useTcarIcon) {
        this.presenter = presenter;
        this.nearByCarLoader = nearByCarLoader;
        this.lat = lat;
        this.lng = lng;
        this.icon = icon;
        this.useTcarIcon = useTcarIcon;
    }

    @Override
    public final void onNearCarStart() {
        // The cars of the last answer leave the map before the new ones are drawn.
        presenter.clearCarMarkers();
    }

    @Override
    public final void onNearCarFinish() {
        // Drawn on the presenter's handler, so a camera move before it runs drops a stale answer.
        // After a marker click only the markers are redrawn; otherwise the wait tip is updated too.
        NearByCarList cars = nearByCarLoader.nearByCarList;
        presenter.handler.post(useTcarIcon ? new NearCarMarkerTask(this, cars) : new NearCarWaitTimeTask(this, cars));
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }
}
