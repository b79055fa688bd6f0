package unnamed;

import android.content.Context;

import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.FavoritesAddressItem;

import java.util.ArrayList;

/**
 * Parameter bag for an address search. Fields are public and set directly by callers.
 */
public final class AddressSearchParams {
    public BaseCityInfo cityInfo = new BaseCityInfo();
    public Context context;
    public boolean isFavorite;
    /**
     * Defaults are lat and lng 0.0, an empty address name, sortOrder -1, and the map shown.
     */
    public double lat = 0.0d;
    public double lng = 0.0d;
    public String addressName = "";
    public String addressId;
    public boolean isDefault;
    public boolean isLoading;
    public int sortOrder = -1;
    public boolean showMap = true;
    public ArrayList<FavoritesAddressItem> favorites;
    public int pageSize = 252;
    /** The user moved the map, so the centre is not the city's. */
    public boolean cameraMoved;
    /** The search centres on the device's own location. */
    public boolean useCurrentLocation;

    public AddressSearchParams(Context c) {
        this.context = c;
    }
}
