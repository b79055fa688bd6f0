/*
 * Shows the waiting screen while a taxi order is dispatched: a map with the pickup point, nearby
 * cars and the user's location, plus a driver panel and a card panel added as child fragments.
 * Arguments read in onCreate feed onCreateView, which builds the map, falls back to a fixed center
 * when no pickup coordinates came, and starts both presenters. Once the map reports it has loaded,
 * onMapLoaded either applies a finished create-order result or asks the presenter for the roll
 * order, and the presenter then calls back through the view methods to draw markers, paths and
 * button states. The roll order held by TCarRollOrderManager is shared state read on touch, resume
 * and cancel, and it is replaced with an empty one when the view is destroyed. Leaving always goes
 * through onRetry or the same two routes: handler messages back to the main map activity, or
 * finishing the activity with RESULT_OK.
 */
package com.cytavia.rollorder.fragment;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.cytavia.order.mapi.createorder.CreateTOrderRequest;
import com.cytavia.order.mapi.createorder.CreateTOrderResponse;
import com.cytavia.rollorder.mapi.nearcar.TCarNearCarResponse;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;
import com.cytavia.rollorder.model.TCarNearCarListItem;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.homepage.activity.MainMapActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BasePresenter;
import unnamed.CarInfo;
import unnamed.ClickTrackAspect;
import unnamed.DispatchBasePresenterView;
import unnamed.TCarDispatchPresenter;
import unnamed.DispatchView;
import unnamed.DispatchViewContract;
import de.greenrobot.event.EventBus;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.LocationInfo;
import unnamed.LocationService;
import unnamed.LogUtils;
import unnamed.MapController;
import unnamed.TCarDispatchMapHelper;
import unnamed.MapMarker;
import unnamed.MapSdkFactory;
import unnamed.MapTapListener;
import unnamed.MapViewDelegate;
import unnamed.RollOrderEvent;
import unnamed.TCarRollOrderManager;
import unnamed.ScreenUtils;
import unnamed.TouchHelper;

