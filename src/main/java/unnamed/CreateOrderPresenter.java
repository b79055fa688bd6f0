/*
 * Drives the home screen's order icons. refreshOrder fetches the icon list for the current city,
 * and HomeCustomIconCallback puts it in iconList; getCustomIcons supplies three fixed icons.
 * selectIcon turns a tap into a login prompt, an order page, a prefilled form or a confirmation. A
 * confirmed icon reaches createOrder, which builds CreateOrderData from the icon, sends it with an
 * async token header and reports the trip for analytics; CreateOrderCallback then handles the
 * answer. selectedIcon and confirmDialog are shared with those callbacks and dialog listeners, so
 * selectIcon stores the icon before any dialog can call createOrder.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.ixratia.ucar.activity.login.LoginActivity;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.biz.szmapserver.SZZCMapLBSService;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.homepage.activity.PartyCarActivity;
import com.lorvalix.homepage.fragment.MainMapFragment;
import com.lorvalix.order.activity.BookCarActivity;
import com.lorvalix.order.activity.FlightActivity;
import com.lorvalix.order.fragment.CreateOrderFragment;
import com.lorvalix.order.fragment.CustomizedFragment;
import com.lorvalix.order.fragment.ExpressFragment;
import com.lorvalix.biz.mine.trip.mapi.customicon.CustomIconRequest;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CreateOrderPresenter<V extends CustomIconView> extends BasePresenter<V> {
    public boolean checkDuplicate = true;
    /**
     * Replaced by HomeCustomIconCallback with the server's list, which is null when the response
     * has none.
     */
    public ArrayList<CustomIconInfo> iconList = new ArrayList();
    /**
     * Fallback city for selectIcon and refreshOrder when the app has no current city; it may
     * itself be null.
     */
    public BaseCityInfo startCityInfo;
    /**
     * Starts empty and is set by the first createOrder call; every later call sends that same
     * value in the carAsyncToken header.
     */
    private String asyncToken = "";
    /**
     * The last dialog made for an order: the confirmation, the duplicate prompt or the payment
     * prompt. cancelOrder dismisses it and clears it.
     */
    AlertDialog confirmDialog;
    /**
     * Boxed Boolean, unboxed in createOrder; it turns false once the first token is made and is
     * not set back in this class.
     */
    Boolean isFirstRequest = true;
    /**
     * The icon last tapped or ordered; the confirm and retry listeners read it to call
     * createOrder.
     */
    CustomIconInfo selectedIcon;

    /**
     * Static so that dialog listeners can call it with the presenter. checkDuplicate goes to the
     * server in data.checkDuplicate: true from the first confirmation, false from the retry after
     * a duplicate warning.
     */
    static void createOrder(CreateOrderPresenter presenter, CustomIconInfo icon, boolean checkDuplicate) {
        presenter.selectedIcon = icon;
        CreateOrderData data = new CreateOrderData();
        data.driver_message = icon.driverMessage;
        // Every order sent here is marked service type 14, the code onCityChanged uses for call
        // now.
        data.serviceType = "14";
        data.isRidingSMS = icon.isPassengerSms;
        data.riding = icon.passengerName;
        // The '+' is removed from the mobile number, e.g. "+86123" becomes "86123";
        // passengerMobile must not be null.
        data.ridingTel = icon.passengerMobile.replace("+", "");
        // An icon's own country code is used as given; only an empty one falls back to "86".
        if (TextUtils.isEmpty(icon.passengerCountryCode)) {
            data.countryCode = "86";
        } else {
            data.countryCode = icon.passengerCountryCode;
        }
        data.carTypeId = TextUtils.isEmpty(icon.estimateCarType) ? "2" : icon.estimateCarType;
        // Uses the server-adjusted calendar, formatted as year-month-day hours:minutes:seconds in
        // the device's default time zone.
        data.orderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(PilotApp.getServerCalendar().getTime());
        data.estimateDistance = icon.distance;
        data.startCityId = icon.startCityId;
        data.startlatitude = icon.estimateBoardLat;
        data.startlongitude = icon.estimateBoardLon;
        data.startpoint = icon.estimateBoardPosition;
        data.startPositionDetail = icon.estimateBoardPositionDetail;
        data.endCityId = icon.endCityId;
        data.endlatitude = icon.estimateOffLat;
        data.endlongitude = icon.estimateOffLon;
        data.endPoint = icon.endPosition;
        data.endPositionDetail = icon.endPositionDetail;
        data.acceptCooperation = icon.acceptCooperation;
        data.speedyOrderType = icon.type;
        // Only types "4" and "5" carry a speedyOrderId, taken from marketingId and speedyId
        // respectively; for other types the field keeps CreateOrderData's own value.
        if ("4".equals(icon.type)) {
            data.speedyOrderId = icon.marketingId;
        } else if ("5".equals(icon.type)) {
            data.speedyOrderId = icon.speedyId;
        }
        data.checkDuplicate = checkDuplicate;
        CreateOrderRequest request = new CreateOrderRequest(data, presenter.mContext);
        // The async token is generated once and reused by later requests.
        if (presenter.isFirstRequest) {
            long currentTimeMillis = System.currentTimeMillis();
            new AsyncTokenGenerator();
            // The token is made from the first order's time and data, so later orders reuse a
            // token tied to that first order.
            presenter.asyncToken = AsyncTokenGenerator.generate(currentTimeMillis, data);
            presenter.isFirstRequest = false;
        }
        // Monitoring and the header are applied before sending; the same request object is also
        // handed to the callback.
        request.monitorCreateOrderParams(presenter.mContext);
        request.setHeader("carAsyncToken", presenter.asyncToken);
        MapiRequestDispatcher.send(presenter.mContext, request, new CreateOrderCallback(presenter, data, request));
        // The analytics map is built after the request is sent and only reads data already set.
        // startCityCode, endCityCode, startRecIndex and the POI ids are not filled in createOrder,
        // so they carry CreateOrderData's own values.
        Map map = new HashMap<>();
        map.put("upCityId", data.startCityId);
        map.put("downCityId", data.endCityId);
        map.put("upCityCode", data.startCityCode);
        map.put("downCityCode", data.endCityCode);
        map.put("upLat", data.startlatitude);
        map.put("upLon", data.startlongitude);
        map.put("downLat", data.endlatitude);
        map.put("downLon", data.endlongitude);
        map.put("downName", data.endPoint);
        map.put("downDetail", data.endPositionDetail);
        map.put("upName", data.startpoint);
        map.put("upDetail", data.startPositionDetail);
        map.put("isLBS", String.valueOf(LbsHelper.isLbs(SZZCMapLBSService.getInstance())));
        map.put("startRecIndex", "" + data.startRecIndex);
        map.put("startPOIId", data.startPOIId);
        map.put("endPOIId", data.endPOIId);
        // The location fields come from the app's current city, not from the icon's start point,
        // so they describe where the user is.
        BaseCityInfo info = PilotApp.getInstance().cityInfo;
        if (info != null) {
            map.put("upDistrict", info.district);
            NormalLocation location = presenter.locationOf(info);
            if (!TextUtils.isEmpty(location.lat)) {
                map.put("Locationlat", location.lat);
            }
            if (!TextUtils.isEmpty(location.lng)) {
                map.put("Locationlon", location.lng);
            }
            map.put("LocationCount", "" + location.subPoiSize);
            // uptype is sent only for GPS icons (isGps "1"); isGps must not be null here.
            if (icon.isGps.equals("1")) {
                map.put("uptype", info.typeDes);
            }
        }
        map.put("orderType", "H_dzsy_tjdd");
        map.put("speedyId", icon.speedyId);
        // Sent as a "CreateOrder" event through the wallet service's tracker, with the order type
        // and the icon's speedyId.
        ServiceLocator.getWalletService().track(presenter.mContext, "CreateOrder", map);
    }

    public CreateOrderPresenter(Context ctx) {
        super(ctx);
    }

    /**
     * The three icons shown before the server's list is known: call now, book and airport.
     */
    public final List<CustomIconInfo> getCustomIcons() {
        // A fresh list on each call. speedyId and sortId are the index as text, so the icons get
        // ids "0", "1" and "2" in the order call now, book, airport.
        ArrayList<CustomIconInfo> icons = new ArrayList<CustomIconInfo>();
        String[] types = {CustomIconInfo.FAST_CAR, CustomIconInfo.BOOK_CAR, CustomIconInfo.FLIGHT};
        // names must stay aligned index by index with types.
        int[] names = {R.string.fast_use_car, R.string.index_yuyueyongche, R.string.flight_car};
        for (int i = 0; i < types.length; i++) {
            CustomIconInfo icon = new CustomIconInfo();
            icon.speedyId = String.valueOf(i);
            icon.sortId = String.valueOf(i);
            icon.isDisplay = CustomIconInfo.DISPLAY;
            icon.isDelete = CustomIconInfo.CAN_NOT_DELETE;
            icon.name = mContext.getString(names[i]);
            icon.type = types[i];
            icons.add(icon);
        }
        return icons;
    }

    public final void bindIcon(CustomIconInfo iconInfo) {
    }

    /**
     * A tap on a home icon; logged out, login comes first. Call now, booking and airport open
     * their order pages for the current city, the party icon the party page. A custom icon with
     * isPre "1" opens its own form filled from the icon; otherwise it is ordered at once after a
     * confirmation.
     */
    public final void selectIcon(CustomIconInfo iconInfo) {
        // Taps are ignored unless the context is a MainMapActivity, because every branch starts
        // activities on it or pushes fragments onto it.
        if (iconInfo == null || !(mContext instanceof MainMapActivity)) {
            return;
        }
        MainMapActivity activity = (MainMapActivity) mContext;
        if (!PilotApp.isLogin()) {
            // Request code 10010 returns the login result to the activity. selectedIcon is left
            // unchanged because it is set only after this check.
            activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10010);
            return;
        }
        selectedIcon = iconInfo;
        // The current city wins and startCityInfo is the fallback. Both may be null, and then the
        // order pages get a null city.
        BaseCityInfo city = PilotApp.getInstance().cityInfo != null ? PilotApp.getInstance().cityInfo : startCityInfo;
        // The built-in types are checked before isPre, so a call-now, book, airport or party icon
        // never opens the custom form.
        if (CustomIconInfo.FAST_CAR.equals(iconInfo.type)) {
            onCityChanged(14, city);
        } else if (CustomIconInfo.BOOK_CAR.equals(iconInfo.type)) {
            onCityChanged(13, city);
        } else if (CustomIconInfo.FLIGHT.equals(iconInfo.type)) {
            onCityChanged(7, city);
        } else if (CustomIconInfo.PARTY.equals(iconInfo.type)) {
            activity.startActivity(new Intent(activity, PartyCarActivity.class).putExtra("city_info", city));
        } else if (CustomIconInfo.PREVIEW_ORDER.equals(iconInfo.isPre)) {
            CreateOrderInformation info = buildOrderInformation(1);
            // A GPS icon starts where the user is; the others where the icon says.
            if (CustomIconInfo.USE_GPS.equals(iconInfo.isGps) && city != null) {
                info.setStartLocation(locationOf(city));
            } else {
                info.setStartLocation(iconLocation(iconInfo.startCityId, iconInfo.estimateBoardPosition,
                        iconInfo.estimateBoardPositionDetail, iconInfo.estimateBoardLat, iconInfo.estimateBoardLon));
            }
            info.setEndLocation(iconLocation(iconInfo.endCityId, iconInfo.endPosition, iconInfo.endPositionDetail,
                    iconInfo.estimateOffLat, iconInfo.estimateOffLon));
            openForm(new CustomizedFragment(), city, info, iconInfo);
        } else {
            // The text is the icon name, then "start - end" on a second line.
            // CreateOrderConfirmDialogListener's right button places the order with the duplicate
            // check on.
            String message = iconInfo.name + "\n" + iconInfo.estimateBoardPosition + " - " + iconInfo.endPosition;
            confirmDialog = new ChoiceDialogBuilder().createDialog(mContext, DialogBuilder.createTwoButtons(message,
                    mContext.getString(R.string.action_cancel), mContext.getString(R.string.action_sure)),
                    new CreateOrderConfirmDialogListener(this));
        }
    }

    /**
     * Builds a location from the icon's stored fields only; nothing is looked up, so empty icon
     * fields stay empty.
     */
    private static NormalLocation iconLocation(String cityId, String name, String address, String lat, String lng) {
        NormalLocation location = new NormalLocation();
        location.cityId = cityId;
        location.name = name;
        location.address = address;
        location.lat = lat;
        location.lng = lng;
        return location;
    }

    /**
     * Shows an order form over the home map, which makes room for it; an icon's own form gets the
     * icon ("icon_info").
     */
    private void openForm(CreateOrderFragment fragment, BaseCityInfo city, CreateOrderInformation info, CustomIconInfo icon) {
        // Uses the same keys, city_info and information, as the activity bundle that onCityChanged
        // builds.
        Bundle bundle = new Bundle();
        bundle.putSerializable("city_info", city);
        bundle.putSerializable("information", info);
        if (icon != null) {
            bundle.putSerializable("icon_info", icon);
        }
        fragment.setArguments(bundle);
        ((MainMapActivity) mContext).pushFragment(fragment);
        // The map switches to the book-car state only when the view is the MainMapFragment;
        // otherwise the fragment is just pushed.
        if (getView() instanceof MainMapFragment) {
            ((MainMapFragment) getView()).switchToBookCar();
        }
    }

    /**
     * The city's point as an address.
     */
    private NormalLocation locationOf(BaseCityInfo cityInfo) {
        NormalLocation location = new NormalLocation();
        location.address = cityInfo.poi_address;
        location.name = cityInfo.poi_name;
        // Coordinates become text through String.valueOf, because NormalLocation holds them as
        // strings.
        location.lat = String.valueOf(cityInfo.city_lat);
        location.lng = String.valueOf(cityInfo.city_lng);
        location.city = cityInfo.city_name;
        location.cityId = cityInfo.cityId;
        location.snippet = cityInfo.snippet;
        location.district = cityInfo.district;
        location.poiCityCode = cityInfo.poiCityCode;
        location.poiId = cityInfo.poiId;
        location.typeDes = cityInfo.typeDes;
        return location;
    }

    /**
     * Reloads the home icons for the current city; HomeCustomIconCallback keeps and shows them.
     */
    public final void refreshOrder() {
        // Same city choice as selectIcon. With no city at all, the request goes out without a city
        // id.
        BaseCityInfo city = PilotApp.getInstance().cityInfo != null ? PilotApp.getInstance().cityInfo : startCityInfo;
        CustomIconRequest request = new CustomIconRequest();
        if (city != null) {
            request.setCityId(city.cityId);
        }
        request.setIsHomePage("1");
        MapiRequestDispatcher.send(mContext, request, new HomeCustomIconCallback(this));
    }

    /**
     * The pick-up point moved: a confirmation still open for the old point is closed.
     */
    public final void cancelOrder() {
        // The isShowing check skips a dialog the user already closed. The field is cleared either
        // way, so a second call does nothing.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = null;
    }

    public final void showPayDialog(int mode) {
    }

    /**
     * Opens the order page of a service for the city: 14 call now (the express form over the map),
     * 13 a booked car, 7 airport pick-up and drop-off. The order names its service and starts at
     * the city's point.
     */
    public final void onCityChanged(int mode, BaseCityInfo cityInfo) {
        // Only a MainMapActivity context can host these pages; with any other context the call
        // does nothing.
        if (!(mContext instanceof MainMapActivity)) {
            return;
        }
        // Call now (14) builds the information with mode 1; every other service uses mode 2, e.g.
        // 13 or 7 gives 2.
        CreateOrderInformation info = buildOrderInformation(mode == 14 ? 1 : 2);
        info.data.serviceType = String.valueOf(mode);
        // With no city, the start location stays as BaseOrderInformation set it.
        if (cityInfo != null) {
            info.setStartLocation(locationOf(cityInfo));
        }
        // Call now stays on the map as a fragment and returns before any intent is built.
        if (mode == 14) {
            openForm(new ExpressFragment(), cityInfo, info, null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("city_info", cityInfo);
        bundle.putSerializable("information", info);
        // Airport (7) opens FlightActivity. Any other mode, including 13, opens BookCarActivity,
        // with the bundle nested under "order_info".
        Intent intent = new Intent(mContext, mode == 7 ? FlightActivity.class : BookCarActivity.class);
        intent.putExtra("order_info", bundle);
        mContext.startActivity(intent);
    }

    /**
     * Wraps BaseOrderInformation so that callers get only its CreateOrderInformation.
     */
    private static CreateOrderInformation buildOrderInformation(int mode) {
        return new BaseOrderInformation(mode).getOrderInfo();
    }

    static {
        ELibrary.getLibrary().i1("OTQ3");
    }
}
