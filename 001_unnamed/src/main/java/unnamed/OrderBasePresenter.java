package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.mode.OrderCreateInfos;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.Account;
import com.lorvalix.rollorder.activity.DispatchActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderRequest;
import com.lorvalix.rollorder.model.CreateOrderResponseModel;

/**
 * Not final, so subclasses can still override initData, readExtras, buildRequest and
 * fillOrderData. All other overrides here are final.
 */
public class OrderBasePresenter<V extends OrderCreateView> extends OrderPresenter<V> {
    /**
     * The Handler is built with no Looper argument, so it binds to the constructing thread's
     * Looper. The presenter must therefore be created on a thread that has one, such as the main
     * thread.
     */
    public Handler handler = new OrderHandler(this);
    /**
     * Starts false for every new instance.
     */
    private boolean isCouponBusy;

    static {
        ELibrary.getLibrary().i1("MTA1Mg==");
    }

    public final String getCouponStatus() {
        return null;
    }

    public final void refreshCouponList() {}

    private void updateCityState(boolean flag, BaseCityInfo cityInfo) {}

    private static void addStringExtra(Bundle bundle, String key) {}

    /**
     * Keeps the page's arguments and restores the order they carry (OrderPresenter.initData).
     */
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    protected void readExtras(Bundle bundle) {
        super.readExtras(bundle);
    }

    @Override
    public final void onCarTypeChanged() {}

    @Override
    public final void onCityChanged() {}

    @Override
    public final void onCouponChanged() {}

    @Override
    public final void onCreateOrder() {}

    @Override
    public final void onLoad() {}

    /**
     * Field initializers, including handler, run only after super(context) returns. While the
     * OrderPresenter constructor runs, handler is still null.
     */
    public OrderBasePresenter(Context context) {
        super(context);
    }

    @Override
    protected OrderPresenter.OrderRequestParams buildRequest() {
        return null;
    }

    @Override
    /**
     * The page's clicks go to ExpressClickListener.
     */
    protected final void initView() {
        this.estimateHelper = new ExpressClickListener(this, getView());
    }

    @Override
    public final void onLocationChanged() {}

    @Override
    public final void onPassengerChanged() {}

    @Override
    public final void onTimeChanged() {}

    @Override
    protected final void setPhone(String phone) {}

    @Override
    protected final void setRefresh(boolean refresh) {}

    @Override
    protected final void setUserName(String userName) {}

    /**
     * The express order as the page shows it: service 14 (now, or at the chosen time), both ends,
     * the car type, the passenger (the user when none is chosen), the coupon and the paying
     * account.
     */
    @Override
    protected CreateOrderData fillOrderData(CreateOrderData data) {
        OrderCreateInfos infos = orderCreateInfos;
        data.serviceType = "14";
        data.carTypeId = TextUtils.isEmpty(infos.carType.groupId) ? "2" : infos.carType.groupId;
        data.startCityId = TextUtils.isEmpty(infos.upLocation.cityId) ? infos.cityInfo.cityId : infos.upLocation.cityId;
        data.startpoint = infos.upLocation.name;
        data.startPositionDetail = infos.upLocation.address;
        data.startlatitude = infos.upLocation.lat;
        data.startlongitude = infos.upLocation.lng;
        data.startPOIId = infos.upLocation.poiId;
        data.startRecIndex = infos.upLocation.recIndex;
        data.endCityId = TextUtils.isEmpty(infos.downLocation.cityId) ? data.startCityId : infos.downLocation.cityId;
        data.endPoint = infos.downLocation.name;
        data.endPositionDetail = infos.downLocation.address;
        data.endlatitude = infos.downLocation.lat;
        data.endlongitude = infos.downLocation.lng;
        data.endPOIId = infos.downLocation.poiId;
        Date time = infos.useCarTime != null ? infos.useCarTime : PilotApp.getServerCalendar().getTime();
        data.orderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
        data.planTime = infos.useCarTime != null ? data.orderTime : "";
        Account account = PilotApp.getAccount();
        boolean other = !TextUtils.isEmpty(infos.selectPassenger.phone);
        data.riding = other ? infos.selectPassenger.name : account != null ? account.name : "";
        data.ridingTel = other ? infos.selectPassenger.phone : account != null ? account.tel : "";
        data.countryCode = other && !TextUtils.isEmpty(infos.selectPassenger.countryCode) ? infos.selectPassenger.countryCode : "86";
        data.isRidingSMS = infos.selectPassenger.isMessageNotify;
        data.driver_message = infos.selectPassenger.messageForDriver;
        data.cashCouponId = infos.selectCoupon.cashCouponId;
        data.companyId = infos.companyId;
        data.estimateDistance = infos.estimateKilometer;
        data.acceptCooperation = infos.acceptCooperation;
        data.carUseRemark = infos.carUseRemark;
        return data;
    }

    @Override
    protected final void checkOrder() {}

    protected final void onCouponListResult(CouponListOrderResponse response, CouponListOrderRequest request, String value) {}

    @Override
    protected final void onCityResult(boolean flag, BaseCityInfo cityInfo) {}

    /** The order is made: its dispatch page opens, and the next order gets a new token. */
    @Override
    protected final void onOrderCreated(CreateOrderResponseModel model, CreateOrderData data, CreateOrderRequest request) {
        asyncToken = "";
        Intent intent = new Intent(mContext, DispatchActivity.class);
        intent.putExtra("order_id", model.orderId);
        intent.putExtra("cityInfo", orderCreateInfos.cityInfo);
        intent.putExtra("data", model);
        intent.putExtra("createOrderData", data);
        intent.putExtra("upLat", data.startlatitude);
        intent.putExtra("upLng", data.startlongitude);
        mContext.startActivity(intent);
    }

    @Override
    public final void setUserNameText(String text) {}
}
