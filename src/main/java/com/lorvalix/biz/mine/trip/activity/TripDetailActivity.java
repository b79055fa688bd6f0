/*
 * Shows the detail screen for one trip order and the actions a user can take from it. onCreate
 * reads the order id and launch flags from the intent, registers a receiver for a pay-success
 * broadcast, and calls initContent, which asks TripDetailViewModel to load the order and sends a
 * member info request. The static accessors expose private state to the separate listener and
 * callback classes handed to those requests. updateTitleBar and showStatusFragment render the
 * loaded order by choosing the title bar buttons and one status fragment for base_content_layout.
 * The more menu, share fragment and dialogs open over it and lead to rebooking, driver collecting,
 * complaint, payment and share commit requests.
 */
package com.lorvalix.biz.mine.trip.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.basecommon.pay.activity.PayNowActivity;
import com.lorvalix.biz.mine.trip.fragment.AppraiseTripFragment;
import com.lorvalix.biz.mine.trip.fragment.AppraisedTripFragment;
import com.lorvalix.biz.mine.trip.fragment.CancelNeedPaidTripFragment;
import com.lorvalix.biz.mine.trip.fragment.CancelTripFragment;
import com.lorvalix.biz.mine.trip.fragment.ShareTripDetailFragment;
import com.lorvalix.biz.mine.trip.fragment.TobePaidTripFragment;
import com.lorvalix.biz.mine.trip.fragment.TripMoreFragment;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CollectDriverRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.MemberInfoRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.MemberInfoResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.OrderDoubtTypeViewModel;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.OrderShareCommitRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.PayRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.ShareRewardRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.TripDetailViewModel;
import com.lorvalix.biz.mine.trip.mode.OneKeyBackCityInfo;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;
import com.lorvalix.biz.mine.trip.mode.ShareRewardInfo;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.LinkedHashMap;

import unnamed.AbnormalDialogListener;
import unnamed.AbnormalTitleClickListener;
import unnamed.BaseOrderInformation;
import unnamed.ChoiceDialogBuilder;
import unnamed.City;
import unnamed.CityManager;
import unnamed.CollectDriverCallback;
import unnamed.DialogBuilder;
import unnamed.MapiRequestDispatcher;
import unnamed.MemberInfoCallback;
import unnamed.MoreButtonClickListener;
import unnamed.OrderDoubtTypeListener;
import unnamed.PayCallback;
import com.ixratia.ucar.pilot.R;
import unnamed.ShareRewardCallback;
import unnamed.ShareRewardDialog;
import unnamed.ShareRewardDialogListener;
import unnamed.TripShareCommitCallback;
import unnamed.TripDetailCloseListener;
import unnamed.TripDetailDismissListener;
import unnamed.TripDetailRechargeReceiver;
import unnamed.TripDetailViewModelCallback;

public class TripDetailActivity extends BaseActivity implements ShareTripDetailFragment.ShareOptionListener, TripMoreFragment.MoreActionListener {
    /**
     * The loaded order, which is null until setOrderDetail stores it, so most methods below check
     * it before use.
     */
    public OrderDetailEntry orderDetail;
    /**
     * Defaults to an empty string, but onCreate overwrites it with the intent extra, which is null
     * when the extra is absent; initContent passes it to the view model on every reload.
     */
    private String orderId = "";
    private String activityId = "";
    private ImageView moreButton;
    /**
     * Only a value equal to "dispatch", ignoring case, makes returnToDispatchHome navigate; null
     * or empty does nothing.
     */
    private String comeFrom = "";
    private String pendingMessage;
    public LinkedHashMap<String, String> abnormalParams = new LinkedHashMap<String, String>();
    private AlertDialog infoDialog = null;
    private BroadcastReceiver rechargeReceiver;
    private boolean openShareFragment;
    private MemberInfoRequest memberInfoRequest;
    /**
     * Guards onComplaintClick against a second request while the first is running; cleared by
     * onBackPressed or through setDoubtRequesting.
     */
    private boolean doubtRequesting = false;
    private TripDetailViewModel viewModel;
    /**
     * Read from the intent; when true, requestShareReward sends no request.
     */
    private boolean hasCheckCurOrder;
    /**
     * Loaded once in onCreate; cancelFadeAnimation cancels it and sets it back to null.
     */
    Animation fadeAnimation = null;
    private AlertDialog abnormalDialog;
    /**
     * One-shot coupon selection: set together with couponArgs, consumed by the next
     * showStatusFragment call and then cleared there.
     */
    private boolean hasCouponSelected;
    private Bundle couponArgs;
    private ShareRewardInfo shareRewardInfo;
    private MemberInfoResponse memberInfo;
    /**
     * Built at field initialization with this activity and reused by every loadDetail call in
     * initContent.
     */
    private TripDetailViewModel.Listener viewModelListener = new TripDetailViewModelCallback(this);

