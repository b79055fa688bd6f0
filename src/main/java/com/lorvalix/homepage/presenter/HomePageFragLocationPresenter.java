/*
 * Home map presenter: turns reverse-geocode results into the current city (cityInfo) and the
 * service city (fromCityInfo), then publishes them to the PilotApp singleton and as EventBus
 * CityHolder posts. onOrderLoaded and onLoadError take the geocode answer; an accepted answer runs
 * onRegeocoded, which resolves both cities, fills them through buildCityInfo, updates the centre
 * mark's text and sends requestNearCar or requestNearTcar, chosen by useTcarRequest.
 * updateNearCars places car markers for a loaded list, and onCameraChanged tracks centre and zoom
 * to fold the info window and trim routes. locationState and tabSelected together decide what the
 * centre mark shows.
 */
package com.lorvalix.homepage.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.minivolley.VolleyError;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.NearByCarList;
import com.cytavia.order.mapi.nearcar.NearTcarHttpRequest;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.homepage.fragment.MainMapFragment;
import com.lorvalix.homepage.mapi.nearcar.NearCarRequest;
import com.lorvalix.homepage.widget.CenterMarkView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.InfoWindowHelper;
import unnamed.AccountHolder;
import unnamed.ImageLoader;
import de.greenrobot.event.EventBus;
import unnamed.BounceAnimator;
import unnamed.CarInfo;
import unnamed.ChoiceDialogBuilder;
import unnamed.CityHolder;
import unnamed.CityInfoUtils;
import unnamed.CreateOrderPresenter;
import unnamed.DialogBuilder;
import unnamed.GpsDialogListener;
import unnamed.GpsLocatePresenter;
import unnamed.GpsUtils;
import unnamed.HomeMapPresenter;
import unnamed.HomeMarkerView;
import unnamed.HomePageLocationListener;
import unnamed.LocationCache;
import unnamed.LocationChangeListener;
import unnamed.LocationHelper;
import unnamed.LogUtils;
import unnamed.MapController;
import unnamed.MapMarker;
import unnamed.MapSdkFactory;
import unnamed.MapStatusProvider;
import unnamed.MapTapListener;
import unnamed.MapiRequestDispatcher;
import unnamed.NearByCarLoader;
import unnamed.NearCarCallback;
import unnamed.NearCarListHolder;
import unnamed.NearCarListener;
import unnamed.NearCarRequestCallback;
import unnamed.SubPoiInfo;
import unnamed.MapPoiItem;
import unnamed.PrefsUtils;
import unnamed.PresenterHolder;
import unnamed.RouteOverlayManager;
import unnamed.ScaleConfig;
import unnamed.ServiceLocator;
import unnamed.TcarNearCarListener;
import unnamed.TimeFormatter;

/**
 * 主要用途 主页地图逻辑处理类
 */
public final class HomePageFragLocationPresenter<V extends HomeMarkerView> extends HomeMapPresenter<V> {

    /**
     * Last reverse-geocoded POI; it is set by onOrderLoaded and buildCityInfo, and
     * selectRecommendPoint reuses it.
     */
    public MapPoiItem poiItem;

    /**
     * Decides what the centre mark shows: refreshLocationWindow and setLocationTitle branch on it,
     * UpLocation hides the centre, and a null-POI failure shows no message under UpLocation.
     */
    public enum HomeStateForLocationWindow {
        Custom, BookCar, UpLocation
    }

    /**
     * With TCar selected, a service city whose isTaxi is 0 shows the no-taxi-service message
     * instead of the pick-up title.
     */
    public enum TabSelectItem {
        UCar, TCar
    }

    public MapController mapController;
    public RouteOverlayManager routeOverlayManager;
    /**
     * cityInfo comes from CityInfoUtils.findCityByCode and fromCityInfo from
     * CityInfoUtils.findCity; on a geocode failure both become new BaseCityInfo objects rather
     * than null.
     */
    public BaseCityInfo cityInfo = null;
    public BaseCityInfo fromCityInfo = null;
    /**
     * While false, saveCityInfo posts nothing; the next non-move save sets it back to true, so
     * turning it off silences the posts up to and including that save.
     */
    public boolean cityEventEnabled = true;

    public boolean relocating;

    /**
     * Shared holder instance: onCameraChanged writes the zoom into scale and onOrderLoaded reads
     * it to decide whether routes stay shown.
     */
    private ScaleConfig scaleConfig = ScaleConfig.ScaleConfigHolder.getInstance();

    /**
     * Makes refreshCreateTorder run only once per presenter, on the first accepted geocode that
     * finds a MainMapFragment attached.
     */
    private boolean tcarInitialized = false;

    /**
     * True until the first updateNearCars call ends; only that call installs the map status
     * listener and fits the camera to the cars.
     */
    public boolean firstLoad = true;

