/*
 * Drives a map screen for choosing an address. A lazily created NearSearchPresenter holds the
 * request state and calls back into this fragment through the NearSearchResultView methods, which
 * fill the favourites list, set hints and tips, and return the chosen Bundle. onCreateView builds
 * the list, search box and map centred on a start point. Each finished camera move either snaps to
 * a nearby route point, reverse-geocodes the centre at once, or does it after a 500 ms timer.
 * Location updates run only between onResume and onPause, city changes come back through request
 * code 10171, and EventBus delivers AccountHolder events between onCreate and onDestroy.
 */
package com.lorvalix.order.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.widget.SwipeLayout;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.config.EnvConfig;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;
import com.lorvalix.order.activity.SearchUpAddressActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.AppUtils;
import unnamed.AccountHolder;
import unnamed.CarInfo;
import unnamed.ChoiceDialogBuilder;
import unnamed.ClickTrackAspect;
import unnamed.DialogBuilder;
import de.greenrobot.event.EventBus;
import unnamed.FavoritesAdapter;
import unnamed.FavoritesSelectListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.LocationInfo;
import unnamed.LocationService;
import unnamed.LogUtils;
import unnamed.MapController;
import unnamed.MapMarker;
import unnamed.MapSdkFactory;
import unnamed.MapStatusProvider;
import unnamed.MapTapListener;
import unnamed.MapViewDelegate;
import unnamed.NearSearchPresenter;
import unnamed.NearSearchResultView;
import unnamed.PermissionRequester;
import unnamed.SubPoiInfo;
import unnamed.PoiTypeHelper;
import unnamed.RouteOverlayManager;
import unnamed.ScaleConfig;
import unnamed.ServiceLocator;
import unnamed.SearchUpAddressDialogListener;
import unnamed.SearchUpCancelClickListener;
import unnamed.SearchUpClearClickListener;
import unnamed.SearchUpEditorActionListener;
import unnamed.SearchUpFilterListener;
import unnamed.SearchUpGpsClickListener;
import unnamed.SearchUpHandler;
import unnamed.SearchUpLocationTimerTask;
import unnamed.SearchUpTextWatcher;
import unnamed.SearchUpTouchListener;
import unnamed.SearchUpVisibilityCallback;

/**
 * Fragment选择地址
 */