    // Accessors used by the activity's listener and callback classes.
    public static AlertDialog setInfoDialog(TripDetailActivity activity, AlertDialog dialog) {
        activity.infoDialog = dialog;
        return dialog;
    }

    /**
     * Like the other setters here, it returns the value it stored so a caller can assign and use
     * it in one expression.
     */
    public static MemberInfoResponse setMemberInfo(TripDetailActivity activity, MemberInfoResponse response) {
        activity.memberInfo = response;
        return response;
    }

    public static OrderDetailEntry setOrderDetail(TripDetailActivity activity, OrderDetailEntry entry) {
        activity.orderDetail = entry;
        return entry;
    }

    public static ShareRewardInfo setShareRewardInfo(TripDetailActivity activity, ShareRewardInfo info) {
        activity.shareRewardInfo = info;
        return info;
    }

    public static String getOrderId(TripDetailActivity activity) {
        return activity.orderId;
    }

    public static String setPendingMessage(TripDetailActivity activity, String message) {
        activity.pendingMessage = message;
        return message;
    }

    /**
     * Builds PayNowActivity extras: the amount becomes its decimal text (1500 gives "1500"),
     * rechargeType is fixed at 103, and payMode and companyId come from orderDetail, so the order
     * must already be loaded.
     */
    public static void startPayNow(TripDetailActivity activity, int amount, String orderId, String reason) {
        String amountText = String.valueOf(amount);
        Bundle bundle = new Bundle();
        bundle.putString("amount", amountText);
        bundle.putString("orderId", orderId);
        bundle.putInt("rechargeType", 103);
        bundle.putString("reason", reason);
        bundle.putInt("payMode", activity.orderDetail.payMode);
        bundle.putString("companyId", activity.orderDetail.companyId);
        Intent intent = new Intent(activity.context, PayNowActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Builds the dialog only for an order flagged abnormalable; otherwise abnormalDialog keeps its
     * previous value.
     */
    public static void showAbnormalDialog(TripDetailActivity activity, LinkedHashMap params) {
        if (activity.orderDetail != null && activity.orderDetail.abnormalable) {
            // 异常描述第一行为标题，第二行为内容
            String[] lines = activity.orderDetail.abnormalDesc.split("\n");
            // Example: "Late\nDriver arrived late\nextra" splits into three lines, giving title
            // "Late" and message "Driver arrived late", with the third line dropped. A description
            // with no newline yields one element, so the dialog falls back to the pls_check and
            // contact_you resource texts.
            DialogBuilder dialogInfo = lines.length >= 2
                    ? DialogBuilder.createWithExtras(lines[0], lines[1], activity.getString(R.string.cancel),
                    activity.getString(R.string.make_sure), params)
                    : DialogBuilder.createWithExtras(activity.getString(R.string.pls_check),
                    activity.getString(R.string.contact_you), activity.getString(R.string.cancel),
                    activity.getString(R.string.make_sure), params);
            activity.abnormalDialog = new ChoiceDialogBuilder().createDialog(activity.context, dialogInfo,
                    new AbnormalDialogListener(activity));
            // The dismiss listener is attached after the dialog has been created by
            // ChoiceDialogBuilder.
            activity.abnormalDialog.setOnDismissListener(new TripDetailDismissListener(activity));
        }
    }

    public static boolean setDoubtRequesting(TripDetailActivity activity, boolean requesting) {
        activity.doubtRequesting = requesting;
        return requesting;
    }

    public static OrderDetailEntry getOrderDetail(TripDetailActivity activity) {
        return activity.orderDetail;
    }

    public static String setActivityId(TripDetailActivity activity, String activityId) {
        activity.activityId = activityId;
        return activityId;
    }

    /**
     * The reward info travels to the dialog serialized in a bundle under "shareRewardInfo"; the
     * dialog is made non-cancelable and its listener is set after show.
     */
    public static void showShareRewardDialog(TripDetailActivity activity, ShareRewardInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareRewardInfo", info);
        ShareRewardDialog dialog = new ShareRewardDialog(activity.context, R.style.UcarDialog, bundle);
        dialog.show();
        dialog.setCancelable(false);
        dialog.listener = new ShareRewardDialogListener(activity, dialog);
    }

    public static void reloadContent(TripDetailActivity activity) {
        activity.initContent();
    }

    public static void returnHome(TripDetailActivity activity) {
        activity.returnToDispatchHome();
    }

    /**
     * True only for the eight status codes that showStatusFragment treats as coupon-aware payment
     * cases; 1110 also leads to tobePaidTrip there but returns false here, as does a missing
     * order.
     */
    public static boolean isNeedPay(TripDetailActivity activity) {
        if (activity.orderDetail == null) {
            return false;
        }
        int status = activity.orderDetail.status;
        return status == 3210 || status == 3211 || status == 3220 || status == 3221
                || status == 7110 || status == 7111 || status == 7120 || status == 7121;
    }

    public static boolean isDoubtRequesting(TripDetailActivity activity) {
        return activity.doubtRequesting;
    }

    /**
     * Uses the tag "tripMore_fragment", which each MoreActionListener callback below closes before
     * acting.
     */
    public static void showTripMoreFragment(TripDetailActivity activity) {
        TripMoreFragment fragment = new TripMoreFragment();
        activity.showFragment("tripMore_fragment", R.id.base_extra_layout, fragment, BaseActivity.ANIM_DEFAULT);
    }

    public static AlertDialog getAbnormalDialog(TripDetailActivity activity) {
        return activity.abnormalDialog;
    }

    public static String getPendingMessage(TripDetailActivity activity) {
        return activity.pendingMessage;
    }

    /**
     * Copies cashCouponId from whichever payment fragment is visible, checking tobePaidTrip first,
     * into the one-shot couponArgs, then reloads so showStatusFragment can rebuild that fragment
     * with it. If neither fragment is visible, the flag is left unchanged and the reload runs
     * without a new coupon.
     */
    public static void refreshWithSelectedCoupon(TripDetailActivity activity) {
        Fragment tobePay = activity.manager.findFragmentByTag("tobePaidTrip");
        if (tobePay != null && tobePay.isVisible()) {
            activity.hasCouponSelected = true;
            String cashCouponId = ((TobePaidTripFragment) tobePay).cashCouponId;
            activity.couponArgs = new Bundle();
            activity.couponArgs.putString("cashCouponId", cashCouponId);
        } else {
            Fragment cancelPay = activity.manager.findFragmentByTag("cancelNeedPayTrip");
            if (cancelPay != null && cancelPay.isVisible()) {
                activity.hasCouponSelected = true;
                String cashCouponId = ((CancelNeedPaidTripFragment) cancelPay).cashCouponId;
                activity.couponArgs = new Bundle();
                activity.couponArgs.putString("cashCouponId", cashCouponId);
            }
        }
        activity.initContent();
    }

    public static TripDetailViewModel getViewModel(TripDetailActivity activity) {
        return activity.viewModel;
    }

    /**
     * Status 5200 hides the more button and shows the subtitle with abnormalDispName only when the
     * order is abnormalable. Any other status hides the subtitle and shows the more button if at
     * least one of share, back, abnormal or canCollectDriver holds, with isShowRedPoint choosing
     * the icon.
     */
    public static void updateTitleBar(TripDetailActivity activity) {
        TextView subTitle = (TextView) activity.findViewById(R.id.sub_title);
        if (activity.orderDetail.status == 5200) {
            activity.moreButton.setVisibility(View.GONE);
            if (activity.orderDetail != null && activity.orderDetail.abnormalable) {
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(activity.orderDetail.abnormalDispName);
                subTitle.setOnClickListener(new AbnormalTitleClickListener(activity));
            } else if (activity.orderDetail != null && !activity.orderDetail.abnormalable) {
                subTitle.setVisibility(View.GONE);
            }
        } else {
            subTitle.setVisibility(View.GONE);
            if (activity.orderDetail != null) {
                if (!activity.orderDetail.isShowShare && !activity.orderDetail.isShowBack
                        && !activity.orderDetail.abnormalable && !activity.canCollectDriver()) {
                    activity.moreButton.setVisibility(View.GONE);
                } else {
                    activity.moreButton.setVisibility(View.VISIBLE);
                    if (activity.orderDetail.isShowRedPoint) {
                        activity.moreButton.setImageResource(R.drawable.trip_more_unshare);
                    } else {
                        activity.moreButton.setImageResource(R.drawable.trip_more);
                    }
                    activity.moreButton.setOnClickListener(new MoreButtonClickListener(activity));
                }
            }
        }
    }

    /**
     * Maps the order status to a fragment tag for switchFragment; a status not listed keeps the
     * current fragment. The coupon flag is cleared after any status while an order is loaded, so a
     * selection applies to one switch at most. Example: status 7120 with a selection opens
     * cancelNeedPayTrip with couponArgs; the next reload opens it without them.
     */
    public static void showStatusFragment(TripDetailActivity activity) {
        if (activity.orderDetail != null) {
            switch (activity.orderDetail.status) {
                case 1110:
                    activity.switchFragment("tobePaidTrip", null);
                    break;
                case 3210:
                case 3211:
                case 3220:
                case 3221:
                    if (activity.hasCouponSelected) {
                        activity.switchFragment("tobePaidTrip", activity.couponArgs);
                        break;
                    }
                    activity.switchFragment("tobePaidTrip", null);
                    break;
                case 5100:
                    activity.switchFragment("appraiseTrip", null);
                    break;
                case 5200:
                    activity.switchFragment("appraisedTrip", null);
                    break;
                case 7100:
                case 7300:
                    activity.switchFragment("cancelTrip", null);
                    break;
                case 7110:
                case 7111:
                case 7120:
                case 7121:
                    if (activity.hasCouponSelected) {
                        activity.switchFragment("cancelNeedPayTrip", activity.couponArgs);
                        break;
                    }
                    activity.switchFragment("cancelNeedPayTrip", null);
                    break;
                default:
                    break;
            }
            activity.hasCouponSelected = false;
        }
    }

    /**
     * Skipped when the intent set hasCheckCurOrder, or for a party order where the user is not the
     * passenger.
     */
    public static void requestShareReward(TripDetailActivity activity) {
        if (!activity.hasCheckCurOrder && activity.orderDetail != null
                && (!activity.orderDetail.isParty || activity.orderDetail.isPassenger)) {
            ShareRewardRequest request = new ShareRewardRequest();
            request.setOrderId(activity.orderDetail.orderId);
            MapiRequestDispatcher.send(activity.context, request, new ShareRewardCallback(activity));
        }
    }

    public static ShareRewardInfo getShareRewardInfo(TripDetailActivity activity) {
        return activity.shareRewardInfo;
    }

    public static AlertDialog getInfoDialog(TripDetailActivity activity) {
        return activity.infoDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_detail_activity);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Registered for the pay-success action here and unregistered in onDestroy.
        rechargeReceiver = new TripDetailRechargeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixratia.ucar.recharge.paysuccess");
        context.registerReceiver(rechargeReceiver, filter);
        // Missing extras give null for the strings and false for the booleans, replacing the field
        // defaults.
        orderId = getIntent().getStringExtra("orderId");
        activityId = getIntent().getStringExtra("activityId");
        comeFrom = getIntent().getStringExtra("comeFrom");
        openShareFragment = getIntent().getBooleanExtra("openShareFragment", false);
        hasCheckCurOrder = getIntent().getBooleanExtra("hasCheckCurOrder", false);
        moreButton = (ImageView) findViewById(R.id.more);
        // Must exist before initContent below, which calls into it.
        viewModel = new TripDetailViewModel(this);
        initTitle(R.string.wait_result_detail_button);
        findViewById(R.id.back_title).setOnClickListener(
                new TripDetailCloseListener(this));

        initContent();
        if (fadeAnimation == null) {
            fadeAnimation = AnimationUtils.loadAnimation(PilotApp
                    .getInstance().getBaseContext(), R.anim.fade_in);
        }

    }
    /**
     * Needs driver info on the order, a driver not yet collected, and a user who is neither the
     * order payer nor the party payer; driverInfo is read only after isHaveDriverInfo passes.
     */
    public final boolean canCollectDriver() {
        return orderDetail != null
                && orderDetail.isHaveDriverInfo
                && orderDetail.isHaveDriverInfo
                && !orderDetail.driverInfo.isCollect && !isOrderPayer()
                && !isPartyPayer();
    }
    /**
     * Each call re-sends the order id, reloads the detail through the shared listener and sends a
     * fresh MemberInfoRequest; payment, appraisal and coupon results call it to refresh the
     * screen.
     */
    private void initContent() {
        viewModel.setOrderId(orderId);
        viewModel.loadDetail(viewModelListener);
        memberInfoRequest = new MemberInfoRequest();
        MapiRequestDispatcher.send(this, memberInfoRequest, new MemberInfoCallback(this));
    }
    /**
     * Removes any fragment already under the tag and puts a new instance in base_content_layout.
     * An unknown tag leaves fragmentDetail null, so nothing is committed. commitAllowingStateLoss
     * lets the switch run after the state has been saved, and any exception is printed and
     * swallowed.
     */
    private void switchFragment(String tag, Bundle arguments) {
        try {
            // No transaction is started once the activity is finishing.
            if (!isFinishing()) {
                FragmentTransaction ft = manager.beginTransaction();
                Fragment fragment = manager.findFragmentByTag(tag);
                if (fragment != null) {
                    ft.remove(fragment);
                }
                BaseFragment fragmentDetail = null;
                if (tag.equals("appraiseTrip")) {
                    fragmentDetail = AppraiseTripFragment.newInstance();
                } else if (tag.equals("appraisedTrip")) {
                    fragmentDetail = AppraisedTripFragment.newInstance();
                } else if (tag.equals("tobePaidTrip")) {
                    fragmentDetail = TobePaidTripFragment.newInstance(arguments);
                } else if (tag.equals("cancelTrip")) {
                    fragmentDetail = CancelTripFragment.newInstance();
                } else if (tag.equals("cancelNeedPayTrip")) {
                    fragmentDetail = CancelNeedPaidTripFragment.newInstance(arguments);
                }
                if (fragmentDetail != null) {
                    ft.replace(R.id.base_content_layout, fragmentDetail, tag)
                            .commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The share fragment opens the first time the window gains focus; clearing the flag keeps
        // later focus changes from reopening it.
        if (hasFocus && openShareFragment) {
            openShareFragment = false;
            showShareFragment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon comes back as a serialized CouponsEntry, and no data means an empty coupon
        // id. The visible payment fragment is rebuilt with it directly, without a reload; if
        // neither payment fragment is visible, the whole content reloads instead.
        if (resultCode == RESULT_OK && requestCode == 10355) {
            Bundle bundle = new Bundle();
            if (data == null) {
                bundle.putString("cashCouponId", "");
            } else {
                String cashCouponId = ((CouponsEntry)data.getSerializableExtra("select_coupon")).getCashCouponId();
                bundle.putString("cashCouponId", cashCouponId);
            }
            Fragment tobePay = manager.findFragmentByTag("tobePaidTrip");
            Fragment cancelPay = manager.findFragmentByTag("cancelNeedPayTrip");
            if (tobePay != null && tobePay.isVisible()){
                switchFragment("tobePaidTrip",bundle);
            } else if (cancelPay != null && cancelPay.isVisible()) {
                switchFragment("cancelNeedPayTrip",bundle);
            } else {
                initContent();
            }
        }
        if (resultCode == RESULT_OK && requestCode == 10113) {
            initContent();
        }
        if (resultCode == RESULT_OK && requestCode == 10109) {
            initContent();
        }
        // Here the coupon id arrives as a plain string extra; an empty id leaves the flag unset,
        // but the reload still runs.
        if (resultCode == RESULT_OK && requestCode == 10112) {
            if (data != null) {
                String cashCouponId = data.getStringExtra("select_coupon");
                if (!TextUtils.isEmpty(cashCouponId)) {
                    hasCouponSelected = true;
                    couponArgs = new Bundle();
                    couponArgs.putString("cashCouponId", cashCouponId);
                }
            }
            initContent();
        }
    }
    /**
     * Passes the order id and activity id, which setActivityId may have replaced since launch.
     */
    public final void showShareFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("activityId", activityId);
        ShareTripDetailFragment fragment = ShareTripDetailFragment.newInstance(bundle);
        showFragment(R.id.base_extra_layout, fragment);
    }

    @Override
    public void onBackPressed() {
        returnToDispatchHome();
        doubtRequesting = false;
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public final void onShareMoments() {
        commitShare();
    }
    @Override
    public final void onShareWechat() {
        commitShare();
    }
    /**
     * Shared by both share callbacks; it does nothing until an order with a non-empty id is
     * loaded.
     */
    private void commitShare() {
        if (orderDetail == null || TextUtils.isEmpty(orderDetail.orderId)) {
            return;
        }
        OrderShareCommitRequest request = new OrderShareCommitRequest();
        request.setActivityId(activityId);
        request.setOrderId(orderDetail.orderId);
        MapiRequestDispatcher.send(context, request, new TripShareCommitCallback(this));
    }
    /**
     * Builds a return trip: the new start is the old drop-off (end city, off address and position)
     * and the new end is the old boarding point, so a trip A to B rebooks as B to A. The result is
     * bundled under "order_info" along with payer, passenger and cooperation data.
     */
    public final void rebookTrip() {
        if (orderDetail != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The numeric type is compared as text, so type 13 gives "13" and opens the booking
            // screen; every other type opens the main map with CLEAR_TOP and goHomeType 3.
            if (("" + orderDetail.type).equals("13")) {
                intent.setClassName(context, "com.lorvalix.order.activity.BookCarActivity");
            } else {
                intent.setClassName(context, "com.lorvalix.homepage.activity.MainMapActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("goHomeType", 3);
            }
            CreateOrderInformation information = new BaseOrderInformation(2).getOrderInfo();
            information.data.serviceType = "" + orderDetail.type;
            BaseCityInfo upPointInfo = new BaseCityInfo();
            BaseCityInfo downPointInfo = new BaseCityInfo();
            NormalLocation startLocation = new NormalLocation();
            NormalLocation endLocation = new NormalLocation();
            OneKeyBackCityInfo upCity = new OneKeyBackCityInfo();
            // If the city lookup returns null, the name fields stay at their defaults, but the id,
            // address and coordinates are still copied below.
            City city1 = CityManager.CityManagerHolder.getInstance().getCity(orderDetail.endCityId);
            if (city1 != null) {
                upCity.cityName = city1.cityName;
                upCity.showCityName = city1.showCityName;
                upCity.cityPy = city1.code;
            }
            upCity.cityId = "" + orderDetail.endCityId;
            upCity.addressId = "" + orderDetail.offAddressId;
            upCity.addressName = orderDetail.endPoint;
            upCity.addressDetail = orderDetail.offPositionDetail;
            upCity.lon = orderDetail.offLon;
            upCity.lat = orderDetail.offLat;
            OneKeyBackCityInfo downCity = new OneKeyBackCityInfo();
            City city2 = CityManager.CityManagerHolder.getInstance().getCity(orderDetail.startCityId);
            if (city2 != null) {
                downCity.cityName = city2.cityName;
                downCity.showCityName = city2.showCityName;
                downCity.cityPy = city2.code;
            }
            downCity.cityId = "" + orderDetail.startCityId;
            downCity.addressId = "" + orderDetail.boardAddressId;
            downCity.addressName = orderDetail.startpoint;
            downCity.addressDetail = orderDetail.boardPositionDetail;
            downCity.lon = orderDetail.boardLon;
            downCity.lat = orderDetail.boardLat;
            // 返程起点城市信息
            upPointInfo.city_en = upCity.cityPy;
            upPointInfo.city_name = upCity.cityName;
            upPointInfo.cityId = upCity.cityId;
            upPointInfo.showCityName = upCity.cityName;
            // 起点设置
            startLocation.addressId = upCity.addressId;
            startLocation.name = upCity.addressName;
            startLocation.address = upCity.addressDetail;
            startLocation.lat = String.valueOf(upCity.lat);
            startLocation.lng = String.valueOf(upCity.lon);
            startLocation.recIndex = -6;
            downPointInfo.city_en = downCity.cityPy;
            downPointInfo.city_name = downCity.cityName;
            downPointInfo.cityId = downCity.cityId;
            downPointInfo.showCityName = downCity.cityName;
            // 终点设置
            endLocation.addressId = downCity.addressId;
            endLocation.name = downCity.addressName;
            endLocation.address = downCity.addressDetail;
            endLocation.lat = String.valueOf(downCity.lat);
            endLocation.lng = String.valueOf(downCity.lon);
            endLocation.recIndex = -6;
            information.setEndLocation(endLocation);
            information.setStartLocation(startLocation);

            bundle.putString("companyId", orderDetail.companyId);
            bundle.putInt("payMode", orderDetail.payMode);
            bundle.putString("payerId", orderDetail.payerId);
            bundle.putSerializable("city_info", upPointInfo);
            bundle.putSerializable("downCityInfo", downPointInfo);
            bundle.putSerializable("information", information);

            // Uses the order's passenger when its mobile is non-empty, else the loaded member
            // info; with neither, name and phone stay unset. The country code likewise comes from
            // the order first, then from the current account.
            PassengerEntry passenger = new PassengerEntry();
            if (!TextUtils.isEmpty(orderDetail.passangerMobile)) {
                passenger.name = orderDetail.passangerName;
                passenger.phone = orderDetail.passangerMobile;
            } else if (memberInfo != null) {
                passenger.name = memberInfo.getName();
                passenger.phone = memberInfo.getTel();
            }
            if (!TextUtils.isEmpty(orderDetail.countryCode)) {
                passenger.countryCode = orderDetail.countryCode;
            } else if (PilotApp.getAccount() != null) {
                passenger.countryCode = PilotApp.getAccount().countryCode;
            }
            bundle.putSerializable("select_passenger", passenger);
            bundle.putBoolean("one_key_back", true);
            bundle.putBoolean("acceptCooperation", orderDetail.acceptCooperation);
            intent.putExtra("order_info", bundle);
            startActivity(intent);
        }
    }
    /**
     * The order id is also handed to PayCallback along with the request.
     */
    public final void payOrder(final String orderId, final String cashCouponId) {
        PayRequest request = new PayRequest();
        request.setOrderId(orderId);
        request.setCashCouponId(cashCouponId);
        MapiRequestDispatcher.send(context, request, new PayCallback(this, orderId));
    }
    @Override
    protected void onDestroy() {
        if (rechargeReceiver != null) {
            unregisterReceiver(rechargeReceiver);
        }
        super.onDestroy();
    }
    /**
     * Reads driverInfo without checking isHaveDriverInfo, so it relies on the caller, reached here
     * from the more menu.
     */
    public final void collectDriver() {
        if (orderDetail == null) {
            return;
        }

        CollectDriverRequest request = new CollectDriverRequest();
        request.setDriverId("" + orderDetail.driverInfo.driverId);
        MapiRequestDispatcher.send(this, request, new CollectDriverCallback(this));
    }
    public final void openAppraiseDriver() {
        if (orderDetail == null) {
            return;
        }

        // False for the six statuses that showStatusFragment sends to cancelTrip or
        // cancelNeedPayTrip. Otherwise AppraiseDriverActivity opens under request code 10109,
        // whose OK result reloads the content; for a cancel status the content reloads at once.
        boolean isAppraise = orderDetail == null ? false
                : orderDetail.status != 7300
                && orderDetail.status != 7110
                && orderDetail.status != 7111
                && orderDetail.status != 7100
                && orderDetail.status != 7120
                && orderDetail.status != 7121;
        if (isAppraise) {
            Intent intent = new Intent(context, AppraiseDriverActivity.class);
            intent.putExtra("orderDetailEntry", orderDetail);
            startActivityForResult(intent, 10109);
        } else {
            initContent();
        }
    }

    @Override
    public final void onInviteGiftClick() {
        closeFragment("tripMore_fragment");
        showShareFragment();
    }

    @Override
    public final void onCollectDriversClick() {
        closeFragment("tripMore_fragment");
        collectDriver();
    }

    @Override
    public final void onOneBackClick() {
        closeFragment("tripMore_fragment");
        rebookTrip();
    }

    /**
     * The guard is set before the type request starts, so repeated taps are ignored until it is
     * reset.
     */
    @Override
    public final void onComplaintClick() {
        if (doubtRequesting) {
            return;
        }
        doubtRequesting = true;
        closeFragment("tripMore_fragment");
        final OrderDoubtTypeViewModel viewModel = new OrderDoubtTypeViewModel(context);
        viewModel.loadTypes(new OrderDoubtTypeListener(this, viewModel));
    }
    /**
     * True only for a party order with partyPayType 2 where the user is not the passenger.
     */
    public final boolean isPartyPayer() {
        return orderDetail != null && orderDetail.isParty
                && orderDetail.partyPayType == 2 && !orderDetail.isPassenger;
    }
    /**
     * True only when payMode is 4 and the user is marked as the payer.
     */
    public final boolean isOrderPayer() {
        return orderDetail != null && orderDetail.payMode == 4 && orderDetail.isPayer;
    }
    public final void cancelFadeAnimation() {
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            fadeAnimation = null;
        }
    }
    /**
     * Reached from onBackPressed and from the returnHome accessor; it opens the main map with
     * goHomeType 4 and CLEAR_TOP.
     */
    private void returnToDispatchHome() {
        if (!TextUtils.isEmpty(comeFrom)
                && comeFrom.equalsIgnoreCase("dispatch")) {
            Intent intent = new Intent();
            intent.setClassName(context, "com.lorvalix.homepage.activity.MainMapActivity");
            intent.putExtra("goHomeType", 4);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    public final void openTripMap() {
        Intent intent = new Intent(this, TripMapActivity.class);
        intent.putExtra("orderDetailInfo", orderDetail);
        startActivity(intent);
    }
}
