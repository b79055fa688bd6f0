/*
 * Shows the dispatch card for the current roll order as a ViewPager of one or two pages, and turns
 * taps on its buttons into server requests, location pickers, a confirmation dialog or a traffic
 * toggle. Order data comes from the shared RollOrderManager singleton and OrderSession.orderId,
 * not from fields of this class. Requests are built here and handed to MapiRequestDispatcher with
 * callbacks that receive the lazily created DispatchCardPresenter and the cardPresenter operator,
 * so outcomes are handled there. Picker results return through onActivityResult, keyed by request
 * code, and refreshCardInfo redraws the status texts from rollOrder.allotResult. The view fields
 * stay null until onCreateView has run, so setters without null checks must not be called before
 * it.
 */
package com.lorvalix.rollorder.fragement;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.activity.flight.SelectAirportActivity;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.biz.mine.more.activity.Configs;
import com.lorvalix.order.activity.SearchDownAddressActivity;
import com.lorvalix.rollorder.adapter.DispatchCardAdapter;
import com.lorvalix.rollorder.mapi.fordriver.UserSubmitMessageRequest;
import com.lorvalix.rollorder.mapi.payoffline.PayOfflineRequest;
import com.lorvalix.rollorder.mapi.position.ModifyBoardPositionRequest;
import com.lorvalix.rollorder.mapi.sharetravel.ShareTravelRequest;
import com.lorvalix.rollorder.model.RollOrderModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityManager;
import unnamed.RefreshConfig;
import unnamed.City;
import unnamed.MapiRequestDispatcher;
import unnamed.CarInfo;
import unnamed.MapSdkFactory;
import unnamed.AppUtils;
import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.ClickTrackAspect;
import unnamed.TextFormatter;
import unnamed.DispatchCardPageChangeListener;
import unnamed.DispatchCardRefreshHandler;
import unnamed.DispatchCardShowHandler;
import unnamed.DispatchCardHideHandler;
import unnamed.CardOperator;
import unnamed.RollOrderManager;
import unnamed.OrderSession;
import unnamed.RouteDistanceCalculator;
import unnamed.DispatchTipsHolder;
import unnamed.DispatchCardPresenter;
import unnamed.StartAddressClickListener;
import unnamed.ModifyPositionCallback;
import unnamed.PayOfflineCallback;
import unnamed.ShareTravelCallback;
import unnamed.SendMessageCallback;
import unnamed.DispatchCardView;
import unnamed.LogUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.EstimateOrderInfo;
import unnamed.AppUtils;

/**
 * 运价派单展示
 */