public class SearchUpAddressActivityFragment extends BaseFragment implements
        MapController.MapStatusListener, MapController.MapLoadedCallback, MapTapListener, View.OnClickListener,
        NearSearchResultView<NearSearchPresenter> {
    private ImageView arrowView;
    public FavoritesAdapter addressAdapter;
    private AutoCompleteTextView searchInputView;
    private TextView cityNameView;
    private RouteOverlayManager addressHelper;
    private MapController mapView;
    private RelativeLayout addressContainer;
    private TextView leftSlideView;
    private SwipeLayout addressListView;
    private View searchFailView;
    private View requestLocalView;
    private LocationService locationService;
    private MapMarker locationMarker;
    private AlertDialog cityDialog;
    /**
     * Set to true by onStatusChangeFinish after each distinct camera move; code outside the class
     * reads it through isCameraMoved.
     */
    private boolean cameraMoved;
    private View view;
    /**
     * A cancelled java.util.Timer can't schedule again, so onStatusChangeFinish swaps in a new one
     * on every move; onDestroy cancels it and sets it to null.
     */
    private Timer timer = new Timer();
    /**
     * When true, the next valid location fix also centres the map. onResume clears it, and a tap
     * on request_local sets it again only when sdkConfig is null.
     */
    private boolean pendingLocate = true;
    public MapViewDelegate mapWrapper;
    /**
     * Stays empty unless PoiTypeHelper returns a non-empty value in onCreateView.
     */
    private String savedCityId = "";

    private PilotApp app;
    private BaseCityInfo cityInfo;
    NearSearchPresenter viewModel = null;
    /**
     * Set when the city picker is opened from the title bar; onResume and a successful city result
     * clear it.
     */
    public boolean cityPicking = false;
    /**
     * Built on the application's main looper, so messages sent to it run on the UI thread whatever
     * thread sends them.
     */
    public Handler handler = new SearchUpHandler(this, PilotApp.getInstance().getMainLooper());

    /**
     * Creates the presenter on first call and links it back to this fragment as its view, so every
     * later call shares one instance. onCreate calls it before any view exists.
     */
    public final NearSearchPresenter getViewModel() {
        if (viewModel == null) {
            viewModel = new NearSearchPresenter<>(getActivity());
            viewModel.view = this;
        }
        return viewModel;
    }

    /**
     * The bundle becomes the fragment arguments, which onCreateView passes to the presenter's
     * restoreState.
     */
    public static final SearchUpAddressActivityFragment newInstance(Bundle bundle) {
        SearchUpAddressActivityFragment fragment = new SearchUpAddressActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 在当前地图坐标点获取
    private void geocodeCamera(MapStatusProvider mapStatus) {
        // Sends the camera centre to the presenter for a search at that point; results come back
        // through the view callbacks.
        getViewModel().searchAt(mapStatus.getCenter().latitude, mapStatus.getCenter().longitude);
    }

    /**
     * Given to the map as its marker click callback at the end of onCreateView.
     */
    private MapController.MarkerClickCallback cameraListener = new SearchUpFilterListener(this);
    /**
     * Centre of the last camera move that was handled, so that onStatusChangeFinish can ignore
     * repeat events for the same point.
     */
    CarInfo lastCameraTarget = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; onEventMainThread gets AccountHolder events
        // only between the two.
        EventBus.getDefault().register(this);
        getViewModel().refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Restores the request from the arguments first, because the title button, adapter type
        // and initial map position below all read that state.
        getViewModel().restoreState(getArguments());

        view = inflater.inflate(R.layout.fragment_search_up_address2, null);

        String title = getString(R.string.select_start_address);
        setCityName(title);

        // Only editable orders show the common-address button; its click is handled in onClick
        // under text_btn.
        if (getViewModel().isOrderEditable()) {
            String commonAddress = getString(R.string.common_address);
            ((TextView) view.findViewById(R.id.text_btn)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.text_btn)).setText(commonAddress);
        }

        app = PilotApp.getInstance();
        searchFailView = view.findViewById(R.id.search_location_fail);
        requestLocalView = view.findViewById(R.id.request_local);
        requestLocalView.setOnClickListener(this);

        arrowView = (ImageView) view.findViewById(R.id.arrow);
        cityNameView = (TextView) view.findViewById(R.id.city_name);
        cityNameView.setOnClickListener(this);

        ImageView back = (ImageView) view.findViewById(R.id.back_title);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

        searchInputView = (AutoCompleteTextView) view.findViewById(R.id.search_location_input);
        // The search box starts disabled; setResultVisible(true) turns it on.
        searchInputView.setEnabled(false);

        // 滚动控件
        addressListView = (SwipeLayout) view.findViewById(R.id.search_location_addresslist);
        addressContainer = (RelativeLayout) view.findViewById(R.id.search_location_address);
        addressContainer.setOnTouchListener(new SearchUpTouchListener(this));
        view.findViewById(R.id.text_btn).setOnClickListener(this);
        leftSlideView = (TextView) view.findViewById(R.id.left_slide);

        // If the presenter still reports a non-empty list after clearing, the arrow is hidden.
        getViewModel().clearAddressList();
        if (!getViewModel().isEmptyList()) {
            arrowView.setVisibility(View.INVISIBLE);
        }

        getViewModel().setCity(getString(R.string.no_city));

        // 实例化适配器
        if (getViewModel().isOrderEditable()) {
            // The adapter gets one of two type codes, picked by whether the order is editable.
            addressType = "001";
        } else {
            addressType = "002";
        }
        addressAdapter = new FavoritesAdapter(getBaseActivity(), this, addressType, false);
        // The "use GPS" header is added before setAdapter, and only while the presenter reports
        // isLoading.
        if (getViewModel().isLoading) {
            View gpsView = LayoutInflater.from(getActivity()).inflate(R.layout.head_use_gps, null);
            gpsView.findViewById(R.id.use_gps).setOnClickListener(new SearchUpGpsClickListener(this));
            addressListView.addHeaderView(gpsView);
        }
        addressListView.setAdapter(addressAdapter);

        // setListVisible(true) sets swipeDisabled, so rows can't be swiped at first.
        setListVisible(true);
        leftSlideView.setVisibility(View.GONE);
        getViewModel().refreshAddressList();
        getViewModel().searchNearby();

        searchInputView.setOnEditorActionListener(new SearchUpEditorActionListener(this));
        searchInputView.setOnClickListener(new SearchUpClearClickListener(this));
        searchInputView.addTextChangedListener(new SearchUpTextWatcher(this));

        // In debug builds the title bar gets a click handler of its own.
        if (EnvConfig.IS_DEBUG) {
            view.findViewById(R.id.base_title).setOnClickListener(new SearchUpCancelClickListener(this));
        }

        PoiTypeHelper.getInstance();
        String poiTypes = PoiTypeHelper.getPoiTypes(getActivity());
        if (!TextUtils.isEmpty(poiTypes)) {
            savedCityId = poiTypes;
        }
        // 最好加上日志
        if (TextUtils.isEmpty(getViewModel().getCurrentRequest().cityInfo.cityId) && !getViewModel().isCityLocked()
                && !getViewModel().isAddressSelectable()) {
            ServiceLocator.getWalletService().reportEvent(getActivity(), "order_city_notopen", "TextUtils.isEmpty(viewModel.cityInfo.cityId) true viewModel.isCommonfalse viewModel.isEndfalse");
            DialogBuilder builder = DialogBuilder.createTwoButtons(getString(R.string.city_notsupport), getString(R.string.action_iknow), getString(R.string.flight_notsuport_arrive_qiehuan_chengshi));
            if (cityDialog == null) {
                cityDialog = new ChoiceDialogBuilder().createDialog(getActivity(), builder, new SearchUpAddressDialogListener(this));
            } else {
                cityDialog.show();
            }
        }

        // Read before the initial position is chosen, because every branch below except the last
        // two uses these values.
        lat = getViewModel().getCurrentRequest().lat;
        longitude = getViewModel().getCurrentRequest().lng;
        // 决定地图的初始坐标
        CarInfo initialPos = null;
        // The start point is chosen in order: the request's coordinates for an editable order even
        // if they are zero, then non-zero request coordinates, then cityInfo, then the app's
        // sdkConfig fix, then (0, 0). For example, a non-editable request at (0, 0) with no
        // cityInfo falls through to sdkConfig.
        if (getViewModel().isOrderEditable()) {
            initialPos = new CarInfo(this.lat, this.longitude);
        } else if (lat != 0 && longitude != 0) {
            initialPos = new CarInfo(this.lat, this.longitude);
        } else if (cityInfo != null) {
            initialPos = new CarInfo(cityInfo.city_lat, cityInfo.city_lng);
        } else if (app != null && app.sdkConfig != null) {
            initialPos = new CarInfo(app.sdkConfig.getLatitude(), app.sdkConfig.getLongitude());
        } else {
            initialPos = new CarInfo(0, 0);
        }
        // A zero scale from ScaleConfig is replaced by a fixed default zoom.
        float scale = ScaleConfig.ScaleConfigHolder.getInstance().scale;
        if (scale == 0) {
            scale = 17.630112f;
        }
        mapWrapper = MapSdkFactory.getInstance().createMapLifecycleAtCenter(0, getActivity(), initialPos, scale);
        mapView = mapWrapper.getMapDelegate();
        // The map wrapper must get the fragment lifecycle calls (onCreate here, then onResume,
        // onPause, onSaveInstanceState and onDestroy below) so that the map view keeps the same
        // state as the fragment.
        mapWrapper.onCreate(savedInstanceState);

        RelativeLayout mapContainer = (RelativeLayout) view.findViewById(R.id.map_content);
        mapContainer.addView(mapWrapper.getMapView());
        addressHelper = new RouteOverlayManager(mapView, getActivity());
        // onMapLoaded registers the status listener only once the map has loaded, so camera events
        // are handled only after that.
        mapView.setMapLoadedCallback(this);
        if (mapView != null) {
            mapView.getUiSettings();
            mapView.getUiSettings().hideZoomControls();
            mapView.getUiSettings().hideScaleControl();
            mapView.getUiSettings().setRotateGesturesEnabled(false);
        }
        if (mapView != null) {
            // Marker for the user's own position; setOnTapListener moves it on each valid fix. The
            // 0.5 anchor centres the icon on the point.
            locationMarker = mapView.addMarkerAt(R.drawable.mine_location);
            locationMarker.setAnchor(0.5f, 0.5f);
        } else {
            locationMarker = null;
        }

        mapView.setMarkerClickCallback(cameraListener);
        return view;
    }

    /**
     * Copied from the current request in onCreateView and used only to choose the initial map
     * position.
     */
    private double lat;
    private double longitude;
    /**
     * Type code passed to FavoritesAdapter, set from whether the order is editable.
     */
    String addressType;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // When hosted in the main map activity, puts the home page's location window back into the
        // BookCar state as this screen closes.
        if (getActivity() instanceof MainMapActivity) {
            ((MainMapActivity) getActivity()).getMapFragment().getHomeLocationPresenter()
                    .setLocationState(HomePageFragLocationPresenter.HomeStateForLocationWindow.BookCar);
        }

        if (mapWrapper != null) {
            mapWrapper.onDestroy();
        }

        if (cityDialog != null && cityDialog.isShowing()) {
            cityDialog.dismiss();
        }

        // Cancelling the timer stops a pending delayed geocode from firing after the fragment is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public final void openCitySelect() {
        // The city picker opens only when the presenter's list is empty; the result returns to
        // onActivityResult under request code 10171.
        if (getViewModel().isEmptyList()) {
            Intent intent = new Intent();
            intent.setClassName(getBaseActivity(), "com.ixratia.ucar.activity.flight.SelectCityActivity");
            // isEnd is the inverse of isOrderEditable, and cityListType comes from the presenter's
            // page count.
            intent.putExtra("isEnd", !getViewModel().isOrderEditable());
            intent.putExtra("cityListType", getViewModel().getPageCount());
            startActivityForResult(intent, 10171);
        }
    }

    @Override
    public void onClick(View v) {
        // A join point is built for this click, and the finally block hands it to
        // ClickTrackAspect, so the click is tracked even if a branch throws.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            // None of the click branches run when AppUtils reports debug mode.
            if (!AppUtils.isDebugMode()) {
                int id = v.getId();
                if (id == R.id.city_name) {
                    cityPicking = true;
                    openCitySelect();
                } else if (id == R.id.text_btn) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("config", getViewModel().appConfigs);
                    bundle.putBoolean("isStart", getViewModel().isOrderEditable());
                    CommonAddressWidget fragment = CommonAddressWidget.newInstance(bundle);
                    // Common addresses open as a child fragment for result code 100, and the
                    // answer comes back through onFragmentResult.
                    getBaseActivity().pushFragmentForResult(fragment, 100);
                    if (addressListView.isSwiping()) {
                        addressListView.closeCurrentItem();
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    if (imm != null && getActivity() != null && getActivity().getBaseContext() != null &&
                            getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(searchInputView.getWindowToken(), 0);
                    }
                } else if (R.id.back_title == id) {
                    hideSoftInput();
                    if (getActivity() instanceof SearchUpAddressActivity) {
                        ((SearchUpAddressActivity) getActivity()).finishWithResult(null);
                    }
                } else if (R.id.search_location_input == id) {
                    ServiceLocator.getWalletService().onEvent(getActivity(), "SCD_scd");
                } else if (R.id.request_local == id) {
                    ServiceLocator.getWalletService().onEvent(getActivity(), "SCD_cdw");
                    // With a stored fix the map recentres at once. Without one, pendingLocate
                    // makes the next location fix centre it instead.
                    if (app.sdkConfig != null) {
                        mapView.setCoordinate(app.sdkConfig.getLatitude(), app.sdkConfig.getLongitude());
                    } else {
                        pendingLocate = true;
                    }
                    activateLocation();
                }
            }
        } finally {
            ClickTrackAspect.getInstance().trackClick(joinPoint);
        }
    }

    /**
     * Static join point part for onClick, built once in the static block and reused on every click
     * by Factory.makeJP.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("SearchUpAddressActivityFragment.java", SearchUpAddressActivityFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.fragment.SearchUpAddressActivityFragment", "android.view.View", "v", "", "void"), 237);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug("MainMapFragment onResume");
        // Returning from the city picker ends the pick state. pendingLocate is cleared so that
        // restarting location moves only the marker and not the map.
        this.cityPicking = false;
        mapWrapper.onResume();
        pendingLocate = false;
        activateLocation();
    }


    @Override
    public void onPause() {
        super.onPause();
        mapWrapper.onPause();
        LogUtils.logDebug("deactivate");
        // The location service is stopped, released and set to null, so the next onResume through
        // startLocation builds a new one.
        if (locationService != null) {
            locationService.stopLocation();
            locationService.release();
        }
        locationService = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null check is needed because this can run before onCreateView has created the
        // wrapper.
        if (mapWrapper != null) {
            mapWrapper.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int width;
        // Only a successful result for the city-picker code 10171 is handled; other codes and
        // cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10171:
                    ViewGroup.LayoutParams layoutParams = addressContainer.getLayoutParams();
                    // RelativeLayout.LayoutParams.removeRule exists only from API 17, so older
                    // devices keep the BELOW rule when the bottom alignment is added.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        ((RelativeLayout.LayoutParams) layoutParams).removeRule(RelativeLayout.BELOW);
                    }
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    width = getActivity().getResources().getDimensionPixelSize(R.dimen.dd_dimen_540px);
                    layoutParams.height = width;
                    addressContainer.setLayoutParams(layoutParams);

                    // Clears the search text and the list before switching city, so no results
                    // from the old city remain.
                    clearAll();

                    Serializable city = data.getSerializableExtra("select_city");
                    BaseCityInfo value = (BaseCityInfo) city;
                    getViewModel().updateCity(value);
                    // The chosen city goes to the presenter, its city state is reset, and
                    // cameraMoved is cleared. setResultVisible(false) then disables the search box
                    // until the presenter turns it on again.
                    getViewModel().selectCity(value);

                    getViewModel().setCity(getString(R.string.no_city));
                    getViewModel().clearCityState();
                    getViewModel().getCurrentRequest().cameraMoved = false;
                    setResultVisible(false);
                    cityPicking = false;
                    // Only in SearchUpAddressActivity does the map jump to the city's coordinates
                    // and a nearby search start.
                    if (getActivity() instanceof SearchUpAddressActivity) {
                        if (mapView != null) {
                            mapView.setCoordinate(value.city_lat, value.city_lng);
                        }
                        getViewModel().searchNearby();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void showList(ArrayList mAutoLocationListResult, boolean disableAutoLocationBtn) {
        if (addressAdapter != null) {
            addressAdapter.clear();

            addressAdapter.setList(mAutoLocationListResult);
            addressAdapter.listener = new FavoritesSelectListener(this, disableAutoLocationBtn);
        }
    }

    private void clearAll() {
        searchInputView.setText("");
        clearResults();
    }

    @Override
    public final void setCityName(String title) {
        // Writes into base_title, so it needs the inflated view; onCreateView calls it right after
        // inflating.
        TextView content = (TextView) view.findViewById(R.id.base_title);
        content.setText(title);
    }

    @Override
    public final void hideKeyboard() {
        // Shows the search-text string resource as a toast, and only while the fragment is
        // attached.
        if (isAdded()) {
            super.showToast(getString(R.string.flight_input_search_text));
        }
    }

    @Override
    public final void showLoading(boolean show) {
        if (isAdded()) {
            super.showLoading(show);
        }
    }

    @Override
    public final void showTipRes(int tipId) {
        if (isAdded()) {
            super.showToast(getString(tipId));
        }
    }

    @Override
    public void showToast(String tip) {
        if (isAdded()) {
            super.showToast(tip);
        }
    }

    @Override
    public final void setServiceType(String type) {
        if (addressAdapter != null) {
            addressAdapter.type = type;
        }
    }

    @Override
    public final String getKeyword() {
        // Returns the adapter's type, which setServiceType writes; addressAdapter must already
        // exist, which holds after onCreateView.
        return addressAdapter.type;
    }

    @Override
    public final void setListVisible(boolean visible) {
        // The flag goes straight into swipeDisabled, so true turns swiping off.
        addressListView.swipeDisabled = visible;
    }

    @Override
    public final void setSearchEnabled(boolean enabled) {
        // true clears the list and shows the search-failed view; false only hides that view.
        if (enabled) {
            clearResults();
            searchFailView.setVisibility(View.VISIBLE);
        } else {
            searchFailView.setVisibility(View.INVISIBLE);
        }
    }

    public final void setHint(String hint) {
        if (searchInputView != null) {
            searchInputView.setHint(hint);
        }
    }

    /**
     * The search box's hint, as setHint.
     */
    @Override
    public final void showHint(String hint) {
        setHint(hint);
    }

    @Override
    public final void clearResults() {
        if (addressAdapter != null) {
            addressAdapter.clear();
        }
    }

    @Override
    public final void showTip(CharSequence location) {
        cityNameView.setText(location);
    }

    @Override
    public final void openResult(int requestCode, Bundle values) {
        // A null bundle only hides the keyboard. Otherwise the bundle ends SearchUpAddressActivity
        // as its result, or becomes this fragment's result in other hosts.
        if (values == null) {
            hideSoftInput();
        } else {
            if (getActivity() instanceof SearchUpAddressActivity) {
                ((SearchUpAddressActivity) getActivity()).finishWithResult(values);
            } else {
                setFragmentResult(requestCode, values);
                hideSoftInput();
            }
        }
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // In the main map host the chosen NormalLocation is posted to the presenter and the map
        // recentres. Its lat and lng are strings, so Double.parseDouble throws
        // NumberFormatException on text that isn't a number.
        if (getActivity() instanceof MainMapActivity && data != null) {
            Serializable posInfoData = data.getSerializable("location_select");
            NormalLocation location = (NormalLocation) posInfoData;
            getViewModel().postLocation(location.lat, location.lng, false);
            if (mapView != null) {
                mapView.setCoordinate(Double.parseDouble(location.lat), Double.parseDouble(location.lng));
            }
        }
        // resultCode is passed on as openResult's requestCode, and a null data bundle only hides
        // the keyboard.
        openResult(resultCode, data);
    }

    /**
     * greenrobot EventBus delivers onEventMainThread on the main thread. An event with account
     * info resets the city and searches at its coordinates; one without clears the search and
     * shows the failed state.
     */
    public void onEventMainThread(AccountHolder event) {
        if (event != null) {
            if (event.accountInfo != null) {
                getViewModel().setCity(getString(R.string.no_city));
                getViewModel().searchAt(event.accountInfo.latitude, event.accountInfo.longitude);
            } else {
                clearAll();
                setSearchEnabled(true);
                hideLoadingState();
            }
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Always returns false after closing SearchUpAddressActivity with a null result.
        super.onBackPressed();
        if (getActivity() instanceof SearchUpAddressActivity) {
            ((SearchUpAddressActivity) getActivity()).finishWithResult(null);
        }

        return false;
    }

    @Override
    public final void showSearchResults(List<SubPoiInfo> routeUCarPoints, CarInfo currentLatLng) {

        // Points are drawn only in SearchUpAddressActivity and only for a non-null list;
        // currentLatLng is not read.
        if (getActivity() instanceof SearchUpAddressActivity) {
            if (routeUCarPoints != null) {
                addressHelper.addRoutes(routeUCarPoints, true);
                addressHelper.setVisible(true);
            }
        }
    }

    @Override
    public final void hideLoadingState() {
        if (leftSlideView != null) {
            leftSlideView.setVisibility(View.GONE);
        }
    }


    @Override
    public final void setResultVisible(boolean visible) {
        if (searchInputView != null) {
            searchInputView.setEnabled(visible);
            searchInputView.setFocusable(visible);
            searchInputView.setFocusableInTouchMode(visible);
            // Focus is requested in both cases, even when the box has just been made unfocusable.
            searchInputView.requestFocus();
        }
    }

    @Override
    public final FavoritesAdapter getCityProvider() {
        return addressAdapter != null ? addressAdapter : null;
    }

    @Override
    public final String getCurrentCityName() {
        // Returns the no-city string, or "" once the fragment is detached.
        return getActivity() != null ? getActivity().getResources().getString(R.string.no_city) : "";
    }

    // 开启定位，注册监听器
    private void activateLocation() {
        LogUtils.logDebug("activate");
        // Location starts only when requestPermission returns true for coarse location; otherwise
        // nothing starts here.
        PermissionRequester pr = new PermissionRequester(new SearchUpVisibilityCallback(this));
        boolean result = pr.requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION);

        if (result) {
            startLocation();
        }
    }

    private void startLocation() {
        // The service is created on the first call and after each onPause; later calls only
        // restart it.
        if (locationService == null) {
            locationService = MapSdkFactory.getInstance().createMapDelegate(0, PilotApp.getInstance());
            locationService.setCallback(this);
        }
        locationService.startLocation();
    }


    /*----------- 地图控制区域 -----------*/

    @Override
    public final void onMapLoaded() {
        // Camera events are listened to only after the map has loaded.
        mapView.setMapStatusListener(this);
    }


    @Override
    public final void onStatusChangeStart(MapStatusProvider cp) {
    }

    @Override
    public final void onStatusChangeFinish(MapStatusProvider cp) {
        if (cp.getCenter() != null) {
            LogUtils.logDebug("onCameraChangeFinish " + cp.getCenter());

            // Repeat events with the same centre are skipped. Each new centre logs an event and
            // replaces the timer, which drops any delayed geocode still waiting from the previous
            // move.
            if (lastCameraTarget == null || (lastCameraTarget.latitude != cp.getCenter().latitude || lastCameraTarget.longitude != cp.getCenter().longitude)) {
                lastCameraTarget = cp.getCenter();
                ServiceLocator.getWalletService().onEvent(getActivity(), "SCD_dtxz");
                timer.cancel();
                timer = new Timer();
                // The distance to route points picks the action. At 5 the camera snaps to the
                // nearest route point, and that move calls this method again. At 0.5 the centre is
                // geocoded at once. At -1, 15 or more, or exactly 1, the geocode runs after 500
                // ms.
                double distance = addressHelper.getDistance(cp.getCenter());
                if (distance < 15 && distance > 1 && distance != -1) {
                    SubPoiInfo poi = addressHelper.findRoute(cp.getCenter());
                    mapView.setCoordinate(poi.latitude, poi.longitude);
                } else if (distance < 1 && distance != -1) {
                    geocodeCamera(cp);
                } else {
                    timer.schedule(new SearchUpLocationTimerTask(this, cp), 500L);
                }
                cameraMoved = true;
            }
        }
    }


    @Override
    public final void onTap() {
    }

    // 定位完成之后获得回调
    @Override
    public final void setOnTapListener(LocationInfo lastFix) {
        // Fixes at exactly 0 or Double.MIN_VALUE in either coordinate are ignored, so those values
        // never move the marker.
        if (lastFix != null && lastFix != null && lastFix.getLatitude() != 0 && lastFix.getLongitude() != 0 &&
                lastFix.getLatitude() != Double.MIN_VALUE && lastFix.getLongitude() != Double.MIN_VALUE) {
            CarInfo point = new CarInfo(lastFix.getLatitude(), lastFix.getLongitude());
            locationMarker.setPosition(point);

            // Only the first fix after pendingLocate is set centres the map; later fixes move only
            // the marker.
            if (pendingLocate) {
                mapView.setCenter(point);
                pendingLocate = false;
            }
        }
    }

    /**
     * These static accessors let code outside the class reach the fragment's private views,
     * helpers and methods.
     */
    public static AutoCompleteTextView getSearchInput(SearchUpAddressActivityFragment fragment) {
        return fragment.searchInputView;
    }

    public static void geocodeFromCamera(SearchUpAddressActivityFragment fragment, MapStatusProvider mapStatus) {
        fragment.geocodeCamera(mapStatus);
    }

    public static View getRequestLocalView(SearchUpAddressActivityFragment fragment) {
        return fragment.requestLocalView;
    }

    public static SwipeLayout getAddressListView(SearchUpAddressActivityFragment fragment) {
        return fragment.addressListView;
    }

    public static RelativeLayout getAddressContainer(SearchUpAddressActivityFragment fragment) {
        return fragment.addressContainer;
    }

    public static TextView getLeftSlideView(SearchUpAddressActivityFragment fragment) {
        return fragment.leftSlideView;
    }

    public static AlertDialog getCityDialog(SearchUpAddressActivityFragment fragment) {
        return fragment.cityDialog;
    }

    public static RouteOverlayManager getAddressHelper(SearchUpAddressActivityFragment fragment) {
        return fragment.addressHelper;
    }

    public static MapController getMapView(SearchUpAddressActivityFragment fragment) {
        return fragment.mapView;
    }

    /**
     * Calls startLocation directly, without the permission request that activateLocation makes.
     */
    public static void restartLocation(SearchUpAddressActivityFragment fragment) {
        fragment.startLocation();
    }

    public static boolean isCameraMoved(SearchUpAddressActivityFragment fragment) {
        return fragment.cameraMoved;
    }

}