    /**
     * Set by loadCityService (false) and loadTcarCityService (true); onRegeocoded uses it to pick
     * which near-car request to send.
     */
    public boolean useTcarRequest = false;

    //记忆上次的中心点
    private CarInfo lastCenter = null;

    public MapController.MarkerClickCallback markerClickCallback;
    public CarInfo pendingCenter = null;
    /**
     * Replaced by the list addMarkers returns; once this is null, updateNearCars no longer adds
     * markers.
     */
    public List<MapMarker> carMarkers = new ArrayList<MapMarker>();

    /**
     * Starts at (-1, -1) so a first origin anywhere else counts as a new point and gets the status
     * listener.
     */
    private CarInfo lastRequestLatLng = new CarInfo(-1, -1);

    /**
     * onCameraChanged removes all of its pending callbacks and messages whenever the centre moves.
     */
    public Handler handler = new Handler();

    /**
     * 0 until the "Index_DefaultLocation" event has been logged, then 1, so buildCityInfo logs
     * that event only once per presenter.
     */
    private int defaultLocationStep = 0;

    /**
     * Last title given to setLocationTitle; refreshLocationWindow shows it again in the Custom
     * state.
     */
    private String locationTitle;

    private LocationHelper helper;

    public HomeStateForLocationWindow locationState = HomeStateForLocationWindow.Custom;
    public TabSelectItem tabSelected = TabSelectItem.UCar;

    public PresenterHolder presenterHolder;

    // State the home map keeps here between camera moves.
    public boolean isFirstTime = true;
    public boolean isNewInfo;
    /** Set for a move whose centre's address is already shown; it is not looked up again. */
    public boolean skipAddressRefresh;
    /** True while the centre rests on a recommended pick-up point. */
    public boolean onRecommendPoint;
    /** Centre of the last camera move that was handled. */
    public CarInfo lastCameraCenter;
    /** The running bounce of the centre marker, if any. */
    public BounceAnimator bounceAnimator;
    /** The info window over the centre mark and its hide timer, while one is shown. */
    public InfoWindowHelper infoWindowHelper;


    /**
     * 更新地图上的汽车位置点
     *
     * @param longitude 当前用户所处经度
     * @param latitude  当前用户所处纬度
     * @param carInfo   附近汽车数据
     */
    public static void updateNearCars(HomePageFragLocationPresenter presenter, double longitude, double latitude, NearByCarList carInfo, Bitmap originCar, int originNum) {
        // Only a non-empty list changes the map. Example: three cars, one without a location, give
        // a two-point locationList; the old markers are replaced by the two new ones, drawn
        // relative to the user's origin with carNumber and the origin icon.
        if (carInfo != null && carInfo.items != null && carInfo.items.size() > 0) {
            CarInfo origin = new CarInfo(latitude, longitude);

            List<CarInfo> locationList = new ArrayList<CarInfo>();
            for (NearByCarList.NearByCar car : carInfo.items) {
                if (car.location != null) {
                    locationList.add(car.location);
                }
            }
            if (locationList.size() > 0) {
                if (presenter.carMarkers != null) {
                    presenter.carMarkers = presenter.mapController.addMarkers(locationList, origin, carInfo.carNumber, originCar, originNum);
                }
            }
            if (presenter.firstLoad) {
                // Exact double comparison: any change in either coordinate from the last recorded
                // origin installs a fresh LocationChangeListener.
                if (origin.latitude != presenter.lastRequestLatLng.latitude || origin.longitude != presenter.lastRequestLatLng.longitude) {
                    presenter.mapController.setMapStatusListener(new LocationChangeListener(presenter));
                }

                presenter.lastRequestLatLng = origin;

                // Fits the camera to the cars and origin only on the first load, so later updates
                // leave the user's view alone.
                presenter.mapController.fitPoints(locationList, origin, carInfo.carNumber);
            }

            // Copies the map's current centre and zoom into LocationCache after the markers
            // change.
            presenter.saveMapStatus();
        }

        // Outside the list check, so a null or empty answer also ends the first load.
        if (presenter.firstLoad) {
            presenter.firstLoad = false;
        }


    }


    public HomePageFragLocationPresenter(Context context) {
        super(context);

        // The marker click callback and location helper are created once here and kept for the
        // presenter's life.
        markerClickCallback = new HomePageLocationListener(this);
        helper = new LocationHelper();
    }





