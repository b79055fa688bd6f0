package unnamed;

import com.lorvalix.homepage.fragment.MainMapFragment;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;

/**
 * Runs once the map has rested on a new centre for a moment: looks up the address of the centre
 * and the cars near it.
 */
public final class CameraChangeTask implements Runnable {
    final HomePageFragLocationPresenter presenter;
    final MainMapFragment fragment;
    final MapStatusProvider mapStatus;

    public CameraChangeTask(HomePageFragLocationPresenter presenter, MainMapFragment fragment, MapStatusProvider mapStatus) {
        this.presenter = presenter;
        this.fragment = fragment;
        this.mapStatus = mapStatus;
    }

    @Override
    public final void run() {
        CarInfo center = mapStatus.getCenter();
        if (center == null || !presenter.isViewAttached() || !fragment.isAdded()) {
            return;
        }
        HomePageFragLocationPresenter.refreshAddress(center);
        // The address lookup (reverse geocode) sets the located and the service city; the cars
        // asked are those of the tab shown.
        if (presenter.tabSelected == HomePageFragLocationPresenter.TabSelectItem.TCar) {
            presenter.loadTcarCityService(center.longitude, center.latitude, presenter.fromCityInfo != null ? presenter.fromCityInfo.cityId : "", false);
        } else {
            presenter.loadCityService(center.longitude, center.latitude, presenter.cityInfo != null ? presenter.cityInfo.cityId : "", false);
        }
    }
}
