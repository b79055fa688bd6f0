/*
 * Marker-click callback tied to a HomePageFragLocationPresenter. onClick takes no action and
 * returns false for every marker it is given.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;

public final class HomePageLocationListener implements MapController.MarkerClickCallback {
    final HomePageFragLocationPresenter presenter;

    public HomePageLocationListener(HomePageFragLocationPresenter paramHomePageFragLocationPresenter) {
        this.presenter = paramHomePageFragLocationPresenter;
    }

    @Override
    public final boolean onClick(MapMarker m) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("OTM5");
    }
}
