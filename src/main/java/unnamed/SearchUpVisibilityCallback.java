/*
 * Permission callback for the up-address fragment. A true result restarts location through the
 * fragment, and a false one is ignored. Loading the class passes a constant to the library's i1
 * call.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

public final class SearchUpVisibilityCallback extends PermissionCallback
{

    @Override
    public final void onResult(boolean flag)
    {
        // Location permission granted: locating starts.
        if (flag) {
            SearchUpAddressActivityFragment.restartLocation(fragment);
        }
    }

    final SearchUpAddressActivityFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAyNw==");
    }
    
    public SearchUpVisibilityCallback(SearchUpAddressActivityFragment searchupaddressactivityfragment)
    {
        super();
        fragment = searchupaddressactivityfragment;
    }
}
