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
    public final void onStatusChangeFinish(MapStatusProvider status) {
    }
}
