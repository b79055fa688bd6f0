/*
 * Map marker click callback for the up-address fragment; onClick returns false for every marker,
 * and loading the class passes a constant to the library's i1 call.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

public final class SearchUpFilterListener
    implements MapController.MarkerClickCallback
{

    @Override
    public final boolean onClick(MapMarker mapmarker)
    {
        return false;
    }

    final SearchUpAddressActivityFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAyNg==");
    }
    
    public SearchUpFilterListener(SearchUpAddressActivityFragment searchupaddressactivityfragment)
    {
        super();
        fragment = searchupaddressactivityfragment;
    }
}
