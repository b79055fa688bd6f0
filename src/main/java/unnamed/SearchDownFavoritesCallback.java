/*
 * Forwards a favorite address chosen in the favorites list to the fragment's presenter, together
 * with a flag fixed for this listener's lifetime, so one listener passes the same flag on every
 * selection.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.order.fragment.SearchDownAddressFragment;

/**
 * Listener for an address picked from favorites; the refresh flag is fixed at construction.
 */
public final class SearchDownFavoritesCallback
    implements FavoritesAdapter.OnAddressSelectedListener
{

    @Override
    public final void onAddressSelected(FavoritesAddressItem favoritesaddressitem)
    {
        fragment.getPresenter().selectAddress(favoritesaddressitem, refresh);
    }

    final SearchDownAddressFragment fragment;
    /**
     * Passed unchanged as the second argument of selectAddress.
     */
    final boolean refresh;

    static {
        ELibrary.getLibrary().i1("MTAyMw==");
    }
    
    public SearchDownFavoritesCallback(SearchDownAddressFragment searchdownaddressfragment, boolean flag)
    {
        super();
        fragment = searchdownaddressfragment;
        refresh = flag;
    }
}