    @Override
    public final void onOrderLoaded(MapPoiItem poiItem, List<SubPoiInfo> poiInfoList, int errCode, long startTime, CarInfo center, boolean isMarkerClick) {
        // Context must be a BaseActivity; answers that arrive after the activity started finishing
        // are dropped without logging.
        if (mContext == null || ((BaseActivity) mContext).isFinishing()) {
            return;
        }
        String timeCostStr = TimeFormatter.formatDuration(System.currentTimeMillis() - startTime);
        // A null POI means the geocode failed: both city records are reset, the app-wide cities
        // cleared and a non-move CityHolder with null cities posted.
        if (poiItem == null) {
            saveSetting(timeCostStr, false, String.valueOf(errCode), "regeocode_fail");
            // Under UpLocation the centre mark is hidden, so no failure text is shown there.
            if (isViewAttached() && locationState != HomeStateForLocationWindow.UpLocation) {
                showLocationFailure();
            }
            cityInfo = new BaseCityInfo();
            fromCityInfo = new BaseCityInfo();
            PilotApp.getInstance().cityInfo = null;
            PilotApp.getInstance().serviceCityInfo = null;
            saveCityInfo(false, null, null);
        } else {
            saveSetting(timeCostStr, true, "", "DelayTime_Regeocode");
            // Only the answer to the most recent request (same start time) is applied; an older
            // answer is timed and logged, then ignored.
            if (lastRequestTime == startTime) {
                this.poiItem = poiItem;

                if (!tcarInitialized && isViewAttached() && getView() instanceof MainMapFragment) {
                    ((MainMapFragment) getView()).getTcarPresenter().refreshCreateTorder();
                    tcarInitialized = true;
                }

                // A null route list becomes empty so the isEmpty check and findRoute below always
                // have a list.
                if (poiInfoList == null) {
                    routeOverlayManager.routeList = new ArrayList<SubPoiInfo>();
                } else {
                    routeOverlayManager.routeList = poiInfoList;
                }
                routeOverlayManager.setRoutes(routeOverlayManager.routeList);
                routeOverlayManager.setVisible(true);

                // Below zoom 16 the route near the centre is removed; at 16 or above routes stay
                // visible.
                if (scaleConfig.scale < 16) {
                    routeOverlayManager.removeRoute(center);
                } else {
                    routeOverlayManager.setVisible(true);
                }

                // A marker click with routes snaps the map to the route point found for the POI's
                // coordinates, and onRegeocoded is not run on this path.
                if (isMarkerClick && !routeOverlayManager.routeList.isEmpty()) {
                    CarInfo target = new CarInfo(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                    SubPoiInfo nearest = routeOverlayManager.findRoute(target);

                    mapController.setCoordinate(nearest.latitude, nearest.longitude);
                } else {
                    // Any other accepted answer goes through the full city and address update,
                    // then cancels the custom-icon presenter's order.
                    onRegeocoded(center.longitude, center.latitude, poiItem, null);

                    if (isViewAttached() && getView() instanceof MainMapFragment) {
                        ((MainMapFragment) getView()).getCustomIconPresenter().cancelOrder();
                    }
                }
            }
        }
    }

    @Override
    public final void onLoadError(VolleyError error, long startTime) {
        // A network error resets the city state as a null POI does, but shows the failure text in
        // every state, UpLocation included.
        if (mContext == null || ((BaseActivity) mContext).isFinishing()) {
            return;
        }
        if (isViewAttached()) {
            showLocationFailure();
        }

        cityInfo = new BaseCityInfo();
        fromCityInfo = new BaseCityInfo();
        PilotApp.getInstance().cityInfo = null;
        PilotApp.getInstance().serviceCityInfo = null;
        saveCityInfo(false, null, null);
        String timeCostStr = TimeFormatter.formatDuration(System.currentTimeMillis() - startTime);
        // The logged error code is the HTTP status when a network response exists, otherwise an
        // empty string.
        saveSetting(timeCostStr, false, error != null && error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "", "regeocode_fail");
    }

    /**
     * poiItem is dereferenced while the cities are resolved, before any null check, so callers
     * must pass a geocoded POI.
     */
    public final void onRegeocoded(double longitude, double latitude, MapPoiItem poiItem, SubPoiInfo poiInfo) {
        BaseCityInfo newCityInfo;
        // The current city is reused only when it has a name and both its city name and district
        // match the POI; otherwise it is looked up again from the POI's names.
        if (cityInfo == null || TextUtils.isEmpty(cityInfo.city_name) || !CityInfoUtils.isSameCity(cityInfo.city_name, poiItem.getCityName()) || !CityInfoUtils.isSameCity(cityInfo.adName, poiItem.getAdName())) {
            newCityInfo = CityInfoUtils.findCityByCode(poiItem.getCityName(), poiItem.getAdName());
        } else {
            newCityInfo = cityInfo;
        }

        //根据逆地址编码返回的区域信息，重设城市信息中的adname
        if (newCityInfo != null) {
            // The district always follows the latest geocode, even when the city record is reused.
            newCityInfo.adName = poiItem.getAdName();
        }

        cityInfo = newCityInfo;

        BaseCityInfo fromTemp;
        // The service city is resolved the same way, but through CityInfoUtils.findCity.
        if (fromCityInfo == null || TextUtils.isEmpty(fromCityInfo.city_name) || !CityInfoUtils.isSameCity(fromCityInfo.city_name, poiItem.getCityName()) || !CityInfoUtils.isSameCity(fromCityInfo.adName, poiItem.getAdName())) {
            fromTemp = CityInfoUtils.findCity(poiItem.getCityName(), poiItem.getAdName());
        } else {
            fromTemp = fromCityInfo;
        }

        //根据逆地址编码返回的区域信息，重设城市信息中的adname
        if (fromTemp != null) {
            fromTemp.adName = poiItem.getAdName();
        }

        fromCityInfo = fromTemp;

        // The local shadows the field; buildCityInfo fills in the POI fields, creating a record
        // when the field is null, and the result is stored back.
        BaseCityInfo fromCityInfo;
        if (this.fromCityInfo == null) {
            fromCityInfo = buildCityInfo(this.fromCityInfo, longitude, latitude, poiItem, poiInfo);
        } else {
            this.fromCityInfo.adName = poiItem.getAdName();
            fromCityInfo = buildCityInfo(this.fromCityInfo, longitude, latitude, poiItem, poiInfo);
        }
        this.fromCityInfo = fromCityInfo;

        // buildCityInfo never returns null, so this local, and the field set from it later, is
        // always non-null.
        BaseCityInfo cityInfo;
        if (this.cityInfo == null) {
            cityInfo = buildCityInfo(this.cityInfo, longitude, latitude, poiItem, poiInfo);
        } else {
            this.cityInfo.adName = poiItem.getAdName();
            cityInfo = buildCityInfo(this.cityInfo, longitude, latitude, poiItem, poiInfo);
        }

        //当省市区信息获取成功的时候，首页的备用城市重新赋值
        if (isViewAttached() && getView() instanceof MainMapFragment) {
            if (cityInfo != null) {
                CreateOrderPresenter createOrderPresenter = ((MainMapFragment) getView()).getCustomIconPresenter();
                if (createOrderPresenter.checkDuplicate) {
                    createOrderPresenter.startCityInfo = cityInfo;
                    LocationCache.getInstance().baseCity = cityInfo;
                    PrefsUtils.putString("key_home_first_city_info", createOrderPresenter.startCityInfo.cityId);
                    createOrderPresenter.checkDuplicate = false;
                }
            }
        }

        // Assigned only after the start-city block, which uses the freshly built local.
        this.cityInfo = cityInfo;

        if (isViewAttached()) {
            if (poiItem != null) {
                if (!TextUtils.isEmpty(poiItem.getTitle())) {
                    // A non-empty recommended-point name is applied second, so it replaces the POI
                    // title on screen.
                    setLocationTitle(poiItem.getTitle());
                }
                if (poiInfo != null && !TextUtils.isEmpty(poiInfo.name)) {
                    setLocationTitle(poiInfo.name);
                }
            } else {
                LogUtils.logDebug("requestCityInfo 获取地址失败");
                refreshLocationWindow();
            }
        }

        // The taxi request also needs a service city; the normal request always has this.cityInfo,
        // which is non-null at this point.
        if (useTcarRequest) {
            if (this.fromCityInfo != null) {
                requestNearTcar(longitude, latitude, this.fromCityInfo.cityId, false);
            }
        } else {
            requestNearCar(longitude, latitude, this.cityInfo.cityId, false);
        }

        // The published cities and the posted CityHolder carry the same records this presenter
        // keeps.
        PilotApp.getInstance().serviceCityInfo = this.fromCityInfo;
        PilotApp.getInstance().cityInfo = this.cityInfo;
        saveCityInfo(false, this.cityInfo, this.fromCityInfo);
    }

    private BaseCityInfo buildCityInfo(BaseCityInfo city, double longitude, double latitude, MapPoiItem poiItem, SubPoiInfo poiInfo) {
        // Side effect: the POI given here becomes the presenter's current poiItem, even when it is
        // null.
        this.poiItem = poiItem;
        if (city == null) {
            city = new BaseCityInfo();
        }

        if (poiItem != null) {
            city.poi_name = poiItem.getTitle();
            // District and snippet are joined without a separator, e.g. a district "A" and snippet
            // "B 12" give "AB 12".
            city.poi_address = poiItem.getAdName() + poiItem.getSnippet();
            city.district = poiItem.getAdName();
            city.snippet = poiItem.getSnippet();
            city.poiCityCode = poiItem.getCityCode();
            city.city_lat = latitude;
            city.city_lng = longitude;
            city.poiId = poiItem.getPoiId();
            city.typeDes = poiItem.getTypeDes();
        }
        //埋点
        if (poiItem != null) {
            LogUtils.logDebug("Title == " + poiItem.getTitle());
            LogUtils.logDebug("CityName == " + poiItem.getCityName());
            LogUtils.logDebug("AdName == " + poiItem.getAdName());
            LogUtils.logDebug("Snippet == " + poiItem.getSnippet());
            Map<String, String> map = new HashMap<String, String>();
            map.put("lat", String.valueOf(latitude));
            map.put("lon", String.valueOf(longitude));
            if (!TextUtils.isEmpty(poiItem.getTitle())) {
                map.put("name", String.valueOf(poiItem.getTitle()));
            } else {
                map.put("name", "");
            }
            // A recommended point overrides the POI name only when its name is non-empty, but
            // always overrides the address, even with null or empty.
            if (poiInfo != null) {
                if (!TextUtils.isEmpty(poiInfo.name)) {
                    city.poi_name = poiInfo.name;
                }
                city.poi_address = poiInfo.address;

            }
            // The logged detail is the snippet when present, else the title, else ""; district is
            // logged only together with a snippet.
            if (!TextUtils.isEmpty(poiItem.getSnippet())) {
                if (!TextUtils.isEmpty(poiItem.getAdName())) {
                    map.put("district", poiItem.getAdName());
                } else {
                    map.put("district", "");
                }
                map.put("detail", poiItem.getSnippet());
            } else {
                if (!TextUtils.isEmpty(poiItem.getTitle())) {
                    map.put("detail", poiItem.getTitle());
                } else {
                    map.put("detail", "");
                }

            }

            // Only step 0 logs the default-location event and then moves to 1, so later geocodes
            // are not logged.
            switch (defaultLocationStep) {
                case 0:
                    ServiceLocator.getWalletService().logEvent(mContext, "Index_DefaultLocation", map);
                    defaultLocationStep = 1;
                    break;
            }
        }
        return city;
    }

    /**
     * Shows the message as the centre mark's address with the marker and tip hidden; the view must
     * be attached, as getView is cast without a check.
     */
    private void showMessage(String msg) {
        ((HomeMarkerView) getView()).setCenterVisible(true);
        ((HomeMarkerView) getView()).setMarkerVisible(false);
        ((HomeMarkerView) getView()).setAddress(msg);
        ((HomeMarkerView) getView()).setTipVisible(false);
    }

    /**
     * Same layout as showMessage, with the get_location_failure string as the address.
     */
    private void showLocationFailure() {
        ((HomeMarkerView) getView()).setCenterVisible(true);
        ((HomeMarkerView) getView()).setMarkerVisible(false);
        ((HomeMarkerView) getView()).setAddress(ImageLoader.getContext().getString(R.string.get_location_failure));
        ((HomeMarkerView) getView()).setTipVisible(false);
    }

    /**
     * Each call builds a new loader, request and listener; coordinates are sent as strings, and
     * the origin icon comes from the event presenter only when the view is a MainMapFragment,
     * otherwise null.
     */
    public final void requestNearCar(double longitude, double latitude, String cityId, boolean isMarkerClick) {
        NearByCarLoader loader = new NearByCarLoader(mContext);

        NearCarRequest request = new NearCarRequest();
        request.setCityId(cityId);
        request.setLat(String.valueOf(latitude));
        request.setLon(String.valueOf(longitude));

        Bitmap originIcon = null;
        if (getView() instanceof MainMapFragment) {
            originIcon = ((MainMapFragment) getView()).getEventPresenter().image;
        }

        NearCarListener listener = new NearCarListener(this, loader, longitude, latitude, originIcon, isMarkerClick);

        NearCarCallback callback = new NearCarCallback(loader, listener);
        MapiRequestDispatcher.send(loader.context, request, callback);
    }

    /**
     * Taxi variant: the same flow with the taxi request and listener types and no origin icon.
     */
    public final void requestNearTcar(double longitude, double latitude, String cityId, boolean isMarkerClick) {
        NearCarListHolder loader = new NearCarListHolder(mContext);
        NearTcarHttpRequest request = new NearTcarHttpRequest();
        request.setCityId(cityId);
        request.setLat(String.valueOf(latitude));
        request.setLon(String.valueOf(longitude));

        TcarNearCarListener listener = new TcarNearCarListener(this, loader, longitude, latitude, isMarkerClick);
        NearCarRequestCallback callback = new NearCarRequestCallback(loader, listener);
        MapiRequestDispatcher.send(loader.context, request, callback);
    }

    /**
     * Listens for the "logOutReInitLBS" broadcast, which asks the home map to start its city
     * lookup again (after a login or logout). Registering again replaces the earlier registration.
     */
    public final void registerReceiver() {
        // Returns quietly when there is no context or no receiver to register.
        if (mContext == null || receiver == null) {
            return;
        }
        android.support.v4.content.LocalBroadcastManager manager = android.support.v4.content.LocalBroadcastManager.getInstance(mContext);
        manager.unregisterReceiver(receiver);
        manager.registerReceiver(receiver, new android.content.IntentFilter("logOutReInitLBS"));
    }

    /**
     * Loads what the city at this point offers, and the cars near it. force drops the guard
     * against repeating the last request.
     */
    public final void loadCityService(double longitude, double latitude, String cityId, boolean force) {
        // Sets the normal-car mode first, so later geocodes in onRegeocoded also request normal
        // cars; the city name passed is null while no city is known.
        useTcarRequest = false;
        if (force) {
            lastRequestTime = 0;
        }
        updateCity(new CarInfo(latitude, longitude), cityInfo != null ? cityInfo.showCityName : null);
        requestNearCar(longitude, latitude, cityId, false);
    }

    /**
     * The same for the taxi service: the taxi cars near the point.
     */
    public final void loadTcarCityService(double longitude, double latitude, String cityId, boolean force) {
        // Sets taxi mode, so later geocodes request taxis; the service city's name is used here.
        useTcarRequest = true;
        if (force) {
            lastRequestTime = 0;
        }
        updateCity(new CarInfo(latitude, longitude), fromCityInfo != null ? fromCityInfo.showCityName : null);
        requestNearTcar(longitude, latitude, cityId, false);
    }

    /**
     * The centre snapped onto a recommended pick-up point: that point becomes the pick-up address
     * (through the last geocoded POI), and the cars near it are loaded.
     */
    public final void selectRecommendPoint(double longitude, double latitude, String cityId, SubPoiInfo point) {
        // Without a geocoded POI the address is left as it is and only normal cars are requested,
        // whatever mode is set.
        if (poiItem != null) {
            onRegeocoded(longitude, latitude, poiItem, point);
        } else {
            requestNearCar(longitude, latitude, cityId, false);
        }
    }

    /**
     * The map rests on the same centre again: its address is already shown, so only the cached
     * centre is refreshed.
     */
    public static void refreshAddress(CarInfo center) {
        setMapCenter(center);
    }

    public static void setMapCenter(CarInfo center) {
        if (center != null) {
            // A new CarInfo is stored, so the cache keeps its own record of the centre; a null
            // centre leaves the cache unchanged.
            LocationCache.getInstance().mapCenter = new CarInfo(center.latitude, center.longitude);
        }
    }

    /**
     * The marker bounced onto a new centre; it counts as handled, like a finished camera move.
     */
    public final void updateCenterLocation(CarInfo center) {
        lastCameraCenter = center;
    }

    public final void saveMapStatus() {
        // Nothing is stored while the map has no status yet.
        if (mapController.getMapStatus() != null) {
            LocationCache.getInstance().mapCenter = mapController.getMapStatus().getCenter();

            LocationCache.getInstance().mapZoom = mapController.getMapStatus().getZoom();
        }
    }

    public final void onCameraChanged(MapStatusProvider mapStatus) {
        LogUtils.logDebug("old onCameraChange");

        // Moves without a status or centre are ignored and leave lastCenter unchanged.
        if (mapStatus == null || mapStatus.getCenter() == null) {
            return;
        }

        // Exact coordinate comparison; the first call, with no lastCenter, counts as a move but
        // its distance stays 0, so the info window stays open.
        if (lastCenter == null || lastCenter.latitude != mapStatus.getCenter().latitude || lastCenter.longitude != mapStatus.getCenter().longitude) {
            if (isViewAttached()) {
                CenterMarkView centerMarkView = ((HomeMarkerView) getView()).getCenterMarkView();
                if (centerMarkView != null && centerMarkView.isInfoWindowShown()) {
                    double distance = 0;
                    if (lastCenter != null) {
                        distance = MapSdkFactory.getInstance().createDistanceCalculator(0).calculateDistance(new CarInfo(mapStatus.getCenter().latitude, mapStatus.getCenter().longitude), new CarInfo(lastCenter.latitude, lastCenter.longitude));
                        LogUtils.logDebug("onCameraChange distance " + distance);
                    }
                    // A move of more than 1 distance unit folds the info window down to the
                    // description line and posts a moving CityHolder with no cities.
                    if (distance > 1) {
                        centerMarkView.topTitleView.setVisibility(View.INVISIBLE);
                        centerMarkView.locationNameLayout.setVisibility(View.GONE);
                        centerMarkView.indexTimeLayout.setVisibility(View.GONE);
                        centerMarkView.locationDescView.setVisibility(View.VISIBLE);
                        saveCityInfo(true, null, null);
                    }
                }
            }

            if (handler != null) {
                // A centre change cancels everything still queued on the shared handler.
                handler.removeCallbacksAndMessages(null);
            }

        }


        // The zoom is recorded for onOrderLoaded, and the same zoom-16 threshold decides whether
        // routes stay shown.
        scaleConfig.scale = mapStatus.getZoom();

        if (mapStatus.getZoom() < 16) {
            routeOverlayManager.removeRoute(mapStatus.getCenter());
        } else {
            routeOverlayManager.setVisible(true);
        }

        // Stored even when the centre did not change, so the next call compares against this move.
        lastCenter = mapStatus.getCenter();
    }



    /**
     * Each marker is removed from the map before the list is emptied; the list object itself is
     * kept for reuse.
     */
    public final void clearCarMarkers() {
        if (carMarkers != null && carMarkers.size() > 0) {
            for (MapMarker marker : carMarkers) {
                marker.remove();
            }
            carMarkers.clear();
        }
    }

    public final void showInfoWindow() {
        if (getView() == null || ((HomeMarkerView) getView()).getCenterMarkView() == null) {
            return;
        }
        // Only hides the centre, when the state is UpLocation and no info window is open;
        // otherwise nothing changes.
        if (!((HomeMarkerView) getView()).getCenterMarkView().isInfoWindowShown() && locationState == HomeStateForLocationWindow.UpLocation) {
            ((HomeMarkerView) getView()).setCenterVisible(false);
        }

    }

    /**
     * A move posts enabled=true with no cities; a settled save posts enabled=false with both
     * cities.
     */
    public final void saveCityInfo(boolean isMove, BaseCityInfo city, BaseCityInfo fromCity) {
        if (cityEventEnabled) {

            CityHolder cityHolder = new CityHolder();
            if (isMove) {
                cityHolder.enabled = true;
            } else {
                cityHolder.enabled = false;
                cityHolder.cityInfo = city;
                cityHolder.fromCity = fromCity;
            }
            EventBus.getDefault().post(cityHolder);
        }
        // A settled save re-enables posting, so turning cityEventEnabled off skips exactly one
        // settled post and any moves before it.
        if (!isMove && !cityEventEnabled) {
            cityEventEnabled = true;
        }
    }

    public static void saveLocation(CarInfo appLatLng) {
        // Posts the given point wrapped in an AccountHolder on the default EventBus.
        AccountHolder holder = new AccountHolder();
        holder.accountInfo = appLatLng;
        EventBus.getDefault().post(holder);
    }

    public final void setLocationState(HomeStateForLocationWindow state) {
        // The window is redrawn at once for the new state.
        locationState = state;
        refreshLocationWindow();
    }

    //刷新定位窗口的展示状态
    private void refreshLocationWindow() {
        if (isViewAttached()) {
            if (locationState == HomeStateForLocationWindow.BookCar) {
                // A city with neither an id nor a POI name counts as a failed location; a null
                // cityInfo is not treated as a failure.
                if (cityInfo != null && TextUtils.isEmpty(cityInfo.cityId) && TextUtils.isEmpty(cityInfo.poi_name)) {
                    showLocationFailure();
                } else {
                    // A known service city without taxis shows the no-service message on the TCar
                    // tab; otherwise the marker shows the R.string.zhe_li title.
                    if (fromCityInfo != null && !TextUtils.isEmpty(fromCityInfo.cityId) && fromCityInfo.isTaxi == 0 && tabSelected == TabSelectItem.TCar) {
                        showMessage(ImageLoader.getContext().getString(R.string.tcar_taxi_noservice));
                    } else {
                        ((HomeMarkerView) getView()).setCenterVisible(true);
                        ((HomeMarkerView) getView()).setMarkerVisible(true);
                        ((HomeMarkerView) getView()).setTitle(ImageLoader.getContext().getString(R.string.zhe_li));
                    }
                }
            } else if (locationState == HomeStateForLocationWindow.Custom) {
                if (cityInfo != null && TextUtils.isEmpty(cityInfo.cityId) && TextUtils.isEmpty(cityInfo.poi_name)) {
                    showLocationFailure();
                } else {
                    // A POI found outside any supported city, with a name but no city id, shows
                    // the city-not-supported message.
                    if (cityInfo != null && TextUtils.isEmpty(cityInfo.cityId)) {
                        showMessage(ImageLoader.getContext().getString(R.string.city_notsupport));
                    } else {
                        ((HomeMarkerView) getView()).setMarkerVisible(true);
                        ((HomeMarkerView) getView()).setTitle(locationTitle);
                    }
                }
            } else if (locationState == HomeStateForLocationWindow.UpLocation) {
                ((HomeMarkerView) getView()).setCenterVisible(false);
            }
        }
    }

    //设置定位子标题
    private void setLocationTitle(String locationTitle) {
        // The title is kept even when no view is attached, so refreshLocationWindow can show it
        // later.
        this.locationTitle = locationTitle;
        if (isViewAttached()) {
            if (locationState == HomeStateForLocationWindow.BookCar) {
                // Unlike refreshLocationWindow, BookCar reports an unsupported city only on the
                // UCar tab and has no failure branch; this method sets the subtitle, not the
                // title.
                if (cityInfo != null && TextUtils.isEmpty(cityInfo.cityId) && tabSelected == TabSelectItem.UCar) {
                    showMessage(ImageLoader.getContext().getString(R.string.city_notsupport));
                } else if (fromCityInfo != null && !TextUtils.isEmpty(fromCityInfo.cityId) && fromCityInfo.isTaxi == 0 && tabSelected == TabSelectItem.TCar) {
                    showMessage(ImageLoader.getContext().getString(R.string.tcar_taxi_noservice));
                } else {
                    ((HomeMarkerView) getView()).setCenterVisible(true);
                    ((HomeMarkerView) getView()).setSubtitle(ImageLoader.getContext().getString(R.string.zhe_li));
                }
            } else if (locationState == HomeStateForLocationWindow.Custom) {
                if (cityInfo != null && TextUtils.isEmpty(cityInfo.cityId)) {
                    showMessage(ImageLoader.getContext().getString(R.string.city_notsupport));
                } else {
                    ((HomeMarkerView) getView()).setCenterVisible(true);
                    ((HomeMarkerView) getView()).setSubtitle(locationTitle);
                }
            } else if (locationState == HomeStateForLocationWindow.UpLocation) {
                ((HomeMarkerView) getView()).setCenterVisible(false);
            }
        }

    }

    public final void onLocateClick( final MapTapListener listener) {
        // The tap is tracked first; the GPS dialog work is wrapped so a failure there still lets
        // the map re-centre and locate.
        ServiceLocator.getWalletService().trackEvent(mContext, "H_wdzb");

        try {
            // With GPS off, a choice dialog is built on the locate presenter and its description
            // view is placed below the title with dd_dimen_20px margins on the left, top and
            // right.
            if (!GpsUtils.isGpsEnabled()) {
                GpsLocatePresenter mapLocatePresenter = ((MainMapFragment) getView()).getMapLocatePresenter();
                String title = mapLocatePresenter.mContext.getString(R.string.gps_closed_note);
                String message = mapLocatePresenter.mContext.getString(R.string.gps_setting_note);
                String negativeText = mapLocatePresenter.mContext.getString(R.string.action_cancel);
                String neutralText = mapLocatePresenter.mContext.getString(R.string.action_setting);

                DialogBuilder dialogBuilder = new DialogBuilder();
                dialogBuilder.style = 3;
                dialogBuilder.title = title;
                dialogBuilder.negativeText = negativeText;
                dialogBuilder.neutralText = neutralText;
                dialogBuilder.message = message;

                mapLocatePresenter.gpsDialog = new ChoiceDialogBuilder().createDialog(mapLocatePresenter.mContext,
                        dialogBuilder, new GpsDialogListener(mapLocatePresenter));
                TextView tv = (TextView) mapLocatePresenter.gpsDialog.getWindow().findViewById(R.id.onetitle_onedesc_twobutton_style2_desc);
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                int dd_dimen_20px = mapLocatePresenter.mContext.getResources().getDimensionPixelSize(R.dimen.dd_dimen_20px);
                p.setMargins(dd_dimen_20px, dd_dimen_20px, dd_dimen_20px, 0);
                p.addRule(RelativeLayout.BELOW, R.id.onetitle_onedesc_twobutton_style2_title);
                tv.setLayoutParams(p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replays the current map status through onCameraChanged so the info window and routes
        // match the map before it moves.
        if (mapController.getMapStatus() != null && mapController.getMapStatus().getCenter() != null) {
            onCameraChanged(mapController.getMapStatus());

        }

        //定位至默认中心点
        PilotApp app = PilotApp.getInstance();

        if (app.sdkConfig != null) {

            CarInfo center;
            // A zero latitude or longitude in the SDK config falls back to
            // MainMapFragment.beijingCenter; a null config only flags the fragment to relocate
            // later.
            if (app.sdkConfig.getLatitude() == 0 || app.sdkConfig.getLongitude() == 0) {
                center = new CarInfo(MainMapFragment.beijingCenter.latitude, MainMapFragment.beijingCenter.longitude);
            } else {
                center = new CarInfo(app.sdkConfig.getLatitude(), app.sdkConfig.getLongitude());
            }

            mapController.setCenter(center);
        } else {
            ((MainMapFragment) getView()).needRelocate = true;
        }


        ((MainMapFragment) getView()).getMapLocatePresenter().activateLocation(listener);

    }



}
