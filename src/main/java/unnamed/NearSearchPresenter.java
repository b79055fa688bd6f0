/*
 * Runs a nearby point-of-interest search around a location and turns the answer into the address
 * list shown by a NearSearchResultView. Once the inherited favorites step finishes, searchAt puts
 * the view into its loading state and starts an asynchronous map search. The answer arrives in
 * onDataReady, which reports the timing, checks the POI's city against the service rules, stores
 * the POIs in addressList and hands them on for display. Network failures arrive in onRetryError
 * instead. Both end paths re-enable searching and hide loading, and city lookups write into the
 * inherited pendingRequest, whose city also labels the built items.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixratia.minivolley.VolleyError;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.FavoritesAddressItem;

import java.util.ArrayList;
import java.util.List;

public final class NearSearchPresenter<V extends NearSearchResultView> extends AddressBasePresenter<V> {
    /**
     * Holds the POI type list from PoiTypeHelper, fetched on the first searchAt and reused for
     * every later search.
     */
    private String cachedCityKey;

    public NearSearchPresenter(Activity activity) {
        super(activity);
    }

    /**
     * An empty city id on the current request (no service there) shows the city error and stops
     * here. A city with service clears the results and re-enables searching.
     */
    public final void searchNearby() {
        if (TextUtils.isEmpty(getCurrentRequest().cityInfo.cityId)) {
            showCityError(getCurrentRequest().cityInfo.cityId);
            return;
        }
        ((NearSearchResultView) getView()).clearResults();
        ((NearSearchResultView) getView()).setSearchEnabled(true);
    }

    /**
     * The nearby search starts only after the favorites step finishes, so containsFavorite can
     * mark starred items against pendingRequest.favorites.
     */
    @Override
    protected final void onFavoritesEmpty() {
        super.onFavoritesEmpty();
        searchAt(pendingRequest.lat, pendingRequest.lng);
    }

    @Override
    protected final void onFavoritesLoaded() {
        super.onFavoritesLoaded();
        searchAt(pendingRequest.lat, pendingRequest.lng);
    }

    /**
     * The city the search runs in.
     */
    public final BaseCityInfo getCityInfo() {
        return getCurrentRequest().cityInfo;
    }

    public final void refreshAddressList() {
        // The first page gets the add-address hint; any other page index gets the second hint.
        if (pageIndex == 1) {
            ((NearSearchResultView) getView()).showHint(mContext.getString(R.string.flight_input_search_key_down_please_add_address));
        } else {
            ((NearSearchResultView) getView()).showHint(mContext.getString(R.string.flight_input_search_key_up2));
        }
    }

    /**
     * Returns true without touching pendingRequest when both the city name and the district match
     * the current request. Otherwise the city is looked up by code or by name, as useCodeLookup
     * says. A miss returns false and leaves pendingRequest as it was; a hit becomes the pending
     * city, with its district set to the POI's.
     */
    private boolean updateCityInfo(MapPoiItem poiItem, boolean useCodeLookup) {
        BaseCityInfo findCityByCode;
        if (CityInfoUtils.isSameCity(getCurrentRequest().cityInfo.city_name, poiItem.getCityName()) && CityInfoUtils.isSameCity(getCurrentRequest().cityInfo.adName, poiItem.getAdName())) {
            return true;
        }
        if (useCodeLookup) {
            findCityByCode = CityInfoUtils.findCityByCode(poiItem.getCityName(), poiItem.getAdName());
        } else {
            findCityByCode = CityInfoUtils.findCity(poiItem.getCityName(), poiItem.getAdName());
        }
        if (findCityByCode == null) {
            return false;
        }
        pendingRequest.cityInfo = findCityByCode;
        pendingRequest.cityInfo.adName = poiItem.getAdName();
        return true;
    }

    /**
     * Makes the same check as updateCityInfo but always looks the city up by name.
     */
    private boolean updateCityInfoStrict(MapPoiItem poiItem) {
        BaseCityInfo findCity;
        if (CityInfoUtils.isSameCity(getCurrentRequest().cityInfo.city_name, poiItem.getCityName()) && CityInfoUtils.isSameCity(getCurrentRequest().cityInfo.adName, poiItem.getAdName())) {
            return true;
        }
        findCity = CityInfoUtils.findCity(poiItem.getCityName(), poiItem.getAdName());
        if (findCity == null) {
            return false;
        }
        pendingRequest.cityInfo = findCity;
        pendingRequest.cityInfo.adName = poiItem.getAdName();
        return true;
    }

    /**
     * Does nothing unless both lists are non-empty. poiInfos is walked from last to first so that
     * each insert keeps their order. With three entries A, B, C and insertAtTop set, C, then B,
     * then A go to index 0, giving A, B, C ahead of the rest. Otherwise they go to index 1 behind
     * the first item, giving first, A, B, C with recommendIndex 1, 2, 3.
     */
    private void addRecommendItems(ArrayList<FavoritesAddressItem> list, List<SubPoiInfo> poiInfos, MapPoiItem poiItem, boolean insertAtTop) {
        if (list != null && list.size() > 0 && poiInfos != null && !poiInfos.isEmpty()) {
            int index = poiInfos.size() - 1;
            while (index >= 0) {
                FavoritesAddressItem favoritesAddressItem;
                SubPoiInfo poiInfo = poiInfos.get(index);
                if (poiInfo == null || poiItem == null) {
                    favoritesAddressItem = null;
                } else {
                    favoritesAddressItem = new FavoritesAddressItem();
                    favoritesAddressItem.isRecommend = true;
                    // The item's address comes from the sub-POI's phone field and its poiId from
                    // the address field. The snippet uses uid when present and phone otherwise,
                    // and addressDetail is that same value prefixed by the district.
                    favoritesAddressItem.address = poiInfo.phone;
                    favoritesAddressItem.district = poiItem.getAdName();
                    if (TextUtils.isEmpty(poiInfo.uid)) {
                        favoritesAddressItem.addressDetail = poiItem.getAdName() + poiInfo.phone;
                        favoritesAddressItem.snippet = poiInfo.phone;
                    } else {
                        favoritesAddressItem.addressDetail = poiItem.getAdName() + poiInfo.uid;
                        favoritesAddressItem.snippet = poiInfo.uid;
                    }
                    favoritesAddressItem.poiCityCode = poiItem.getCityCode();
                    favoritesAddressItem.lat = String.valueOf(poiInfo.latitude);
                    favoritesAddressItem.lon = String.valueOf(poiInfo.longitude);
                    // City fields come from pendingRequest, so they reflect any city that
                    // updateCityInfo just stored.
                    favoritesAddressItem.cityPy = pendingRequest.cityInfo.city_en;
                    favoritesAddressItem.cityName = pendingRequest.cityInfo.city_name;
                    favoritesAddressItem.cityId = pendingRequest.cityInfo.cityId;
                    favoritesAddressItem.poiId = poiInfo.address;
                    favoritesAddressItem.typeDes = poiInfo.typeCode;
                    favoritesAddressItem.isStarSelected = containsFavorite(favoritesAddressItem, pendingRequest.favorites);
                    if (!insertAtTop) {
                        favoritesAddressItem.recommendIndex = index + 1;
                    }
                }
                if (insertAtTop) {
                    list.add(0, favoritesAddressItem);
                } else {
                    favoritesAddressItem.recommendIndex = index + 1;
                    list.add(1, favoritesAddressItem);
                }
                index--;
            }
        }
    }

    /**
     * When there are items, insertAtTop is false and a location is given, the item that
     * MiscUtils.unwrap returns for the first entry gets the located coordinates, is flagged
     * isTrueLatLng and is put in front. Recommended sub-POIs are then placed using the first POI
     * in addressList, which onDataReady sets before display.
     */
    @Override
    protected final ArrayList<FavoritesAddressItem> buildAddressResult(List<MapPoiItem> poiItems, boolean fromSearch, CarInfo location, List<SubPoiInfo> poiInfos, boolean insertAtTop) {
        ArrayList<FavoritesAddressItem> buildFavoriteList = buildFavoriteList(poiItems, fromSearch);
        FavoritesAddressItem favoritesAddressItem;
        if (buildFavoriteList.size() > 0 && !insertAtTop && location != null) {
            favoritesAddressItem = (FavoritesAddressItem) MiscUtils.unwrap(buildFavoriteList.get(0));
            favoritesAddressItem.address += "";
            favoritesAddressItem.lat = String.valueOf(location.latitude);
            favoritesAddressItem.lon = String.valueOf(location.longitude);
            favoritesAddressItem.isTrueLatLng = true;
            buildFavoriteList.add(0, favoritesAddressItem);
        }
        if (!(addressList == null || addressList.size() == 0)) {
            MapPoiItem firstPoi = addressList.get(0);
            addRecommendItems(buildFavoriteList, poiInfos, firstPoi, insertAtTop);
        }
        return buildFavoriteList;
    }

    /**
     * Parses both strings as doubles and posts them with the flag on the default EventBus; a
     * non-numeric or null coordinate throws before anything is posted.
     */
    public static void postLocation(String latitude, String longitude, boolean locateFlag) {
        LocationEvent event = new LocationEvent();
        event.latitude = Double.parseDouble(latitude);
        event.longitude = Double.parseDouble(longitude);
        event.locateFlag = locateFlag;
        EventBus.getDefault().post(event);
    }

    /**
     * Ignores the address item and forwards the bundle to the view with result code -1.
     */
    @Override
    protected final void restoreAddress(Bundle bundle, FavoritesAddressItem favoritesAddressItem) {
        ((NearSearchResultView) getView()).openResult(-1, bundle);
    }

    /**
     * Puts the view into loading with searching disabled before the asynchronous request;
     * onDataReady or onRetryError undoes this.
     */
    public final void searchAt(double latitude, double longitude) {
        ((NearSearchResultView) getView()).showLoading(true);
        ((NearSearchResultView) getView()).setSearchEnabled(false);
        ((NearSearchResultView) getView()).hideLoadingState();
        ((NearSearchResultView) getView()).clearResults();
        CarInfo location = new CarInfo(latitude, longitude);
        if (this.cachedCityKey == null) {
            PoiTypeHelper.getInstance();
            this.cachedCityKey = PoiTypeHelper.getPoiTypes(mContext);
        }
        requestNearbyPoi(location, this.cachedCityKey);
    }

    /**
     * Shows that the request's city is not served here.
     */
    private void showCityError(String cityId) {
        ((NearSearchResultView) getView()).showTipRes(R.string.order_city_not_open);
    }

    /**
     * Searches POIs of the given types around the location; the answer comes back through
     * onDataReady, timed from now.
     */
    private void requestNearbyPoi(final CarInfo location, String poiTypes) {
        final long startTime = System.currentTimeMillis();
        MapPoiSearch search = MapSdkFactory.getInstance().createPoiSearch(0, mContext, 1, "", poiTypes, "", location.latitude, location.longitude, 1000, false, 1, 20);
        // The listener maps a null result to a null POI list and passes null for the sub-POI list
        // and true for useLocation, so onDataReady receives the search centre as its location.
        search.setOnPoiSearchListener((result, code) -> onDataReady(location, true, result == null ? null : result.getPois(), null, code, startTime));
        search.searchPOIAsyn();
    }

    /**
     * Reports one search's elapsed time, outcome and code under the given event key.
     */
    private void reportMonitor(String elapsed, boolean success, String code, String eventKey) {
        ServiceLocator.getWalletService().reportEvent(mContext, eventKey, "time=" + elapsed + " success=" + success + " code=" + code);
    }

    @Override
    public final void onRetryError(VolleyError volleyError, long startTime) {
        String str = "";
        super.onRetryError(volleyError, startTime);
        reportMonitor(MonitorUtils.formatTimestamp(System.currentTimeMillis() - startTime), false, (volleyError == null || volleyError.networkResponse == null) ? str : String.valueOf(volleyError.networkResponse.statusCode), "nearsearch_fail");
        ((NearSearchResultView) getView()).showLoading(false);
        ((NearSearchResultView) getView()).setSearchEnabled(true);
        ((NearSearchResultView) getView()).hideLoadingState();
    }

    @Override
    public final void onDataReady(CarInfo location, boolean useLocation, List<MapPoiItem> list, List<SubPoiInfo> poiInfos, int errorCode, long startTime) {
        super.onDataReady(location, useLocation, list, poiInfos, errorCode, startTime);
        String formatTimestamp = MonitorUtils.formatTimestamp(System.currentTimeMillis() - startTime);
        LogUtils.logDebug("arg0 == null || arg0.isEmpty() == " + (list == null || list.isEmpty()));
        if (list == null || list.isEmpty()) {
            reportMonitor(formatTimestamp, false, String.valueOf(errorCode), "nearsearch_fail");
            ((NearSearchResultView) getView()).setSearchEnabled(true);
            ((NearSearchResultView) getView()).showLoading(false);
            ((NearSearchResultView) getView()).hideLoadingState();
            return;
        }
        reportMonitor(formatTimestamp, true, "", "DelayTime_NearSearch");
        LogUtils.logDebug("PoiResult == " + list.toString());
        MapPoiItem firstItem = list.get(0);
        BaseCityInfo findCity = CityInfoUtils.findCity(firstItem.getCityName(), firstItem.getAdName());
        if (!hasMore) {
            if (!updateCityInfo(list.get(0), !isCityLocked())) {
                ((NearSearchResultView) getView()).showTip(((NearSearchResultView) getView()).getCurrentCityName());
                // The city code of the rejected POI is reported under order_city_notopen.
                ServiceLocator.getWalletService().reportEvent(mContext, "order_city_notopen", "SEARCHADDRESS cityid=" + list.get(0).getCityCode());
                ((NearSearchResultView) getView()).showTipRes(R.string.order_city_not_open);
                ((NearSearchResultView) getView()).setSearchEnabled(true);
                ((NearSearchResultView) getView()).showLoading(false);
                ((NearSearchResultView) getView()).hideLoadingState();
                return;
            }
        } else if (hasMore && (findCity == null || updateCityInfoStrict(list.get(0)) && findCity.isTaxi == 0)) {
            ((NearSearchResultView) getView()).showTip(((NearSearchResultView) getView()).getCurrentCityName());
            ((NearSearchResultView) getView()).showTipRes(R.string.tcar_taxi_noservice);
            ((NearSearchResultView) getView()).setSearchEnabled(true);
            ((NearSearchResultView) getView()).showLoading(false);
            ((NearSearchResultView) getView()).hideLoadingState();
            return;
        }
        // The view's city label follows the selected city only when that city has a show name.
        if (!TextUtils.isEmpty(getSelectedCity().showCityName)) {
            setCity(getSelectedCity().showCityName);
        }
        // Stored before display so that buildAddressResult anchors the recommended items on this
        // answer's first POI.
        addressList = list;
        getCityPicker().setPoiList(poiInfos, false);
        ((NearSearchResultView) getView()).setServiceType("001");
        ((NearSearchResultView) getView()).setListVisible(true);
        // Passing null withholds the search point, so buildAddressResult adds no located entry.
        if (useLocation) {
            applyAddressResult(list, true, location, poiInfos, false);
        } else {
            applyAddressResult(list, true, null, poiInfos, false);
        }
        setRefreshing(false);
        ((NearSearchResultView) getView()).showSearchResults(poiInfos, location);
        ((NearSearchResultView) getView()).showLoading(false);
        ((NearSearchResultView) getView()).hideLoadingState();
        ((NearSearchResultView) getView()).setResultVisible(true);
    }
}
