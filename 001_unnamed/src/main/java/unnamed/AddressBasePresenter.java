package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.edog.ELibrary;
import com.ixratia.minivolley.VolleyError;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.biz.mine.more.activity.Configs;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter behind the address search and favorites screens. It is generic over the view so
 * subclasses keep their own concrete view type.
 */
public class AddressBasePresenter<V extends NearSearchView> extends HomeMapPresenter<V> {
    public boolean isRefreshing = false;
    private String cityKey;
    public String endCityName;
    public Configs appConfigs = new Configs();
    protected List<PoiItem2> addressList;
    /**
     * CityHolder is an inner class, so a holder can only exist through a presenter instance.
     */
    protected AddressBasePresenter<V>.CityHolder cityHolder;
    int pageIndex;
    public boolean hasMore = false;
    String title;
    /**
     * Starts as an empty string rather than null, so it can be compared or concatenated without a
     * null check.
     */
    public String orderId = "";
    public boolean isLoading;
    public String startCityId;
    public String startCityName;
    private RouteOverlayManager cityPicker;
    protected AddressSearchParams pendingRequest;

    static {
        // Runs once, when the class is first loaded, before any constructor or static method of
        // this class.
        ELibrary.getLibrary().i1("MTA0Mw==");
    }

    public final AddressSearchParams getCurrentRequest() {
        return pendingRequest;
    }

    public final boolean isAddressSelectable() {
        return false;
    }

    public final boolean isCityLocked() {
        return false;
    }

    public final boolean isEmptyList() {
        return false;
    }

    /** Set while the input is empty and the list shows the recent places instead of results. */
    public boolean emptyState;

    public final void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
    }

    public final boolean isFavoriteLoaded() {
        return false;
    }

    public static boolean containsFavorite(FavoritesAddressItem item, ArrayList<FavoritesAddressItem> favorites) {
        return false;
    }

    private static boolean containsLocation(NormalLocation location, ArrayList<FavoritesAddressItem> favorites) {
        return false;
    }

    private ArrayList<FavoritesAddressItem> filterFavorites(boolean filter, String keyword) {
        return null;
    }

    private int parseCityCode(String cityCode) {
        return 0;
    }

    /**
     * Each holder is tied to the presenter that created it. Both fields start null, so readers
     * must handle a holder with no city set.
     */
    public final class CityHolder {
        public String cityName = null;
        public BaseCityInfo cityInfo = null;
    }

    /**
     * Only the activity is passed to the superclass. Every other field keeps its declared default:
     * flags false, pageIndex 0, orderId empty, and a new Configs; the search starts with an empty
     * request.
     */
    public AddressBasePresenter(Activity activity) {
        super(activity);
        pendingRequest = new AddressSearchParams(activity);
    }

    public final int getPageCount() {
        return 0;
    }

    public final void clearCityState() {}

    public final boolean isOrderEditable() {
        return false;
    }

    protected void onFavoritesEmpty() {}

    protected void onFavoritesLoaded() {}

    public final void addFavorite(FavoritesAddressItem item) {}

    public final void removeFavorite(FavoritesAddressItem item) {}

    public final void setLocation(NormalLocation location) {}

    public final void setCity(String city) {}

    public final void showAddressDialog(String message) {}

    public final void setCityKey(String key) {}

    public final void restoreState(Bundle bundle) {}

    protected final void setRefreshing(boolean refreshing) {}

    public final void setLoading(boolean loading) {}

    public final void fetchCityAddresses(String cityId, boolean refresh) {}

    public final void selectCity(BaseCityInfo cityInfo) {}

    public final BaseCityInfo getSelectedCity() {
        return null;
    }

    public final void clearAddressList() {}

    public void refreshAddressList() {}

    public final void updateCity(BaseCityInfo cityInfo) {}

    protected final ArrayList<FavoritesAddressItem> buildFavoriteList(List<PoiItem2> poiItems, boolean refresh) {
        return null;
    }

    protected ArrayList<FavoritesAddressItem> buildAddressResult(List<PoiItem2> poiItems, boolean refresh, CarInfo point, List<PoiInfo2> nearbyPois, boolean showNearby) {
        return null;
    }

    protected final void applyAddressResult(List<PoiItem2> poiItems, boolean refresh, CarInfo point, List<PoiInfo2> nearbyPois, boolean showNearby) {}

    @Override
    public final void onListLoaded(List<PoiItem2> poiItems, int page, long requestTime) {}

    @Override
    public final void onRequestFailed(VolleyError error, long requestTime) {}

    public final NormalLocation createLocation(FavoritesAddressItem item, boolean start, String cityId) {
        return null;
    }

    public final void loadFavoriteCity(String cityId, ConfirmCallback callback) {}

    protected void restoreAddress(Bundle bundle, FavoritesAddressItem item) {}

    public final void selectFavoriteResult(ConfirmCallback callback, FavoritesAddressItem item) {}

    public final void selectAddress(FavoritesAddressItem item, boolean confirmed) {}

    public final RouteOverlayManager getCityPicker() {
        return null;
    }
}
