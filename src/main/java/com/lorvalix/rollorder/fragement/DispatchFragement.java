/*
 * Shows a full-screen map while a ride order is dispatched and followed, with a driver card and an
 * order card hosted as child fragments. onCreate copies the arguments bundle into fields and into
 * the static OrderSession.orderId. onCreateView builds the map, adds both child fragments and,
 * when position switching is enabled, registers a broadcast receiver. onMapLoaded then loads the
 * order through initOrder or through the CarDispatchPresenter, which gets this fragment as its
 * view and drives the many marker, panel and dialog methods. Shared state lives in
 * RollOrderManager's rollOrder, whose allotResult selects the cancel, back and touch behaviour,
 * and in the OrderSession flags that onDestroyView resets.
 */
package com.lorvalix.rollorder.fragement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.rollorder.model.CreateOrderResponseModel;
import com.lorvalix.rollorder.model.DispatchNearByCarList;
import com.lorvalix.rollorder.model.RollOrderModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BooleanFlagStore;
import unnamed.PromotionManager;
import unnamed.MapStatusProvider;
import unnamed.CarInfo;
import unnamed.LocationInfo;
import unnamed.LocationService;
import unnamed.MapController;
import unnamed.MapViewDelegate;
import unnamed.MapMarker;
import unnamed.MapTapListener;
import unnamed.RouteStep;
import unnamed.RouteOverlay;
import unnamed.RouteResult;
import unnamed.MapRouteController;
import unnamed.RouteListener;
import unnamed.MapSdkFactory;
import unnamed.AppUtils;
import unnamed.ClickTrackAspect;
import unnamed.CancelSuccessEvent;
import unnamed.ServiceLocator;
import unnamed.PermissionRequester;
import unnamed.DispatchDetailPopup;
import unnamed.PushMarketingDialog;
import unnamed.DispatchFragmentHandler;
import unnamed.DispatchCancelResultCallback;
import unnamed.DispatchFragmentStateListener;
import unnamed.DispatchCardListener;
import unnamed.DispatchDriverListener;
import unnamed.CardOperator;
import unnamed.DriverListener;
import unnamed.RollOrderManager;
import unnamed.OrderSession;
import unnamed.MarkerIconListener;
import unnamed.RollOrderTimers;
import unnamed.CarDispatchPresenter;
import unnamed.PositionSwitchPresenter;
import unnamed.DispatchContext;
import unnamed.PositionSwitchView;
import unnamed.PrefsUtils;
import unnamed.ScreenUtils;
import unnamed.LogUtils;
import de.greenrobot.event.EventBus;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.PulseCircleOverlay;
import unnamed.StaticCircleOverlay;
import unnamed.PopupDialogHolder;
import unnamed.KeepOrderClickListener;
import unnamed.CancelOrderClickListener;

/**
 * 派单页--进行派单
 */
