/*
 * Routes a jump request: dispatchTransferJump reads the Bundle stored under "transferJump" in the
 * host activity's intent. When PilotApp reports no login, it hands that bundle to LoginActivity;
 * otherwise it picks a target page by comparing the bundle's "protocol" string, ignoring case,
 * against a fixed set of names. Several targets take values parsed from the JSON text in the
 * bundle's "parameters" string and receive them as intent extras. The "create" target builds a
 * CreateOrderInformation through buildOrderInformation and toNormalLocation, while "feedetail"
 * opens nothing itself and instead hands an order id to a TripDetailViewModel watched by
 * tripDetailListener.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.ixratia.ucar.activity.login.LoginActivity;
import com.cytavia.rollorder.activity.TCarDispatchActivity;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccoutActivity;
import com.lorvalix.biz.mine.invoice.activity.InvoiceEnterActivity;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.TripDetailViewModel;
import com.lorvalix.biz.mine.vip.activity.MemberInfoActivity;
import com.lorvalix.biz.mine.wallet.activity.CreditcardActivity;
import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;
import com.lorvalix.biz.mine.wallet.activity.RechargeActivity;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.order.activity.BookCarActivity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Dispatches the "transferJump" bundle of the activity's intent to the page named by its protocol.
 */
public final class ActivityTransferHelper {
    /**
     * Held weakly so this helper alone does not keep the activity reachable; dispatchTransferJump
     * returns without acting when get() yields null at entry.
     */
    public WeakReference<BaseActivity> activityRef;
    /**
     * Read only by the "tcardispatch" branch, where true makes the host activity restart itself
     * instead of opening the dispatch page; nothing in this class sets it to true.
     */
    public boolean needRestart = false;
    /**
     * Assigned by the "feedetail" branch and kept in this field so the view model stays referenced
     * after dispatchTransferJump returns; a later "feedetail" jump replaces it.
     */
    TripDetailViewModel tripDetailViewModel;
    /**
     * One listener, constructed with this helper, is attached to each view model the "feedetail"
     * branch creates.
     */
    private TripDetailViewModel.Listener tripDetailListener = new TripDetailViewModelListener(this);


