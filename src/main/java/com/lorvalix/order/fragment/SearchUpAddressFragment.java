/*
 * A screen for picking an address: it shows a swipeable list of saved addresses, a search box, a
 * city label that opens a city picker, and hands the picked result back to its host.
 * NearSearchPresenter does the work. It is created lazily and calls back into this fragment
 * through the NearSearchResultView methods such as showList, showSearchResults and openResult.
 * onCreate registers with EventBus and refreshes the presenter. onCreateView restores the
 * presenter from the arguments, wires views and listeners, starts the list refresh and nearby
 * search, and may warn that the city is unsupported. A picked address leaves either through
 * SearchUpAddressActivity.finishWithResult or through setFragmentResult followed by popSelf,
 * depending on the host activity.
 */
package com.lorvalix.order.fragment;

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

import java.util.ArrayList;
import java.util.List;

import unnamed.PoiTypeHelper;
import unnamed.SubPoiInfo;
import unnamed.CarInfo;
import unnamed.AppUtils;
import unnamed.CityInfoUtils;
import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.ClickTrackAspect;
import unnamed.ServiceLocator;
import unnamed.LocateOnMapEvent;
import unnamed.LocationChangeEvent;
import unnamed.LocateEvent;
import unnamed.FavoritesAdapter;
import unnamed.SettleInfo;
import unnamed.AccountHolder;
import unnamed.ItemsBundle;
import unnamed.SearchUpAddressTouchListener;
import unnamed.CitySelectClickListener;
import unnamed.SearchUpAddressEditorListener;
import unnamed.SearchUpAddressShowClickListener;
import unnamed.SearchUpAddressTextWatcher;
import unnamed.DebugTitleClickListener;
import unnamed.SearchUpAddressHandler;
import unnamed.SearchUpAddressAlertListener;
import unnamed.FavoritesPickListener;
import unnamed.NearSearchPresenter;
import unnamed.NearSearchResultView;
import de.greenrobot.event.EventBus;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchUpAddressFragment extends BaseFragment implements View.OnClickListener, NearSearchResultView<NearSearchPresenter> {

    /**
     * Static join-point description of onClick, built once in the static block and passed to
     * Factory.makeJP on each click so that ClickTrackAspect can record it.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private View view;
    /**
     * Set in onCreateView to the string read from PoiTypeHelper; it stays empty when that read
     * returns nothing.
     */
    private String locationText = "";
    /**
     * list of address
     */
    public SwipeLayout addressListView;
    /**
     * Created in onCreateView, so callbacks that touch it check for null first, except getKeyword.
     */
    public FavoritesAdapter addressAdapter;
    private TextView leftSlideView;
    private AutoCompleteTextView searchInput;
    private ImageView arrowView;
    private TextView cityNameView;
    private View requestLocalView;
    private RelativeLayout addressLayout;
    private View searchFailView;
    /**
     * Chosen in onCreateView from isOrderEditable and passed to the FavoritesAdapter constructor.
     */
    String addressType;
    /**
     * Null until getViewModel first runs; read it through that getter instead of the field.
     */
    NearSearchPresenter viewModel = null;
    private AlertDialog cityDialog;
    /**
     * Bound to the main looper, so any message it handles runs on the UI thread whichever thread
     * sends it.
     */
    public Handler handler = new SearchUpAddressHandler(this, PilotApp.getInstance().getMainLooper());
    /**
     * Set when the city label is tapped, and cleared in onResume and after a city result comes
     * back.
     */
    public boolean cityClicked = false;

    /**
     * Static accessors like this let the helper listener classes, which take this fragment in
     * their constructors, reach private views. Each returns null until onCreateView has assigned
     * the field.
     */
    public static AutoCompleteTextView getSearchInput(SearchUpAddressFragment fragment) {
        return fragment.searchInput;
    }

    public static View getRequestLocalView(SearchUpAddressFragment fragment) {
        return fragment.requestLocalView;
    }

    public static SwipeLayout getAddressListView(SearchUpAddressFragment fragment) {
        return fragment.addressListView;
    }

    public static RelativeLayout getAddressLayout(SearchUpAddressFragment fragment) {
        return fragment.addressLayout;
    }

    public static TextView getLeftSlideView(SearchUpAddressFragment fragment) {
        return fragment.leftSlideView;
    }

    /** The search-failed hint, which a tap on the search box hides. */
    public static View getHintView(SearchUpAddressFragment fragment) {
        return fragment.searchFailView;
    }

    public static AlertDialog getCityDialog(SearchUpAddressFragment fragment) {
        return fragment.cityDialog;
    }

    /**
     * Builds the presenter on first use and points its view back at this fragment so it can call
     * the result-view methods. It passes getActivity(), so the first call must come while
     * attached; onCreate is the first caller.
     */
    public final NearSearchPresenter getViewModel() {
        if (viewModel == null) {
            viewModel = new NearSearchPresenter<>(getActivity());
            viewModel.view = this;
        }
        return viewModel;
    }

    /**
     * The bundle becomes the fragment arguments, which restoreState reads in onCreateView.
     */
    public static final SearchUpAddressFragment newInstance(Bundle bundle) {
        SearchUpAddressFragment searchUpAddressFragment = new SearchUpAddressFragment();
        searchUpAddressFragment.setArguments(bundle);
        return searchUpAddressFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onEventMainThread(AccountHolder) receives events; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
        getViewModel().refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run before the isOrderEditable checks below, which decide whether the
        // common-address button shows and which addressType is used.
        getViewModel().restoreState(getArguments());
        view = inflater.inflate(R.layout.fragment_search_up_address, null);
        setCityName(getString(R.string.select_start_address));
        if (getViewModel().isOrderEditable()) {
            String notify = getString(R.string.common_address);
            TextView tv = (TextView) view.findViewById(R.id.text_btn);
            tv.setVisibility(View.VISIBLE);
            tv.setText(notify);
        }

        searchFailView = view.findViewById(R.id.search_location_fail);
        requestLocalView = view.findViewById(R.id.request_local);
        requestLocalView.setOnClickListener(this);

        arrowView = (ImageView) view.findViewById(R.id.arrow);
        cityNameView = (TextView) view.findViewById(R.id.city_name);
        cityNameView.setOnClickListener(this);
        ImageView backBtn = (ImageView) view.findViewById(R.id.back_title);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        searchInput = (AutoCompleteTextView) view.findViewById(R.id.search_location_input);
        // Stays disabled until setResultVisible(true) runs, for example after a city is picked.
        searchInput.setEnabled(false);

        addressListView = (SwipeLayout) view.findViewById(R.id.search_location_addresslist);
        addressLayout = (RelativeLayout) view.findViewById(R.id.search_location_address);
        addressLayout.setOnTouchListener(new SearchUpAddressTouchListener(this));
        view.findViewById(R.id.text_btn).setOnClickListener(this);

        leftSlideView = (TextView) view.findViewById(R.id.left_slide);

        getViewModel().clearAddressList();
        // The arrow is hidden whenever the presenter reports a non-empty list at this point.
        if (!getViewModel().isEmptyList()) {
            arrowView.setVisibility(View.INVISIBLE);
        }
        getViewModel().setCity(getString(R.string.no_city));

        // address type code: start or end address
        if (getViewModel().isOrderEditable()) {
            addressType = "001";
        } else {
            addressType = "002";
        }
        addressAdapter = new FavoritesAdapter(getBaseActivity(), this, addressType, false);

        // The use-GPS header is added only when the presenter is loading at this moment, and it is
        // attached before the adapter is set.
        if (getViewModel().isLoading) {
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_use_gps, null);
            headerView.findViewById(R.id.use_gps).setOnClickListener(new CitySelectClickListener(this));
            addressListView.addHeaderView(headerView);
        }
        addressListView.setAdapter(addressAdapter);
        setListVisible(true);
        leftSlideView.setVisibility(View.GONE);
        getViewModel().refreshAddressList();
        getViewModel().searchNearby();
        searchInput.setOnEditorActionListener(new SearchUpAddressEditorListener(this));
        searchInput.setOnClickListener(new SearchUpAddressShowClickListener(this));
        searchInput.addTextChangedListener(new SearchUpAddressTextWatcher(this));
        if (EnvConfig.IS_DEBUG) {
            view.findViewById(R.id.base_title).setOnClickListener(new DebugTitleClickListener(this));
        }

        PoiTypeHelper.getInstance();
        String oldLocation = PoiTypeHelper.getPoiTypes(getActivity());
        // An empty stored value leaves locationText at its initial empty string.
        if (!TextUtils.isEmpty(oldLocation)) {
            locationText = oldLocation;
        }

        // When hasMore is true, the dialog shows only if findCity matches a city with isTaxi 0; a
        // null match shows nothing. Otherwise all four conditions must hold. Example: hasMore
        // false, cityId empty, not locked and not selectable, so the event is reported and the
        // dialog shown.
        BaseCityInfo carInfo = getViewModel().getCurrentRequest().cityInfo;
        BaseCityInfo citySelectInfo = CityInfoUtils.findCity(carInfo.city_name, carInfo.adName);
        if (getViewModel().hasMore) {
            if (citySelectInfo != null && citySelectInfo.isTaxi == 0) {
                showCityNotSupportDialog();
            }
        } else if (!getViewModel().hasMore && TextUtils.isEmpty(carInfo.cityId) && !getViewModel().isCityLocked() && !getViewModel().isAddressSelectable()) {
            ServiceLocator.getWalletService().reportEvent(getActivity(), "order_city_notopen", "TextUtils.isEmpty(viewModel.cityInfo.cityId) true viewModel.isCommonfalse viewModel.isEndfalse");
            showCityNotSupportDialog();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // When hosted by MainMapActivity with a map fragment, the home location presenter is put
        // back into its BookCar state as this screen goes away.
        if (getActivity() instanceof MainMapActivity && ((MainMapActivity) getActivity()).getMapFragment() != null) {
            ((MainMapActivity) getActivity()).getMapFragment().getHomeLocationPresenter().setLocationState(HomePageFragLocationPresenter.HomeStateForLocationWindow.BookCar);
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Launches the city picker only while the presenter's list is empty. isEnd is the inverse of
     * isOrderEditable, and the result returns to onActivityResult under the same request code,
     * 10171.
     */
    public final void openCitySelect() {
        if (getViewModel().isEmptyList()) {
            Intent intent = new Intent();
            intent.setClassName(getBaseActivity(), "com.ixratia.ucar.activity.flight.SelectCityActivity");
            intent.putExtra("isEnd", !getViewModel().isOrderEditable());
            intent.putExtra("cityListType", getViewModel().getPageCount());
            startActivityForResult(intent, 10171);
        }
    }

    @Override
    public void onClick(View v) {
        // The join point is made before the try so that the finally block tracks the click on
        // every path, including the early return.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            if (AppUtils.isDebugMode()) {
                return;
            } else {
                int id = v.getId();
                if (id == R.id.city_name) {
                    cityClicked = true;
                    openCitySelect();
                } else if (id == R.id.text_btn) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("config", getViewModel().appConfigs);
                    bundle.putBoolean("isStart", getViewModel().isOrderEditable());

                    // Opened with request id 100; its answer comes back through onFragmentResult.
                    CommonAddressWidget commonAddressWidget = CommonAddressWidget.newInstance(bundle);
                    getBaseActivity().pushFragmentForResult(commonAddressWidget, 100);
                    if (addressListView.isSwiping()) {
                        addressListView.closeCurrentItem();
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when the activity has a focused view with a
                    // window token, but the token passed is the search input's.
                    if (imm != null && getActivity() != null && getActivity().getBaseContext() != null && getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    }
                } else if (R.id.back_title == id) {
                    // Pops this fragment; inside SearchUpAddressActivity it also finishes that
                    // activity with a null result.
                    popSelf();
                    if (getActivity() instanceof SearchUpAddressActivity) {
                        ((SearchUpAddressActivity) getActivity()).finishWithResult(null);
                    }
                } else if (R.id.search_location_input == id) {
                    ServiceLocator.getWalletService().onEvent(getActivity(), "SCD_scd");
                } else if (R.id.request_local == id) {
                    // The map host gets a LocateOnMapEvent and any other host gets a plain
                    // LocateEvent.
                    if (getActivity() instanceof MainMapActivity) {
                        EventBus.getDefault().post(new LocateOnMapEvent());
                    } else {
                        EventBus.getDefault().post(new LocateEvent());
                    }
                }
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        cityClicked = false;
    }

    /**
     * Picks the taxi-no-service text when hasMore is true. The dialog is built only on the first
     * call and kept in cityDialog; later calls show the stored dialog again, whose text was fixed
     * when it was built.
     */
    private void showCityNotSupportDialog() {
        String msg = getString(R.string.city_notsupport);
        if (getViewModel().hasMore) {
            msg = getString(R.string.tcar_taxi_noservice);
        }
        DialogBuilder dlgBuilder = DialogBuilder.createTwoButtons(msg, getString(R.string.action_iknow), getString(R.string.flight_notsuport_arrive_qiehuan_chengshi));
        if (cityDialog == null) {
            cityDialog = new ChoiceDialogBuilder().createDialog(getActivity(), dlgBuilder,
                    new SearchUpAddressAlertListener(this));
        } else {
            cityDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's successful result is handled here; other request codes fall
        // through to the superclass only.
        if (resultCode == Activity.RESULT_OK && requestCode == 10171) {
            ViewGroup.LayoutParams layoutParams = addressLayout.getLayoutParams();
            // removeRule exists from API 17, so on older devices the BELOW rule stays. In both
            // cases the address panel is aligned to the parent bottom with the fixed dimen height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((RelativeLayout.LayoutParams) layoutParams).removeRule(RelativeLayout.BELOW);
            }
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.height = getActivity().getResources().getDimensionPixelSize(R.dimen.dd_dimen_540px);
            addressLayout.setLayoutParams(layoutParams);
            clearAll();

            // The chosen city comes back under the select_city extra; its coordinates drive the
            // location update below.
            BaseCityInfo cityInfo = (BaseCityInfo) data.getSerializableExtra("select_city");
            getViewModel().updateCity(cityInfo);
            getViewModel().selectCity(cityInfo);
            getViewModel().setCity(getString(R.string.no_city));
            getViewModel().clearCityState();
            // Cleared so later searches use the chosen city rather than the device position.
            getViewModel().getCurrentRequest().useCurrentLocation = false;
            setResultVisible(false);
            cityClicked = false;
            // On the map host, the coordinates go through the presenter's static postLocation with
            // true. Elsewhere a LocationChangeEvent with updateAddress false is posted and a
            // nearby search starts directly. The String.valueOf then parseDouble step returns the
            // same value, so 39.9 stays 39.9.
            if (getActivity() instanceof MainMapActivity) {
                getViewModel();
                NearSearchPresenter.postLocation(String.valueOf(cityInfo.city_lat), String.valueOf(cityInfo.city_lng), true);
            } else {
                getViewModel();
                String lat = String.valueOf(cityInfo.city_lat);
                String lng = String.valueOf(cityInfo.city_lng);
                LocationChangeEvent event = new LocationChangeEvent();
                event.latitude = Double.parseDouble(lat);
                event.longitude = Double.parseDouble(lng);
                event.updateAddress = false;
                EventBus.getDefault().post(event);
                getViewModel().searchNearby();
            }
        }
    }

    /**
     * Replaces the adapter contents and installs a new FavoritesPickListener carrying this call's
     * showListChecked flag; nothing happens before the adapter exists.
     */
    @Override
    public final void showList(ArrayList items, boolean showListChecked) {
        if (addressAdapter != null) {
            addressAdapter.clear();
            addressAdapter.setList(items);
            addressAdapter.listener = new FavoritesPickListener(this, showListChecked);
        }
    }

    /**
     * Resets the search text first, then empties the adapter.
     */
    private void clearAll() {
        searchInput.setText("");
        clearResults();
    }

    @Override
    public final void setCityName(String cityName) {
        ((TextView) view.findViewById(R.id.base_title)).setText(cityName);
    }

    @Override
    public final void hideKeyboard() {
        // Only while attached, this shows the input-search-text message as a toast.
        if (isAdded()) {
            super.showToast(getString(R.string.flight_input_search_text));
        }
    }

    /**
     * The isAdded guards in these callbacks matter because the presenter can answer after
     * detachment, when getString or the base UI calls would have no activity to use.
     */
    @Override
    public final void showLoading(boolean show) {
        if (isAdded()) {
            super.showLoading(show);
        }
    }

    @Override
    public final void showTipRes(int resId) {
        if (isAdded()) {
            super.showToast(getString(resId));
        }
    }

    @Override
    public void showToast(String message) {
        if (isAdded()) {
            super.showToast(message);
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
        return addressAdapter.type;
    }

    @Override
    public final void setListVisible(boolean visible) {
        addressListView.swipeDisabled = visible;
    }

    /**
     * True clears the results and shows the search-failed hint; false hides the hint with
     * INVISIBLE, so its space in the layout is kept.
     */
    @Override
    public final void setSearchEnabled(boolean enable) {
        if (enable) {
            clearResults();
            searchFailView.setVisibility(View.VISIBLE);
        } else {
            searchFailView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void showHint(String serviceType) {
        if (searchInput != null) {
            searchInput.setHint(serviceType);
        }
    }

    @Override
    public final void clearResults() {
        if (addressAdapter != null) {
            addressAdapter.clear();
        }
    }

    @Override
    public final void showTip(CharSequence city) {
        cityNameView.setText(city);
    }

    /**
     * Null data means nothing was picked, so the fragment only pops. Otherwise an activity host
     * finishes with the bundle, and any other host gets a fragment result before the pop.
     */
    @Override
    public final void openResult(int resultCode, Bundle data) {
        if (data == null) {
            popSelf();
            return;
        }
        if (getActivity() instanceof SearchUpAddressActivity) {
            ((SearchUpAddressActivity) getActivity()).finishWithResult(data);
        } else {
            setFragmentResult(resultCode, data);
            popSelf();
        }
    }

    /**
     * On the map host with data, the selected location's coordinates are posted with false before
     * openResult runs. openResult then deals with a null bundle by just popping.
     */
    @Override
    public final void onFragmentResult(int requestId, int resultCode, Bundle data) {
        super.onFragmentResult(requestId, resultCode, data);
        if (getActivity() instanceof MainMapActivity && data != null) {
            NormalLocation location = (NormalLocation) data.getSerializable("location_select");
            getViewModel();
            NearSearchPresenter.postLocation(location.lat, location.lng, false);
        }
        openResult(resultCode, data);
    }

    /**
     * Called by EventBus on the main thread. With account info it searches at those coordinates.
     * Without it, it clears the input and list, shows the failure hint and hides the left slide
     * view. A null holder is ignored.
     */
    public void onEventMainThread(AccountHolder accountHolder) {
        if (accountHolder != null) {
            if (accountHolder.accountInfo != null) {
                getViewModel().searchAt(accountHolder.accountInfo.latitude, accountHolder.accountInfo.longitude);
            } else {
                clearAll();
                setSearchEnabled(true);
                hideLoadingState();
            }
        }
    }

    /**
     * Finishes an activity host with a null result and returns false after the base handling.
     */
    @Override
    public final boolean onBackPressed() {
        super.onBackPressed();
        if (getActivity() instanceof SearchUpAddressActivity) {
            ((SearchUpAddressActivity) getActivity()).finishWithResult(null);
        }
        return false;
    }

    /**
     * Results are posted as an ItemsBundle on the map host or as a SettleInfo in
     * SearchUpAddressActivity; any other host posts nothing.
     */
    @Override
    public final void showSearchResults(List<SubPoiInfo> subPoiInfos, CarInfo carInfo) {
        if (getActivity() instanceof MainMapActivity) {
            ItemsBundle itemsBundle = new ItemsBundle();
            itemsBundle.items = subPoiInfos;
            itemsBundle.accountInfo = carInfo;
            EventBus.getDefault().post(itemsBundle);
        } else {
            if (getActivity() instanceof SearchUpAddressActivity) {
                SettleInfo settleInfo = new SettleInfo();
                settleInfo.items = subPoiInfos;
                settleInfo.accountInfo = carInfo;
                EventBus.getDefault().post(settleInfo);
            }
        }
    }

    @Override
    public final void hideLoadingState() {
        if (leftSlideView != null) {
            leftSlideView.setVisibility(View.GONE);
        }
    }

    /**
     * requestFocus is called even when disabling, after focusability has been turned off.
     */
    @Override
    public final void setResultVisible(boolean visible) {
        if (searchInput != null) {
            searchInput.setEnabled(visible);
            searchInput.setFocusable(visible);
            searchInput.setFocusableInTouchMode(visible);
            searchInput.requestFocus();
        }
    }

    @Override
    public final FavoritesAdapter getCityProvider() {
        return addressAdapter != null ? addressAdapter : null;
    }

    /**
     * Returns the no_city text while attached, and an empty string once getActivity is null.
     */
    @Override
    public final String getCurrentCityName() {
        return getActivity() != null ? getActivity().getResources().getString(R.string.no_city) : "";
    }

    static {
        // Builds the join-point description used by onClick, naming its single View parameter v
        // and its void return.
        Factory jPFactory = new Factory("SearchUpAddressFragment.java", SearchUpAddressFragment.class);
        ajc$tjp_0 = jPFactory.makeSJP("method-execution", jPFactory.makeMethodSig("1", "onClick", "com.lorvalix.order.fragment.SearchUpAddressFragment", "android.view.View", "v", "", "void"), 146);
    }
}