public class TCarDispatchFragement extends BaseFragment implements
        DispatchView<TCarDispatchPresenter>, DispatchViewContract<DispatchBasePresenterView>,
        MapController.MapLoadedCallback, MapController.MapTouchCallback, MapTapListener, View.OnClickListener {
    /**
     * Built once in the static block and combined with each click in onClick to report it to
     * ClickTrackAspect.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;
    private TextView titleView;
    protected View backButton;
    protected TextView waitCancelView;
    public MapViewDelegate mapView;
    public MapController map;
    private View rootView;
    /**
     * Set only by onMapLoaded; onResume re-requests the roll order only once this is true.
     */
    private boolean mapLoaded;
    /**
     * Creation time in milliseconds, used by onBackPressed to swallow back presses right after the
     * screen opens.
     */
    private long createTime;
    protected LocationService locationClient;
    protected RelativeLayout contentLayout;
    public CarInfo centerPoint;
    public MapMarker startMarker;
    public MapMarker endMarker;
    public MapMarker centerMarker;
    protected MapMarker locationMarker;
    public MapMarker targetMarker;
    /**
     * Markers of nearby cars drawn by showNearCars; cleared by clearCarMarkers and pruned one by
     * one by removeCarInfo.
     */
    public ArrayList<MapMarker> carMarkers = new ArrayList<>();
    /**
     * Drivers around the pickup, from the last nearby-car answer; -1 until one came.
     */
    public int driverCount = -1;
    public Bitmap carIcon;
    public String upLat;
    public String upLng;
    public int dispatchState = -1;
    private DispatchBasePresenterView receiverManager = null;
    private TCarDispatchPresenter orderPresenter = null;
    private TCarDispatchMapHelper mapHelper;
    private TouchHelper touchHelper;
    public boolean fromMainMap;
    /**
     * Center and zoom of the main map passed in arguments; read only when the screen was opened
     * from the main map with a non-zero zoom.
     */
    public CarInfo mainMapCenter;
    public float mainMapZoom;
    private TCarDispatchDriverFragement driverFragment;
    public TCarDispatchCardFragement cardFragment;
    /**
     * Create-order answer from the arguments or from showOrderCreated; when its orderFlag is 3,
     * onMapLoaded and hideEmpty apply it directly instead of requesting the roll order.
     */
    private CreateTOrderResponse orderResponse;
    public BaseCityInfo cityInfo;
    public String orderState = "";

    /**
     * Creates the presenter on first use and links its view back to this fragment, so onCreate can
     * store request data in it before any view exists.
     */
    @Override
    public final TCarDispatchPresenter getPresenter() {
        if (this.orderPresenter == null) {
            this.orderPresenter = new TCarDispatchPresenter(this);
            ((BasePresenter) this.orderPresenter).view = this;
        }
        return this.orderPresenter;
    }

    @Override
    public final DispatchBasePresenterView getBasePresenter() {
        if (this.receiverManager == null) {
            this.receiverManager = new DispatchBasePresenterView<>(this);
            this.receiverManager.view = this;
        }
        return this.receiverManager;
    }

    /**
     * Creates the map helper on first use with whatever map is set at that moment, so the first
     * call must come after onCreateView has assigned map or the helper keeps a null map.
     */
    @Override
    public final TCarDispatchMapHelper getMapController() {
        if (this.mapHelper == null) {
            this.mapHelper = new TCarDispatchMapHelper(this.map, this);
        }
        return this.mapHelper;
    }

    private TouchHelper getTouchHelper() {
        if (this.touchHelper == null) {
            this.touchHelper = new TouchHelper(this);
        }
        return this.touchHelper;
    }

    @Override
    public final TCarDispatchDriverFragement getDriverFragment() {
        return this.driverFragment;
    }

    @Override
    public final TCarDispatchCardFragement getCardFragment() {
        return this.cardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; with none, every field keeps its default and onCreateView falls
        // back to the default center and zoom.
        Bundle args = this.getArguments();
        if (args != null) {
            this.getPresenter().createOrderRequest = (CreateTOrderRequest) args.getSerializable("createOrderData");
            this.cityInfo = (BaseCityInfo) args.getSerializable("cityInfo");
            this.fromMainMap = args.getBoolean("fromMainMapFragement", false);
            // A zoom of 0 means none was sent, so the main map center is also ignored; both must
            // be present for onCreateView to reuse the main map view.
            if (this.fromMainMap && (double) args.getFloat("mainMapZoom", 0.0F) != 0.0D) {
                this.mainMapCenter = new CarInfo(args.getDouble("mainMapCenterTagLat"), args.getDouble("mainMapCenterTagLng"));
                this.mainMapZoom = args.getFloat("mainMapZoom");
            }

            this.upLat = args.getString("upLat");
            this.upLng = args.getString("upLng");
            this.getPresenter().orderId = args.getString("order_id");
            this.orderResponse = (CreateTOrderResponse) args.getSerializable("data");
        }

        this.createTime = System.currentTimeMillis();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root view.
        this.rootView = inflater.inflate(R.layout.tcar_fragement_dispatch_layout, (ViewGroup) null);
        this.titleView = (TextView) this.rootView.findViewById(R.id.base_title);
        this.backButton = this.rootView.findViewById(R.id.back);
        this.waitCancelView = (TextView) this.rootView.findViewById(R.id.wait_result_cancel);
        this.contentLayout = (RelativeLayout) this.rootView.findViewById(R.id.content_layout);
        CarInfo centerLatLng;
        // Pickup coordinates arrive as strings; both must be non-empty, otherwise the map opens at
        // the fixed default center.
        if (!TextUtils.isEmpty(this.upLat) && !TextUtils.isEmpty(this.upLng)) {
            centerLatLng = new CarInfo(Double.parseDouble(this.upLat), Double.parseDouble(this.upLng));
        } else {
            // Default map center when no pick-up position was passed
            centerLatLng = new CarInfo(Double.parseDouble("39.915184"), Double.parseDouble("116.403945"));
        }

        // Reuses the main map's zoom only when it was passed; otherwise the fixed default zoom is
        // used.
        if ((double) this.mainMapZoom != 0.0D && this.fromMainMap) {
            this.mapView = MapSdkFactory.getInstance().createMapLifecycleAtCenter(0, this.getActivity(), centerLatLng, this.mainMapZoom);
        } else {
            this.mapView = MapSdkFactory.getInstance().createMapLifecycleAtCenter(0, this.getActivity(), centerLatLng, 14.141077F);
        }

        // The map delegate must receive the saved state before its map is taken and configured
        // below.
        this.mapView.onCreate(savedInstanceState);
        this.map = this.mapView.getMapDelegate();
        // A main-map center with a zero latitude or longitude is treated as unset and leaves the
        // pickup center in place.
        if (this.fromMainMap && this.mainMapCenter != null && this.mainMapCenter.latitude != 0.0D && this.mainMapCenter.longitude != 0.0D && this.map != null) {
            this.map.setCenter(this.mainMapCenter);
        }

        if (this.map != null) {
            this.map.setTrafficEnabled(false);
            this.map.getUiSettings().hideZoomControls();
            this.map.getUiSettings().disableCompass();
            this.map.clearOverlays();
            // All gestures start off; the user cannot pan, zoom, rotate or tilt until
            // setMapGestures is called again.
            this.setMapGestures(false, false, false, false);
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Inserted at index 0 so the map lies beneath the other views already in the content
        // layout.
        this.contentLayout.addView(this.mapView.getMapView(), 0, lp);
        if (this.map != null) {
            this.locationMarker = this.map.addMarkerAt(R.drawable.mine_location);
            this.locationMarker.setAnchor(0.5F, 0.5F);
        }

        // Gives the presenter the same pickup point as the map center and flags whether it is only
        // the default, so requests can tell a real pickup from the fallback.
        TCarDispatchPresenter presenter = this.getPresenter();
        double lat;
        double lng;
        if (!TextUtils.isEmpty(presenter.fragment.upLat) && !TextUtils.isEmpty(presenter.fragment.upLng)) {
            lat = Double.parseDouble(presenter.fragment.upLat);
            lng = Double.parseDouble(presenter.fragment.upLng);
            presenter.upLatLng = new CarInfo(lat, lng);
            presenter.usingDefaultLocation = false;
        } else {
            presenter.upLatLng = new CarInfo(39.915184D, 116.403945D);
            presenter.usingDefaultLocation = true;
        }

        this.backButton.setOnClickListener(this);
        this.waitCancelView.setOnClickListener(this);
        this.map.setMapTouchCallback((MapController.MapTouchCallback) this);
        this.map.setMapLoadedCallback((MapController.MapLoadedCallback) this);
        this.driverFragment = new TCarDispatchDriverFragement();
        // Both child panels are added with commitAllowingStateLoss, so the transaction still runs
        // if state was already saved, and the card gets a back reference to this fragment.
        this.getFragmentManager().beginTransaction().add(R.id.base_content_container, this.driverFragment).commitAllowingStateLoss();
        this.cardFragment = new TCarDispatchCardFragement();
        this.cardFragment.dispatchFragment = this;
        this.getFragmentManager().beginTransaction().add(R.id.dispatch_card_container, this.cardFragment).commitAllowingStateLoss();
        CreateTOrderRequest request = this.getPresenter().createOrderRequest;
        // The title changes only for service types 14 and 13; any other type keeps the layout's
        // title.
        if (request != null) {
            Integer serviceType = request.getServiceType();
            if ("14".equals(String.valueOf(serviceType))) {
                this.setTitle(this.getString(R.string.tcar_createorder_title));
            } else if ("13".equals(String.valueOf(serviceType))) {
                this.setTitle(this.getString(R.string.tcar_precall_taxi_title));
            }
        }

        DispatchBasePresenterView basePresenter = this.getBasePresenter();
        // The broadcast receiver is registered only when autoRefresh is set, and onDestroyView
        // unregisters it under the same check, so the flag must not change in between.
        if (basePresenter.autoRefresh) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.ixratia.ACTION_ROLL_ORDER_ERROR_LOGIN");
            filter.addAction("com.ixratia.ACTION_ROLL_ORDER_STATUS");
            filter.addAction("com.ixratia.ACTION_ROLL_ORDER_LATLNG");
            filter.addAction("com.ixratia.ACTION_ROLL_ORDER_RECHARGE");
            filter.addAction("com.ixratia.ACTION_PUSHMARKET");
            filter.addAction("com.ixratia.ACTION_TCAR_DRIVER_NUM");
            basePresenter.mContext.registerReceiver(basePresenter.receiver, filter);
        }

        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public final void showNearCars(TCarNearCarResponse json) {
        // A null answer changes nothing; otherwise driverCount is always updated, even when
        // markers are already on the map.
        if (json != null) {
            this.driverCount = json.carNumber;
            // Cars are drawn only when no car markers exist, so repeated answers never duplicate
            // them; clearCarMarkers must run first for a fresh set to appear.
            if (this.map != null && (this.carMarkers == null || this.carMarkers.size() == 0)) {
                List<CarInfo> latLngList = new ArrayList<>();
                for (TCarNearCarListItem item : json.carList) {
                    // A custom car icon wins over the bundled drawable when one has been set.
                    if (this.carIcon != null) {
                        this.carMarkers.add(this.map.addIconMarker(this.carIcon, item.getLatLng()));
                    } else {
                        this.carMarkers.add(this.map.addMarkerById(R.drawable.tcar_car_map_icon, item.getLatLng()));
                    }

                    latLngList.add(item.getLatLng());
                }

                // The camera is fitted to the cars and the pickup only while the fragment is
                // attached.
                if (this.isAdded()) {
                    this.map.fitPoints(latLngList, this.getPresenter().upLatLng, json.carNumber);
                }
            }

            // Raises the end marker so the newly added car markers do not cover it.
            if (this.endMarker != null) {
                this.endMarker.setToTop();
            }
        }

    }

    /**
     * Each flag maps to one gesture kind of the map; with no map the call does nothing.
     */
    public final void setMapGestures(boolean zoom, boolean scroll, boolean rotate, boolean tilt) {
        if (this.map != null) {
            this.map.getUiSettings().setZoomGesturesEnabled(zoom);
            this.map.getUiSettings().setScrollGesturesEnabled(scroll);
            this.map.getUiSettings().setRotateGesturesEnabled(rotate);
            this.map.getUiSettings().setTiltGesturesEnabled(tilt);
        }

    }

    /**
     * Nothing to show yet: no nearby cars and no target on the map.
     */
    @Override
    public final void showEmpty() {
        this.clearCarMarkers();
        this.removeTargetMarker();
    }

    @Override
    public final void showLoading() {
        this.showLoading(true);
    }

    @Override
    public final void hideLoading() {
        this.showLoading(false);
    }

    /**
     * Takes the nearby car at the given point off the map.
     */
    @Override
    public final void removeCarInfo(CarInfo carInfo) {
        // Walks backwards so removing by index does not skip the next marker; every marker whose
        // position exactly equals the given coordinates is removed, so duplicates all go.
        for (int i = this.carMarkers.size() - 1; i >= 0; i--) {
            MapMarker marker = this.carMarkers.get(i);
            CarInfo position = marker != null ? marker.getPosition() : null;
            if (position != null && carInfo != null && position.latitude == carInfo.latitude && position.longitude == carInfo.longitude) {
                marker.remove();
                this.carMarkers.remove(i);
            }
        }
    }

    @Override
    public final void hideEmpty() {
        if (this.isAdded()) {
            // An order whose orderFlag is 3 is applied locally; any other state asks the server
            // for the roll order again, and nothing happens while detached.
            if (this.orderResponse != null && this.orderResponse.orderFlag.intValue() == 3) {
                this.applyCreateOrderResult(this.orderResponse);
            } else {
                this.getPresenter().requestRollOrder();
            }
        }

    }

    @Override
    public final void onCancel() {
        // Runs only while the activity is alive and both child panels are attached, then records
        // the event and leaves through onRetry.
        if (!this.getActivity().isFinishing()) {
            if (this.driverFragment.isAdded() && this.cardFragment.isAdded()) {
                TalkingDataAppCpa.onCustEvent9();
                this.onRetry();
            }

        }
    }

    /**
     * Shows or hides the user's location marker, whatever the method name suggests.
     */
    @Override
    public final void setDriverVisible(boolean visible) {
        if (this.locationMarker != null) {
            this.locationMarker.setVisible(visible);
        }

    }

    @Override
    public final void setTitle(String text) {
        this.titleView.setText(text);
    }

    /**
     * Shows or hides the start marker when it exists.
     */
    @Override
    public final void setCardVisible(boolean visible) {
        if (this.startMarker != null) {
            this.startMarker.setVisible(visible);
        }

    }

    public final void hideCancelButton() {
        this.waitCancelView.setVisibility(View.GONE);
    }

    @Override
    public final void removeTargetMarker() {
        // The marker is removed from the map but the field keeps the reference.
        if (this.targetMarker != null) {
            this.targetMarker.remove();
        }

    }

    @Override
    public final void clearCarMarkers() {
        // Removes every non-null marker from the map first and then empties the list, so the list
        // never holds markers already gone from the map.
        List<MapMarker> markers = this.carMarkers;
        if (markers != null && markers.size() > 0) {
            for (int i = 0; i < markers.size(); i++) {
                MapMarker marker = markers.get(i);
                if (marker != null) {
                    marker.remove();
                }
            }
        }
        if (this.carMarkers != null) {
            this.carMarkers.clear();
        }
    }

    @Override
    public final void showOrderCreated(CreateTOrderResponse response) {
        // A null response keeps the previous result, so a later onMapLoaded or hideEmpty still
        // sees it.
        if (response != null) {
            this.orderResponse = response;
        }

    }

    @Override
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            this.waitCancelView.setVisibility(View.VISIBLE);
        } else {
            this.waitCancelView.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onRetry() {
        // Opened from the main map, the screen stays in the same activity: the card panel is reset
        // through its handler, the location marker is removed and the main map is told after 350
        // ms to take over; otherwise the activity finishes with RESULT_OK.
        if (this.fromMainMap) {
            this.cardFragment.setTrafficVisible(false);
            this.cardFragment.handler.sendEmptyMessageDelayed(0, 0L);
            if (this.locationMarker != null) {
                this.locationMarker.remove();
            }

            if (this.getBaseActivity() != null && ((MainMapActivity) this.getBaseActivity()).getSlidePresenter().tcarHandler != null) {
                ((MainMapActivity) this.getBaseActivity()).getSlidePresenter().tcarHandler.sendEmptyMessageDelayed(2, 350L);
            }
        } else {
            this.getActivity().setResult(Activity.RESULT_OK);
            this.getActivity().finish();
        }

    }

    @Override
    public void onClick(View v) {
        // The join point is made before handling and reported in finally, so each click is tracked
        // even when its handler throws.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            if (!AppUtils.isDebugMode()) {
                switch (v.getId()) {
                    case R.id.back:
                        this.onRetry();
                        break;
                    case R.id.wait_result_cancel:
                        this.getPresenter();
                        // A cancel request is sent only when a roll order is held.
                        if (TCarRollOrderManager.getInstance().rollOrder != null) {
                            this.getPresenter().cancelRollOrder();
                        }
                        break;
                    default:
                        break;
                }
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view must follow the fragment lifecycle, and the location client is stopped,
        // released and dropped so onResume builds a new one.
        if (this.mapView != null) {
            this.mapView.onPause();
        }

        LogUtils.logDebug("MAP.deactivate");
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.release();
        }

        this.locationClient = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user is sent away at once, by the same two routes as onRetry but with no
        // delay.
        if (!PilotApp.isLogin()) {
            if (this.fromMainMap) {
                ((MainMapActivity) this.getBaseActivity()).getSlidePresenter().tcarHandler.sendEmptyMessageDelayed(2, 0L);
            } else {
                this.getActivity().setResult(Activity.RESULT_OK);
                this.getActivity().finish();
            }

        } else {
            if (this.mapView != null) {
                this.mapView.onResume();
            }

            // Once the map has loaded, a non-zero allotResult triggers a fresh roll order request
            // on each resume; after applyCreateOrderResult sets it to 0, resumes no longer ask.
            if (this.mapLoaded && TCarRollOrderManager.getInstance().rollOrder.allotResult != 0) {
                this.getPresenter().requestRollOrder();
            }

            this.showLoading(false);
            LogUtils.logDebug("MAP.activate");
            // The location client is created lazily with this fragment as callback and a scan
            // interval of 30000, then started on every resume.
            if (this.locationClient == null) {
                this.locationClient = MapSdkFactory.getInstance().createMapDelegate(0, this.getActivity());
                this.locationClient.setCallback(this);
                this.locationClient.setScanInterval(30000);
            }

            this.locationClient.startLocation();
        }
    }

    @Override
    public final void setBottomVisible(boolean visible) {
        // Turns the traffic layer on or off, whatever the method name suggests.
        if (this.map != null) {
            if (visible) {
                this.map.setTrafficEnabled(true);
            } else {
                this.map.setTrafficEnabled(false);
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.mapView != null) {
            this.mapView.onSaveInstanceState(outState);
        }

    }

    @Override
    public void onDestroyView() {
        // Stops the presenter's countdown and auto refresh before anything else is torn down, so
        // no late update reaches a destroyed view.
        this.getPresenter().autoRefresh = false;
        this.getPresenter().stopCountdown();
        DispatchBasePresenterView basePresenter = this.getBasePresenter();
        if (basePresenter.autoRefresh) {
            basePresenter.mContext.unregisterReceiver(basePresenter.receiver);
            basePresenter.onHide();
        }

        // May create the helper here if it never existed; its car and center timers are cancelled
        // when running.
        TCarDispatchMapHelper helper = this.getMapController();
        if (helper.carTimer != null) {
            helper.carTimer.cancel();
        }

        if (helper.centerTimer != null) {
            helper.centerTimer.cancel();
        }

        EventBus.getDefault().unregister(this);
        if (this.mapView != null) {
            this.mapView.onDestroy();
        }

        // Replaces the shared roll order with an empty one so the next dispatch screen starts
        // without this order's state.
        TCarRollOrderManager.getInstance().rollOrder = new TCarRollOrderResponse();
        this.getPresenter().detachView();
        this.getBasePresenter().detachView();
        super.onDestroyView();
    }

    @Override
    public final void setTripVisible(boolean visible) {
        // The back button is shown when the flag is false and hidden when it is true.
        if (!visible) {
            this.backButton.setVisibility(View.VISIBLE);
        } else {
            this.backButton.setVisibility(View.GONE);
        }

    }

    @Override
    public final void showCarInfo(CarInfo cardInfo) {
        if (this.map != null) {
            this.map.setCenter(cardInfo);
        }

    }

    @Override
    public final void showCarList(ArrayList<CarInfo> cardInfoList, int heightDP) {
        if (this.map != null) {
            this.map.drawPath(cardInfoList, heightDP);
        }

    }

    /**
     * Does nothing until a start marker exists.
     */
    @Override
    public final void moveStartMarker(CarInfo position) {
        if (this.startMarker != null) {
            this.startMarker.setPosition(position);
        }
    }

    /**
     * Fits the map to the start and end markers once the user has moved the map
     * and both markers are shown.
     */
    @Override
    public final void fitStartAndEndMarkers() {
        // Needs a gesture flagged by onTouch and both markers shown; otherwise the camera stays
        // where the user left it.
        if (this.getTouchHelper().gestureActive && this.startMarker != null && this.startMarker.isVisible()
                && this.endMarker != null && this.endMarker.isVisible()) {
            try {
                CarInfo start = this.startMarker.getPosition();
                CarInfo end = this.endMarker.getPosition();
                List<CarInfo> points = new ArrayList<>();
                points.add(start);
                points.add(end);
                // Padding is one and a half quarters of the screen height, e.g. a 1920 pixel
                // screen gives 1920 / 4 * 1.5 = 720.
                int padding = (int) (ScreenUtils.getScreenHeight() / 4 * 1.5);
                this.map.drawPath(points, padding);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onTouch(MotionEvent event) {
        TouchHelper touchHelper = this.getTouchHelper();
        touchHelper.fragment.getPresenter();
        // Only move and pointer-down events while allotResult is 4 count; any other state or
        // action is ignored.
        if (TCarRollOrderManager.getInstance().rollOrder != null) {
            touchHelper.fragment.getPresenter();
            // Only move/pointer-down gestures while allotResult is 4, throttled to one per 500 ms
            if (TCarRollOrderManager.getInstance().rollOrder.allotResult == 4 && (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_POINTER_DOWN)) {
                // The first counted event is never dropped because lastTapTime is still 0; later,
                // an event less than 500 ms after the previous one only refreshes the time and
                // returns, so a steady drag with events at 0, 200 and 400 ms passes only the
                // first.
                if (touchHelper.lastTapTime == 0L) {
                    touchHelper.lastTapTime = System.currentTimeMillis();
                } else {
                    if (System.currentTimeMillis() - touchHelper.lastTapTime < 500L) {
                        touchHelper.lastTapTime = System.currentTimeMillis();
                        return;
                    }

                }
                touchHelper.lastTapTime = System.currentTimeMillis();

                // Counting happens only while the helper is active; starting from 0, one event
                // makes the count 1, which starts the tap timer and raises the count to 2.
                if (touchHelper.active) {
                    ++touchHelper.tapCount;
                }

                if (touchHelper.tapCount == 1) {
                    touchHelper.gestureActive = true;
                    touchHelper.tapTimer = new TouchHelper.TapTimer(touchHelper, touchHelper.fragment);
                    touchHelper.tapTimer.cancel();
                    touchHelper.tapTimer.start();
                    touchHelper.tapCount++;
                }

                // From the second count on, each accepted event while active keeps the gesture
                // flag set for fitStartAndEndMarkers.
                if (touchHelper.tapCount >= 2 && touchHelper.tapTimer != null && touchHelper.active) {
                    touchHelper.gestureActive = true;
                }
            }
        }

    }

    @Override
    public final void setOnTapListener(LocationInfo locationInfo) {
        // Moves the user's location marker to the reported position; a null location is ignored.
        if (locationInfo != null) {
            CarInfo userCar = new CarInfo(locationInfo.getLatitude(), locationInfo.getLongitude());
            if (this.locationMarker != null) {
                this.locationMarker.setPosition(userCar);
            }
        }

    }

    @Override
    public final void onMapLoaded() {
        // Marks the map as loaded before choosing, so onResume can start re-requesting from now
        // on; a near-car request is made only for screens opened from the main map.
        this.mapLoaded = true;
        if (this.orderResponse != null && this.orderResponse.orderFlag.intValue() == 3) {
            this.applyCreateOrderResult(this.orderResponse);
        } else {
            this.getPresenter().requestRollOrder();
            if (this.fromMainMap) {
                this.getPresenter().requestNearCars();
            }
        }

    }

    private void applyCreateOrderResult(CreateTOrderResponse response) {
        // Installs a fresh shared roll order with allotResult 0 and the response's description, or
        // the no-car text when that is empty, and lets the presenter render it as if the server
        // had sent it.
        TCarRollOrderManager.getInstance().rollOrder = new TCarRollOrderResponse();
        TCarRollOrderResponse rollOrder = TCarRollOrderManager.getInstance().rollOrder;
        rollOrder.allotResult = 0;
        rollOrder.orderStatusDesc = TextUtils.isEmpty(response.orderFlagDesc) ? this.getBaseActivity().getString(R.string.roll_no_car) : response.orderFlagDesc;
        this.getPresenter().bindRollOrder(rollOrder);
    }

    @Override
    public final void onTap() {
    }

    @Override
    public final boolean onBackPressed() {
        // A press is swallowed when it comes within 800 ms of creation, e.g. 500 ms after; at 900
        // ms it closes the screen if the back button shows, or cancels the roll order if only the
        // cancel view shows.
        long duration = System.currentTimeMillis() - this.createTime;
        // Back presses within 800 ms of creation are swallowed
        if (0L >= duration || duration >= 800L) {
            if (this.isAdded() && !this.isDetached()) {
                if (this.backButton.getVisibility() == View.VISIBLE) {
                    LogUtils.logInfo("closeDispatchFragement 0");
                    this.onRetry();
                } else if (this.backButton.getVisibility() == View.GONE && this.waitCancelView.getVisibility() == View.VISIBLE) {
                    this.getPresenter().cancelRollOrder();
                }
            }

            // Both branches return true, so the host activity never handles back itself while this
            // fragment is shown.
            return true;
        } else {
            return true;
        }
    }

    /**
     * Called by EventBus on the main thread for each RollOrderEvent while registered between
     * onCreate and onDestroyView; it leaves the screen by the main map handler or by finishing
     * with RESULT_OK.
     */
    public void onEventMainThread(RollOrderEvent event) {
        if (this.fromMainMap && this.getActivity() instanceof MainMapActivity) {
            ((MainMapActivity) this.getActivity()).getSlidePresenter().tcarHandler.sendEmptyMessageDelayed(2, 0L);
        } else {
            this.getActivity().setResult(Activity.RESULT_OK);
            this.getActivity().finish();
        }

    }

    // Join point used to report onClick executions to the click tracking aspect
    static {
        Factory factory = new Factory("TCarDispatchFragement.java", TCarDispatchFragement.class);
        // The static part describes onClick's signature and is shared by every call, which makeJP
        // combines with the target and the clicked view.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cytavia.rollorder.fragment.TCarDispatchFragement", "android.view.View", "v", "", "void"), 618);
    }
}