public class DispatchCardFragement extends BaseFragment implements
        View.OnClickListener,
        DispatchCardView<DispatchCardPresenter> {
    /**
     * Static join point describing onClick. It is built in the static block and passed to the
     * click tracker on every click.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    // 界面响应类
    CardOperator cardPresenter;
    /**
     * Only assigned inside getDispatchController, so every use in this class goes through that
     * getter. Its mContext is the context used for every request, dialog, toast and picker intent
     * started from onClick and onActivityResult.
     */
    private DispatchCardPresenter dispatchController;
    /**
     * Seconds left, kept as text because it is shown directly. It has to stay an integer string,
     * because refreshCardInfo parses it.
     */
    protected String countdown = "120";

    /**
     * Creates the presenter on first use and binds it to this fragment as its view. Later calls
     * return the same instance.
     */
    public final DispatchCardPresenter getDispatchController() {
        if (dispatchController == null) {
            dispatchController = new DispatchCardPresenter<>(getActivity());
            // getView() is later cast back to DispatchCardFragement in the down-location case, so
            // the view stored here must be an instance of this class.
            dispatchController.view = this;
        }
        return dispatchController;
    }

    /**
     * Null until onCreateView runs. It supplies the rich texts that refreshCardInfo shows for
     * allot results 1, 4, 5 and 11.
     */
    protected DispatchTipsHolder statusTextHelper;

    /**
     * Returns null when called before onCreateView.
     */
    public final DispatchTipsHolder getStatusTextHelper() {
        return statusTextHelper;
    }

    /**
     * Only stores the value and does not redraw anything. The new number shows up on the next
     * refreshCardInfo call, which parses it and, for result 2, prints it in infoText.
     */
    public final void setCountdown(String countdowntime) {
        countdown = countdowntime;
    }

    public final String getCountdown() {
        return countdown;
    }


    /**
     * 获取进行中的订单
     */
    public static RollOrderModel getRollOrder() {
        // Reads the singleton's field on every call, so callers always see the order that is
        // current at that moment. The result can be null. refreshMessageIcon and both location
        // result paths in onActivityResult use it without a null check, so they rely on an order
        // being present.
        return RollOrderManager.getInstance().rollOrder;
    }

    /**
     * Card展示
     */
    public ViewPager cardPager = null;
    /**
     * The first page, included in every layout that setCardData applies. It holds the status
     * texts, the pay-info row and the recommit, pay-offline and recharge buttons.
     */
    public LinearLayout item1Layout = null;
    /**
     * Second page when showItemOne is requested. It holds the down-location icon and the
     * share-trip row.
     */
    protected LinearLayout itemLayout2 = null;
    /**
     * Second page when only the up-location layout is requested. It holds the up-location and
     * send-message icons. The pager never shows item2 and item3 together.
     */
    protected LinearLayout itemLayout3 = null;
    private RouteDistanceCalculator distanceCalculator;

    /**
     * Two-column texts inside horizontalItemLayout. They are filled from orderStatusDesc and
     * orderStatusTips only when the order has isDisplayPayInfo set, for results -1 and 1.
     */
    protected TextView horizontalDesc1 = null;
    protected TextView horizontalDesc2 = null;
    /**
     * Its clickability and drawable are set together by refreshUpLocationState.
     */
    protected ImageView upLocationImage = null;
    protected ImageView sendMessageImage = null;

    public RelativeLayout cardView = null;
    /**
     * Visible only in the pay-info variants of results -1 and 1. Every other result that touches
     * the card texts hides it.
     */
    protected LinearLayout horizontalItemLayout = null;
    /**
     * Main status line. refreshCardInfo sets its size from the 36px dimen in most cases and from
     * the 30px dimen for result 0, and it sets the text color to orange for results 2 and 10.
     */
    protected TextView infoText = null;
    /**
     * First description line under infoText. Depending on the result it shows status tips, a
     * helper text or the broadcast/timeout tip.
     */
    protected TextView desc1Text = null;
    protected TextView desc2Text = null;

    protected LinearLayout downLocationLayout;
    protected ImageView downLocationImage;
    /**
     * Can be hidden by setRechargeVisible or by a canceled result of request 10019, and
     * setRechargeText can change its label.
     */
    protected Button rechargeButton;
    protected Button recommitButton;
    protected LinearLayout shareTripLayout;
    /**
     * Tapping it sends a PayOfflineRequest. It is hidden when request 10019 returns
     * RESULT_CANCELED.
     */
    protected Button payOfflineButton;
    /**
     * Page indicator dots. They are made visible, with the first one marked selected, only when
     * setCardData applies a two-page layout.
     */
    public View dotView1;
    public View dotView2;
    /**
     * Container of both dots. Only hideDotLayout changes its visibility.
     */
    protected LinearLayout dotLayout = null;
    /**
     * Loaded from resources in onCreateView. refreshCardInfo applies orangeColors to infoText.
     */
    private ColorStateList orangeColors = null;
    ColorStateList blueColors = null;
    private ColorStateList greenColors = null;
    /**
     * Inflated without a parent, so the attributes of the layout's root element are not resolved
     * against the container passed to onCreateView.
     */
    private View rootView;
    /**
     * Created on the first setCardData call and reused afterwards. Later calls replace the
     * contents of its views list and then set it on the pager again.
     */
    private DispatchCardAdapter adapter = null;
    /**
     * Scratch list that setCardData fills and then copies into adapter.views. It is never set to
     * null, and the adapter keeps its own copy.
     */
    private List<View> pageViews = new ArrayList<View>();
    /**
     * trafficOn is the state last requested by a tap. trafficReady is false during the 500 ms
     * after a toggle.
     */
    protected boolean trafficOn = false;
    protected boolean trafficReady = true;
    public boolean pending = false;
    /**
     * Its drawable changes only inside TrafficHandler, after the delayed message arrives, and not
     * at the moment of the tap.
     */
    protected ImageView trafficImage;
    /**
     * Created with the fragment, so it posts to the thread that created the fragment.
     */
    private DispatchCardFragement.TrafficHandler trafficHandler = new DispatchCardFragement.TrafficHandler();

    /**
     * The last layout flags that setCardData applied. Each call compares the requested flags with
     * these to decide whether the pager is rebuilt.
     */
    private boolean showItemOne = true;
    private boolean showUpLocation = true;

    /**
     * Adds nothing to the base class. All view setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragement_dispatch_card, null);
        distanceCalculator = new RouteDistanceCalculator();
        cardView = (RelativeLayout) rootView.findViewById(R.id.cardview);
        cardPager = (ViewPager) rootView.findViewById(R.id.cardcontainer);

        // The three page layouts are inflated detached from any parent. setCardData decides which
        // of them are handed to the pager adapter.
        item1Layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dispatch_card_item1_view, null);
        itemLayout2 = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dispatch_card_item2_view, null);
        itemLayout3 = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dispatch_card_item3_view, null);
        dotLayout = (LinearLayout) rootView.findViewById(R.id.dotLayout);

        // Both dots start hidden, and the setCardData call below keeps them hidden for the
        // single-page layout.
        dotView1 = rootView.findViewById(R.id.v_dot1);
        dotView2 = rootView.findViewById(R.id.v_dot2);
        dotView1.setVisibility(View.GONE);
        dotView2.setVisibility(View.GONE);
        // All child views of the pages are looked up once here. Every later method works on these
        // references instead of calling findViewById again.
        horizontalItemLayout = (LinearLayout) item1Layout.findViewById(R.id.horizontalitem);
        horizontalDesc1 = (TextView) item1Layout.findViewById(R.id.horizontaldesc1);
        horizontalDesc2 = (TextView) item1Layout.findViewById(R.id.horizontaldesc2);
        infoText = (TextView) item1Layout.findViewById(R.id.infoText);
        desc1Text = (TextView) item1Layout.findViewById(R.id.desc1);
        desc2Text = (TextView) item1Layout.findViewById(R.id.desc2);
        recommitButton = (Button) item1Layout.findViewById(R.id.recommit);
        payOfflineButton = (Button) item1Layout.findViewById(R.id.pay_offline);
        rechargeButton = (Button) item1Layout.findViewById(R.id.go_recharge);
        downLocationImage = (ImageView) itemLayout2.findViewById(R.id.down_location_image);
        downLocationLayout = (LinearLayout) itemLayout2.findViewById(R.id.down_location);
        shareTripLayout = (LinearLayout) itemLayout2.findViewById(R.id.share_tripdetail);
        upLocationImage = (ImageView) itemLayout3.findViewById(R.id.dispatch_up_location);
        sendMessageImage = (ImageView) itemLayout3.findViewById(R.id.iv_dispatch_send_message);
        // These color lists come from the activity's resources, so the fragment must already be
        // attached when onCreateView runs.
        orangeColors = getActivity().getResources().getColorStateList(R.color.card_diispatching_info_orangecolor);
        blueColors = getActivity().getResources().getColorStateList(R.color.card_diispatching_info_bluecolor);
        greenColors = getActivity().getResources().getColorStateList(R.color.card_diispatching_info_greencolor);
        trafficImage = (ImageView) rootView.findViewById(R.id.iv_traffic);

        // This runs before the click listeners are set. It leaves one page and hides the dots,
        // because the stored flags start as true.
        setCardData(false, false);
        // refreshCardInfo reads status texts from this helper, so it has to exist before the first
        // refresh.
        statusTextHelper = new DispatchTipsHolder();

        // 设置点击事件监听
        shareTripLayout.setOnClickListener(this);
        // Every listener set here is this fragment, so each tap ends up in onClick, which
        // dispatches on the view id.
        recommitButton.setOnClickListener(this);
        downLocationImage.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        payOfflineButton.setOnClickListener(this);
        trafficImage.setOnClickListener(this);
        upLocationImage.setOnClickListener(this);
        sendMessageImage.setOnClickListener(this);
        // pageChangeListener is a field initializer that gets this fragment at construction, so it
        // already exists here even though the views are created now.
        cardPager.setOnPageChangeListener(pageChangeListener);
        return rootView;
    }


    /**
     * 设置卡片的数据
     */
    public final void setCardData(boolean showItemOne, boolean showUpLocaiton) {
        LogUtils.logInfo("setCardData call ");
        // The adapter is built once per fragment. Later calls keep the same instance and only
        // change the list of views it holds.
        if (adapter == null) {
            adapter = new DispatchCardAdapter();
            cardPager.setAdapter(adapter);
        }
        // The list is emptied on every call and refilled only when the layout changes.
        if (pageViews != null) {
            pageViews.clear();
        }

        // The pager is rebuilt only when the requested layout differs from the last one applied.
        // The fields start as true/true, so the first call from onCreateView with false/false
        // always takes the single-page branch. A repeat call with the same flags leaves the
        // adapter's pages untouched, even though pageViews was just cleared.
        if (DispatchCardFragement.this.showItemOne != showItemOne ||
                DispatchCardFragement.this.showUpLocation != showUpLocaiton) {
            // showItemOne takes precedence: when both flags are true, the pages are item1 and
            // item2, and the up-location page is not shown.
            if (showItemOne) {
                cardPager.removeAllViews();
                item1Layout.setVisibility(View.VISIBLE);
                itemLayout2.setVisibility(View.VISIBLE);
                pageViews.add(item1Layout);
                pageViews.add(itemLayout2);
                dotView1.setVisibility(View.VISIBLE);
                dotView2.setVisibility(View.VISIBLE);
                dotView1.setBackgroundResource(R.drawable.dispatch_dot_selected);
                dotView2.setBackgroundResource(R.drawable.dispatch_dot_normal);
            } else if (showUpLocaiton) {
                cardPager.removeAllViews();
                item1Layout.setVisibility(View.VISIBLE);
                itemLayout3.setVisibility(View.VISIBLE);
                // Updates the up-location icon before item3 is paged. It needs RollOrderManager to
                // hold an order, or it fails here.
                refreshUpLocationState();
                pageViews.add(item1Layout);
                pageViews.add(itemLayout3);
                dotView1.setVisibility(View.VISIBLE);
                dotView2.setVisibility(View.VISIBLE);
                dotView1.setBackgroundResource(R.drawable.dispatch_dot_selected);
                dotView2.setBackgroundResource(R.drawable.dispatch_dot_normal);
            } else {
                // Only item1 is paged and both dots are hidden, so a card with a single page shows
                // no indicator.
                item1Layout.setVisibility(View.VISIBLE);
                pageViews.add(item1Layout);
                dotView1.setVisibility(View.GONE);
                dotView2.setVisibility(View.GONE);
            }
            if (pageViews != null) {
                adapter.views.clear();
                adapter.views.addAll(pageViews);
                adapter.notifyDataSetChanged();
            }
            // Setting the adapter again after notifyDataSetChanged makes the pager re-create its
            // pages from the new view list. removeAllViews above only detaches the old page views.
            cardPager.setAdapter(adapter);
            // The flags are stored only after the pager has been updated, so if anything above
            // throws, the old flags remain and the next call with the same arguments tries the
            // rebuild again.
            DispatchCardFragement.this.showItemOne = showItemOne;
            DispatchCardFragement.this.showUpLocation = showUpLocaiton;
        }
    }

    public final void refreshUpLocationState() {
        LogUtils.logInfo("reflushUpLocationState ");
        // Requires a non-null roll order. A non-clickable icon delivers no clicks, so onClick
        // never sees taps while the start point cannot be changed.
        if (!RollOrderManager.getInstance().rollOrder.canModifyStartPoint) {
            // The drawable and clickability always change together, so the icon's look matches
            // whether a tap on it reaches onClick.
            upLocationImage.setClickable(false);
            upLocationImage.setImageResource(R.drawable.dispatch_up_location_none);
        } else {
            upLocationImage.setClickable(true);
            upLocationImage.setImageResource(R.drawable.dispatch_up_location);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch event unconsumed, so normal touch handling goes on.
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.logInfo("onActivityResult ");
        // For this request code the order is refreshed for every result. A cancel also hides the
        // offline-pay and recharge buttons and stops the card countdown first. A failure in that
        // cleanup is only logged, so the refresh still runs.
        if (requestCode == 10019) {
            if (resultCode == Activity.RESULT_CANCELED) {
                try {
                    payOfflineButton.setVisibility(View.GONE);
                    rechargeButton.setVisibility(View.GONE);
                    cardPresenter.getCountdownTimer().cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cardPresenter.refreshOrder();
        } else if (requestCode == 10111 && resultCode == Activity.RESULT_CANCELED) {
            // 修改上车地点取消
            cardPresenter.refreshOrder();
        } else if (requestCode == 10111 && resultCode == Activity.RESULT_OK) {
            // 修改上车地点
            NormalLocation location = (NormalLocation) data.getSerializableExtra("location_select");
            // A result without a location sends nothing and does not refresh the order.
            if (location != null) {
                // The picked location's coordinates, names and city id are copied unchanged into
                // the position request.
                String lat = location.lat;
                String lng = location.lng;
                String address = location.name;
                String detailAddress = location.address;
                String startCityId = location.cityId;
                // The value sent as estimateDistance is the distance between the newly picked
                // point and the order's current start point, as a float string. All four
                // coordinates must parse as doubles, or this throws.
                float distance = (float) MapSdkFactory.getInstance().createDistanceCalculator(0).calculateDistance(new CarInfo(Double.parseDouble(lat), Double.parseDouble(lng)), new CarInfo(Double.parseDouble(getRollOrder().startLat), Double.parseDouble(getRollOrder().startLon)));
                // EstimateOrderInfo only collects the values. Each field is then copied onto the
                // ModifyBoardPositionRequest one by one.
                EstimateOrderInfo info = new EstimateOrderInfo();
                info.orderId = OrderSession.orderId;
                info.estimateBoardLat = lat;
                info.estimateBoardLon = lng;
                info.estimateBoardPosition = address;
                info.estimateBoardPositionDetail = detailAddress;
                info.startCityId = startCityId;
                // String.valueOf on the float produces plain decimal text. For example, a computed
                // distance of 523.7 is sent as "523.7".
                info.estimateDistance = String.valueOf(distance);
                // The presenter's mContext is the context of the request, and both the presenter
                // and the operator are handed to the callback.
                DispatchCardPresenter controller = getDispatchController();
                CardOperator operator = cardPresenter;
                LogUtils.logInfo("modifyBoardPosition ");
                ModifyBoardPositionRequest request = new ModifyBoardPositionRequest();
                request.setOrderId(info.orderId);
                request.setEstimateBoardLat(info.estimateBoardLat);
                request.setEstimateBoardLon(info.estimateBoardLon);
                request.setEstimateBoardPosition(info.estimateBoardPosition);
                request.setEstimateBoardPositionDetail(info.estimateBoardPositionDetail);
                request.setEstimateDistance(info.estimateDistance);
                request.setStartCityId(info.startCityId);
                // The outcome of the position change is handled by ModifyPositionCallback, not
                // here.
                MapiRequestDispatcher.send(controller.mContext, request, new ModifyPositionCallback(controller, operator));
            }
        } else if (requestCode == 10112 && resultCode == Activity.RESULT_CANCELED) {
            // 修改下车地点取消
            LogUtils.logInfo("onRoll+WAITRESULT_MODIFY_DOWNLOCATION");
            // A canceled down-location picker changes nothing and only reloads the order.
            cardPresenter.refreshOrder();
        } else if (requestCode == 10112 && resultCode == Activity.RESULT_OK) {
            // 修改下车地点成功
            showToast(getActivity().getString(R.string.action_modify_location_success));
            try {
                // A null data intent or missing extras throws here and is caught below, so the
                // path still ends with the refresh.
                String lng = data.getExtras().getString("downlng");
                String lat = data.getExtras().getString("downlat");
                // The end point is only moved when both coordinates are present. Any parse failure
                // is swallowed, and the order is still refreshed below.
                if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
                    CarInfo carInfo = new CarInfo(Double.parseDouble(lat), Double.parseDouble(lng));
                    // The new end point is handed to the presenter before the distance is computed
                    // again, so computeDistance works from the updated end point.
                    cardPresenter.updateEndPoint(carInfo);
                    CarInfo driverCarInfo;
                    // When the driver position is empty, the order's start point stands in for it.
                    if (!getRollOrder().driverInfo.lat.equals("") && !getRollOrder().driverInfo.lon.equals("")) {
                        driverCarInfo = new CarInfo(Double.parseDouble(getRollOrder().driverInfo.lat),
                                Double.parseDouble(getRollOrder().driverInfo.lon));
                    } else {
                        driverCarInfo = new CarInfo(Double.parseDouble(getRollOrder().startLat),
                                Double.parseDouble(getRollOrder().startLon));
                    }
                    // The distance is recomputed by the presenter after the end point has changed.
                    getDispatchController().computeDistance();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.logInfo("onRoll+action_modify_location_success");
            // Runs after both a successful and a failed parse, so the card always reloads the
            // order after a successful down-location pick.
            cardPresenter.refreshOrder();
        }
    }

    @Override
    public void onClick(View v) {
        // The join point is built before the try block, so the finally block reports the same
        // object whether the click is handled, skipped in debug mode or throws.
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            LogUtils.logInfo("onClick ");
            // In debug mode no click is handled at all, but the finally block below still reports
            // the click to the tracker.
            if (!AppUtils.isDebugMode()) {
                switch (v.getId()) {
                    case R.id.recommit:
                        // The button is disabled before the request goes out, so repeated taps
                        // cannot resubmit the order while it is in flight.
                        setRecommitEnabled(false);
                        // The presenter resubmits the order. This method only disables the button,
                        // and it is re-enabled later through setRecommitEnabled(true).
                        cardPresenter.recommitOrder();
                        break;
                    case R.id.pay_offline: {
                        // The presenter and operator are passed to PayOfflineCallback, so the
                        // server's answer is handled there and not in this fragment.
                        DispatchCardPresenter controller = getDispatchController();
                        CardOperator operator = cardPresenter;
                        LogUtils.logInfo("payOffline ");
                        // No request is sent while OrderSession.orderId is null or empty.
                        if (!TextUtils.isEmpty(OrderSession.orderId)) {
                            PayOfflineRequest request = new PayOfflineRequest();
                            request.setOrderId(OrderSession.orderId);
                            MapiRequestDispatcher.send(controller.mContext, request, new PayOfflineCallback(controller, operator));
                        }
                        break;
                    }
                    case R.id.go_recharge:
                        // The recharge flow is left entirely to the operator.
                        cardPresenter.goRecharge();
                        break;
                    case R.id.share_tripdetail: {
                        // When there is no network, the activity shows its network error and no
                        // share request is sent.
                        if (!AppUtils.isNetworkAvailable(getActivity())) {
                            ((BaseActivity) getActivity()).showNetworkError();
                            break;
                        }
                        DispatchCardPresenter controller = getDispatchController();
                        CardOperator operator = cardPresenter;
                        ShareTravelRequest request = new ShareTravelRequest();
                        // The order id is sent as it is. Unlike the pay-offline case, no emptiness
                        // check is made first.
                        request.setOrderId(OrderSession.orderId);
                        MapiRequestDispatcher.send(controller.mContext, request, new ShareTravelCallback(controller, operator));
                        break;
                    }
                    case R.id.down_location_image: {
                        DispatchCardPresenter controller = getDispatchController();
                        LogUtils.logInfo("modifyDownLocation ");
                        // The order must be non-null here, because endCityId and the coordinates
                        // are read from it right away.
                        RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
                        // These picker settings travel to both picker activities under the
                        // "config" extra in the non-airport path.
                        Configs configs = new Configs();
                        configs.showStar = true;
                        configs.starClickable = true;
                        configs.starAtLeft = false;
                        configs.cityClickable = true;
                        // endCityId must be a numeric string, or parseInt throws here. When no
                        // city matches the id, a toast is shown and no picker is opened.
                        City city = CityManager.CityManagerHolder.getInstance().getCity(Integer.parseInt(rollOrder.endCityId));
                        if (city == null) {
                            ((BaseActivity) controller.mContext)
                                    .showToast("\u83b7\u5f97\u57ce\u5e02\u4fe1\u606f\u5931\u8d25");
                            break;
                        }
                        // endLat and endLon must parse as doubles. A parse failure throws out of
                        // onClick, although the click is still tracked in the finally block.
                        BaseCityInfo cityInfo = new BaseCityInfo();
                        cityInfo.city_name = city.cityName;
                        cityInfo.cityId = rollOrder.endCityId;
                        cityInfo.city_lat = Double.parseDouble(rollOrder.endLat);
                        cityInfo.city_lng = Double.parseDouble(rollOrder.endLon);
                        cityInfo.showCityName = city.cityName;
                        // 接送机订单选择机场
                        if (rollOrder.orderType != 8) {
                            Intent intent = new Intent(controller.mContext, SearchDownAddressActivity.class);
                            intent.putExtra("orderId", OrderSession.orderId);
                            intent.putExtra("startCityId", rollOrder.startCityId);
                            intent.putExtra("isEnd", true);
                            intent.putExtra("title", controller.mContext.getString(R.string.select_end_title_cn));
                            intent.putExtra("up_address", false);
                            intent.putExtra("beginlat", rollOrder.startLat);
                            intent.putExtra("beginlon", rollOrder.startLon);
                            intent.putExtra("lat", rollOrder.endLat);
                            intent.putExtra("lng", rollOrder.endLon);
                            intent.putExtra("fromDispath", true);
                            intent.putExtra("cityInfo", cityInfo);
                            intent.putExtra("cityListType", 250);
                            intent.putExtra("config", configs);
                            // The picker is started from the presenter's attached view, so its
                            // result returns to onActivityResult of that fragment. When nothing is
                            // attached, no picker opens.
                            if (controller.isViewAttached()) {
                                ((DispatchCardFragement) controller.getView()).startActivityForResult(intent, 10112);
                            }
                            break;
                        }
                        // The airport picker is seeded with the order's current end city and end
                        // coordinates.
                        AirportInfo airportInfo = new AirportInfo();
                        airportInfo.cityName = city.cityName;
                        airportInfo.lat = rollOrder.endLat;
                        airportInfo.lng = rollOrder.endLon;
                        airportInfo.cityId = rollOrder.endCityId;
                        Intent intent = new Intent(controller.mContext, SelectAirportActivity.class);
                        intent.putExtra("orderId", OrderSession.orderId);
                        intent.putExtra("title", controller.mContext.getString(R.string.select_end_title_cn));
                        intent.putExtra("startCityId", rollOrder.startCityId);
                        intent.putExtra("cityInfo", cityInfo);
                        intent.putExtra("fromDispath", true);
                        intent.putExtra("beginlat", rollOrder.startLat);
                        intent.putExtra("beginlon", rollOrder.startLon);
                        intent.putExtra("AirportInfo", airportInfo);
                        intent.putExtra("cityListType", 251);
                        // Like the address picker, this opens only while the presenter has a view
                        // attached, and the result goes back to that view.
                        if (controller.isViewAttached()) {
                            ((DispatchCardFragement) controller.getView()).startActivityForResult(intent, 10112);
                        }
                        break;
                    }
                    case R.id.iv_dispatch_send_message: {
                        DispatchCardPresenter controller = getDispatchController();
                        RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
                        // 2 marks an update of a message the order already has, and 1 marks a new
                        // one. A null roll order counts as new.
                        int newOrModify = rollOrder != null && rollOrder.isHaveMessage ? 2 : 1;
                        // The request carries the order id and the new/modify flag computed above.
                        UserSubmitMessageRequest request = new UserSubmitMessageRequest();
                        request.setOrderId(OrderSession.orderId);
                        request.setIsNewOrModify(newOrModify);
                        // The callback receives the roll order as it was read at tap time, which
                        // can be null.
                        MapiRequestDispatcher.send(controller.mContext, request, new SendMessageCallback(controller, rollOrder));
                        break;
                    }
                    case R.id.dispatch_up_location: {
                        DispatchCardPresenter controller = getDispatchController();
                        LogUtils.logInfo("modifyUpLocation ");
                        RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
                        // All four dialog texts come from string resources through the presenter's
                        // context.
                        String title = controller.mContext.getString(R.string.modify_up_location_title);
                        String info = controller.mContext.getString(R.string.modify_up_location_info);
                        String cancel = controller.mContext.getString(R.string.modify_up_location_cancel);
                        String confirm = controller.mContext.getString(R.string.modify_up_location_confirm);
                        // The up-location change is only started after the user confirms.
                        // StartAddressClickListener receives the dialog's choice.
                        DialogBuilder dialog = new DialogBuilder();
                        dialog.type = 7;
                        dialog.title = title;
                        dialog.negativeText = cancel;
                        dialog.positiveText = confirm;
                        dialog.message = info;
                        // The dialog goes through ChoiceDialogBuilder with the presenter's
                        // context. The confirm or cancel choice goes only to
                        // StartAddressClickListener.
                        new ChoiceDialogBuilder().show(controller.mContext, dialog, new StartAddressClickListener(controller, rollOrder));
                        break;
                    }
                    case R.id.iv_traffic:
                        // trafficReady debounces the toggle. After a tap, further taps are ignored
                        // until TrafficHandler runs 500 ms later. It then sets the icon from the
                        // presenter's actual traffic state and allows the next tap.
                        if (trafficReady) {
                            if (trafficOn) {
                                trafficOn = false;
                                trafficReady = false;
                                cardPresenter.setTrafficEnabled(false);
                                // TrafficHandler does not look at the message's what value, so any
                                // delayed message just refreshes the icon and clears the guard.
                                trafficHandler.sendEmptyMessageDelayed(1, 500L);
                            } else {
                                trafficOn = true;
                                cardPresenter.setTrafficEnabled(true);
                                trafficReady = false;
                                trafficHandler.sendEmptyMessageDelayed(1, 500L);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // Runs for every click, whatever happened in the try block, including debug mode and
            // exceptions.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(jp);
        }
    }

    /**
     * 获取线下支付按钮
     */
    @Override
    public final Button getPayOfflineButton() {
        // Part of DispatchCardView so the presenter can reach the button. It returns null before
        // onCreateView.
        return payOfflineButton;
    }

    /**
     * 获取充值按钮
     */
    @Override
    public final Button getRechargeButton() {
        // Part of DispatchCardView. It returns null before onCreateView.
        return rechargeButton;
    }

    /**
     * 是否允许修改下车地点
     */
    public final void setDownLocationEnabled(boolean show) {
        // There is no null check here, unlike the visibility setters, so this must only be called
        // after onCreateView. The drawable and clickability are kept in step, as in
        // refreshUpLocationState.
        if (show) {
            downLocationImage.setClickable(true);
            downLocationImage.setImageResource(R.drawable.dispatch_down_location);
        } else {
            downLocationImage.setClickable(false);
            downLocationImage.setImageResource(R.drawable.dispatch_down_location_none);
        }
    }

    /**
     * 设置查看路况按钮的显示/隐藏
     */
    public final void setTrafficVisible(boolean show) {
        // Null-safe: before onCreateView the call does nothing.
        LogUtils.logInfo("setTrafficViewisVisable ");
        if (trafficImage != null) {
            if (show) {
                trafficImage.setVisibility(View.VISIBLE);
            } else {
                trafficImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 卡片视图是否可见
     */
    public final boolean isCardPagerVisible() {
        // Returns false both when the pager has not been created yet and when it is GONE or
        // INVISIBLE.
        return cardPager != null && cardPager.getVisibility() == View.VISIBLE;
    }

    public final void setCardPagerVisible(boolean show) {
        // Does nothing before onCreateView. Only VISIBLE and GONE are ever set here.
        if (cardPager != null) {
            if (show) {
                cardPager.setVisibility(View.VISIBLE);
            } else {
                cardPager.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置线下支付按钮显示/隐藏
     */
    public final void setPayOfflineVisible(boolean show) {
        // Does nothing before onCreateView. A canceled result of request 10019 also hides this
        // button directly.
        if (payOfflineButton != null) {
            if (show) {
                payOfflineButton.setVisibility(View.VISIBLE);
            } else {
                payOfflineButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置给司机留言按钮显示/隐藏
     */
    public final void setMessageVisible(boolean show) {
        // Null-safe. The icon's drawable is set separately by refreshMessageIcon.
        if (sendMessageImage != null) {
            sendMessageImage.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置分享行程显示/隐藏
     */
    public final void setShareVisible(boolean show) {
        // Null-safe toggle for the share row on the item2 page.
        if (shareTripLayout != null) {
            shareTripLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hides the whole dot row without changing the individual dots that setCardData manages.
     * setCardData never makes the row visible again.
     */
    public final void hideDotLayout() {
        if (dotLayout != null)
            dotLayout.setVisibility(View.GONE);
    }

    public final void setRecommitEnabled(boolean enable) {
        // There is no null check, so recommitButton must already be bound. onClick calls this with
        // false before the resubmit request.
        if (enable) {
            recommitButton.setEnabled(true);
        } else {
            recommitButton.setEnabled(false);
        }
    }

    public final void setRecommitVisible(boolean show) {
        if (recommitButton != null) {
            if (show) {
                recommitButton.setVisibility(View.VISIBLE);
            } else {
                recommitButton.setVisibility(View.GONE);
            }
        }
    }

    public final void setRechargeVisible(boolean show) {
        // Null-safe. It only changes visibility and leaves the label set by setRechargeText alone.
        if (rechargeButton != null) {
            if (show) {
                rechargeButton.setVisibility(View.VISIBLE);
            } else {
                rechargeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null-safe. The text stays until it is set again, because nothing else in this class writes
     * the label.
     */
    public final void setRechargeText(String text) {
        if (rechargeButton != null) {
            rechargeButton.setText(text);
        }
    }

    /**
     * The icon reflects whether the current roll order already carries a message, and it needs a
     * non-null roll order.
     */
    public final void refreshMessageIcon() {
        // Fails when no roll order is present, because the result of getRollOrder is used without
        // a check.
        if (getRollOrder().isHaveMessage) {
            sendMessageImage.setImageResource(R.drawable.dispatch_driver_has_message);
        } else {
            sendMessageImage.setImageResource(R.drawable.dispatch_driver_message);
        }
    }

    /**
     * Runs the delayed message posted by the traffic toggle. The icon follows
     * cardPresenter.isTrafficEnabled() rather than trafficOn, so it shows the state the presenter
     * really applied. Clearing the trafficReady guard last is what re-enables the button.
     */
    public final class TrafficHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!cardPresenter.isTrafficEnabled()) {
                trafficImage.setImageResource(R.drawable.dispatch_traffic_off);
            } else {
                trafficImage.setImageResource(R.drawable.dispatch_traffic_on);
            }
            trafficReady = true;
        }
    }

    /**
     * These listener and handlers receive this fragment at construction and act on its views.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new DispatchCardPageChangeListener(this);
    /**
     * Public so that other classes can post refresh, show and hide messages to them. Like the
     * traffic handler, they are created during field initialization.
     */
    public Handler refreshHandler = new DispatchCardRefreshHandler(this);
    public Handler showHandler = new DispatchCardShowHandler(this);
    public Handler hideHandler = new DispatchCardHideHandler(this);

    /**
     * Static so that the handlers can redraw a given fragment. All text comes from the current
     * roll order and the refresh configuration.
     */
    public static void refreshCardInfo(DispatchCardFragement fragement) {
        LogUtils.logInfo("refreshCardInfo ");
        // The three configuration values are read again from the current session on every refresh,
        // so a changed configuration takes effect on the next redraw.
        String searchTimeout = RefreshConfig.RefreshConfigHolder.getInstance().getSession().searchTimeoutTip;
        String broadCastDriverTime = RefreshConfig.RefreshConfigHolder.getInstance().getSession().broadcastDriverTip;
        int timeout = RefreshConfig.RefreshConfigHolder.getInstance().getSession().searchTimeoutSeconds;
        // countdown holds whole seconds as text and must parse as an int, or this throws before
        // any check below runs. Once it is above the configured search timeout, the search-timeout
        // tip replaces the broadcast tip shown for result 2. For example, countdown "120" with
        // searchTimeoutSeconds 90 shows searchTimeoutTip, while countdown "60" shows
        // broadcastDriverTip.
        if (Integer.parseInt(fragement.countdown) > timeout) {
            broadCastDriverTime = searchTimeout;
        }
        // Nothing is redrawn once the fragment has no activity, or while there is no roll order.
        if (fragement.getActivity() == null || fragement.getActivity().getResources() == null) {
            // Leaves the card untouched when the fragment is detached, so handlers can call this
            // after the activity is gone.
            return;
        }
        fragement.getActivity().getResources().getColor(R.color.common_color_one_666666);
        if (RollOrderManager.getInstance().rollOrder == null) {
            return;
        }
        // 按派单结果刷新卡片内容
        switch (RollOrderManager.getInstance().rollOrder.allotResult) {
            case -1:
                // The only case that passes a mix of flags to updateViewState: true, true, false,
                // false.
                fragement.cardPresenter.updateViewState(true, true, false, false);
                if (fragement.infoText != null) {
                    // With pay info shown, the two-column horizontal layout replaces the stacked
                    // info and description texts.
                    if (RollOrderManager.getInstance().rollOrder.isDisplayPayInfo) {
                        fragement.infoText.setVisibility(View.GONE);
                        fragement.desc1Text.setVisibility(View.GONE);
                        fragement.desc2Text.setVisibility(View.GONE);
                        fragement.horizontalItemLayout.setVisibility(View.VISIBLE);
                        fragement.horizontalDesc1.setText(Html.fromHtml(TextFormatter.formatMarkup(
                                RollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                        fragement.horizontalDesc2.setText(Html.fromHtml(TextFormatter.formatMarkup(
                                RollOrderManager.getInstance().rollOrder.orderStatusTips)));
                    } else {
                        fragement.horizontalItemLayout.setVisibility(View.GONE);
                        fragement.infoText.setVisibility(View.VISIBLE);
                        if (null != fragement.infoText && !fragement.infoText
                                .getText().equals(Html.fromHtml(TextFormatter.formatMarkup(
                                        RollOrderManager.getInstance().rollOrder.orderStatusDesc)))) {
                            fragement.infoText.setText(Html.fromHtml(TextFormatter.formatMarkup(
                                    RollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                        }
                        // Without pay info, result -1 uses the 36px size, and desc1 shows
                        // orderStatusTips.
                        fragement.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                fragement.getResources().getDimension(R.dimen.dd_dimen_36px));
                        fragement.desc1Text.setVisibility(View.VISIBLE);
                        fragement.desc1Text.setText(Html.fromHtml(TextFormatter.formatMarkup(
                                RollOrderManager.getInstance().rollOrder.orderStatusTips)));
                        fragement.desc2Text.setVisibility(View.GONE);
                    }
                }
                break;
            case 0:
                // Result 0 shows only the status description, in the smaller 30px size, with both
                // description lines hidden.
                fragement.cardPresenter.updateViewState(true, true, true, true);
                // Unlike most other cases, this branch has no infoText null check, so the views
                // must already exist.
                fragement.horizontalItemLayout.setVisibility(View.GONE);
                fragement.infoText.setVisibility(View.VISIBLE);
                if (null != fragement.infoText && !fragement.infoText.
                        getText().equals(Html.fromHtml(TextFormatter.formatMarkup(
                                RollOrderManager.getInstance().rollOrder.orderStatusDesc)))) {
                    fragement.infoText.setText(Html.fromHtml(TextFormatter.formatMarkup(
                            RollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                }
                fragement.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        fragement.getResources().getDimension(R.dimen.dd_dimen_30px));
                fragement.desc1Text.setVisibility(View.GONE);
                fragement.desc2Text.setVisibility(View.GONE);
                break;
            case 1:
                // Same layout as result -1, except that in the non-pay-info variant desc1 shows
                // the send-success text from statusTextHelper.
                fragement.cardPresenter.updateViewState(true, true, true, true);
                if (null != fragement.infoText) {
                    if (RollOrderManager.getInstance().rollOrder.isDisplayPayInfo) {
                        fragement.infoText.setVisibility(View.GONE);
                        fragement.desc1Text.setVisibility(View.GONE);
                        fragement.desc2Text.setVisibility(View.GONE);
                        fragement.horizontalItemLayout.setVisibility(View.VISIBLE);
                        fragement.horizontalDesc1.setText(Html.fromHtml(TextFormatter.formatMarkup(
                                RollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                        fragement.horizontalDesc2.setText(Html.fromHtml(TextFormatter.formatMarkup(
                                RollOrderManager.getInstance().rollOrder.orderStatusTips)));
                    } else {
                        fragement.horizontalItemLayout.setVisibility(View.GONE);
                        fragement.infoText.setVisibility(View.VISIBLE);
                        if (null != fragement.infoText && !fragement.infoText
                                .getText().equals(Html.fromHtml(TextFormatter.formatMarkup(
                                        RollOrderManager.getInstance().rollOrder.orderStatusDesc)))) {
                            fragement.infoText.setText(Html.fromHtml(TextFormatter.formatMarkup(
                                    RollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                        }
                        fragement.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                fragement.getResources().getDimension(R.dimen.dd_dimen_36px));
                        fragement.desc1Text.setVisibility(View.VISIBLE);
                        fragement.desc1Text.setText(fragement.statusTextHelper.getSendOrderSuccessSSB());
                        fragement.desc2Text.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                // Result 2 ignores orderStatusDesc and shows the countdown. For example, a
                // countdown of "45" is printed as 45 followed by a suffix, with desc1 showing the
                // tip chosen at the top.
                fragement.cardPresenter.updateViewState(true, true, true, true);
                if (null != fragement.infoText) {
                    fragement.horizontalItemLayout.setVisibility(View.GONE);
                    fragement.infoText.setVisibility(View.VISIBLE);
                    fragement.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            fragement.getResources().getDimension(R.dimen.dd_dimen_36px));
                    fragement.infoText.setTextColor(fragement.orangeColors);
                    // The countdown seconds are shown in orange, with the broadcast or timeout tip
                    // chosen above underneath.
                    fragement.infoText.setText(fragement.countdown + "\u79d2");
                    fragement.desc1Text.setVisibility(View.VISIBLE);
                    fragement.desc1Text.setText(broadCastDriverTime);
                    fragement.desc2Text.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Result 3 shows the status description with orderStatusTips as the single
                // description line.
                fragement.cardPresenter.updateViewState(true, true, true, true);
                if (null != fragement.infoText) {
                    fragement.horizontalItemLayout.setVisibility(View.GONE);
                    fragement.infoText.setVisibility(View.VISIBLE);
                    fragement.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            fragement.getResources().getDimension(R.dimen.dd_dimen_36px));
                    if (null != fragement.infoText && !fragement.infoText.
                            getText().equals(Html.fromHtml(TextFormatter.formatMarkup(
                                    RollOrderManager.getInstance().rollOrder.orderStatusDesc)))) {
                        fragement.infoText.setText(Html.fromHtml(TextFormatter.formatMarkup(
                                RollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                    }
                    fragement.desc1Text.setVisibility(View.VISIBLE);
                    fragement.desc1Text.setText(Html.fromHtml(TextFormatter.formatMarkup(
                            RollOrderManager.getInstance().rollOrder.orderStatusTips)));
                    fragement.desc2Text.setVisibility(View.GONE);
                }
                break;
            case 4:
                // Result 4 shows the status description with the customer-access text from
                // statusTextHelper underneath.
                fragement.cardPresenter.updateViewState(true, true, true, true);
                if (null != fragement.infoText) {
                    fragement.horizontalItemLayout.setVisibility(View.GONE);
                    fragement.infoText.setVisibility(View.VISIBLE);
                    fragement.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            fragement.getResources().getDimension(R.dimen.dd_dimen_36px));
                    if (null != fragement.infoText && !fragement.infoText.
                            getText().equals(Html.fromHtml(TextFormatter.formatMarkup(
                                    RollOrderManager.getInstance().rollOrder.orderStatusDesc)))) {
                        fragement.infoText.setText(Html.fromHtml(TextFormatter.formatMarkup(
                                RollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                    }
                    fragement.desc1Text.setVisibility(View.VISIBLE);
                    fragement.desc1Text.setText(fragement.statusTextHelper.getCustomerAccessSSB());
                    fragement.desc2Text.setVisibility(View.GONE);
                }
                break;
            case 5:
            case 11:
                // Results 5 and 11 share one layout: the status description with the service text
                // from statusTextHelper underneath.
                fragement.cardPresenter.updateViewState(true, true, true, true);
                if (null != fragement.infoText) {
                    fragement.horizontalItemLayout.setVisibility(View.GONE);
                    fragement.infoText.setVisibility(View.VISIBLE);
                    fragement.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            fragement.getResources().getDimension(R.dimen.dd_dimen_36px));
                    if (null != fragement.infoText && !fragement.infoText.getText().
                            equals(Html.fromHtml(TextFormatter.formatMarkup(
                                    RollOrderManager.getInstance().rollOrder.orderStatusDesc)))) {
                        fragement.infoText.setText(Html.fromHtml(TextFormatter.formatMarkup(
                                RollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                    }
                    fragement.desc1Text.setVisibility(View.VISIBLE);
                    fragement.desc1Text.setText(fragement.statusTextHelper.getServiceSSB());
                    fragement.desc2Text.setVisibility(View.GONE);
                }
                break;
            case 6:
                // Result 6 hands control to the operator and changes none of the card's text
                // views.
                fragement.cardPresenter.returnToConfig();
                break;
            case 7:
                // Result 7 only updates the view state flags and leaves every text as it was.
                fragement.cardPresenter.updateViewState(true, true, true, true);
                break;
            case 10:
                // Every updateViewState flag is off only for this result, and the status text is
                // shown in orange without a description.
                fragement.cardPresenter.updateViewState(false, false, false, false);
                if (null != fragement.infoText) {
                    fragement.horizontalItemLayout.setVisibility(View.GONE);
                    fragement.infoText.setVisibility(View.VISIBLE);
                    fragement.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            fragement.getResources().getDimension(R.dimen.dd_dimen_36px));
                    fragement.infoText.setTextColor(fragement.orangeColors);
                    fragement.infoText.setText(Html.fromHtml(TextFormatter.formatMarkup(
                            RollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                    fragement.desc1Text.setVisibility(View.GONE);
                    fragement.desc2Text.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    static {
        // Describes onClick for the click tracker used in onClick's finally block.
        Factory factory = new Factory("DispatchCardFragement.java", DispatchCardFragement.class);
        // Runs once when the class is loaded, so ajc$tjp_0 is set before any onClick can build a
        // join point from it.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.rollorder.fragement.DispatchCardFragement", "android.view.View", "v", "", "void"), 572);
    }
}
