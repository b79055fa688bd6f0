/*
 * Dialog callback for SearchUpAddressActivityFragment whose left button does nothing. Its right
 * button sets the fragment's cityPicking flag and then opens city selection.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

public final class SearchUpAddressDialogListener extends DialogCallback {
    final SearchUpAddressActivityFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAzMQ==");
    }

    public SearchUpAddressDialogListener(SearchUpAddressActivityFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLeftButtonClick(int which) {}

    @Override
    /** "Switch city": the city list opens, as from the city name. */
    public final void onRightButtonClick(int which) {
        // Set first, so the flag is already true while openCitySelect runs.
        fragment.cityPicking = true;
        fragment.openCitySelect();
    }
}
