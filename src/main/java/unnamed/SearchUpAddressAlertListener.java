/*
 * Dialog callback for SearchUpAddressFragment whose left button does nothing. Its right button
 * marks the fragment's city as clicked and then opens city selection.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchUpAddressFragment;

public final class SearchUpAddressAlertListener extends DialogCallback {
    final SearchUpAddressFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAzNg==");
    }

    public SearchUpAddressAlertListener(SearchUpAddressFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLeftButtonClick(int which) {}

    @Override
    /** "Switch city": the city list opens, as from the city name. */
    public final void onRightButtonClick(int which) {
        // Set first, so the flag is already true while openCitySelect runs.
        fragment.cityClicked = true;
        fragment.openCitySelect();
    }
}
