/*
 * Runs the home map screen: it builds the map view, the centre marker and a sliding car-menu
 * panel, and hands map, location, order and promotion work to a set of presenters. Each presenter
 * is created lazily on first use with this fragment as its view, so the presenters call back into
 * the many view interfaces implemented here. Lifecycle calls are forwarded to the map view, the
 * location client is released in onPause and reactivated in onResume, and EventBus subscriptions
 * last from onActivityCreated to onDestroy. A new location may recentre the map, and a finished
 * camera move may snap the centre to a nearby recommended point.
 */
package com.lorvalix.homepage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.ixratia.ucar.activity.login.LoginActivity;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mapi.PartyCarUseRequest;
import com.ixratia.ucar.widget.UCarPanel;
import com.cytavia.order.fragement.CreateTorderFragement;
import com.cytavia.order.mapi.checkorder.CheckTCarOrderResponse;
import com.cytavia.rollorder.activity.TCarDispatchActivity;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.fragment.BaseMapFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation.MeetingCarInvitationRequest;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.trip.mapi.customicon.CustomIconResponse;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.homepage.activity.MallActivity;
import com.lorvalix.homepage.mapi.checkorder.CheckOrderRequest;
import com.lorvalix.homepage.mapi.checkorder.CheckOrderResponse;
import com.lorvalix.homepage.mapi.indexbanner.IndexBannerRequest;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;
import com.lorvalix.homepage.widget.CenterMarkView;
import com.lorvalix.rollorder.activity.DispatchActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.HomeMapPresenter;
import unnamed.CameraChangeTask;
import unnamed.PromotionImageRefreshCallback;
import unnamed.CityContext;
import unnamed.CityRefreshEvent;
import unnamed.ClickTrackAspect;
import unnamed.CloseTaxiEvent;
import unnamed.CreateOrderPresenter;
import unnamed.CustomIconView;
import unnamed.DelayedSubtitleTask;
import unnamed.PromotionImageCallback;
import unnamed.ImagePresenter;
import unnamed.PlainView;
import unnamed.PromotionPresenter;
import unnamed.GiftPromotionCallback;
import unnamed.PairToggleView;
import unnamed.GpsLocatePresenter;
import unnamed.ViewProvider;
import unnamed.HomeMarkerView;
import unnamed.IndexBannerCallback;
import unnamed.IndexBannerPresenter;
import unnamed.FlagView;
import unnamed.InfoWindowHelper;
import unnamed.ItemsBundle;
import unnamed.CarInfo;
import unnamed.LbsCallbacks;
import unnamed.LocationInfo;
import unnamed.LocationPresenter;
import unnamed.EmptyView;
import unnamed.LogUtils;
import unnamed.MapCenterEvent;
import unnamed.MapController;
import unnamed.MapMarker;
import unnamed.MapSdkFactory;
import unnamed.MapStateCache;
import unnamed.MapStatusProvider;
import unnamed.MapTapListener;
import unnamed.MapViewDelegate;
import unnamed.MapiRequestDispatcher;
import unnamed.MeetingCarInviteCallback;
import unnamed.MeetingInviteToastCallback;
import unnamed.MeetingCarInvitePresenter;
import unnamed.MeetingCarRecheckEvent;
import unnamed.ToggleView;
import unnamed.MonitorApi;
import unnamed.PanelButtonClickListener;
import unnamed.PanelExpandClickListener;
import unnamed.PanelItemClickListener;
import unnamed.PanelSlideListener;
import unnamed.PartyCarUseCallback;
import unnamed.PartyCarUseToastCallback;
import unnamed.SubPoiInfo;
import unnamed.PrefsUtils;
import unnamed.CheckOrderPresenter;
import unnamed.ServingOrderView;
import unnamed.PromotionManager;
import unnamed.RelocateEvent;
import unnamed.RouteOverlayManager;
import unnamed.ServiceLocator;
import unnamed.CreateTorderPresenter;
import unnamed.BoolView;
import unnamed.TitleLongClickListener;
import de.greenrobot.event.EventBus;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MainMapFragment extends BaseMapFragment implements LbsCallbacks.CityNameCallback, MapController.MapStatusListener, MapController.MapEventListener, MapController.MapLoadedCallback, MapTapListener, View.OnClickListener, EmptyView, ViewProvider<GpsLocatePresenter>, ToggleView<MeetingCarInvitePresenter>, HomeMarkerView<HomePageFragLocationPresenter>, FlagView<IndexBannerPresenter>, ServingOrderView<CheckOrderPresenter>, BoolView<CreateTorderPresenter>, CustomIconView<CreateOrderPresenter>, PairToggleView<PromotionPresenter>, PlainView {
    /**
     * Camera status captured on every valid location accepted by setOnTapListener; it is static,
     * so it outlives this fragment instance and is shared by all instances.
     */
    public static MapStatusProvider currentCameraPosition;
    /**
     * Static join-point description of onClick, built once in the static block and combined with
     * each click in onClick for ClickTrackAspect.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    // initial map centre before the first location fix
    public static final CarInfo beijingCenter;
    /**
     * Map wrapper created in onCreateView; the lifecycle callbacks below forward to it without a
     * null check, so they expect onCreateView to have run first.
     */
    public MapViewDelegate mapView;
    public View ucarCarTabLayout;
    private Button taxiTabButton;
    private Button ucarTabButton;
    /**
     * Absolute value of slidingLayout.yj, taken in onCreateView before showIcons can overwrite yj;
     * nothing in this class updates it afterwards.
     */
    private int panelHeight;
    public FrameLayout panelBottomCover;
    private View panelChangeTab;
    private View requestLocalButton;
    /**
     * Each presenter field stays null until its lazy getter below first runs, so read the
     * presenters only through those getters.
     */
    private MeetingCarInvitePresenter meetingCarPresenter;
    private CheckOrderPresenter presentOrderPresenter;
    private IndexBannerPresenter indexBannerPresenter;
    private PromotionPresenter giftPresenter;
    private LocationPresenter locationPresenter;
    private ImagePresenter eventPresenter;
    private HomePageFragLocationPresenter homeLocationPresenter;
    private CreateOrderPresenter customIconPresenter;
    private GpsLocatePresenter mapLocatePresenter;
    private CreateTorderPresenter tcarPresenter;
    private RelativeLayout mapLayout;
    private RelativeLayout mapContent;
    private View mapCoverView;
    private CenterMarkView centerMarkView;
    private ImageView positionPointImage;
    private TextView presentOrderDesc;
    private RelativeLayout presentOrderLayout;
    private ImageView mineIconState;
    private ImageView giftRedPoint;
    private ImageView meetingCarIcon;
    private ImageView partyCarIcon;
    public SlidingUpPanelLayout slidingLayout;
    public LinearLayout panelBgLayout;
    private UCarPanel carMenuPanel;
    private MapController mapController;
    public View view;
    /**
     * True until a location has recentred the map; the city picker and login results clear it, so
     * the next location leaves the camera where it is unless the after-resume check sets it again.
     */
    public boolean needRelocate = true;

    static {
        // Describes onClick(View) so each click in onClick can be turned into a join point for
        // click tracking.
        Factory factory = new Factory("MainMapFragment.java", MainMapFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.homepage.fragment.MainMapFragment", "android.view.View", "v", "", "void"), 558);
        beijingCenter = new CarInfo(39.915184d, 116.403945d);
    }

    /**
     * Static accessors for private view fields; both return null until onCreateView has bound the
     * field.
     */
    public static UCarPanel accessCarMenuPanel(MainMapFragment fragment) {
        return fragment.carMenuPanel;
    }

    public static CenterMarkView accessCenterMarkView(MainMapFragment fragment) {
        return fragment.centerMarkView;
    }

    /**
     * Lazy getter pattern used by every presenter below: the presenter is built once with the
     * Activity current at the first call, its view field points back at this fragment, and later
     * calls return that same instance.
     */
    public final MeetingCarInvitePresenter getMeetingCarPresenter() {
        if (this.meetingCarPresenter == null) {
            this.meetingCarPresenter = new MeetingCarInvitePresenter<>(getActivity());
            this.meetingCarPresenter.view = this;
        }
        return this.meetingCarPresenter;
    }

    public final CheckOrderPresenter getPresentOrderPresenter() {
        if (this.presentOrderPresenter == null) {
            this.presentOrderPresenter = new CheckOrderPresenter<>(getActivity());
            this.presentOrderPresenter.view = this;
        }
        return this.presentOrderPresenter;
    }

    public final IndexBannerPresenter getIndexBannerPresenter() {
        if (this.indexBannerPresenter == null) {
            this.indexBannerPresenter = new IndexBannerPresenter<>(getActivity());
            this.indexBannerPresenter.view = this;
        }
        return this.indexBannerPresenter;
    }

    private LocationPresenter getLocationPresenter() {
        if (this.locationPresenter == null) {
            this.locationPresenter = new LocationPresenter<>(getActivity());
            this.locationPresenter.view = this;
        }
        return this.locationPresenter;
    }

    private PromotionPresenter getGiftPresenter() {
        if (this.giftPresenter == null) {
            this.giftPresenter = new PromotionPresenter<>(getActivity());
            this.giftPresenter.view = this;
        }
        return this.giftPresenter;
    }

    /**
     * Its isLoading flag decides, in switchToBookCar and switchToCustom, whether the car and taxi
     * tab fades together with the panel.
     */
    public final CreateTorderPresenter getTcarPresenter() {
        if (this.tcarPresenter == null) {
            this.tcarPresenter = new CreateTorderPresenter<>(getActivity());
            this.tcarPresenter.view = this;
        }
        return this.tcarPresenter;
    }

    public final ImagePresenter getEventPresenter() {
        if (this.eventPresenter == null) {
            this.eventPresenter = new ImagePresenter<>(getActivity());
            this.eventPresenter.view = this;
        }
        return this.eventPresenter;
    }

    public final HomePageFragLocationPresenter getHomeLocationPresenter() {
        if (this.homeLocationPresenter == null) {
            this.homeLocationPresenter = new HomePageFragLocationPresenter<>(getActivity());
            this.homeLocationPresenter.view = this;
        }
        return this.homeLocationPresenter;
    }

    public final CreateOrderPresenter getCustomIconPresenter() {
        if (this.customIconPresenter == null) {
            this.customIconPresenter = new CreateOrderPresenter<>(getActivity());
            this.customIconPresenter.view = this;
        }
        return this.customIconPresenter;
    }

    public final GpsLocatePresenter getMapLocatePresenter() {
        if (this.mapLocatePresenter == null) {
            this.mapLocatePresenter = new GpsLocatePresenter<>(getActivity());
            this.mapLocatePresenter.view = this;
        }
        return this.mapLocatePresenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refresh, clearData and reset run in this order before any loadPromotion call below, so
        // every load is issued after the manager has been reset.
        PromotionManager.getInstance().refresh();
        PromotionManager.getInstance().clearData();
        PromotionManager.getInstance().reset();
        ImagePresenter promotionPresenter = getEventPresenter();
        // The loads with arguments 30 and 31 both report to the single event presenter, through
        // different callback classes; the load with argument 0 further down goes to the gift
        // presenter.
        PromotionManager.getInstance().loadPromotion(30, new PromotionImageCallback(promotionPresenter));
        ImagePresenter carPromotionPresenter = getEventPresenter();
        PromotionManager.getInstance().loadPromotion(31, new PromotionImageRefreshCallback(carPromotionPresenter));
        // The receiver is registered on the presenter's context only when that context is a
        // BaseActivity and the presenter already holds a receiver; onDestroy unregisters it under
        // the same two conditions.
        HomeMapPresenter receiverOwner = getHomeLocationPresenter();
        IntentFilter filter = new IntentFilter();
        filter.addAction("logOutReInitLBS");
        BaseActivity activity = null;
        if (receiverOwner.mContext instanceof BaseActivity) {
            activity = (BaseActivity) receiverOwner.mContext;
        }
        if (activity != null && receiverOwner.receiver != null) {
            // From API 33 a receiver must say whether other apps may reach it: this one is the app's.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiverOwner.receiver, filter, android.content.Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiverOwner.receiver, filter);
            }
        }
        PromotionPresenter gifts = getGiftPresenter();
        // The gift presenter is the one bound to this fragment's PairToggleView methods,
        // setLeftToggle and setRightToggle.
        PromotionManager.getInstance().loadPromotion(0, new GiftPromotionCallback(gifts));
        // Registers every onEventMainThread method below; onDestroy unregisters this fragment as
        // its last step.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logDebug("Life MainMapFragment onCreateView");
        // Inflated with a null parent, so no container is used to resolve the layout root's layout
        // attributes; the fragment framework attaches the returned view.
        this.view = inflater.inflate(R.layout.main_map_activity, (ViewGroup) null);
        // The map starts at the fixed beijingCenter point before any location arrives, and the
        // saved state is forwarded to it at once, the counterpart of onSaveInstanceState below.
        this.mapView = MapSdkFactory.getInstance().createMapLifecycleAtCenter(0, getActivity(), beijingCenter, 14.141077f);
        this.mapView.onCreate(savedInstanceState);
        this.mapLayout = (RelativeLayout) this.view.findViewById(R.id.map_layout);
        this.mapContent = (RelativeLayout) this.view.findViewById(R.id.map_content);
        // The map view goes into mapLayout first and mapCoverView after it, so the cover is drawn
        // above the map, pinned to the bottom edge with a height from dd_dimen_80px.
        this.mapLayout.addView(this.mapView.getMapView());
        this.mapCoverView = new View(getActivity());
        // Called after mapCoverView is created, because setMapCoverBackground does nothing while
        // that field is null.
        setMapCoverBackground(R.drawable.map_view_cover_bg);
        RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dd_dimen_80px));
        coverParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.mapCoverView.setLayoutParams(coverParams);
        this.mapLayout.addView(this.mapCoverView);
        // Registering the load callback leads to onMapLoaded, which installs the status listener
        // and starts location; camera callbacks cannot reach this fragment before that.
        this.mapController = this.mapView.getMapDelegate();
        this.mapController.setMapLoadedCallback(this);
        LocationPresenter uiPresenter = getLocationPresenter();
        MapController uiController = this.mapController;
        // Zoom and scale controls are hidden and rotation disabled only when the location
        // presenter is attached and has a locationFilter; otherwise the map keeps its default
        // controls.
        if (uiPresenter.isViewAttached() && uiPresenter.locationFilter != null && uiController != null) {
            uiController.getUiSettings();
            uiController.getUiSettings().hideZoomControls();
            uiController.getUiSettings().hideScaleControl();
            uiController.getUiSettings().setRotateGesturesEnabled(false);
        }
        HomePageFragLocationPresenter homePresenter = getHomeLocationPresenter();
        MapController homeController = this.mapController;
        // The home presenter shares this fragment's map controller; the fragment is its map event
        // listener.
        homePresenter.mapController = homeController;
        // The route overlay manager draws on the same controller; ItemsBundle events and
        // onStatusChangeFinish reach the routes through it, and both skip or depend on it being
        // created here.
        homePresenter.routeOverlayManager = new RouteOverlayManager(homeController, PilotApp.getInstance());
        homePresenter.registerReceiver();
        homeController.setMapEventListener(this);
        LocationPresenter markerPresenter = getLocationPresenter();
        MapController markerController = this.mapController;
        // The own-position marker is created with its anchor at the icon centre and stored on the
        // location presenter, which setOnTapListener moves on each location; without a controller
        // the stored marker is null.
        if (markerPresenter.isViewAttached() && markerPresenter.locationFilter != null) {
            MapMarker marker;
            if (markerController != null) {
                marker = markerController.addMarkerAt(R.drawable.mine_location);
                marker.setAnchor(0.5f, 0.5f);
            } else {
                marker = null;
            }
            markerPresenter.locationService = marker;
        }
        this.mineIconState = (ImageView) this.view.findViewById(R.id.mine_icon_state);
        this.giftRedPoint = (ImageView) this.view.findViewById(R.id.gift_red_point);
        // These clicks and those of the tabs, the serving-order strip and the two invite icons all
        // go to onClick, which dispatches on the view id.
        this.view.findViewById(R.id.mine_icon).setOnClickListener(this);
        this.view.findViewById(R.id.gift_door).setOnClickListener(this);
        this.view.findViewById(R.id.request_local).setOnClickListener(this);
        // Long presses on the title bar go to TitleLongClickListener rather than onClick.
        this.view.findViewById(R.id.base_title_layout).setOnLongClickListener(new TitleLongClickListener(this));
        this.ucarCarTabLayout = this.view.findViewById(R.id.ucartcartab);
        this.panelChangeTab = this.view.findViewById(R.id.panel_change_tab);
        this.ucarTabButton = (Button) this.view.findViewById(R.id.ucartab);
        this.ucarTabButton.setOnClickListener(this);
        this.taxiTabButton = (Button) this.view.findViewById(R.id.taxitab);
        this.taxiTabButton.setOnClickListener(this);
        this.presentOrderDesc = (TextView) this.view.findViewById(R.id.present_order_des);
        this.presentOrderLayout = (RelativeLayout) this.view.findViewById(R.id.present_order_layout);
        // The serving-order strip and both invite icons start hidden; setServingOrderVisible,
        // setFirstToggle and setSecondToggle reveal them later.
        this.presentOrderLayout.setVisibility(View.GONE);
        this.presentOrderLayout.setOnClickListener(this);
        this.meetingCarIcon = (ImageView) this.view.findViewById(R.id.meeting_car_id);
        this.meetingCarIcon.setVisibility(View.GONE);
        this.meetingCarIcon.setOnClickListener(this);
        this.partyCarIcon = (ImageView) this.view.findViewById(R.id.party_car_id);
        this.partyCarIcon.setVisibility(View.GONE);
        this.partyCarIcon.setOnClickListener(this);
        this.centerMarkView = (CenterMarkView) this.view.findViewById(R.id.center_marker);
        this.positionPointImage = (ImageView) this.view.findViewById(R.id.iv_postion_point);
        // Same view that received a click listener above; kept in a field so setState can change
        // its bottom margin.
        this.requestLocalButton = this.view.findViewById(R.id.request_local);
        CreateOrderPresenter iconPresenter = getCustomIconPresenter();
        // The cached icon list is stored as JSON under key_home_custom_cache and parsed with
        // fastjson; for example a cached response listing five icons gives an iconList of size
        // five, which is shown instead of getCustomIcons().
        String cachedIcons = PrefsUtils.getString("key_home_custom_cache", "");
        CustomIconResponse response;
        ArrayList<CustomIconInfo> displaySpeedyOrderList;
        // An empty cache or a null parse result leaves iconList null, and the default icons
        // are used instead.
        if (!TextUtils.isEmpty(cachedIcons) && (response = JSON.parseObject(cachedIcons, CustomIconResponse.class)) != null) {
            displaySpeedyOrderList = response.getDisplaySpeedyOrderList();
        } else {
            displaySpeedyOrderList = null;
        }
        iconPresenter.iconList = displaySpeedyOrderList;
        // cached icons win over the built-in defaults
        List iconList = (iconPresenter.iconList != null ? iconPresenter.iconList.size() : 0) > 0 ? iconPresenter.iconList : iconPresenter.getCustomIcons();
        // The car menu becomes the sliding layout's scrollable child through its yo and yn fields;
        // the expand area's click listener is cleared first and reinstalled only when both views
        // were found.
        this.slidingLayout = (SlidingUpPanelLayout) this.view.findViewById(R.id.sliding_layout);
        SlidingUpPanelLayout slidingUpPanelLayout = this.slidingLayout;
        slidingUpPanelLayout.yo = R.id.car_menu_layout;
        View scrollableView = slidingUpPanelLayout.findViewById(R.id.car_menu_layout);
        View expandLayout = slidingUpPanelLayout.findViewById(R.id.panel_expand_layout);
        if (expandLayout != null) {
            expandLayout.setOnClickListener(null);
        }
        slidingUpPanelLayout.yn = scrollableView;
        if (slidingUpPanelLayout.yn != null && expandLayout != null) {
            expandLayout.setClickable(true);
            slidingUpPanelLayout.yn.setFocusable(false);
            slidingUpPanelLayout.yn.setFocusableInTouchMode(false);
            expandLayout.setOnClickListener(new PanelExpandClickListener(slidingUpPanelLayout));
        }
        // Read before showIcons further down can overwrite yj, so panelHeight keeps the layout's
        // starting value.
        this.panelHeight = Math.abs(this.slidingLayout.yj);
        this.panelBottomCover = (FrameLayout) this.view.findViewById(R.id.panel_bottom_cover_layout);
        this.panelBgLayout = (LinearLayout) this.view.findViewById(R.id.panel_bg_layout);
        this.carMenuPanel = (UCarPanel) this.view.findViewById(R.id.car_menu_layout);
        // Must follow the binding of carMenuPanel and slidingLayout above, because showIcons
        // returns early without them.
        showIcons(iconList);
        UCarPanel buttonPanel = this.carMenuPanel;
        PanelButtonClickListener buttonClickListener = new PanelButtonClickListener(this);
        // The expand view and the button grid may each be absent from UCarPanel; a listener is
        // attached only to those present.
        if (buttonPanel.expandView != null) {
            buttonPanel.expandView.setOnClickListener(buttonClickListener);
        }
        UCarPanel gridPanel = this.carMenuPanel;
        PanelItemClickListener itemClickListener = new PanelItemClickListener(this);
        if (gridPanel.buttonGrid != null) {
            gridPanel.buttonGrid.setOnItemClickListener(itemClickListener);
        }
        // A PanelSlideListener wrapping this fragment is stored in the layout's yy field.
        this.slidingLayout.yy = new PanelSlideListener(this);
        // Runs after every view above is bound.
        getTcarPresenter().refreshCreateTorder();
        return this.view;
    }

    @Override
    public final void setState(boolean hasService) {
        if (isAdded()) {
            if (hasService) {
                this.slidingLayout.t(getResources().getDimensionPixelSize(R.dimen.dd_dimen_420px));
                this.ucarCarTabLayout.setVisibility(View.VISIBLE);
                this.panelBgLayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dd_dimen_66px), 0, 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.requestLocalButton.getLayoutParams();
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_30px);
                this.requestLocalButton.setLayoutParams(params);
                return;
            }
            this.slidingLayout.t(getResources().getDimensionPixelSize(R.dimen.dd_dimen_380px));
            this.ucarCarTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole fragment view and pauses the map; nothing here shows them again, and the map
     * resumes through mapView.onResume in the next onResume.
     */
    public final void hideMap() {
        this.view.setVisibility(View.GONE);
        if (this.mapView != null) {
            this.mapView.getMapView().setVisibility(View.GONE);
            this.mapView.onPause();
        }
    }

    @Override
    public final void showIcons(List<CustomIconInfo> icons) {
        if (this.carMenuPanel != null && this.slidingLayout != null && isAdded()) {
            UCarPanel buttonPanel = this.carMenuPanel;
            if (!(buttonPanel.buttonGrid == null || icons == null || icons.size() <= 0)) {
                UCarPanel.PanelAdapter adapter = new UCarPanel.PanelAdapter(buttonPanel.getContext(), icons);
                buttonPanel.buttonGrid.setAdapter(adapter);
            }
            if (this.slidingLayout != null) {
                UCarPanel countPanel = this.carMenuPanel;
                ListAdapter gridAdapter;
                int count;
                if (countPanel.buttonGrid != null && (gridAdapter = countPanel.buttonGrid.getAdapter()) != null) {
                    count = gridAdapter.getCount();
                } else {
                    count = 0;
                }
                // four icons per row
                int fullRows = count / 4;
                // The row count is count divided by four rounded up, never below one: nine icons
                // give two full rows plus one partial, so three rows, while four icons give
                // exactly one.
                int rowCount = Math.max(1, (count % 4 > 0 ? 1 : 0) + fullRows);
                if (count != 0) {
                    // One dd_dimen_158px step for each row past the first plus dd_dimen_46px, then
                    // scaled by 0.7 into yj and truncated; with three rows that is (2 × step +
                    // base) × 0.7.
                    int h = (rowCount - 1) * getResources().getDimensionPixelSize(R.dimen.dd_dimen_158px)
                            + getResources().getDimensionPixelSize(R.dimen.dd_dimen_46px);
                    SlidingUpPanelLayout slidingUpPanelLayout = this.slidingLayout;
                    slidingUpPanelLayout.yj = (int) (h * 0.7d);
                    // requestLayout is skipped while the layout's mFirstLayout flag is set.
                    if (!slidingUpPanelLayout.mFirstLayout) {
                        slidingUpPanelLayout.requestLayout();
                    }
                    // The map offset is refreshed here only in the Custom location state.
                    if (getHomeLocationPresenter().locationState == HomePageFragLocationPresenter.HomeStateForLocationWindow.Custom) {
                        updatePanelOffset();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The join point is made before any branch so the finally block can record every click,
        // including those filtered by isFastClick or ending in an exception.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // When isFastClick reports true the click does nothing apart from being tracked.
            if (!AppUtils.isFastClick()) {
                switch (v.getId()) {
                    case R.id.mine_icon:
                        // Opens the drawer for a logged-in user; otherwise login starts on the
                        // activity with code 10010, so the result is delivered to the activity's
                        // onActivityResult rather than directly to this fragment.
                        if (getActivity() instanceof MainMapActivity) {
                            if (PilotApp.isLogin()) {
                                ServiceLocator.getWalletService().trackPageView(getActivity(), "H_wd");
                                ((MainMapActivity) getActivity()).openDrawer();
                                break;
                            }
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivityForResult(intent, 10010);
                        }
                        break;
                    case R.id.taxitab: {
                        if (!PilotApp.isLogin()) {
                            // When not logged in, login is opened from the fragment itself with
                            // request code 10110 (the activity's own logins use 10111).
                            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 10110);
                            break;
                        }
                        ((MainMapActivity) getActivity()).getMapFragment().getHomeLocationPresenter().tabSelected = HomePageFragLocationPresenter.TabSelectItem.TCar;
                        CreateTorderPresenter taxiPresenter = getTcarPresenter();
                        taxiPresenter.createTorderFragment = new CreateTorderFragement<>();
                        ((MainMapActivity) ((MainMapFragment) taxiPresenter.getView()).getActivity()).pushFragment(taxiPresenter.createTorderFragment);
                        ((MainMapFragment) taxiPresenter.getView()).switchToBookCar();
                        // After the switch the location state is set to Custom with isFirstTime
                        // and isNewInfo true; unlike reloadCityInfo, the taxi service loads from
                        // fromCityInfo, and nothing loads when that is null.
                        getHomeLocationPresenter().setLocationState(HomePageFragLocationPresenter.HomeStateForLocationWindow.Custom);
                        getHomeLocationPresenter().isFirstTime = true;
                        getHomeLocationPresenter().isNewInfo = true;
                        HomePageFragLocationPresenter presenter = getHomeLocationPresenter();
                        if (presenter.fromCityInfo != null) {
                            presenter.loadTcarCityService(presenter.fromCityInfo.city_lng, presenter.fromCityInfo.city_lat, presenter.fromCityInfo.cityId, true);
                        }
                        break;
                    }
                    case R.id.gift_door: {
                        // The mall opens only when the gift presenter's context is a BaseActivity,
                        // started with code 10020, which onActivityResult below also checks.
                        ServiceLocator.getWalletService().trackPageView(getActivity(), "H_gg");
                        PromotionPresenter gifts = getGiftPresenter();
                        if (gifts.mContext instanceof BaseActivity) {
                            ((BaseActivity) gifts.mContext).startActivityForResult(new Intent(gifts.mContext, MallActivity.class), 10020);
                        }
                        break;
                    }
                    case R.id.request_local:
                        // Same action as a RelocateEvent.
                        getHomeLocationPresenter().onLocateClick(this);
                        break;
                    case R.id.present_order_layout:
                        if (getActivity() instanceof MainMapActivity) {
                            ServiceLocator.getWalletService().trackPageView(PilotApp.getInstance(), "HF_ck2");
                            // Both saved order responses are checked in turn, so when both exist
                            // two screens may start. A single order needs isMulti false and a
                            // non-empty order id: isMulti false with an empty id starts nothing,
                            // while isMulti true picks a list screen.
                            CheckOrderPresenter orderPresenter = getPresentOrderPresenter();
                            if (orderPresenter.checkOrderResponse != null) {
                                if (!orderPresenter.checkOrderResponse.getIsMulti() && !TextUtils.isEmpty(orderPresenter.checkOrderResponse.getOrderId())) {
                                    if (orderPresenter.isViewAttached()) {
                                        CheckOrderResponse order = orderPresenter.checkOrderResponse;
                                        BaseCityInfo info = new BaseCityInfo();
                                        info.cityId = order.getCityId();
                                        Intent intent = new Intent(orderPresenter.mContext, DispatchActivity.class);
                                        intent.putExtra("order_id", order.getOrderId());
                                        intent.putExtra("cityInfo", info);
                                        intent.putExtra("upLat", order.getLat());
                                        intent.putExtra("upLng", order.getLon());
                                        orderPresenter.mContext.startActivity(intent);
                                    }
                                } else if (orderPresenter.checkOrderResponse.getIsMulti() && orderPresenter.isViewAttached()) {
                                    // For several car orders the forward type picks the normal or
                                    // party trip list; any other forward type starts nothing.
                                    if (orderPresenter.checkOrderResponse.getForwardType() == CheckOrderRequest.FORWARD_TO_NORMAL_TRIPLIST) {
                                        Intent intent = new Intent(orderPresenter.mContext, TripListActivity.class);
                                        orderPresenter.mContext.startActivity(intent);
                                    } else if (orderPresenter.checkOrderResponse.getForwardType() == CheckOrderRequest.FORWARD_TO_PATRY_TRIPLIST) {
                                        Intent intent = new Intent(orderPresenter.mContext, PartyTripListActivity.class);
                                        orderPresenter.mContext.startActivity(intent);
                                    }
                                }
                            }
                            // A single taxi order opens TCarDispatchActivity and leaves the switch
                            // at once; several taxi orders open TripListActivity with tp set to
                            // tcar.
                            if (orderPresenter.tcarOrderResponse != null) {
                                if (!orderPresenter.tcarOrderResponse.getIsMulti() && !TextUtils.isEmpty(orderPresenter.tcarOrderResponse.getOrderId())) {
                                    if (orderPresenter.isViewAttached()) {
                                        CheckTCarOrderResponse tcarOrder = orderPresenter.tcarOrderResponse;
                                        BaseCityInfo info = new BaseCityInfo();
                                        info.cityId = tcarOrder.getCityId();
                                        Intent intent = new Intent(orderPresenter.mContext, TCarDispatchActivity.class);
                                        intent.putExtra("order_id", tcarOrder.getOrderId());
                                        intent.putExtra("cityInfo", info);
                                        intent.putExtra("upLat", tcarOrder.getLat());
                                        intent.putExtra("upLng", tcarOrder.getLon());
                                        orderPresenter.mContext.startActivity(intent);
                                    }
                                    break;
                                }
                                if (orderPresenter.tcarOrderResponse.getIsMulti() && orderPresenter.isViewAttached()) {
                                    Intent intent = new Intent(orderPresenter.mContext, TripListActivity.class);
                                    intent.putExtra("tp", "tcar");
                                    orderPresenter.mContext.startActivity(intent);
                                }
                            }
                        }
                        break;
                    case R.id.meeting_car_id:
                        if (getActivity() instanceof MainMapActivity) {
                            // Both invite icons need a known city with an id; until location has
                            // produced one, a locating toast shows instead. Both requests go
                            // through the meeting car presenter with toast callbacks, different
                            // from the callbacks used in onResume.
                            BaseCityInfo info = PilotApp.getInstance().cityInfo;
                            if (info != null && info.cityId != null) {
                                MeetingCarInvitePresenter carPresenter = getMeetingCarPresenter();
                                MeetingCarInvitationRequest request = new MeetingCarInvitationRequest();
                                MapiRequestDispatcher.send(carPresenter.mContext, request, new MeetingInviteToastCallback(carPresenter));
                                break;
                            }
                            ((MainMapActivity) getActivity()).showToast(getString(R.string.city_locating));
                        }
                        break;
                    case R.id.party_car_id:
                        if (getActivity() instanceof MainMapActivity) {
                            BaseCityInfo info = PilotApp.getInstance().cityInfo;
                            if (info != null && info.cityId != null) {
                                MeetingCarInvitePresenter carPresenter = getMeetingCarPresenter();
                                PartyCarUseRequest request = new PartyCarUseRequest();
                                MapiRequestDispatcher.send(carPresenter.mContext, request, new PartyCarUseToastCallback(carPresenter));
                                break;
                            }
                            ((MainMapActivity) getActivity()).showToast(getString(R.string.city_locating));
                        }
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // Runs whether or not the click was handled.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    @Override
    public void onStart() {
        LogUtils.logDebug("Life MainMapFragment onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug("Life MainMapFragment onResume");
        // The map resumes first; activateLocation runs only when onPause left locationPending set,
        // restarting the client it released.
        this.mapView.onResume();
        GpsLocatePresenter gpsPresenter = getMapLocatePresenter();
        if (gpsPresenter.locationPending) {
            gpsPresenter.activateLocation(this);
        }
        getCustomIconPresenter().refreshOrder();
        LocationPresenter locPresenter = getLocationPresenter();
        long currentTimeMillis = System.currentTimeMillis();
        // resumeTimeout compares the static lastRequestTime written in onPause with now;
        // setOnTapListener reads it on the first location after resume.
        locPresenter.resumeTimeout = LocationPresenter.isTimeExpired(LocationPresenter.lastRequestTime, currentTimeMillis);
        getPresentOrderPresenter().refreshCheckOrder();
        MeetingCarInvitePresenter carPresenter = getMeetingCarPresenter();
        // isChecked limits the two invite checks to once per logged-in period: it is set before
        // sending, cleared on logout below and cleared by MeetingCarRecheckEvent.
        if (!carPresenter.isChecked && PilotApp.isLogin()) {
            carPresenter.isChecked = true;
            if (PilotApp.isLogin()) {
                MeetingCarInvitationRequest request = new MeetingCarInvitationRequest();
                MapiRequestDispatcher.send(carPresenter.mContext, request, new MeetingCarInviteCallback(carPresenter));
            }
            if (PilotApp.isLogin()) {
                PartyCarUseRequest request = new PartyCarUseRequest();
                MapiRequestDispatcher.send(carPresenter.mContext, request, new PartyCarUseCallback(carPresenter));
            }
        }
        // On logout both shown flags are cleared and both invite icons are hidden through the
        // presenter's view, so a later login starts the checks afresh.
        if (!PilotApp.isLogin()) {
            carPresenter.isChecked = false;
            carPresenter.partyInviteShown = false;
            carPresenter.meetingInviteShown = false;
            if (carPresenter.isViewAttached()) {
                ((ToggleView) carPresenter.getView()).setFirstToggle(false);
                ((ToggleView) carPresenter.getView()).setSecondToggle(false);
            }
        }
        IndexBannerPresenter bannerPresenter = getIndexBannerPresenter();
        IndexBannerRequest bannerRequest = new IndexBannerRequest();
        // The banner request carries the stored key_mall_code, or 0 when none is saved, and is
        // sent on every resume.
        bannerRequest.setVersionCode(PrefsUtils.getInt("key_mall_code", 0));
        MapiRequestDispatcher.send(bannerPresenter.mContext, bannerRequest, new IndexBannerCallback(bannerPresenter));
    }

    @Override
    public void onPause() {
        LogUtils.logDebug("Life MainMapFragment onPause");
        // Logs the zoom limits; mapController must already be set by onCreateView.
        LogUtils.logDebug("MaxZoomLevel == " + this.mapController.getMaxZoomLevel());
        LogUtils.logDebug("MinZoomLevel == " + this.mapController.getMinZoomLevel());
        this.mapView.onPause();
        // Only when the presenter is attached is the location client stopped, released and dropped
        // and locationPending set; onResume relies on that flag to restart it.
        GpsLocatePresenter gpsPresenter = getMapLocatePresenter();
        if (gpsPresenter.isViewAttached()) {
            LogUtils.logDebug("deactivate");
            gpsPresenter.locationPending = true;
            if (gpsPresenter.locationClient != null) {
                gpsPresenter.locationClient.stopLocation();
                gpsPresenter.locationClient.release();
            }
            gpsPresenter.locationClient = null;
        }
        HomePageFragLocationPresenter presenter = getHomeLocationPresenter();
        if (presenter.infoWindowHelper != null) {
            presenter.infoWindowHelper.hide();
        }
        // isPaused and the cleared userMovedMap are read by setOnTapListener on the first location
        // after resume, and lastRequestTime feeds the resumeTimeout check in onResume.
        LocationPresenter locPresenter = getLocationPresenter();
        locPresenter.userMovedMap = false;
        locPresenter.isPaused = true;
        LocationPresenter.lastRequestTime = System.currentTimeMillis();
        HomePageFragLocationPresenter handlerPresenter = getHomeLocationPresenter();
        // Drops pending handler work, including CameraChangeTask runs posted with a 500 ms delay
        // from onStatusChangeFinish.
        if (handlerPresenter.handler != null) {
            handlerPresenter.handler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtils.logDebug("Life MainMapFragment onStop");
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards saved state to the map view, the counterpart of the onCreate call in
        // onCreateView.
        this.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logDebug("Life MainMapFragment onDestroy");
        // Teardown follows setup in reverse spirit: the map is destroyed, the handler emptied and
        // nulled, the receiver from onActivityCreated unregistered, the info window timer
        // cancelled, and EventBus unregistered last.
        this.mapView.onDestroy();
        HomePageFragLocationPresenter presenter = getHomeLocationPresenter();
        if (presenter.handler != null) {
            presenter.handler.removeCallbacksAndMessages(null);
            presenter.handler = null;
        }
        HomeMapPresenter receiverOwner = getHomeLocationPresenter();
        BaseActivity activity;
        if (receiverOwner.mContext instanceof BaseActivity) {
            activity = (BaseActivity) receiverOwner.mContext;
        } else {
            activity = null;
        }
        // Uses the same two conditions as the registration in onActivityCreated.
        if (activity != null && receiverOwner.receiver != null) {
            activity.unregisterReceiver(receiverOwner.receiver);
        }
        HomePageFragLocationPresenter infoPresenter = getHomeLocationPresenter();
        if (infoPresenter.infoWindowHelper != null) {
            InfoWindowHelper helper = infoPresenter.infoWindowHelper;
            if (helper.timer != null) {
                helper.timer.cancel();
                helper.timer = null;
            }
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onMapLoaded() {
        LogUtils.logDebug("onMapLoaded");
        // When needRelocate is already false, as after a returning city or login result, the info
        // window is shown at once.
        if (!this.needRelocate) {
            getHomeLocationPresenter().showInfoWindow();
        }
        // Camera status callbacks start only after the map has loaded; location is activated here
        // and again on each resume that finds locationPending set.
        this.mapController.setMapStatusListener(this);
        getMapLocatePresenter().activateLocation(this);
    }

    @Override
    public final void setServingOrderVisible(boolean show) {
        // Switches between VISIBLE and GONE, so a hidden strip takes no layout space.
        if (show) {
            this.presentOrderLayout.setVisibility(View.VISIBLE);
        } else {
            this.presentOrderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setServingOrderDesc(String desc) {
        this.presentOrderDesc.setText(desc);
    }

    @Override
    public final void setShowRedDot(boolean hasNewMsg) {
        // Swaps the mine icon between its message and plain images.
        if (hasNewMsg) {
            this.mineIconState.setImageResource(R.drawable.main_mine_icon_has_msg);
        } else {
            this.mineIconState.setImageResource(R.drawable.main_mine_icon);
        }
    }

    @Override
    public final void setLeftToggle(boolean visible) {
        // Uses INVISIBLE rather than GONE, so giftRedPoint keeps its layout space while hidden.
        if (visible) {
            this.giftRedPoint.setVisibility(View.VISIBLE);
        } else {
            this.giftRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void setRightToggle(boolean visible) {
        // Changes the image of the same giftRedPoint view, so both toggles act on one ImageView:
        // visibility from the left toggle, image from the right.
        if (visible) {
            this.giftRedPoint.setImageResource(R.drawable.main_gift_red);
        } else {
            this.giftRedPoint.setImageResource(R.drawable.main_gift);
        }
    }

    @Override
    public final void setMarkerVisible(boolean flag) {
        // Marker icon and address text are shown one at a time; true shows the icon and hides the
        // address.
        if (this.centerMarkView != null) {
            if (flag) {
                this.centerMarkView.markerIcon.setVisibility(View.VISIBLE);
                this.centerMarkView.addressText.setVisibility(View.GONE);
            } else {
                this.centerMarkView.addressText.setVisibility(View.VISIBLE);
                this.centerMarkView.markerIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final String getIconKey() {
        // Returns the current address text, or an empty string before the marker view is bound.
        return this.centerMarkView != null && this.centerMarkView.addressText != null ? this.centerMarkView.addressText.getText().toString() : "";
    }

    @Override
    public final void setTitle(String title) {
        if (this.centerMarkView != null && this.centerMarkView.titleText != null) {
            this.centerMarkView.titleText.setText(title);
        }
    }

    @Override
    public final void setCenterVisible(boolean show) {
        // Besides showing or hiding the centre layout, this always switches to address mode and
        // resets the text to the fetching-address string.
        if (this.centerMarkView != null && this.centerMarkView.centerLayout != null) {
            this.centerMarkView.centerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            setMarkerVisible(false);
            this.centerMarkView.addressText.setText(R.string.zhengzai_huoqu_dizhi);
        }
    }

    @Override
    public final void setSubtitle(String text) {
        if (this.centerMarkView != null) {
            // The subtitle is applied 330 ms later by DelayedSubtitleTask on the marker view's
            // queue; each call posts its own task.
            getCenterMarkView().postDelayed(new DelayedSubtitleTask(this, text), 330L);
        }
    }

    @Override
    public final void setAddress(String address) {
        this.centerMarkView.addressText.setText(address);
        // Four status strings hide the tip; any other address leaves the tip's visibility as it
        // was, for setTipVisible to change.
        if (address.equals(getString(R.string.get_location_failure))) {
            this.centerMarkView.tipView.setVisibility(View.GONE);
        } else if (address.equals(getString(R.string.city_notsupport))) {
            this.centerMarkView.tipView.setVisibility(View.GONE);
        } else if (address.equals(getString(R.string.tcar_taxi_noservice))) {
            this.centerMarkView.tipView.setVisibility(View.GONE);
        } else if (address.equals(getString(R.string.tcar_taxi_nolocation))) {
            this.centerMarkView.tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setHint(String text) {
        this.centerMarkView.hintText.setText(text);
    }

    @Override
    public final void setTipVisible(boolean show) {
        if (show) {
            this.centerMarkView.tipView.setVisibility(View.VISIBLE);
        } else {
            this.centerMarkView.tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public final View getRootView() {
        // Returns the map's own view, or null when the map wrapper or its view is absent.
        return this.mapView != null && this.mapView.getMapView() != null ? this.mapView.getMapView() : null;
    }

    @Override
    public final CenterMarkView getCenterMarkView() {
        return this.centerMarkView != null ? this.centerMarkView : null;
    }

    @Override
    public final ImageView getMarkImage() {
        return this.positionPointImage != null ? this.positionPointImage : null;
    }

    @Override
    public final void setFirstToggle(boolean visible) {
        // Shows or hides the meeting car icon; the party car icon is handled by setSecondToggle,
        // and onResume hides both on logout.
        if (visible) {
            this.meetingCarIcon.setVisibility(View.VISIBLE);
        } else {
            this.meetingCarIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setSecondToggle(boolean visible) {
        if (visible) {
            this.partyCarIcon.setVisibility(View.VISIBLE);
        } else {
            this.partyCarIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCityName(String cityId) {
        // An empty city id is not reported.
        if (!TextUtils.isEmpty(cityId)) {
            ServiceLocator.getWalletService().setAppProperty("SZZCMapLBSLog", cityId);
        }
    }

    public void onEventMainThread(CityRefreshEvent updateEvent) {
        // Any non-null CityRefreshEvent reloads the city services.
        if (updateEvent != null) {
            reloadCityInfo();
        }
    }

    public final void reloadCityInfo() {
        // Sets Custom state with isFirstTime true and isNewInfo false, then reloads services at
        // cityInfo's coordinates, passing longitude before latitude; nothing loads when cityInfo
        // is null.
        getHomeLocationPresenter().setLocationState(HomePageFragLocationPresenter.HomeStateForLocationWindow.Custom);
        getHomeLocationPresenter().isFirstTime = true;
        getHomeLocationPresenter().isNewInfo = false;
        HomePageFragLocationPresenter presenter = getHomeLocationPresenter();
        if (presenter.cityInfo != null) {
            presenter.loadCityService(presenter.cityInfo.city_lng, presenter.cityInfo.city_lat, presenter.cityInfo.cityId, true);
        }
    }

    /**
     * The taxi form closed: the home shows its panel again, as when the car form closes
     * (CreateOrderFragment.resetCityState), and asks for its nearby cars at the map's centre, as
     * a move of the map does (the taxis stay on the map otherwise).
     */
    public void onEventMainThread(CloseTaxiEvent event) {
        switchToCustom();
        if (getActivity() instanceof MainMapActivity) {
            ((MainMapActivity) getActivity()).unlockDrawer();
        }
        getMeetingCarPresenter().onPageShow();
        getPresentOrderPresenter().refreshCheckOrder();
        // The task runs at once on the main thread with the map's current status, rather than
        // being posted with a delay as in onStatusChangeFinish.
        new CameraChangeTask(getHomeLocationPresenter(), this, getHomeLocationPresenter().mapController.getMapStatus()).run();
    }

    public void onEventMainThread(MeetingCarRecheckEvent recheckEvent) {
        if (recheckEvent != null) {
            // Clearing isChecked lets the next onResume send both invite requests again.
            getMeetingCarPresenter().isChecked = false;
        }
    }

    public void onEventMainThread(MapCenterEvent mapNotify) {
        if (mapNotify != null) {
            HomePageFragLocationPresenter homePresenter = getHomeLocationPresenter();
            double longitude = mapNotify.longitude;
            double latitude = mapNotify.latitude;
            // skipAddressRefresh is set on the presenter before the map moves; setCoordinate takes
            // latitude first, while the event stores longitude and latitude separately.
            homePresenter.skipAddressRefresh = mapNotify.skipAddressRefresh;
            homePresenter.mapController.setCoordinate(latitude, longitude);
        }
    }

    public void onEventMainThread(ItemsBundle bundle) {
        if (bundle != null) {
            HomePageFragLocationPresenter homePresenter = getHomeLocationPresenter();
            List<SubPoiInfo> items = bundle.items;
            // Routes are added and made visible only when onCreateView has created the overlay
            // manager.
            if (homePresenter.routeOverlayManager != null) {
                homePresenter.routeOverlayManager.addRoutes(items, true);
                homePresenter.routeOverlayManager.setVisible(true);
            }
        }
    }

    public void onEventMainThread(RelocateEvent locationNotify) {
        // Same as tapping the locate button.
        getHomeLocationPresenter().onLocateClick(this);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Returning null supplies no custom animation for this fragment's transitions.
        return null;
    }

    public final void switchToBookCar() {
        // Hides the panel and locate button with a fade-out only when the panel is not already
        // INVISIBLE, so repeated calls do not replay it; the tab fades too only while the taxi
        // presenter is loading. One Animation instance drives all fading views.
        getHomeLocationPresenter().setLocationState(HomePageFragLocationPresenter.HomeStateForLocationWindow.BookCar);
        this.slidingLayout.yv = false;
        if (this.panelBgLayout.getVisibility() != View.INVISIBLE) {
            this.panelBgLayout.setVisibility(View.INVISIBLE);
            this.view.findViewById(R.id.request_local_container).setVisibility(View.INVISIBLE);
            Animation animation = AnimationUtils.loadAnimation(PilotApp.getInstance().getBaseContext(), R.anim.fade_out);
            this.panelBgLayout.setAnimation(animation);
            if (getTcarPresenter().isLoading) {
                this.ucarCarTabLayout.setVisibility(View.INVISIBLE);
                this.ucarCarTabLayout.setAnimation(animation);
            }
            this.view.findViewById(R.id.request_local_container).setAnimation(animation);
            animation.start();
        }
    }

    public final void switchToCustom() {
        getHomeLocationPresenter().setLocationState(HomePageFragLocationPresenter.HomeStateForLocationWindow.Custom);
        // There is no visibility guard here, so each call replays the fade-in; it ends with
        // updatePanelOffset to set the map translation for the current panel state.
        this.slidingLayout.yv = true;
        this.panelBgLayout.setVisibility(View.VISIBLE);
        this.view.findViewById(R.id.request_local_container).setVisibility(View.VISIBLE);
        this.panelBottomCover.setVisibility(View.VISIBLE);
        this.panelBgLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(PilotApp.getInstance().getBaseContext(), R.anim.fade_in);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        this.panelBgLayout.setAnimation(animation);
        if (getTcarPresenter().isLoading) {
            this.ucarCarTabLayout.setVisibility(View.VISIBLE);
            this.ucarCarTabLayout.setAnimation(animation);
        }
        animation.start();
        updatePanelOffset();
    }

    public final void updatePanelOffset() {
        // The two checks reduce to ys being EXPANDED: then the map is translated up by yj, so yj
        // 300 gives −300; every other state translates back to 0.
        if (this.slidingLayout.ys != SlidingUpPanelLayout.PanelState.COLLAPSED && this.slidingLayout.ys == SlidingUpPanelLayout.PanelState.EXPANDED) {
            getMapLocatePresenter().animateTranslationY(this.slidingLayout.yj * -1);
        } else {
            getMapLocatePresenter().animateTranslationY(0.0f);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebug("LIFE Fragment onActivityResult  requestCode ==" + requestCode);
        // Only RESULT_OK results are handled; any other result code is ignored for every request.
        if (resultCode == Activity.RESULT_OK) {
            // City picker result: the map moves by posting a MapCenterEvent, which this fragment's
            // own subscriber handles, and needRelocate is cleared so a later location does not
            // recentre unless the after-resume check sets it again.
            if (requestCode == 10171) {
                this.needRelocate = false;
                if (data != null) {
                    CreateOrderPresenter iconPresenter = getCustomIconPresenter();
                    BaseCityInfo selectedCity = (BaseCityInfo) data.getSerializableExtra("select_city");
                    if (selectedCity != null) {
                        MapCenterEvent centerEvent = new MapCenterEvent();
                        centerEvent.latitude = selectedCity.city_lat;
                        centerEvent.longitude = selectedCity.city_lng;
                        EventBus.getDefault().post(centerEvent);
                        String serverType = data.getStringExtra("server_type");
                        // Only server types 7, 13 and 14 reach onCityChanged; an empty or other
                        // value still moves the map but changes no city.
                        if (!TextUtils.isEmpty(serverType) && serverType.equals("7")) {
                            iconPresenter.onCityChanged(7, selectedCity);
                        } else if (!TextUtils.isEmpty(serverType) && serverType.equals("13")) {
                            iconPresenter.onCityChanged(13, selectedCity);
                        } else if (!TextUtils.isEmpty(serverType) && serverType.equals("14")) {
                            iconPresenter.onCityChanged(14, selectedCity);
                        }
                    }
                }
            } else if (requestCode == 1002) {
                // Code 1002 refreshes the logged-in state like the login codes, and also shows a
                // locating toast when no city is known yet.
                this.needRelocate = false;
                if (PilotApp.isLogin()) {
                    MainMapActivity activity = (MainMapActivity) getActivity();
                    activity.setShowRedDot(PilotApp.isHaveMsg());
                    activity.getUserPresenter().refreshPopup();
                    getHomeLocationPresenter().registerReceiver();
                    ((MainMapActivity) getActivity()).unlockDrawer();
                }
                if (PilotApp.getInstance().cityInfo == null) {
                    showToast(getString(R.string.city_locating));
                }
            } else if (requestCode == 10010 || requestCode == 10110) {
                this.needRelocate = false;
                // After login the red dot, user popup, receiver and drawer are refreshed; nothing
                // of this happens if the user is still not logged in.
                if (PilotApp.isLogin()) {
                    MainMapActivity activity = (MainMapActivity) getActivity();
                    activity.setShowRedDot(PilotApp.isHaveMsg());
                    activity.getUserPresenter().refreshPopup();
                    getHomeLocationPresenter().registerReceiver();
                    ((MainMapActivity) getActivity()).unlockDrawer();
                    // Login started from the taxi tab continues to the taxi form.
                    if (requestCode == 10110 && this.taxiTabButton != null) {
                        this.taxiTabButton.performClick();
                    }
                }
            } else if (requestCode == 10020) {
                LogUtils.logDebug("首页礼物推荐返回");
                // The mall returns a compare string and a PromotionDto; the DTO is stored before
                // setPromotionCode receives the string, and a null intent changes nothing.
                if (data != null) {
                    String promotionStr = data.getStringExtra("compare_str");
                    PromotionDto dto = (PromotionDto) data.getSerializableExtra("promotion_dto");
                    getGiftPresenter().promotion = dto;
                    getGiftPresenter().setPromotionCode(promotionStr);
                }
            }
        }
    }

    @Override
    public final View getContentView() {
        // Returns the map content layout, not the root view.
        return this.mapContent;
    }

    public final void hidePanelCover() {
        // Null-guarded so it can be called before onCreateView.
        if (this.panelBottomCover != null) {
            this.panelBottomCover.setVisibility(View.GONE);
        }
    }

    public final void setMapCoverBackground(int resId) {
        if (this.mapCoverView != null) {
            this.mapCoverView.setBackgroundResource(resId);
        }
    }

    @Override
    public final void setOnTapListener(LocationInfo info) {
        LogUtils.logDebug("location");
        if (info != null && info.getLatitude() != 0.0d && info.getLongitude() != 0.0d
                && info.getLatitude() != Double.MIN_VALUE && info.getLongitude() != Double.MIN_VALUE) {
            // A valid location is stored on the application, and the camera status is captured
            // into the static currentCameraPosition.
            PilotApp.getInstance().sdkConfig = info;
            currentCameraPosition = this.mapController.getMapStatus();
            CarInfo curPoint = new CarInfo(info.getLatitude(), info.getLongitude());
            LocationPresenter markerPresenter = getLocationPresenter();
            // The position marker moves only when there is no previous point or isSameLocation
            // reports a difference.
            if (!(markerPresenter.lastLocation != null && LocationPresenter.isSameLocation(curPoint, markerPresenter.lastLocation))) {
                LogUtils.logDebug("locationMarker.setPosition");
                markerPresenter.locationService.setPosition(curPoint);
            }
            LocationPresenter statePresenter = getLocationPresenter();
            boolean needRelocation;
            if (statePresenter.isPaused) {
                // With isPaused true the expression below reduces to (isLocationChanged or
                // resumeTimeout) and not userMovedMap: a far move with no pan since resume
                // recentres, while any pan keeps the camera.
                statePresenter.isLocationChanged = LocationPresenter.isMovedFar(statePresenter.lastLocation, curPoint);
                // first fix after resume: recentre if the position moved or the pause was long
                needRelocation = !(!statePresenter.isLocationChanged && !statePresenter.resumeTimeout || statePresenter.userMovedMap || !statePresenter.isPaused);
                // All three resume flags are cleared, so only the first location after a resume
                // can trigger this check.
                statePresenter.isPaused = false;
                statePresenter.resumeTimeout = false;
                statePresenter.isLocationChanged = false;
            } else {
                needRelocation = false;
            }
            // This must stay after the isMovedFar comparison above, because that comparison needs
            // the previous position. If it moved up, every comparison would see no movement.
            statePresenter.lastLocation = curPoint;
            if (needRelocation) {
                this.needRelocate = true;
            }
            // needRelocate is true for the first location after creation and when set above;
            // recentring clears it, so later locations only move the marker.
            if (this.needRelocate) {
                ServiceLocator.getWalletService().trackEvent(getActivity(), "H_loc_change_move_map", "lat:" + curPoint.latitude + "  lng:" + curPoint.longitude);
                this.mapController.setCenter(curPoint);
                this.needRelocate = false;
            }
            this.mapController.getMapStatus();
            MonitorApi walletService = ServiceLocator.getWalletService();
            CityContext.getInstance();
            // The city id derived from this location is reported as a string.
            walletService.setCityId("" + CityContext.getCityIdFromLocation(info));
        } else if (this.needRelocate) {
            showToast(getString(R.string.location_fail_relocation));
        }
    }

    @Override
    public final void onTap() {
    }

    @Override
    public final void onStatusChangeStart(MapStatusProvider cameraPosition) {
        // Forwards the start of a camera move to the home presenter.
        getHomeLocationPresenter().onCameraChanged(cameraPosition);
    }

    @Override
    public final void onStatusChangeFinish(MapStatusProvider mapStatus) {
        HomePageFragLocationPresenter presenter = getHomeLocationPresenter();
        // A status without a centre is ignored, and the work runs only while the home presenter's
        // view is a MainMapFragment.
        if (mapStatus.getCenter() != null) {
            LogUtils.logDebug("old onCameraChangeFinish");
            LogUtils.logDebug("zoom == " + mapStatus.getZoom());
            if (presenter.isViewAttached() && presenter.getView() instanceof MainMapFragment) {
                MainMapFragment fragment = (MainMapFragment) presenter.getView();
                if (presenter.mapController != null && presenter.mapController.getMapStatus() != null) {
                    // Centre and zoom are cached in MapStateCache from the controller's current
                    // status, not from the argument, before any branch.
                    MapStateCache.getInstance().lastCenter = presenter.mapController.getMapStatus().getCenter();
                    MapStateCache.getInstance().lastZoom = presenter.mapController.getMapStatus().getZoom();
                }
                // A centre exactly equal to the last one, with no forced refresh, only refreshes
                // the address with skipAddressRefresh set; exact double equality is used, so any
                // tiny move counts as new.
                if (presenter.lastCameraCenter != null && presenter.lastCameraCenter.latitude == mapStatus.getCenter().latitude
                        && presenter.lastCameraCenter.longitude == mapStatus.getCenter().longitude && !fragment.getLocationPresenter().forceRefresh) {
                    presenter.skipAddressRefresh = true;
                    HomePageFragLocationPresenter.refreshAddress(mapStatus.getCenter());
                } else {
                    // New centre: forceRefresh is consumed, the centre recorded and
                    // onRecommendPoint cleared before the distance check.
                    fragment.getLocationPresenter().forceRefresh = false;
                    presenter.lastCameraCenter = mapStatus.getCenter();
                    presenter.onRecommendPoint = false;
                    CarInfo center = new CarInfo(mapStatus.getCenter().latitude, mapStatus.getCenter().longitude);
                    // The distance to the nearest route point picks one of three paths, and −1.0
                    // is kept out of both near branches: 8.0 moves the map onto the nearest point,
                    // 0.5 selects that point, while 20.0 or exactly 1.0 fall through to the
                    // delayed task.
                    double distance = presenter.routeOverlayManager.getDistance(center);
                    // snap to a nearby recommended pick-up point
                    if (distance < 15.0d && distance > 1.0d && distance != -1.0d) {
                        CarInfo target = new CarInfo(mapStatus.getCenter().latitude, mapStatus.getCenter().longitude);
                        SubPoiInfo nearest = presenter.routeOverlayManager.findRoute(target);
                        presenter.mapController.setCoordinate(nearest.latitude, nearest.longitude);
                    } else if (distance < 1.0d && distance != -1.0d) {
                        // Within 1: the info window shows, the point is selected with the city id,
                        // or an empty string when cityInfo is null, and the order icons refresh.
                        presenter.showInfoWindow();
                        CarInfo target = new CarInfo(mapStatus.getCenter().latitude, mapStatus.getCenter().longitude);
                        SubPoiInfo nearest = presenter.routeOverlayManager.findRoute(target);
                        presenter.onRecommendPoint = true;
                        ServiceLocator.getWalletService().trackPageView(presenter.mContext, "H_tddt");
                        presenter.selectRecommendPoint(nearest.longitude, nearest.latitude, (presenter.cityInfo != null ? presenter.cityInfo.cityId : ""), nearest);
                        if (presenter.isViewAttached() && presenter.getView() instanceof MainMapFragment) {
                            ((MainMapFragment) presenter.getView()).getCustomIconPresenter().refreshOrder();
                        }
                    } else {
                        // Otherwise a CameraChangeTask runs after 500 ms on the presenter's
                        // handler; onPause removes such pending tasks.
                        presenter.handler.postDelayed(new CameraChangeTask(presenter, fragment, mapStatus), 500L);
                    }
                }
            }
        }
    }
}
