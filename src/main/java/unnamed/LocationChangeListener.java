package unnamed;

import com.edog.ELibrary;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;

/**
 * Map status listener holding the presenter. Start and finish each receive the current
 * MapStatusProvider.
 */
public final class LocationChangeListener implements MapController.MapStatusListener {
    final HomePageFragLocationPresenter presenter;

    static {
        ELibrary.getLibrary().i1("OTM4");
    }

    public LocationChangeListener(HomePageFragLocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStatusChangeStart(MapStatusProvider status) {
    }

    @Override
    /**
     * The map has been fitted to the cars: its moves go to the home page again, which looks up
     * the centre the user drags to.
     */
    public final void onStatusChangeFinish(MapStatusProvider status) {
        presenter.saveMapStatus();
        if (presenter.isViewAttached() && presenter.getView() instanceof MapController.MapStatusListener) {
            presenter.mapController.setMapStatusListener((MapController.MapStatusListener) presenter.getView());
        }
    }
}