    /**
     * Only the weak reference is kept; no dispatch happens until dispatchTransferJump is called.
     */
    public ActivityTransferHelper(BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Acts only if the activity is still alive and its intent is non-null and carries a
     * "transferJump" bundle. With a login, at most one protocol branch runs, and a protocol
     * matching none of them starts nothing. JSON and number parsing errors inside the branches are
     * caught, passed to LogUtils, and do not stop the method.
     */
    public final void dispatchTransferJump() {
        String parameters;
        if (activityRef != null && activityRef.get() != null) {
            Intent peekIntent = activityRef.get().getIntent();
            if (peekIntent != null) {
                if (peekIntent.getBundleExtra("transferJump") != null) {
                    Bundle bundle = peekIntent.getBundleExtra("transferJump");
                    // Shared by the branches that need no extras; each of them only sets the
                    // target class before starting it.
                    Intent jumpIntent = new Intent();
                    if (bundle != null) {
                        if ((activityRef != null) && (activityRef.get() != null)) {
                            final BaseActivity activity = activityRef.get();
                            // Login is checked before the protocol, so no target opens for a
                            // logged-out user; the original bundle travels on under the same
                            // "transferJump" key.
                            if (!PilotApp.isLogin())//need login
                            {
                                Intent i = new Intent(activity,
                                        LoginActivity.class);
                                // NO_HISTORY keeps the login page off the back stack once the user
                                // leaves it, and SINGLE_TOP reuses it if it is already on top
                                // instead of stacking a second copy.
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                i.putExtra("transferJump", bundle);
                                // Started for a result with request code 10111, so the outcome
                                // comes back to the host activity's onActivityResult.
                                activity.startActivityForResult(i,
                                        10111);
                            } else {

                                // Every branch re-reads "protocol" and compares ignoring case, so
                                // "H5" or "INVOICE" match just like the literals written here.
                                if (bundle.getString("protocol")
                                        .equalsIgnoreCase("h5")) {
                                    if (bundle != null) {
                                        Intent intent = new Intent();
                                        intent.setClass(PilotApp.getContext(),
                                                MyUserShareActivity.class);

                                        // These defaults stay empty if "parameters" is missing or
                                        // malformed, so the share page still opens, with empty
                                        // "title" and "forwardurl" extras.
                                        String title = "";
                                        String forwardUrl = "";
                                        try {
                                            parameters = bundle
                                                    .getString("parameters");
                                            JSONObject mainObj = new JSONObject(
                                                    parameters);
                                            // optString yields "" for an absent key; for example
                                            // {"url":"x"} gives title "" and forwardUrl "x".
                                            title = mainObj.optString("title");
                                            forwardUrl = mainObj
                                                    .optString("url");
                                        } catch (Exception e) {
                                            LogUtils.logErrorWithThrowable("ActivityTransferHelper", e);
                                        }
                                        intent.putExtra("title", title);
                                        intent.putExtra("forwardurl",
                                                forwardUrl);
                                        activityRef.get().startActivity(intent);
                                    }
                                } else if (bundle.getString("protocol")
                                        .equalsIgnoreCase("personinfo")) {
                                    // already on the map page: open the drawer directly
                                    if (activityRef.get() instanceof MainMapActivity)
                                        ((MainMapActivity) activityRef.get())
                                                .openDrawer();
                                    else {
                                        // From any other page, MainMapActivity is started with the
                                        // same bundle under "transferJump", the key this method
                                        // reads, and with the same NO_HISTORY and SINGLE_TOP flags
                                        // as the login page.
                                        Intent intent = new Intent(
                                                activityRef.get(),
                                                MainMapActivity.class);
                                        //to remove history
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtra("transferJump", bundle);
                                        activityRef.get().startActivity(intent);
                                    }
                                } else if (bundle.getString("protocol")
                                        .equalsIgnoreCase("recharge")) {
                                    // Like coupon, creditcard, Invoice, membercenter and family,
                                    // this branch ignores "parameters" and only sets the target
                                    // class.
                                    jumpIntent
                                            .setClass(PilotApp.getContext(), RechargeActivity.class);
                                    activity.startActivity(jumpIntent);
                                } else if (bundle.getString("protocol")
                                        .equalsIgnoreCase("coupon")) {
                                    jumpIntent.setClass(activity,
                                            MyUserCoupons.class);
                                    activity.startActivity(jumpIntent);
                                } else if (bundle.getString("protocol")
                                        .equalsIgnoreCase("orderlist")) {
                                    // The "tp" value is copied as a string, and the list page
                                    // opens only if "parameters" parses, because startActivity
                                    // sits inside the try.
                                    Intent intent = new Intent();
                                    intent.setClass(activityRef.get(),
                                            TripListActivity.class);
                                    parameters = bundle
                                            .getString("parameters");
                                    try {
                                        JSONObject mainObj = new JSONObject(
                                                parameters);
                                        intent.putExtra("tp",
                                                mainObj.optString("tp"));
                                        activityRef.get().startActivity(
                                                intent);
                                    } catch (Exception e) {
                                        LogUtils.logErrorWithThrowable("ActivityTransferHelper", e);
                                    }
                                } else if (bundle.getString("protocol")
                                        .equalsIgnoreCase("creditcard")) {
                                    jumpIntent.setClass(activity, CreditcardActivity.class);
                                    activity.startActivity(jumpIntent);
                                } else if (bundle.getString("protocol")
                                        .equalsIgnoreCase("Invoice")) {
                                    jumpIntent.setClass(activity,
                                            InvoiceEnterActivity.class);
                                    activity.startActivity(jumpIntent);
                                } else if (bundle.getString("protocol")
                                        .equalsIgnoreCase("orderdetail")) {
                                    // The JSON key "orderid" becomes the extra "orderId"; as with
                                    // the order list, no page opens if parsing fails.
                                    jumpIntent.setClass(activityRef.get(),
                                            TripDetailActivity.class);
                                    parameters = bundle
                                            .getString("parameters");
                                    try {
                                        JSONObject mainObj = new JSONObject(
                                                parameters);
                                        jumpIntent.putExtra("orderId",
                                                mainObj.optString("orderid"));
                                        activityRef.get()
                                                .startActivity(jumpIntent);
                                    } catch (Exception e) {
                                        LogUtils.logErrorWithThrowable("ActivityTransferHelper", e);
                                    }
                                } else if (bundle.getString("protocol")
                                        .equalsIgnoreCase("create")) {
                                    if (bundle != null) {
                                        // Parsing runs in the fixed order ac, st, up, do inside
                                        // one try, so the first failure leaves every later field
                                        // at its default. For example, a missing "st" makes
                                        // Integer.parseInt("") throw, stint stays 0, and both
                                        // locations keep their freshly constructed values, yet
                                        // BookCarActivity still opens.
                                        String adChannel = "";
                                        BaseCityInfo startInfo = new BaseCityInfo();
                                        BaseCityInfo destinationInfo = new BaseCityInfo();
                                        parameters = bundle
                                                .getString("parameters");
                                        int stint = 0;

                                        try {
                                            JSONObject mainObj = new JSONObject(
                                                    parameters);

                                            adChannel = mainObj.optString("ac");
                                            // "st" arrives as a string and is turned into the
                                            // order-type choice made in the switch below.
                                            stint = Integer.parseInt(mainObj
                                                    .optString("st"));
                                            // Either a nested object or a string holding JSON
                                            // works here, since optString returns the object's
                                            // text form, which is then parsed again; the same
                                            // holds for "do".
                                            String up = mainObj.optString("up");
                                            JSONObject upObj = new JSONObject(
                                                    up);
                                            // The city name fills both showCityName and city_name.
                                            startInfo.showCityName = startInfo.city_name = upObj
                                                    .optString("cn");

                                            startInfo.cityId = upObj.optString("cid");
                                            startInfo.poi_address = upObj.optString("ad");
                                            startInfo.poi_name = upObj.optString("an");
                                            // A missing coordinate is "" and makes
                                            // Double.parseDouble throw, which skips the rest of
                                            // the block; a missing start "lat" therefore also
                                            // leaves the whole destination unset.
                                            startInfo.city_lat = Double.parseDouble(upObj
                                                    .optString("lat"));
                                            startInfo.city_lng = Double.parseDouble(upObj
                                                    .optString("lon"));

                                            String dosomething = mainObj
                                                    .optString("do");
                                            JSONObject doObj = new JSONObject(
                                                    dosomething);
                                            destinationInfo.showCityName = destinationInfo.city_name = doObj
                                                    .optString("cn");
                                            destinationInfo.cityId = doObj.optString("cid");
                                            destinationInfo.poi_address = doObj.optString("ad");
                                            destinationInfo.poi_name = doObj.optString("an");
                                            destinationInfo.city_lat = Double.parseDouble(doObj
                                                    .optString("lat"));
                                            destinationInfo.city_lng = Double.parseDouble(doObj
                                                    .optString("lon"));

                                        } catch (Exception e) {
                                            LogUtils.logErrorWithThrowable("ActivityTransferHelper", e);
                                        }

                                        Intent intent = new Intent();
                                        intent.setClass(activityRef.get(),
                                                BookCarActivity.class);

                                        CreateOrderInformation info;
                                        // Worked cases: "st":"13" gives buildOrderInformation(2);
                                        // "14", any other number, or the 0 left by a failed parse
                                        // gives buildOrderInformation(1).
                                        switch (stint) {
                                            case 13:
                                                info = buildOrderInformation(2);
                                                break;
                                            case 14:
                                                info = buildOrderInformation(1);
                                                break;
                                            default:
                                                info = buildOrderInformation(1);
                                                break;
                                        }
                                        // Conversion happens after the switch, so the locations
                                        // reflect however far parsing got before any failure.
                                        info.setStartLocation(toNormalLocation(startInfo));
                                        info.setEndLocation(toNormalLocation(destinationInfo));
                                        info.data.adChannel = adChannel;

                                        // putSerializable requires CreateOrderInformation to be
                                        // Serializable; the object sits under "information" in a
                                        // nested Bundle, which is passed as the "order_info"
                                        // extra.
                                        Bundle orderBundle = new Bundle();
                                        orderBundle.putSerializable("information", info);
                                        intent.putExtra("order_info", orderBundle);
                                        activityRef.get().startActivity(
                                                intent);
                                    }
                                } else if (bundle.getString("protocol")
                                        .equalsIgnoreCase("membercenter")) {
                                    jumpIntent.setClass(activity, MemberInfoActivity.class);
                                    activity.startActivity(jumpIntent);
                                } else if (bundle.getString("protocol")
                                        .equalsIgnoreCase("feedetail")) {
                                    parameters = bundle
                                            .getString("parameters");
                                    try {
                                        JSONObject mainObj = new JSONObject(
                                                parameters);
                                        String orderId = mainObj.optString("orderid");
                                        // No page is started in this branch: the view model is
                                        // built for the host activity, given the order id and
                                        // observed through tripDetailListener, so any follow-up
                                        // comes from that listener.
                                        tripDetailViewModel = new TripDetailViewModel(activityRef.get());
                                        tripDetailViewModel.setOrderId(orderId);
                                        tripDetailViewModel.addListener(tripDetailListener);
                                    } catch (Exception e) {
                                        LogUtils.logErrorWithThrowable("ActivityTransferHelper", e);
                                    }
                                } else if (bundle.getString("protocol")
                                        .equalsIgnoreCase("family")) {//家庭账户
                                    jumpIntent.setClass(activity, FamilyAccoutActivity.class);
                                    activity.startActivity(jumpIntent);
                                } else if (bundle.getString("protocol")
                                        .equalsIgnoreCase("tcardispatch"))//进入派单详情
                                {
                                    if ((bundle != null) && (activityRef != null) && (activityRef.get() != null))//跳转到派单详情
                                    {
                                        // Starts true and only the restart path below clears it,
                                        // so each call does either the restart or the dispatch
                                        // page, never both.
                                        boolean needJump = true;

                                        // The host finishes and relaunches itself with its own
                                        // intent; getIntent returns that same Intent object, so
                                        // the "transferJump" bundle goes along with it.
                                        if (needRestart && activityRef != null && activityRef.get() != null) {
                                            BaseActivity currentActivity = activityRef.get();
                                            Intent intent = currentActivity.getIntent();
                                            // overridePendingTransition(0, 0) before and after
                                            // finish, together with FLAG_ACTIVITY_NO_ANIMATION on
                                            // the intent, turns off the exit and enter animations
                                            // for the relaunch.
                                            currentActivity.overridePendingTransition(0, 0);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                            currentActivity.finish();
                                            currentActivity.overridePendingTransition(0, 0);
                                            currentActivity.startActivity(intent);
                                            //从自身跳转了，就不要直接去detail了
                                            needJump = false;
                                        }

                                        if (needJump) {
                                            Intent intent = new Intent();
                                            intent.setClass(activityRef.get(),
                                                    TCarDispatchActivity.class);
                                            parameters = bundle
                                                    .getString("parameters");
                                            try {
                                                JSONObject mainObj = new JSONObject(
                                                        parameters);
                                                // The JSON "orderid" becomes the "order_id" extra;
                                                // as in the other order branches, nothing opens if
                                                // parsing fails.
                                                intent.putExtra("order_id", mainObj.optString("orderid"));
                                                activityRef.get().startActivity(
                                                        intent);
                                            } catch (Exception e) {
                                                LogUtils.logErrorWithThrowable("ActivityTransferHelper", e);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * <p> 构建CreateOrderInformation.
     * </p>
     *
     * @param type 订单类型
     * @return CreateOrderInformation
     */
    private static CreateOrderInformation buildOrderInformation(int type) {
        // Passes the type to BaseOrderInformation and returns its getOrderInfo result; this class
        // only ever passes 1 or 2.
        BaseOrderInformation orderInformation = new BaseOrderInformation(type);

        return orderInformation.getOrderInfo();
    }

    /**
     * <p> 城市信息转地址
     * </p>
     *
     * @param startInfo BaseCityInfo
     * @return NormalLocation
     */
    private static NormalLocation toNormalLocation(BaseCityInfo startInfo) {
        // Copies field by field and turns the coordinates into text through String.valueOf, so a
        // city_lat of 31.25 gives "31.25". snippet, district and poiCityCode are copied too, but
        // dispatchTransferJump never assigns them, so they hold whatever a new BaseCityInfo starts
        // with.
        NormalLocation normalLocation = new NormalLocation();
        normalLocation.address = (startInfo.poi_address);
        normalLocation.name = (startInfo.poi_name);
        normalLocation.lat = (String.valueOf(startInfo.city_lat));
        normalLocation.lng = (String.valueOf(startInfo.city_lng));
        normalLocation.city = (startInfo.city_name);
        normalLocation.snippet = startInfo.snippet;
        normalLocation.district = startInfo.district;
        normalLocation.poiCityCode = startInfo.poiCityCode;
        return normalLocation;
    }
}
