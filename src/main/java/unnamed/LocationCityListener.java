/*
 * Tap listener whose setOnTapListener hands the LocationInfo it receives to
 * LocationCityFragment.applyCityInfo; onTap is empty.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.fragment.LocationCityFragment;

public final class LocationCityListener implements MapTapListener {
    /**
     * Fragment that is updated each time a location arrives.
     */
    final LocationCityFragment fragment;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTQ1");
    }

    public LocationCityListener(LocationCityFragment locationCityFragment) {
        this.fragment = locationCityFragment;
    }

    public final void setOnTapListener(LocationInfo info) {
        // The device was located: its city heads the city list.
        LocationCityFragment.applyCityInfo(fragment, info);
    }

    public final void onTap() {
    }
}
