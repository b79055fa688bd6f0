package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.mode.OrderCreateInfos;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.order.fragment.CompanyFragment;
import com.lorvalix.order.fragment.CooperationIntroduceFragment;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.Account;
import com.lorvalix.rollorder.activity.DispatchActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.PreFeeEntry;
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

    /** The account the order is made on (the guide's title: "<account>-用车"). */
    public final String getCouponStatus() {
        return orderCreateInfos.orderUserEntry.selectedUser.accountName;
    }

    /**
     * The account title: the member's accounts are listed (CompanyFragment); the one picked pays
     * the order (OrderRefreshListener).
     */
    public final void refreshCouponList() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("company_list", orderCreateInfos.orderUserEntry);
        ((BaseActivity) mContext).showFragment(-1, CompanyFragment.class, bundle, new OrderRefreshListener(this));
    }

    private void updateCityState(boolean flag, BaseCityInfo cityInfo) {}

    private static void addStringExtra(Bundle bundle, String key) {}

    /**
     * Keeps the page's arguments and restores the order they carry (OrderPresenter.initData);
     * then the member's accounts and the car types are loaded (refreshView).
     */
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        refreshView();
    }

    @Override
    protected void readExtras(Bundle bundle) {
        super.readExtras(bundle);
    }

    @Override
    public final void onCarTypeChanged() {
        openDestinationSearch();
    }

    /** The coupon row: the coupons of an express order (service 14) are listed (requestCoupons). */
    @Override
    public final void onCityChanged() {
        requestCoupons("14");
    }

    /** The cooperation car row: what a cooperation car is. */
    @Override
    public final void onCouponChanged() {
        ((BaseActivity) mContext).showFragment(View.NO_ID, CooperationIntroduceFragment.class, new Bundle(), null, BaseActivity.ANIM_FADE);
    }

    /** The passenger row (order_passenger_layout): the passenger page answers who rides. */
    @Override
    public final void onCreateOrder() {
        showPassengerPage();
    }

    @Override
    public final void onLoad() {}

    /**
     * Field initializers, including handler, run only after super(context) returns. While the
     * OrderPresenter constructor runs, handler is still null.
     */
    public OrderBasePresenter(Context context) {
        super(context);
    }

    /** The estimate's places: the pick-up point and the destination the form holds. */
    @Override
    protected OrderPresenter.OrderRequestParams buildRequest() {
        return placeParams();
    }

    @Override
    /**
     * The page's clicks go to ExpressClickListener.
     */
    protected final void initView() {
        this.estimateHelper = new ExpressClickListener(this, getView());
    }

    /** The company options row: the options of the paying company. */
    @Override
    public final void onLocationChanged() {
        setPhone(orderCreateInfos.companyId);
    }

    @Override
    public final void onPassengerChanged() {
        showFeeDetail();
    }

    @Override
    public final void onTimeChanged() {
        openPickupSearch();
    }

    /** As on every order page (BaseOrderPresenter.setPhone). */
    @Override
    protected final void setPhone(String phone) {
        super.setPhone(phone);
    }

    /** Booked for a time (true) or now (false): "now" drops the chosen time. */
    @Override
    protected final void setRefresh(boolean refresh) {
        super.setRefresh(refresh);
        if (!refresh) {
            setUseTime(null, true);
        }
    }

    /** The order button says how the car is called ("预约用车" booked, "立即叫车" now). */
    @Override
    protected final void setUserName(String userName) {
        if (isViewAttached()) {
            getView().setOrderButtonText(userName);
        }
    }

    /** The express order: service 14, now or at the chosen time (fillPlaces). */
    @Override
    protected CreateOrderData fillOrderData(CreateOrderData data) {
        data.serviceType = "14";
        return fillPlaces(data);
    }

    @Override
    protected final void checkOrder() {
        super.checkOrder();
    }

    protected final void onCouponListResult(CouponListOrderResponse response, CouponListOrderRequest request, String value) {}

    @Override
    protected final void onCityResult(boolean flag, BaseCityInfo cityInfo) {}

    @Override
    protected final void onOrderCreated(CreateOrderResponseModel model, CreateOrderData data, CreateOrderRequest request) {
        super.onOrderCreated(model, data, request);
    }

    /** The title names the account the order is made on ("<account>-用车"). */
    @Override
    public final void setUserNameText(String text) {
        if (isViewAttached()) {
            getView().setTitleAccountName(text);
        }
    }
}
