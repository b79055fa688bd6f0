package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.mode.NearByCarList;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;

/**
 * Counterpart of NearCarListener for NearCarListHolder. It carries no bitmap, so its tasks pass
 * null and tcar_car_map_icon.
 */
public final class TcarNearCarListener implements NearCarListHolder.NearCarListener {
    final HomePageFragLocationPresenter presenter;
    final NearCarListHolder tcarLoader;
    final boolean useTcarIcon;
    final double lat;
    final double lng;

    static {
        ELibrary.getLibrary().i1("OTM3");
    }

    public TcarNearCarListener(HomePageFragLocationPresenter presenter,
                               NearCarListHolder tcarLoader,
                               double lat, double lng, boolean useTcarIcon) {
        this.presenter = presenter;
        this.tcarLoader = tcarLoader;
        this.lat = lat;
        this.lng = lng;
        this.useTcarIcon = useTcarIcon;
    }

    @Override
    public final void onStart() {
        // The cars of the last answer leave the map before the new ones are drawn.
        presenter.clearCarMarkers();
    }

    @Override
    public final void onFinish() {
        // Drawn on the presenter's handler, so a camera move before it runs drops a stale answer.
        // After a marker click only the markers are redrawn; otherwise the wait tip is updated too.
        NearByCarList cars = tcarLoader.nearByCarList;
        presenter.handler.post(useTcarIcon ? new TcarMarkerTask(this, cars) : new TcarWaitTimeTask(this, cars));
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }
}
