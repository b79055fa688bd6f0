package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.edog.ELibrary;
import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.order.fragment.CooperationIntroduceFragment;

/**
 * Final variant of OrderPresenter. Its three private flags start as null, false and false for
 * every new instance.
 */
public final class DownCityOrderPresenter<V extends OrderCreateView> extends OrderPresenter<V> {
    private BaseCityInfo downCityInfo = null;
    private boolean pickerVisible = false;
    private boolean couponsLoaded = false;

    static {
        // Runs once, when the class is first loaded, before the constructor.
        ELibrary.getLibrary().i1("MTA0OA==");
    }

    /**
     * The page opens on the service its order names (book again), else on a booked car ("13").
     */
    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);
        CreateOrderInformation info = bundle == null ? null : (CreateOrderInformation) bundle.getSerializable("information");
        selectService(info != null && !TextUtils.isEmpty(info.data.serviceType) ? info.data.serviceType : "13");
    }

    /**
     * The three title tabs: a booked car ("13", showCityPicker), or the car by the day ("11",
     * hideCityPicker; "12", loadCoupons), which ends in a drop-off city rather than at a place.
     * The tab is shown and the accounts and car types load again (showServiceTab -> refreshView).
     */
    private void selectService(String type) {
        orderCreateInfos.server.type = type;
        pickerVisible = !"13".equals(type);
        if (isViewAttached()) {
            getView().setDropoffLocationVisible(!pickerVisible);
            getView().setDropoffCityVisible(pickerVisible);
            getView().setDropoffCityName(downCityInfo == null ? "" : downCityInfo.showCityName);
            getView().showServiceTab(type);
        }
    }

    public final void hideCityPicker() {
        selectService("11");
    }

    @Override
    /**
     * The page's clicks go to BookClickListener.
     */
    protected final void initView() {
        this.estimateHelper = new BookClickListener(this, getView());
    }

    public final void loadCoupons() {
        selectService("12");
    }

    /**
     * The drop-off city of a car by the day comes back from the city list (10171) and the trip is
     * priced again; places and coupons are taken as on every order page.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10171 && resultCode == Activity.RESULT_OK && data != null) {
            downCityInfo = (BaseCityInfo) data.getSerializableExtra("select_city");
            if (isViewAttached() && downCityInfo != null) {
                getView().setDropoffCityName(downCityInfo.showCityName);
            }
            setCallback(null);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCarTypeChanged() {
        openDestinationSearch();
    }

    /** The coupon row: the coupons of this service's order are listed. */
    @Override
    public final void onCityChanged() {
        requestCoupons(orderCreateInfos.server.type);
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
    public final void onPayModeChanged() {}

    @Override
    public final void onTimeChanged() {
        openPickupSearch();
    }

    /** The drop-off city row of a car by the day: the city list answers 10171. */
    public final void resetOrder() {
        Intent intent = new Intent(mContext, SelectCityActivity.class);
        intent.putExtra("server_type", orderCreateInfos.server.type);
        startForResult(intent, 10171);
    }

    public final void showCityPicker() {
        selectService("13");
    }

    /**
     * The context goes to OrderPresenter unchanged. No private field is set here, so downCityInfo
     * stays null until assigned.
     */
    public DownCityOrderPresenter(Context context) {
        super(context);
    }

    /** The trip's places; a car by the day is priced at its pick-up point, ending in the drop-off city. */
    @Override
    protected final OrderPresenter.OrderRequestParams buildRequest() {
        OrderPresenter.OrderRequestParams params = placeParams();
        if (pickerVisible) {
            params.endLat = params.startLat;
            params.endLng = params.startLng;
            params.endCityId = downCityInfo == null ? params.startCityId : downCityInfo.cityId;
        }
        return params;
    }

    /** The order of the chosen service, booked for the chosen time; by the day it ends in the drop-off city. */
    @Override
    protected final CreateOrderData fillOrderData(CreateOrderData data) {
        data.serviceType = orderCreateInfos.server.type;
        fillPlaces(data);
        data.planTime = data.orderTime;
        if (pickerVisible && downCityInfo != null) {
            data.endCityId = downCityInfo.cityId;
        }
        return data;
    }
}