public class DispatchFragement extends BaseFragment implements MapController.MapStatusListener,
			MapController.MapEventListener, MapController.MapLoadedCallback,
			MapController.MapTouchCallback,MapTapListener,RouteListener,View.OnClickListener,
		DispatchContext<CarDispatchPresenter>,PositionSwitchView<PositionSwitchPresenter>{

	/**
	 * Kept after onCreateView so setInfoPanelVisible can find the driver container later; it is
	 * null before then, and that method checks for it.
	 */
	private View rootView;
	protected TextView titleView;
	protected View backView;
	protected RelativeLayout contentLayout;
	/**
	 * Created in onCreateView; this fragment forwards its own onCreate, onResume, onPause,
	 * onSaveInstanceState and onDestroyView calls to it.
	 */
	protected MapViewDelegate mapView;//地图view
	/**
	 * Created lazily by startLocation; onPause stops, releases and nulls it, so the next onResume
	 * builds a fresh client.
	 */
	protected LocationService locationClient;
	/**
	 * Moved by each location result in setOnTapListener and removed by finishFlow or
	 * removeLocationMarker.
	 */
	protected MapMarker locationMarker; //标注图标
	/**
	 * The start, end and pickup markers are null-checked before every use here, so each call that
	 * touches them does nothing while one is unset.
	 */
	public MapMarker startMarker;
	public MapMarker endMarker;
	public MapMarker pickupMarker;
	public TextView cancelButton;
	/**
	 * Pickup coordinates arrive as strings and are parsed with Double.parseDouble in onCreateView;
	 * if either is empty, the map opens at the fixed default point instead.
	 */
	public String upLatitude;
	public String upLongitude;

	/**
	 * Selects how the page closes: through MainMapActivity's slide presenter handler when true, or
	 * by finishing the host activity with RESULT_OK when false.
	 */
	public boolean fromMainMap;
	public CreateOrderResponseModel createOrderResponse;//订单对象接收
	public CreateOrderData createOrderData;

	public CarInfo selectedLatLng;//记录用户选择的位置经纬度
	public CarInfo markerLatLng;
	public MapRouteController routeController;

	public Bitmap carIcon;//车辆的图标
	/**
	 * Both overlays are built on first use with the point passed then; later calls reuse the same
	 * object, so a new center is ignored. For example, showPickupMarker(A) followed by
	 * showPickupMarker(B) keeps pulsing at A.
	 */
	protected StaticCircleOverlay dispatchHandler;
	protected PulseCircleOverlay pickupHandler;
	public PushMarketingDialog popupWindow = null;

	/**
	 * Filled by showNearbyCars only while empty, so a repeated car list adds no duplicate markers;
	 * clearCarMarkers empties it, which lets the next list draw again.
	 */
	public ArrayList<MapMarker> carMarkers  = new ArrayList<>();
	protected RouteOverlay routeOverlay = null;

	/**
	 * scheduleRefresh posts message 0 to this handler after 500 ms.
	 */
	public DispatchFragmentHandler mainHandler = new DispatchFragmentHandler(this);//主要消息处理者

	public MapController map;
	/**
	 * Set by onMapLoaded; until then onResume neither refreshes the card nor queries the order.
	 */
	private boolean mapLoaded;
    /**
     * Chooses between initOrder and the presenter's queryRollOrder once the map has loaded.
     */
    private boolean fromOrderList;
    private String orderTypeTitle;
    public BaseCityInfo cityInfo;
    /**
     * In initOrder, 1 and 3 set up the order locally and dispatch, 2 queries the order, and any
     * other value does neither.
     */
    private int orderType;
    /**
     * onBackPressed ignores presses that come within 800 ms of this time.
     */
    private long createdTimeMillis;

	public DispatchCardFragement cardFragment;
	public DispatchDriverFragement driverFragment;

	private PositionSwitchPresenter receiverPresenter = null;

    /**
     * Both listeners are handed to the child fragments in onCreateView, right after their
     * transactions are committed.
     */
    CardOperator cardListener = new DispatchCardListener(this);
	DriverListener driverListener = new DispatchDriverListener(this);
    private CarDispatchPresenter dispatchPresenter = null;
	private boolean hasOrderData = false;
	public String orderState = "";
	/**
	 * onBackPressed closes this popup's layout before it does anything else.
	 */
	private DispatchDetailPopup dialogManager;

	/**
	 * Set only when the page opens from the main map with a nonzero zoom, so the map here opens
	 * with the same camera.
	 */
	public CarInfo mainMapCenter;
	public float mainMapZoom;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Intent Fragment传递的数据
		Bundle argBundle = getArguments();
		if (argBundle != null) {
            createOrderData = (CreateOrderData) argBundle
                    .getSerializable("createOrderData");
			cityInfo = (BaseCityInfo) argBundle.getSerializable("cityInfo");

            fromOrderList = argBundle.getBoolean("from",false);
			fromMainMap = argBundle.getBoolean("fromMainMapFragement",false);
			// A zoom of 0 counts as absent; the center is read only when a zoom was given.
			if (fromMainMap && argBundle.getFloat("mainMapZoom", 0) != 0) {
				mainMapCenter = new CarInfo(argBundle.getDouble("mainMapCenterTagLat"), argBundle
						.getDouble("mainMapCenterTagLng"));
				mainMapZoom = argBundle.getFloat("mainMapZoom");
			}
			// A static field shared with getOrderId and setOrderId; onDestroyView sets it back to
			// "".
			OrderSession.orderId = argBundle.getString("order_id");
			createOrderResponse = (CreateOrderResponseModel) argBundle
					.getSerializable("data");

            hasOrderData = createOrderData != null;
            upLatitude = argBundle.getString("upLat");
            upLongitude = argBundle.getString("upLng");
			orderType = argBundle.getInt("type",0);

			orderTypeTitle = argBundle.getString("typetitle");
		}

		dialogManager = new DispatchDetailPopup(this);

		createdTimeMillis = System.currentTimeMillis();

		// orderInfo must be set before registering, because onEventMainThread reads it. The
		// registration is paired with the unregister in onDestroyView.
		orderInfo = OrderSession.getInstance();
		EventBus.getDefault().register(this);

	}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragement_dispatch_layout, null);

        titleView = (TextView) rootView.findViewById(R.id.base_title);
        backView = rootView.findViewById(R.id.back);
        cancelButton = (TextView) rootView.findViewById(R.id.wait_result_cancel);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.content_layout);
        // Both coordinates must be non-empty to be used; otherwise the fixed default point
        // applies. A non-numeric string throws NumberFormatException here.
        CarInfo defaultLatLng = !TextUtils.isEmpty(upLatitude)&&!TextUtils.isEmpty(upLongitude)?new CarInfo(Double.parseDouble(upLatitude), Double.parseDouble(upLongitude)):new CarInfo(39.915184, 116.403945);
        // Opening from the main map reuses its zoom level; every other entry uses the fixed zoom
        // level.
        if (mainMapZoom != 0 && fromMainMap) {
            mapView = MapSdkFactory.getInstance().createMapLifecycleAtCenter(0, getActivity(), defaultLatLng, mainMapZoom);
        } else {
            mapView = MapSdkFactory.getInstance().createMapLifecycleAtCenter(0, getActivity(), defaultLatLng, 14.141077F);
        }
        mapView.onCreate(savedInstanceState);
        map = mapView.getMapDelegate();
        // The main map center overrides the pickup point only when both of its coordinates are
        // nonzero.
        if (fromMainMap && mainMapCenter != null && mainMapCenter.latitude != 0 && mainMapCenter.longitude != 0 && map != null) {
            map.setCenter(mainMapCenter);
        }

        if (map != null) {
            map.setTrafficEnabled(false);
            map.getUiSettings().hideScaleControl();
            map.getUiSettings().hideZoomControls();
            map.clearOverlays();
            // Zoom, scroll, rotate and tilt gestures are all turned off; touches still reach
            // onTouch through the touch callback set below.
            setMapGesturesEnabled(map, false, false, false, false);
        }
        RelativeLayout.LayoutParams mapLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 puts the map beneath the layout's other children, so they draw over it.
        contentLayout.addView(mapView.getMapView(), 0, mapLp);//0表示放在布局的第一层,依次类推
        if (map != null) {
            locationMarker = map.addMarkerAt(R.drawable.mine_location);
            locationMarker.setAnchor(0.5f, 0.5f);
        }

        CarDispatchPresenter presenter = getDispatchPresenter();
        LogUtils.logInfo("initmapdata");
        CarInfo ll;
        // With a known pickup point the presenter centers there and isRequesting is false; without
        // one it uses the default point and isRequesting is true.
        if (!TextUtils.isEmpty(presenter.dispatchFragment.upLatitude) && !TextUtils.isEmpty(presenter.dispatchFragment.upLongitude)) {
            double upLatitudeD = Double.parseDouble(presenter.dispatchFragment.upLatitude);
            double upLongitudeD = Double.parseDouble(presenter.dispatchFragment.upLongitude);
            ll = new CarInfo(upLatitudeD,upLongitudeD);
            presenter.isRequesting = false;
        } else {
            ll = new CarInfo(39.915184, 116.403945);
            presenter.isRequesting = true;
        }
        presenter.centerLatLng = ll;

        backView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        if (map != null) {
            map.setMapEventListener(this);
            map.setMapStatusListener(this);
            map.setMapTouchCallback(this);
            map.setMapLoadedCallback(this);

        }

		// commitAllowingStateLoss only schedules the add, so the listener fields set right after
		// each transaction are in place before the child fragment's views are built.
		driverFragment = new DispatchDriverFragement();
		getFragmentManager().beginTransaction()
				.add(R.id.base_content_container, driverFragment).commitAllowingStateLoss();
		driverFragment.energyBadgeHelper = driverListener;
		//=================卡片页面===================
        cardFragment = new DispatchCardFragement();
		getFragmentManager().beginTransaction()
				.add(R.id.dispatch_card_container, cardFragment).commitAllowingStateLoss();
        cardFragment.cardPresenter = cardListener;
		//广播注册
		PositionSwitchPresenter switchPresenter = getPositionSwitchPresenter();
		// The receiver is registered only when position switching is on; onDestroyView unregisters
		// it under the same check.
		if (switchPresenter.positionSwitchEnabled) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.ixratia.ACTION_ROLL_ORDER_ERROR_LOGIN");
			filter.addAction("com.ixratia.ACTION_ROLL_ORDER_STATUS");
			filter.addAction("com.ixratia.ACTION_ROLL_ORDER_LATLNG");
			filter.addAction("com.ixratia.ACTION_ROLL_ORDER_RECHARGE");
			filter.addAction("com.ixratia.ACTION_PUSHMARKET");
			switchPresenter.mContext.registerReceiver(switchPresenter.positionReceiver, filter);
		}
        return rootView;
    }
	/**
	 * Creates the presenter once and then returns the same object. The bare getDispatchPresenter()
	 * calls elsewhere in this class only make sure it exists.
	 */
	@Override public final CarDispatchPresenter getDispatchPresenter() {
		if (dispatchPresenter==null){
			dispatchPresenter = new CarDispatchPresenter(this);
			dispatchPresenter.view = this;
		}
		return dispatchPresenter;
	}

	/**
	 * Created once, like the dispatch presenter, and given this fragment as its view.
	 */
	@Override public final PositionSwitchPresenter getPositionSwitchPresenter() {
		if (receiverPresenter== null) {
			receiverPresenter = new PositionSwitchPresenter(this);
			receiverPresenter.view = this;
		}
		return receiverPresenter;
	}

	@Override public final DispatchDriverFragement getDriverFragment() {
		return driverFragment;
	}

	@Override public final DispatchCardFragement getCardFragment() {
		return cardFragment;
	}

	/**
	 * Asks mainHandler for message 0 after a delay of 500 ms.
	 */
	@Override public final void scheduleRefresh() {
		mainHandler.sendEmptyMessageDelayed(0, 500);
	}

	@Override public final TextView getOrderTypeView() {
		return titleView;
	}

	@Override public final void stopPickupPulse() {
		if (pickupHandler != null) {
			pickupHandler.stop();
		}
	}

	public final MapController getMap() {
		return map;
	}

	/**
	 * Calling stop before start restarts the pulse animation even when it is already running.
	 */
	@Override public final void showPickupMarker(CarInfo pickupLocation) {
		if (pickupHandler == null) {
			pickupHandler = new PulseCircleOverlay(map, pickupLocation);
		}
		pickupHandler.stop();
		pickupHandler.start();
	}

	@Override public final void showDispatchCircle(CarInfo center) {
		if (dispatchHandler == null) {
			dispatchHandler = new StaticCircleOverlay(map, center);
		}
		dispatchHandler.start();
	}

	@Override public final void setStartMarkerVisible(boolean isVisible) {
		if (startMarker != null) {
            startMarker.setVisible(isVisible);
		}
	}

	@Override public final String getOrderId() {
		return OrderSession.orderId;
	}

	@Override public final boolean isFromMainMap() {
		return fromMainMap;
	}

	@Override public final boolean hasOrderData() {
		return hasOrderData;
	}

	@Override public final void removeRouteOverlay() {
		if (routeOverlay != null) {
			routeOverlay.removeFromMap();
		}
	}

	@Override public final void removeLocationMarker() {
		removeMarker(locationMarker);
	}

	/**
	 * Takes each marker off the map before clearing the list, so no marker stays drawn without a
	 * reference to it.
	 */
	@Override public final void clearCarMarkers() {
		List<MapMarker> list = carMarkers;
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				removeMarker(list.get(i));
			}
		}
		carMarkers.clear();
	}

	@Override public final void setPickupMarkerVisible(boolean isVisible) {
		if (pickupMarker != null) {
            pickupMarker.setVisible(isVisible);
		}
	}

	@Override public void showToast(String keyProgressDialog_message) {
		super.showToast(keyProgressDialog_message);
	}

	/**
	 * Sets the field to null after removal, so the later guarded calls on startMarker do nothing.
	 */
	@Override public final void removeStartMarker() {
		if(startMarker != null) {
			startMarker.remove();
            startMarker = null;
		}
	}

	/**
	 * The back arrow: false shows it, true hides it (a back press then starts the cancel flow).
	 */
	@Override public final void setRefreshEnabled(boolean isVisible) {
		if (!isVisible) {
            backView.setVisibility(View.VISIBLE);
		} else {
            backView.setVisibility(View.GONE);
		}
	}

	/**
	 * The cancel text: false shows it (every state with a driver calls it so), true hides it.
	 */
	@Override public final void setBottomPanelVisible(boolean isVisible) {
		if (!isVisible) {
            cancelButton.setVisibility(View.VISIBLE);
		} else {
			cancelButton.setVisibility(View.GONE);
		}
	}

	@Override public final void setSelectedLatLng(CarInfo selectedLatLng) {
		this.selectedLatLng = selectedLatLng;
	}

	@Override public final void moveCameraTo(CarInfo center) {
		if(map != null) {
            map.setCenter(center);
		}
	}

	@Override public final void showDriverLocation(CarInfo driverLocation) {
		if(startMarker != null){
            startMarker.setPosition(driverLocation);
		}
	}

	/**
	 * Frames the start and end markers only while the user has not dragged the map and both
	 * markers are visible. Any exception from drawPath is printed and ignored.
	 */
	@Override public final void fitCarMarkers() {
		if (map != null && !orderInfo.userMovedMap && startMarker != null && startMarker.isVisible()
				&& endMarker != null && endMarker.isVisible()) {
			try {
                CarInfo fromLatlng = startMarker.getPosition();
                CarInfo toLatLng = endMarker.getPosition();
				List<CarInfo> pointList = new ArrayList<>();
				pointList.add(fromLatlng);
				pointList.add(toLatLng);
				// Padding is one and a half quarters of the screen width: a 1080 px screen gives
				// 1080/4 = 270, and 1.5 × 270 = 405 px.
				int screenwidth = ScreenUtils.getScreenWidth()/4;
				int padding = (int) (1.5*screenwidth);
                map.drawPath(pointList, padding);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * The driver card (driver fragment's container) is shown while the order has a driver to show.
	 */
	@Override public final void setInfoPanelVisible(boolean showInfoPanel) {
		if (rootView != null) {
			rootView.findViewById(R.id.base_content_container).setVisibility(showInfoPanel ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The same switch as setRefreshEnabled under the name the dispatching and on-the-way states
	 * use: true hides the back arrow while dispatching, false shows it.
	 */
	@Override public final void setHeaderVisible(boolean visible) {
		setRefreshEnabled(visible);
	}

	/**
	 * The card's pay button, for an order the user pays himself.
	 */
	@Override public final void setPayVisible(boolean visible) {
		if (cardFragment != null) {
			cardFragment.setRechargeVisible(visible);
		}
	}

	@Override public final void setChatEnabled(boolean chatEnabled) {
		if (cardFragment != null) {
			cardFragment.setMessageVisible(chatEnabled);
		}
	}

	@Override public final void setOrderId(String orderId) {
		OrderSession.orderId = orderId;
	}

	/**
	 * Redraws the card and the driver card from the current roll order.
	 */
	@Override public final void updateOrderState() {
		if (cardFragment != null && cardFragment.isAdded()) {
			cardFragment.refreshHandler.sendEmptyMessage(0);
		}
		if (driverFragment != null && driverFragment.isAdded()) {
			driverFragment.refresh();
		}
	}

	/**
	 * Takes away what the map shows while the order is being dispatched: the pulse, the circle and
	 * the nearby cars.
	 */
	@Override public final void hideRollOrderPanel() {
		stopPickupPulse();
		if (dispatchHandler != null) {
			dispatchHandler.stop();
		}
		clearCarMarkers();
	}

	/**
	 * Starts the cancel flow, as the cancel text does.
	 */
	@Override public final void showCancelDialog() {
		refreshOrderStatus();
	}

	/**
	 * Shows remainFeeDesc as a toast only when a roll order exists and the text is not empty.
	 */
	@Override public final void showPriceDialog() {
		RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
		if (rollOrder != null && !TextUtils.isEmpty(rollOrder.remainFeeDesc)) {
			showToast(rollOrder.remainFeeDesc);
		}
	}

	@Override public final void showPayDialog() {
		setPayVisible(true);
	}

	/**
	 * The driver's car at the given point.
	 */
	@Override public final void showStartMarker(CarInfo carInfo) {
		showDriverLocation(carInfo);
		setStartMarkerVisible(true);
	}

	/**
	 * The driver's car at the given point, with the pickup marker kept above it.
	 */
	@Override public final void showEndMarker(CarInfo carInfo) {
		showDriverLocation(carInfo);
		if (endMarker != null) {
			endMarker.setToTop();
		}
	}

	@Override public final void showCommentDialog() {
		RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
		if (rollOrder != null && !TextUtils.isEmpty(rollOrder.orderStatusTips)) {
			showToast(rollOrder.orderStatusTips);
		}
	}

	/**
	 * Reads canModifyStartPoint straight from the current roll order.
	 */
	@Override public final boolean isPickupEnabled() {
		return RollOrderManager.getInstance().rollOrder.canModifyStartPoint;
	}

	/**
	 * True only for payMode 4 with the user as payer, the same test onBackPressed uses to close
	 * the page.
	 */
	@Override public final boolean isPayEnabled() {
		RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
		return rollOrder.payMode == 4 && rollOrder.isPayer;
	}

	/**
	 * Pulses at the pickup while the driver is awaited.
	 */
	@Override public final void showWaitingDriver() {
		if (getDispatchPresenter().pickupLatLng != null) {
			showPickupMarker(getDispatchPresenter().pickupLatLng);
		}
	}

	/**
	 * Message 0 makes the card redraw, which is how the countdown text gets updated.
	 */
	@Override public final void showCountdown() {
		if (cardFragment != null && cardFragment.isAdded()) {
			cardFragment.refreshHandler.sendEmptyMessage(0);
		}
	}

	@Override public final void showDispatchFailed() {
		stopPickupPulse();
		RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
		if (rollOrder != null && !TextUtils.isEmpty(rollOrder.allotDesc)) {
			showToast(rollOrder.allotDesc);
		}
	}

	/**
	 * Fits the camera to the driver and the pickup after a state refresh.
	 */
	@Override public final void refreshRollOrder() {
		fitCarMarkers();
	}

	@Override public final void showTaxiPanel() {
		updateOrderState();
	}

	@Override public final void exitRollOrder() {
		finishFlow();
	}

	@Override public final void showPaySuccess() {
		openTripDetail();
	}

	/**
	 * Clears the push marketing popup only if it currently holds views.
	 */
	@Override public final void hideTopBar() {
		if (popupWindow != null && !popupWindow.hasNoChildren()) {
			popupWindow.clearPushMarket();
		}
	}

	/**
	 * Puts the pay button's text back to its plain label, without a countdown.
	 */
	@Override public final void resetPriceView() {
		if (cardFragment != null && isAdded()) {
			cardFragment.setRechargeText(getString(R.string.pay_go));
		}
	}

	@Override public final void showRefreshTip() {
		if (cardFragment != null && cardFragment.isAdded()) {
			cardFragment.refreshMessageIcon();
		}
	}

	/**
	 * A party order whose host pays is followed in the party flow, not here.
	 */
	@Override public final void updatePartyState(boolean partyPayPending) {
		if (partyPayPending) {
			exitRollOrder();
		}
	}

	@Override public final void trackEvent(String event) {
		ServiceLocator.getWalletService().onEvent(getActivity(), event);
	}

    /**
     * The card's pending flag makes this run once per card fragment: the first call sets it and
     * turns traffic on, and later calls return at once.
     */
    @Override
    public final void onTrafficReady() {
        if (cardFragment.pending) {
            return;
        }
        cardFragment.pending = true;
        showTrafficMode();
    }
    /**
     * Marks traffic as on in the card, enables traffic on the map and shows the card's traffic
     * control.
     */
    public final void showTrafficMode() {
        cardFragment.trafficOn = true;
		map.setTrafficEnabled(true);
        cardFragment.setTrafficVisible(true);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
	/**
	 * 恢复地图绘制
	 */
	public final void resumeMapView(){
		if(mapView != null){
			mapView.onResume();
		}
	}
	/**
	 * Accepts null, so callers need no check of their own.
	 */
	private static void removeMarker(MapMarker marker) {
		if (marker != null) {
            marker.remove();
		}
	}

	@Override
	public final void showNearbyCars(DispatchNearByCarList nearbyCars) {
		if (nearbyCars != null) {
			// Cars are drawn only when no car markers exist yet; each uses carIcon if one is set
			// and the bundled car drawable if not.
			if (map != null && (carMarkers == null || carMarkers.size() == 0)) {// 加载车的图标
				for (DispatchNearByCarList.Item car : nearbyCars.items) {
					if (carIcon != null) {
                        carMarkers.add(map.addIconMarker(carIcon, car.getLatLng()));//把车子的Marker放进去
                    } else {
                        carMarkers.add(map.addMarkerById(R.drawable.car_map_icon, car.getLatLng()));
					}
				}//附近车
				PromotionManager.getInstance().loadPromotion(31, new MarkerIconListener(this));
                // Null items are skipped when building the bounds; fitPoints gets these points,
                // the presenter's center and the reported car count.
                List<CarInfo> bounds = new ArrayList<CarInfo>();
                for (DispatchNearByCarList.Item car : nearbyCars.items) {
                    if (car != null) {
						bounds.add(car.getLatLng());
					}
				}
				if (isAdded()) {
                    map.fitPoints(bounds, getDispatchPresenter().centerLatLng, nearbyCars.carNumber);
				}
			}
			// The end marker is raised so the car markers do not cover it.
			if (endMarker != null) {
				endMarker.setToTop();
			}
        }
    }

	/**
	 * Description:设置地图手势（缩放、平移、旋转、倾斜）
	 */
    private static void setMapGesturesEnabled(MapController map,
			boolean zoom, boolean scroll, boolean rotate, boolean tilt) {
		map.getUiSettings().setZoomGesturesEnabled(zoom);
		map.getUiSettings().setScrollGesturesEnabled(scroll);
		map.getUiSettings().setRotateGesturesEnabled(rotate);
		map.getUiSettings().setTiltGesturesEnabled(tilt);
	}

    //进入页面时候的加载数据==================================
    //=====================================================
	@Override
	public final void initOrder() {
		if (isAdded()) {
			getDispatchPresenter();
			RollOrderModel rollOrder = new RollOrderModel();
			RollOrderManager.getInstance().rollOrder = rollOrder;

			if (orderType == 1 || orderType == 3) {
				getDispatchPresenter();
				RollOrderManager.getInstance().rollOrder.allotResult = 2;
				LogUtils.logInfo("getDispatchPresenter().getRollOrderModel().allotResult = 2;");

				if (createOrderResponse == null) {
					getDispatchPresenter().dispatchByAllotResult();
					return;
				} else {
					// With orderFlag 1, the countdown comes from the stored preference (default
					// 100); otherwise it comes from the response (default 120). A non-numeric
					// value throws NumberFormatException.
					if (createOrderResponse.orderFlag == 1) {
						String time = PrefsUtils.getString("key_countdown_sec", "");
						getDispatchPresenter();
						RollOrderManager.getInstance().rollOrder.countDownSec = time != null
								&& !TextUtils.isEmpty(time) ? Long.parseLong(time) : 100;
					} else {
						getDispatchPresenter();
						RollOrderManager.getInstance().rollOrder.countDownSec = createOrderResponse.countDownSec != null
								&& !TextUtils.isEmpty(createOrderResponse.countDownSec) ? Long.parseLong(createOrderResponse.countDownSec) : 120;
					}

					getDispatchPresenter();
					// Falls back to the roll_no_car string when the response carries no
					// description.
					RollOrderManager.getInstance().rollOrder.allotDesc = createOrderResponse.orderFlagDesc != null
							&& !TextUtils.isEmpty(createOrderResponse.orderFlagDesc) ? createOrderResponse.orderFlagDesc : getBaseActivity().getString(R.string.roll_no_car);
				}
				getDispatchPresenter().dispatchByAllotResult();
			} else if (orderType == 2) {
				getDispatchPresenter().queryRollOrder();
			}
			// An empty title code gives the default title, and a main map entry gives
			// fast_use_car. Otherwise the code is parsed as an int, and an unknown number leaves
			// the title unchanged.
			if (TextUtils.isEmpty(orderTypeTitle)) {
				titleView.setText(getString(R.string.waittitle_zhengzai));//正在派单
            } else {
                String orderTitle = orderTypeTitle;
                if (fromMainMap) {
                    titleView.setText(getString(R.string.fast_use_car));//立即用车
                } else if (isAdded()) {
                    switch (Integer.parseInt(orderTitle)) {
						case 1:
							titleView.setText(getString(R.string.waittitle_shizu));//时租预约
							break;
						case 7:
							titleView.setText(getString(R.string.arrive_flight_server));//接机服务
							break;
						case 8:
							titleView.setText(getString(R.string.sent_flight_server));//送机服务
							break;
						case 11:
							titleView.setText(getString(R.string.booktitle_banrizu));//半日租
							break;
						case 12:
							titleView.setText(getString(R.string.booktitle_rizu));//预约日租
							break;
						case 13:
							titleView.setText(getString(R.string.waittitle_yuyue));//预约
							break;
						case 14:
							titleView.setText(getString(R.string.fast_use_car));//立即用车
                            break;
						default:
							break;
                    }
				}
			}
		}
	}

	@Override
	public final void closeFragment(String tag){
		if (getBaseActivity() != null) {
			getBaseActivity().closeFragment(tag);
		}
	}

	/**
	 * 关闭页面
	 */
	@Override
	public final void finishFlow() {
		if (fromMainMap){
			if(cardFragment != null){
				cardFragment.setTrafficVisible(false);
				cardFragment.hideHandler.sendEmptyMessageDelayed(0, 0);
			}
			removeMarker(locationMarker);// 标注图标
			if (getBaseActivity() != null && ((MainMapActivity) getBaseActivity()).getSlidePresenter().dispatchHandler != null) {
				((MainMapActivity) getBaseActivity()).getSlidePresenter().dispatchHandler.
						sendEmptyMessageDelayed(1, 350);
			}
		}else{
			if (getActivity() != null){
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
			}
		}
	}
	/**
	 * 刷新订单状态
	 */
	private void refreshOrderStatus() {
		getDispatchPresenter();
		if (RollOrderManager.getInstance().rollOrder.allotResult == 1
				|| RollOrderManager.getInstance().rollOrder.allotResult == 3
				|| RollOrderManager.getInstance().rollOrder.allotResult == 4) {
			if (!TextUtils.isEmpty(OrderSession.orderId)) {
				getDispatchPresenter().requestCancelFee(true);
				return;
			}
		}
		getDispatchPresenter();
		if (RollOrderManager.getInstance().rollOrder.allotResult == -1
				&& !TextUtils.isEmpty(OrderSession.orderId)) {
			getDispatchPresenter().requestCancelFee(false);
		} else if (!getActivity().isFinishing() && driverFragment.isAdded()&& cardFragment.isAdded()) {
			getDispatchPresenter();
			if (RollOrderManager.getInstance().rollOrder.allotResult == 2
					&& !TextUtils.isEmpty(OrderSession.orderId)) {
				getDispatchPresenter().requestCancelFee(false);
			} else {
				getDispatchPresenter();
				if (RollOrderManager.getInstance().rollOrder.allotResult == 0) {
					TalkingDataAppCpa.onCustEvent9();
					finishFlow();
				} else {
                    LogUtils.logInfo("onCustEvent9");
                    TalkingDataAppCpa.onCustEvent9();
					finishFlow();
				}
			}
		}
	}

    /**
     * Only one dialog exists at a time, held in the static PopupDialogHolder, and an open one is
     * dismissed first. The message is rendered as HTML. The custom view is set after show(),
     * because AlertDialog builds its own content on show.
     */
    @Override
    public final void showConfirmDialog(Context context, String title, Boolean hide_title,
            String msg, Boolean hide_message, String leftBtn, String rightBtn,
            final boolean isCancelLogic) {
        final DispatchCancelResultCallback callback = new DispatchCancelResultCallback(this, context, isCancelLogic);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.send_popup_dialog_fragment, null);
        Button bt1 = (Button) v.findViewById(R.id.bt1);
        Button bt2 = (Button) v.findViewById(R.id.bt2);
        bt1.setText(leftBtn);
        bt2.setText(rightBtn);
        TextView message = (TextView) v
                .findViewById(R.id.pop_dialog_messages);
        TextView titles = (TextView) v.findViewById(R.id.pop_dialog_title);
        titles.setText(title);
        message.setText(Html.fromHtml(msg));

        if (hide_title)
            titles.setVisibility(View.GONE);

        if (hide_message)
            message.setVisibility(View.GONE);

        if (PopupDialogHolder.dialog != null && PopupDialogHolder.dialog.isShowing()) {
            PopupDialogHolder.dialog.dismiss();
            PopupDialogHolder.dialog = null;
        }
        PopupDialogHolder.dialog = new AlertDialog.Builder(context).create();

        PopupDialogHolder.dialog.setCancelable(true);
        // Any exception from show() is ignored, and the content view is still set.
        try {
            PopupDialogHolder.dialog.show();
        } catch (Exception e) {
        }

        PopupDialogHolder.dialog.getWindow().setContentView(v);

        // The left button keeps the order and the right one cancels it; both report to the
        // callback built with isCancelLogic.
        bt1.setOnClickListener(new KeepOrderClickListener(callback));
        bt2.setOnClickListener(new CancelOrderClickListener(callback));
    }

    /**
     * The join point description for onClick, created once per class and passed to the
     * click-tracking aspect on every click.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    static {
        Factory factory = new Factory(
                "DispatchFragement.java", DispatchFragement.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.lorvalix.rollorder.fragement.DispatchFragement", "android.view.View", "v", "", "void"), 882);
    }
    /**
     * In debug mode the method returns before handling the click, but the finally block still
     * reports it to ClickTrackAspect.
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this, this, v);
        try {
            if (AppUtils.isDebugMode()) {
                return;
            }
            switch (v.getId()) {
                case R.id.back:
                    orderInfo.tripDetailOpened = false;
                    finishFlow();
                    break;

                // Sends a tracking event chosen by allotResult (1, 5, 2 or 3, or the
                // cancel_Order_Other event for anything else) and then starts the cancel flow.
                // Nothing happens when no roll order exists.
                case R.id.wait_result_cancel:
                    orderInfo.tripDetailOpened = false;
                    if (getDispatchPresenter() != null) {
                        getDispatchPresenter();
                        if (RollOrderManager.getInstance().rollOrder != null) {
                            if (RollOrderManager.getInstance().rollOrder.allotResult == 1) {
                                ServiceLocator.getWalletService().onEvent(getActivity(), "XCDFW_qx");
                            } else if (RollOrderManager.getInstance().rollOrder.allotResult == 5) {
                                ServiceLocator.getWalletService().onEvent(getActivity(), "XCFWZ_fxxc");
                            } else if (RollOrderManager.getInstance().rollOrder.allotResult == 2) {
                                ServiceLocator.getWalletService().onEvent(getActivity(), "PC_qx");
                            } else if (RollOrderManager.getInstance().rollOrder.allotResult == 3) {
                                ServiceLocator.getWalletService().onEvent(getActivity(), "DD_qx");
                            } else {
                                ServiceLocator.getWalletService().onEvent(getActivity(), "cancel_Order_Other");
                            }
                            refreshOrderStatus();
                        }
                    }
                    break;
                default:
                    break;
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
	@Override
	public final void enableRecommit() {
		if (cardFragment != null) {
            cardFragment.setRecommitEnabled(true);//重新下单
		}
	}

	//====================================================
    @Override
	public final void openTripDetail(){
		orderInfo.tripDetailOpened = true;
		if(popupWindow != null && !popupWindow.hasNoChildren()){
			popupWindow.clearPushMarket();
		}
		Intent intent = new Intent(getActivity(), TripDetailActivity.class);
        intent.putExtra("fromMainMapFragement", fromMainMap);
		intent.putExtra("orderId", OrderSession.orderId);
        intent.putExtra("comeFrom", "dispatch");
        startActivity(intent);
		if(getActivity() != null && getActivity() instanceof MainMapActivity){
			((MainMapActivity) getActivity()).getSlidePresenter().dispatchHandler.
					sendEmptyMessage(1);
		}else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
		}
	}

	/**
	 * Pauses the map and stops and releases location updates while the page is not visible.
	 */
	@Override public void onPause() {
		super.onPause();
		if (mapView != null) {
            mapView.onPause();
        }
		LogUtils.logDebug("MAP.deactivate");
        if (locationClient != null) {
			locationClient.stopLocation();// 停止定位
			locationClient.release();// 销毁定位客户端
		}
		locationClient = null;
	}

	/**
	 * A logged-out user leaves the page. Otherwise the map resumes, and once the map has loaded
	 * the card is refreshed and the order is queried if allotResult is not 0. Location restarts
	 * when the permission request returns true.
	 */
	@Override public void onResume() {
		super.onResume();
		if (!PilotApp.isLogin()) {
			// 回主页
            if (fromMainMap) {
                ((MainMapActivity) getBaseActivity()).getSlidePresenter().dispatchHandler.sendEmptyMessageDelayed(1, 0);
            } else {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
		}else{
			if (mapView != null) {
				mapView.onResume();
			}
			if (cardFragment != null && mapLoaded==true) {
				cardFragment.refreshHandler.sendEmptyMessageDelayed(0, 0);
			}
			if (mapLoaded==true && RollOrderManager.getInstance().rollOrder.allotResult != 0) {
                getDispatchPresenter().queryRollOrder();
			}
			showLoading(false);
			LogUtils.logDebug("MAP.activate");

			if (new PermissionRequester(new DispatchFragmentStateListener(this)).requestPermission("android.permission.ACCESS_COARSE_LOCATION")){
				startLocation();
			}
		}
	}

	@Override public final void hideLoading() {
		showLoading(false);
	}

    /**
     * The map view saves its own state into the same bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

	/**
	 * The shared OrderSession instance; its flags are read by onTouch, fitCarMarkers and
	 * onEventMainThread, and are reset in onDestroyView.
	 */
	public OrderSession orderInfo;
	@Override
	public void onDestroyView() {
		OrderSession.orderId = "";
		orderInfo.dispatchHandled = false;
		orderInfo.acceptHandled = false;
		orderInfo.arriveHandled = false;
		orderInfo.serviceHandled = false;
		orderInfo.moveAllowed = false;
		orderInfo.userMovedMap = false;
		orderInfo.moveCount = 1;
		orderInfo.lastMoveTime = 0L;
		orderInfo.finishHandled = false;
		orderInfo.cancelHandled = false;
		orderInfo.tripDetailOpened = false;
		orderInfo.payHandled = false;
		getDispatchPresenter().cancelDispatchTimer();
		getDispatchPresenter().cancelRemainTimer();
		getDispatchPresenter().cancelRollOrderCountdown();

		if (popupWindow != null && !popupWindow.hasNoChildren()) {// 消息动画提示
			popupWindow.clearPushMarket();
		}
		PositionSwitchPresenter positionHelper
				= getPositionSwitchPresenter();
		try {
			if (positionHelper.positionSwitchEnabled) {
				positionHelper.mContext.unregisterReceiver(positionHelper.positionReceiver);
				positionHelper.disablePositionSwitch();
			}
		} catch (Exception e) {	}
		RollOrderManager.getInstance().rollOrder = new RollOrderModel();// initialize order
		if (pickupHandler != null) {
            pickupHandler.release();
		}
		if (dispatchHandler != null) {
            dispatchHandler.release();
		}
        EventBus.getDefault().unregister(this);
		if (mapView != null) {
			mapView.onDestroy();
		}
		getDispatchPresenter().detachView();
		getPositionSwitchPresenter().detachView();
		if (driverFragment != null && driverFragment.callActionHandler != null) {
            driverFragment.callActionHandler.release();
		}
		super.onDestroyView();
	}

	/**
	 * 退出页面
	 */
	@Override public final boolean onBackPressed() {
		long totalTime = System.currentTimeMillis() - createdTimeMillis;
		// A zero or negative elapsed time, as after a clock change, does not count as within the
		// guard.
		if( 0 < totalTime && totalTime < 800) {
			return true;
		}
		if (!isAdded() || isDetached()) {
			return true;
		}

		if (dialogManager != null){
			DispatchDetailPopup popupHelper = dialogManager;
			if (popupHelper.fragment != null && ((FrameLayout) popupHelper.fragment.getView()
					.findViewById(R.id.poplayout)).getChildCount() > 0){
				showLoading(false);
				if (popupHelper.fragment != null) {
					((FrameLayout) popupHelper.fragment.getView().findViewById(R.id.poplayout)).removeAllViews();
				}
				return true;
			}
		}

		if(popupWindow != null && !popupWindow.hasNoChildren()){
			popupWindow.clearPushMarket();//清理pop
			return true;
		}

		if(backView.getVisibility() == View.VISIBLE){
			LogUtils.logInfo("closeDispatchFragement 0");
			finishFlow();
			return true;
		}
		if (backView.getVisibility() == View.GONE && cancelButton.getVisibility() == View.VISIBLE) {
			refreshOrderStatus();
			return true;
		}
		if(RollOrderManager.getInstance().rollOrder != null){
			if(RollOrderManager.getInstance().rollOrder.payMode == 4 && RollOrderManager.getInstance().rollOrder.isPayer){
				finishFlow();// 关闭页面
				return true;
			}
		}
		return true;
	}
	//事件触发，关闭页面
	public void onEventMainThread(CancelSuccessEvent event) {
		if (fromMainMap && !orderInfo.tripDetailOpened) {
			((MainMapActivity)getBaseActivity()).getSlidePresenter().dispatchHandler.
					sendEmptyMessageDelayed(1, 0);
		} else {
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		}
	}

	@Override
	public final void onTouch(MotionEvent event) {
		if (BooleanFlagStore.isFlagged("Android_GateKeeper_AutoZoom_PickUpCustom")){
			return;
		}
		getDispatchPresenter();
		if (RollOrderManager.getInstance().rollOrder != null
				&& RollOrderManager.getInstance().rollOrder.allotResult == 4) {
			if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
				if (orderInfo.lastMoveTime == 0) {
                    orderInfo.lastMoveTime = System.currentTimeMillis();
				} else {
					// 只允许500毫秒之内移动一次，防止手一直滑动
					if (System.currentTimeMillis() - orderInfo.lastMoveTime < 500) {
						LogUtils.logInfo("....cancel" + event.getAction());
                        orderInfo.lastMoveTime = System.currentTimeMillis();
						return;//直接返回
					}
				}
				orderInfo.lastMoveTime = System.currentTimeMillis();
				LogUtils.logInfo(".... 1 moveCount" + orderInfo.moveCount
						+ "   " + orderInfo.userMovedMap);
				// When moveAllowed is already true, this increment takes moveCount from 1 to 2
				// before the check below, and the timer branch is skipped.
				if (orderInfo.moveAllowed) {
                    orderInfo.moveCount++;
				}
				if (orderInfo.moveCount == 1) {
                    orderInfo.userMovedMap = true;
                    getDispatchPresenter().dispatchTimer = new RollOrderTimers.FlagTimer(this);
					getDispatchPresenter().dispatchTimer.cancel();
					getDispatchPresenter().dispatchTimer.start();
                    orderInfo.moveCount++;
                }
				if (orderInfo.moveCount >= 2
						&& getDispatchPresenter().dispatchTimer != null
						&& orderInfo.moveAllowed) {
                    orderInfo.userMovedMap = true;
                }
			}
		}
	}
	/**
	 * Creates the client once, with this fragment as its callback and a scan interval of 30 × 1000
	 * = 30000 ms, then starts it on every call.
	 */
	private void startLocation(){
		if(locationClient == null) {
			locationClient = MapSdkFactory.getInstance().createMapDelegate(0,getActivity());
			locationClient.setCallback(this);// 定位成功回调信息，设置
			locationClient.setScanInterval(30 * 1000);
		}
		locationClient.startLocation();
	}

	/**
	 * Order loading waits for the map: an entry from the order list runs initOrder, and any other
	 * entry queries the current roll order.
	 */
	@Override public final void onMapLoaded() {
		mapLoaded = true;
		if(fromOrderList){
			initOrder();
		}else{
			getDispatchPresenter().queryRollOrder();
		}
	}
	@Override public final void onStatusChangeStart(MapStatusProvider cameraPosition) {

    }

	@Override public final void onStatusChangeFinish(MapStatusProvider mapStatus) {

    }

	/**
	 * Each location result moves the location marker; a null result is ignored.
	 */
	@Override public final void setOnTapListener(LocationInfo event) {
		CarInfo latLng;
		if(event != null) {
            latLng = new CarInfo(event.getLatitude(), event.getLongitude());
			if (locationMarker != null) {
                locationMarker.setPosition(latLng);
			}
		}
	}

	@Override
	public final void onTap() {
	}
	/**
	 * Draws only the first returned path, after removing the previous overlay so just one route is
	 * on the map; it then zooms the camera to fit that route.
	 */
	@Override public final void onRouteResult(RouteResult event) {
		if (event.getPaths() == null || event.getPaths().size() <= 0){
			return;
		}
		RouteStep drivePath = event.getPaths().get(0);

		if (routeOverlay != null) {
            routeOverlay.removeFromMap();
		}
		routeOverlay = MapSdkFactory.getInstance().createRouteOverlay(0,getActivity(),map,
				drivePath,event.getStartPoint(),event.getEndPoint());

		routeOverlay.showOverlay();
		routeOverlay.hideOverlay();
		routeOverlay.addToMap();
		routeOverlay.zoomToSpan();
	}


    /**
     * These static accessors let helper classes reach this fragment's private fields and methods.
     */
    public static DispatchCardFragement getCardFragmentOf(DispatchFragement f) {
        return f.cardFragment;
    }

    public static DispatchDetailPopup getPopupHelperOf(DispatchFragement f) {
        return f.dialogManager;
    }

    public static void startLocationOf(DispatchFragement f) {
        f.startLocation();
    }

    public static boolean hasOrderDataOf(DispatchFragement f) {
        return f.hasOrderData;
    }

    public static BaseActivity hostActivityOf(DispatchFragement f) {
        return f.getBaseActivity();
    }

    /**
     * Gives other classes access to the private gesture helper.
     */
    public static void applyMapGestures(MapController map, boolean zoom, boolean scroll,
            boolean rotate, boolean tilt) {
        setMapGesturesEnabled(map, zoom, scroll, rotate, tilt);
    }

    public static BaseActivity activityOf(DispatchFragement f) {
        return f.getBaseActivity();
    }

    public static OrderSession getOrderInfoOf(DispatchFragement f) {
        return f.orderInfo;
    }

}
