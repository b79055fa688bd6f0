package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.ixratia.minivolley.VolleyError;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.biz.mine.more.mapi.searchaddress.AddFavoriteAddressHttpRequest;
import com.lorvalix.biz.mine.more.mapi.searchaddress.AddFavoriteAddressHttpResponse;
import com.lorvalix.biz.mine.more.mapi.searchaddress.DeleteFavoriteAddressHttpRequest;
import com.lorvalix.biz.mine.more.mapi.searchaddress.GetFavoritesListHttpRequest;
import com.lorvalix.biz.mine.more.mapi.searchaddress.GetFavoritesListHttpResponse;
import com.lorvalix.biz.mine.more.activity.Configs;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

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
    protected List<MapPoiItem> addressList;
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
    /** From the arguments: a start address, an end address, a home/work (common) address. */
    private boolean isStart, isEnd, isCommon;
    private int cityListType = 250;

    static {
        // Runs once, when the class is first loaded, before any constructor or static method of
        // this class.
        ELibrary.getLibrary().i1("MTA0Mw==");
    }

    public final AddressSearchParams getCurrentRequest() {
        return pendingRequest;
    }

    /** The screen picks a common (home / work) address: a row goes back whole ("favoritesItem"). */
    public final boolean isAddressSelectable() {
        return isCommon;
    }

    /** The screen picks an end address. */
    public final boolean isCityLocked() {
        return isEnd;
    }

    /** The city may be changed: not while a running order's address is changed. */
    public final boolean isEmptyList() {
        return TextUtils.isEmpty(orderId);
    }

    /** Set while the input is empty and the list shows the recent places instead of results. */
    public boolean emptyState;

    public final void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
    }

    public final boolean isFavoriteLoaded() {
        return pendingRequest.favorites != null;
    }

    /**
     * Whether the item is one of the favourites (same place and name); a match gives the item the
     * favourite's addressId, which un-starring needs.
     */
    public static boolean containsFavorite(FavoritesAddressItem item, ArrayList<FavoritesAddressItem> favorites) {
        if (item == null || favorites == null) {
            return false;
        }
        for (FavoritesAddressItem favorite : favorites) {
            if (TextUtils.equals(favorite.address, item.address) && TextUtils.equals(favorite.lat, item.lat)
                    && TextUtils.equals(favorite.lon, item.lon)) {
                item.addressId = favorite.addressId;
                return true;
            }
        }
        return false;
    }

    private static boolean containsLocation(NormalLocation location, ArrayList<FavoritesAddressItem> favorites) {
        return location != null && containsFavorite(new FavoritesAddressItem(location), favorites);
    }

    /** The favourites (of the current city when filter is set) whose name or address holds the keyword. */
    private ArrayList<FavoritesAddressItem> filterFavorites(boolean filter, String keyword) {
        ArrayList<FavoritesAddressItem> list = new ArrayList<FavoritesAddressItem>();
        if (pendingRequest.favorites == null) {
            return list;
        }
        String cityId = pendingRequest.cityInfo.cityId;
        for (FavoritesAddressItem favorite : pendingRequest.favorites) {
            boolean inCity = !filter || TextUtils.isEmpty(cityId) || cityId.equals(favorite.cityId) || favorite.type != 3;
            boolean matches = TextUtils.isEmpty(keyword) || (favorite.address != null && favorite.address.contains(keyword))
                    || (favorite.addressDetail != null && favorite.addressDetail.contains(keyword));
            if (inCity && matches) {
                favorite.isStarSelected = true;
                list.add(favorite);
            }
        }
        return list;
    }

    private int parseCityCode(String cityCode) {
        try {
            return Integer.parseInt(cityCode);
        } catch (NumberFormatException e) {
            return 0;
        }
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

    /** The kind of city list the city picker shows (cityListType). */
    public final int getPageCount() {
        return cityListType;
    }

    /** A new city: the results of the old one are dropped. */
    public final void clearCityState() {
        addressList = null;
        pageIndex = 0;
        isRefreshing = false;
    }

    /** The screen picks a start address. */
    public final boolean isOrderEditable() {
        return isStart;
    }

    protected void onFavoritesEmpty() {}

    protected void onFavoritesLoaded() {}

    /** Stars the place; the list of the city is shown again with it. */
    public final void addFavorite(final FavoritesAddressItem item) {
        selectFavoriteResult(new ConfirmCallback() {
            public void onCancel() {}

            public void onConfirm() {
                fetchCityAddresses(pendingRequest.cityInfo.cityId, true);
            }
        }, item);
    }

    /** Un-stars the place; the list of the city is shown again without it. */
    public final void removeFavorite(FavoritesAddressItem item) {
        loadFavoriteCity(item.addressId, new ConfirmCallback() {
            public void onCancel() {}

            public void onConfirm() {
                fetchCityAddresses(pendingRequest.cityInfo.cityId, true);
            }
        });
    }

    public final void setLocation(NormalLocation location) {
        pendingRequest.lat = Double.parseDouble(location.lat);
        pendingRequest.lng = Double.parseDouble(location.lng);
        pendingRequest.addressName = location.name;
        pendingRequest.isFavorite = containsLocation(location, pendingRequest.favorites);
    }

    /** Shows the chosen city's name, or the given text while no city is chosen. */
    public final void setCity(String city) {
        BaseCityInfo selected = getSelectedCity();
        String name = selected != null && !TextUtils.isEmpty(selected.showCityName) ? selected.showCityName : city;
        if (cityHolder != null) {
            cityHolder.cityName = name;
        }
        if (isViewAttached()) {
            getView().showTip(name);
        }
    }

    /**
     * Searches the places named so in the city the search runs in (the map SDK's city search,
     * first page); the answer reaches onListLoaded unless another name has been typed since.
     */
    public final void showAddressDialog(String message) {
        final String keyword = message;
        final long startTime = System.currentTimeMillis();
        clearAddressList();
        if (isViewAttached()) {
            getView().setSearchEnabled(false);
        }
        MapPoiSearch search = MapSdkFactory.getInstance().createPoiSearch(0, mContext, 2, keyword, "", pendingRequest.cityInfo.city_name,
                pendingRequest.lat, pendingRequest.lng, 0, false, pageIndex, 20);
        search.setOnPoiSearchListener(new MapPoiSearch.OnPoiSearchListener() {
            public void onPoiSearched(MapPoiResult result, int code) {
                if (TextUtils.equals(keyword, cityKey)) {
                    onListLoaded(result == null ? null : result.getPois(), code, startTime);
                }
            }
        });
        search.searchPOIAsyn();
    }

    /**
     * The typed name: kept as the search's keyword and searched at once; an empty name searches
     * nothing, and the answer to an earlier name is dropped.
     */
    public final void setCityKey(String key) {
        cityKey = key == null ? "" : key.trim();
        if (!TextUtils.isEmpty(cityKey)) {
            showAddressDialog(cityKey);
        }
    }

    /**
     * Takes the screen's arguments (city, point, title, running order, which address is picked),
     * then loads the user's favourites: onFavoritesLoaded or onFavoritesEmpty follows.
     */
    public final void restoreState(Bundle bundle) {
        if (bundle != null) {
            BaseCityInfo city = (BaseCityInfo) bundle.getSerializable("cityInfo");
            if (city != null) {
                pendingRequest.cityInfo = city;
            }
            pendingRequest.lat = bundle.getDouble("lat", pendingRequest.cityInfo.city_lat);
            pendingRequest.lng = bundle.getDouble("lng", pendingRequest.cityInfo.city_lng);
            title = bundle.getString("title");
            orderId = bundle.getString("orderId", "");
            startCityId = bundle.getString("startCityId");
            isStart = bundle.getBoolean("isStart");
            isEnd = bundle.getBoolean("isEnd");
            isCommon = bundle.getBoolean("isCommon") || bundle.getBoolean("isMyCommon");
            // From the dispatch card: the pick changes the running order's destination (restoreAddress).
            setRefreshing(bundle.getBoolean("fromDispath"));
            cityListType = bundle.getInt("cityListType", 250);
            Configs configs = (Configs) bundle.getSerializable("config");
            if (configs != null) {
                appConfigs = configs;
            }
        }
        loadFavorites();
    }

    /** The favourites of the user, all cities; without a login there are none. */
    private void loadFavorites() {
        if (!PilotApp.isLogin()) {
            pendingRequest.favorites = new ArrayList<FavoritesAddressItem>();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    onFavoritesEmpty();
                }
            });
            return;
        }
        GetFavoritesListHttpRequest request = new GetFavoritesListHttpRequest();
        request.setCityId("");
        MapiRequestDispatcher.send(mContext, request, new MapiCallback<HttpMapiResponse<GetFavoritesListHttpResponse>>() {
            public boolean success(HttpMapiResponse<GetFavoritesListHttpResponse> response) {
                GetFavoritesListHttpResponse content = response.getContent();
                pendingRequest.favorites = content == null || content.addressList == null
                        ? new ArrayList<FavoritesAddressItem>() : content.addressList;
                if (pendingRequest.favorites.isEmpty()) {
                    onFavoritesEmpty();
                } else {
                    onFavoritesLoaded();
                }
                return true;
            }

            public boolean failure(boolean networkError, Object error) {
                pendingRequest.favorites = new ArrayList<FavoritesAddressItem>();
                onFavoritesEmpty();
                return true;
            }

            public boolean isShowLoading() {
                return false;
            }
        });
    }

    protected final void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }

    public final void setLoading(boolean loading) {
        isLoading = loading;
        pendingRequest.isLoading = loading;
    }

    /** Lists the places of the city: the favourites there (home and work everywhere), filtered by the typed text. */
    public final void fetchCityAddresses(String cityId, boolean refresh) {
        if (!TextUtils.isEmpty(cityId)) {
            pendingRequest.cityInfo.cityId = cityId;
        }
        ArrayList<FavoritesAddressItem> list = filterFavorites(true, isViewAttached() ? getView().getKeyword() : "");
        if (isViewAttached()) {
            getView().showList(list, refresh);
        }
    }

    public final void selectCity(BaseCityInfo cityInfo) {
        cityHolder = new CityHolder();
        cityHolder.cityInfo = cityInfo;
        cityHolder.cityName = cityInfo == null ? null : cityInfo.showCityName;
    }

    /** The city picked on this screen, else the one the search runs in. */
    public final BaseCityInfo getSelectedCity() {
        if (cityHolder != null && cityHolder.cityInfo != null) {
            return cityHolder.cityInfo;
        }
        return pendingRequest.cityInfo;
    }

    public final void clearAddressList() {
        addressList = null;
        pageIndex = 1;
        if (isViewAttached()) {
            getView().clearResults();
        }
    }

    public void refreshAddressList() {}

    /** The search now runs in this city, around its centre. */
    public final void updateCity(BaseCityInfo cityInfo) {
        pendingRequest.cityInfo = cityInfo;
        pendingRequest.lat = cityInfo.city_lat;
        pendingRequest.lng = cityInfo.city_lng;
    }

    /** One row per found place, starred when it is a favourite. */
    protected final ArrayList<FavoritesAddressItem> buildFavoriteList(List<MapPoiItem> poiItems, boolean refresh) {
        ArrayList<FavoritesAddressItem> list = new ArrayList<FavoritesAddressItem>();
        if (poiItems == null) {
            return list;
        }
        for (MapPoiItem poi : poiItems) {
            FavoritesAddressItem item = new FavoritesAddressItem();
            item.address = poi.getTitle();
            item.addressDetail = poi.getSnippet();
            item.snippet = poi.getSnippet();
            item.district = poi.getAdName();
            item.lat = String.valueOf(poi.getLatLonPoint().getLatitude());
            item.lon = String.valueOf(poi.getLatLonPoint().getLongitude());
            item.poiId = poi.getPoiId();
            item.poiCityCode = poi.getCityCode();
            item.cityId = pendingRequest.cityInfo.cityId;
            item.cityName = pendingRequest.cityInfo.city_name;
            item.cityPy = pendingRequest.cityInfo.city_en;
            item.isStarSelected = containsFavorite(item, pendingRequest.favorites);
            list.add(item);
        }
        return list;
    }

    protected ArrayList<FavoritesAddressItem> buildAddressResult(List<MapPoiItem> poiItems, boolean refresh, CarInfo point, List<SubPoiInfo> nearbyPois, boolean showNearby) {
        return buildFavoriteList(poiItems, refresh);
    }

    protected final void applyAddressResult(List<MapPoiItem> poiItems, boolean refresh, CarInfo point, List<SubPoiInfo> nearbyPois, boolean showNearby) {
        ArrayList<FavoritesAddressItem> list = buildAddressResult(poiItems, refresh, point, nearbyPois, showNearby);
        if (isViewAttached()) {
            getView().showList(list, refresh);
        }
    }

    /**
     * The places found for the typed name are listed to pick from; none found shows the
     * search-failed notice.
     */
    @Override
    public final void onListLoaded(List<MapPoiItem> poiItems, int page, long requestTime) {
        if (!isViewAttached()) {
            return;
        }
        if (poiItems == null || poiItems.isEmpty()) {
            getView().setSearchEnabled(true);
            return;
        }
        addressList = poiItems;
        applyAddressResult(poiItems, true, null, null, false);
    }

    @Override
    public final void onRequestFailed(VolleyError error, long requestTime) {}

    /** The picked row as the place handed back; a row without a city takes the given one. */
    public final NormalLocation createLocation(FavoritesAddressItem item, boolean start, String cityId) {
        NormalLocation location = new NormalLocation(item);
        if (TextUtils.isEmpty(location.cityId)) {
            location.cityId = cityId;
            location.city = pendingRequest.cityInfo.city_name;
            location.cityPy = pendingRequest.cityInfo.city_en;
        }
        location.district = item.district;
        location.snippet = item.snippet;
        location.recIndex = start ? item.recommendIndex : 0;
        return location;
    }

    /** Un-stars a favourite (deletes it by its id); the callback hears whether it was done. */
    public final void loadFavoriteCity(final String addressId, final ConfirmCallback callback) {
        DeleteFavoriteAddressHttpRequest request = new DeleteFavoriteAddressHttpRequest();
        request.setAddressId(addressId);
        MapiRequestDispatcher.send(mContext, request, new MapiCallback<HttpMapiResponse<Object>>() {
            public boolean success(HttpMapiResponse<Object> response) {
                if (pendingRequest.favorites != null) {
                    for (int i = pendingRequest.favorites.size() - 1; i >= 0; i--) {
                        if (TextUtils.equals(pendingRequest.favorites.get(i).addressId, addressId)) {
                            pendingRequest.favorites.remove(i);
                        }
                    }
                }
                callback.onConfirm();
                return true;
            }

            public boolean failure(boolean networkError, Object error) {
                callback.onCancel();
                return false;
            }
        });
    }

    protected void restoreAddress(Bundle bundle, FavoritesAddressItem item) {}

    /** Stars the place (adds it to the common favourites); the callback hears whether it was done. */
    public final void selectFavoriteResult(final ConfirmCallback callback, final FavoritesAddressItem item) {
        AddFavoriteAddressHttpRequest request = new AddFavoriteAddressHttpRequest();
        request.setAddress(item.address);
        request.setAddressDetail(item.addressDetail);
        request.setLat(item.lat);
        request.setLon(item.lon);
        request.setType(3);
        request.setCityId(TextUtils.isEmpty(item.cityId) ? pendingRequest.cityInfo.cityId : item.cityId);
        request.setPoiId(item.poiId);
        request.setCityCode(item.poiCityCode);
        request.setAddressId(item.addressId);
        MapiRequestDispatcher.send(mContext, request, new MapiCallback<HttpMapiResponse<AddFavoriteAddressHttpResponse>>() {
            public boolean success(HttpMapiResponse<AddFavoriteAddressHttpResponse> response) {
                if (response.getContent() != null) {
                    item.addressId = response.getContent().addressId;
                }
                item.cityId = TextUtils.isEmpty(item.cityId) ? pendingRequest.cityInfo.cityId : item.cityId;
                if (pendingRequest.favorites == null) {
                    pendingRequest.favorites = new ArrayList<FavoritesAddressItem>();
                }
                pendingRequest.favorites.add(item);
                callback.onConfirm();
                return true;
            }

            public boolean failure(boolean networkError, Object error) {
                callback.onCancel();
                return false;
            }
        });
    }

    /**
     * A row was picked: it goes back as "location_select" with its city ("city_info"), through
     * restoreAddress, and joins the recent places.
     */
    public final void selectAddress(FavoritesAddressItem item, boolean confirmed) {
        if (item == null) {
            return;
        }
        NormalLocation location = createLocation(item, isStart, pendingRequest.cityInfo.cityId);
        LocationUtil.storeLocation(location);
        Bundle bundle = new Bundle();
        bundle.putSerializable("location_select", location);
        bundle.putSerializable("city_info", getSelectedCity());
        restoreAddress(bundle, item);
    }

    /**
     * The recommended points of the search, drawn on the home map, or on the pick-up page's own map
     * when it stands alone (SearchUpAddressActivity).
     */
    public final RouteOverlayManager getCityPicker() {
        if (cityPicker == null) {
            cityPicker = mContext instanceof MainMapActivity
                    ? ((MainMapActivity) mContext).getMapFragment().getHomeLocationPresenter().routeOverlayManager
                    : SearchUpAddressActivityFragment.getAddressHelper((SearchUpAddressActivityFragment) getView());
        }
        return cityPicker;
    }
}
