package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.MemberInfoRequest;
import com.ixratia.ucar.pilot.mode.CarTypeEntry;
import com.ixratia.ucar.pilot.mode.OrderCreateInfos;
import com.ixratia.ucar.pilot.mode.VehicleEntry;
import com.ixratia.ucar.fragment.DateWheelWidget;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.order.fragment.ChangePassengerFragment;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.mode.Account;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.InvitationEntry;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.base.mode.OrderUserEntry;
import com.lorvalix.base.mode.PartyCarUseEntry;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.base.mode.PreFeeEntry;
import com.lorvalix.biz.mine.more.activity.Configs;
import com.lorvalix.biz.mine.more.mapi.getaccount.GetAccountListRequest;
import com.lorvalix.biz.mine.trip.activity.TripPayCouponsActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;
import com.lorvalix.order.activity.SearchDownAddressActivity;
import com.lorvalix.order.fragment.FeeDetailNewFragment;
import com.lorvalix.order.activity.SearchUpAddressActivity;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsActivity;
import com.lorvalix.order.companyoptions.mapi.companyConfig.CompanyConfigRequest;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;
import com.lorvalix.order.companyoptions.mode.CompanyOptionInfo;
import com.lorvalix.order.mapi.estimate.EstimateRequest;
import com.lorvalix.rollorder.activity.DispatchActivity;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderRequest;
import com.lorvalix.rollorder.model.CreateOrderResponseModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseOrderPresenter<V extends OrderCreateView> extends BasePresenter<V> {
    static {
        ELibrary.getLibrary().i1("MTA0Nw==");
    }

    protected Configs configs;
    protected AlertDialog commitDialog;
    AlertDialog ruleDialog;
    AlertDialog couponDialog;
    protected AlertDialog timeDialog;
    protected AlertDialog priceDialog;
    private NormalLocation location;
    private String cityCode;
    private boolean flag;
    protected CarTypeAdapter viewState;
    /**
     * 搭车用车使用
     */
    protected PartyCarUseEntry partyCarUse;
    protected InvitationEntry invitationEntry;
    protected BaseCityInfo baseCity;
    protected OrderClickListener estimateHelper;
    protected CompanyConfig companyConfig;
    protected String isEdit;
    Bundle mBundle;
    Intent mIntent;
    /**
     * 订单参数
     */
    protected OrderCreateInfos orderCreateInfos = new OrderCreateInfos();
    /***
     * app里的广告渠道
     */
    private String adChannel = "";
    boolean enabled = true;
    String saveTypeKey = "user_save_type";
    String userTypeKey = "user_type";
    public AccountPickerAdapter userSelectAdapter = null;
    protected String flyDate = "";
    protected boolean hasDefaultTime = false;
    Boolean autoSelect = true;
    String selectedTime = "";
    protected final PilotApp app;

    /**
     * 用车账户加载完成后，选择账户并刷新界面
     */
    static void onOrderUsersLoaded(BaseOrderPresenter presenter) {
        String companyId;
        boolean oneKeyBack;
        String payerId;
        if (presenter.mIntent != null) {
            companyId = presenter.mIntent.getStringExtra("companyId");
            oneKeyBack = presenter.mIntent.getBooleanExtra("one_key_back", false);
            payerId = presenter.mIntent.getStringExtra("payerId");
        } else if (presenter.mBundle != null) {
            companyId = presenter.mBundle.getString("companyId");
            oneKeyBack = presenter.mBundle.getBoolean("one_key_back");
            payerId = presenter.mBundle.getString("payerId");
        } else {
            payerId = null;
            oneKeyBack = false;
            companyId = null;
        }
        // The account picker is only used with more than one account, and only when this is
        // neither a party-car order nor an invitation order.
        if (presenter.orderCreateInfos.orderUserEntry.users.size() > 1 && presenter.partyCarUse == null
                && presenter.invitationEntry == null) {
            ArrayList<OrderUserEntry.User> users = presenter.orderCreateInfos.orderUserEntry.users;
            if (presenter.userSelectAdapter != null) {
                AccountPickerAdapter adapter = presenter.userSelectAdapter;
                adapter.childData.clear();
                List<Map<String, Object>> list = new ArrayList<>();
                int size = users.size();
                for (int i = 0; i < size; i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("nickName", users.get(i).accountName);
                    map.put("payMode", users.get(i).payMode);
                    list.add(map);
                }
                adapter.childData.add(list);
            }
            // The default user is selected first. It stays selected when one_key_back is off or no
            // user matches below.
            presenter.orderCreateInfos.orderUserEntry.selectedUser = presenter.orderCreateInfos.orderUserEntry.defaultUser;
            // With one_key_back on, companyId wins if given. Otherwise an empty payerId picks the
            // first user with payMode 1, and a non-empty payerId picks the user whose memberId
            // matches it.
            if (oneKeyBack) {
                if (!TextUtils.isEmpty(companyId)) {
                    for (OrderUserEntry.User user : presenter.orderCreateInfos.orderUserEntry.users) {
                        if (user.memberId.equals(companyId)) {
                            presenter.orderCreateInfos.orderUserEntry.selectedUser = user;
                            break;
                        }
                    }
                } else if (TextUtils.isEmpty(payerId)) {
                    for (OrderUserEntry.User user : presenter.orderCreateInfos.orderUserEntry.users) {
                        if (user.payMode == 1) {
                            presenter.orderCreateInfos.orderUserEntry.selectedUser = user;
                            break;
                        }
                    }
                } else {
                    for (OrderUserEntry.User user : presenter.orderCreateInfos.orderUserEntry.users) {
                        if (user.memberId.equals(payerId)) {
                            presenter.orderCreateInfos.orderUserEntry.selectedUser = user;
                            break;
                        }
                    }
                }
            }
            if (2 == presenter.orderCreateInfos.orderUserEntry.selectedUser.payMode
                    || 3 == presenter.orderCreateInfos.orderUserEntry.selectedUser.payMode) {
                presenter.orderCreateInfos.companyId = presenter.orderCreateInfos.orderUserEntry.selectedUser.memberId;
            }
            presenter.refreshUser();
            presenter.setUserNameText(presenter.orderCreateInfos.orderUserEntry.selectedUser.accountName);
            if (presenter.isViewAttached()) {
                ((OrderCreateView) presenter.getView()).setCompanyListVisible(true);
                ((OrderCreateView) presenter.getView()).setFilterArrowVisible(true);
                ((OrderCreateView) presenter.getView()).setTitleAccountName(presenter.orderCreateInfos.orderUserEntry.selectedUser.accountName);
            }
            if (presenter.orderCreateInfos.orderUserEntry.selectedUser.payMode != 2
                    && presenter.orderCreateInfos.orderUserEntry.selectedUser.payMode != 3) {
                if (presenter.orderCreateInfos.orderUserEntry.users.size() > 1 && presenter.isViewAttached()) {
                    ((OrderCreateView) presenter.getView()).showCompanyConfig((CompanyConfig) null);
                }
            } else {
                CompanyConfigRequest request = new CompanyConfigRequest();
                request.setCompanyId(presenter.orderCreateInfos.orderUserEntry.selectedUser.memberId);
                MapiRequestDispatcher.send(presenter.mContext, request, new CompanyConfigCallback(presenter));
            }
        } else if (presenter.isViewAttached()) {
            ((OrderCreateView) presenter.getView()).setCompanyListVisible(false);
            ((OrderCreateView) presenter.getView()).setCompanyOptionVisible(false);
            ((OrderCreateView) presenter.getView()).setFilterArrowVisible(false);
            ((OrderCreateView) presenter.getView()).setCouponOptionVisible(true);
        }
        // onPayModeChanged runs on every path, including the single-account path.
        presenter.onPayModeChanged();
        // On the single-account path selectedUser may not have been set here. Any exception is
        // caught so that onResumeRefresh still runs.
        try {
            int payMode = presenter.orderCreateInfos.orderUserEntry.selectedUser.payMode;
            // Pay modes 1 and 4 open the pay page. Any other mode resets the pay mode to -1.
            if (payMode != 1 && payMode != 4) {
                presenter.setPayMode(-1);
            } else {
                presenter.showPayPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.onResumeRefresh();
    }

    static void openCouponList(BaseOrderPresenter presenter, CouponListOrderResponse response,
            CouponListOrderRequest request, String currentCouponId) {
        // The result returns through request code 10355: to the form's fragment when the form is
        // one (its activity hands it on), else to the form's activity.
        Intent intent = new Intent(presenter.mContext, TripPayCouponsActivity.class);
        intent.putExtra("coupon_request", request);
        intent.putExtra("total_entry", response);
        intent.putExtra("currentCouponId", currentCouponId);
        // The account name is only used as the list title for pay mode 4.
        if (presenter.orderCreateInfos.orderUserEntry.selectedUser.payMode == 4) {
            intent.putExtra("couponListTitle", presenter.orderCreateInfos.orderUserEntry.selectedUser.accountName);
        }
        presenter.startForResult(intent, 10355);
    }

    static void showCommitConfirmDialog(BaseOrderPresenter presenter, String message) {
        DialogContent content = DialogContent.of(message, presenter.mContext.getString(R.string.cancel_commit_order),
                presenter.mContext.getString(R.string.still_commit_order));
        // The dialog is kept in commitDialog. Its buttons are cancel and still commit.
        presenter.commitDialog = new ConfirmDialogBuilder().build(presenter.mContext, content, new CommitDialogListener(presenter));
    }

    static void commitOrder(BaseOrderPresenter presenter) {
        presenter.showCommit(false);
    }

    public BaseOrderPresenter(Context context) {
        super(context);
        this.app = (PilotApp) context.getApplicationContext();
        // initView runs inside the base constructor, before the subclass's field initializers and
        // constructor body.
        initView();
    }

    /**
     * The page's views report their clicks, item taps and checks to estimateHelper, the click
     * listener the subclass made in initView.
     */
    public final void onViewClick(View view) {
        if (view != null) {
            view.setOnClickListener(estimateHelper);
        }
    }

    public final void onItemClick(AdapterView view) {
        if (view != null) {
            view.setOnItemClickListener(estimateHelper);
        }
    }

    public final void onCheckChanged(CheckBox box) {
        if (box != null) {
            box.setOnCheckedChangeListener(estimateHelper);
        }
    }

    public void onLoad() {
    }

    /**
     * Takes the page's arguments: keeps them and restores the order they describe.
     */
    public void initData(Bundle bundle) {
        this.mBundle = bundle;
        if (bundle != null) {
            restoreArgs(bundle);
        }
    }

    /**
     * Restores the order the page was opened with and shows it: the city ("city_info"), the
     * destination city ("downCityInfo"), the order ("information": both ends, the time and the
     * service) and the passenger ("select_passenger").
     */
    public void restoreArgs(Bundle args) {
        BaseCityInfo city = (BaseCityInfo) args.getSerializable("city_info");
        if (city != null) {
            orderCreateInfos.cityInfo = city;
            baseCity = city;
        }
        BaseCityInfo downCity = (BaseCityInfo) args.getSerializable("downCityInfo");
        if (downCity != null) {
            orderCreateInfos.downCityInfo = downCity;
        }
        CreateOrderInformation info = (CreateOrderInformation) args.getSerializable("information");
        if (info != null) {
            orderCreateInfos.upLocation = info.getStartLocation();
            orderCreateInfos.downLocation = info.getEndLocation();
            if (info.getOrderTime() != null) {
                orderCreateInfos.useCarTime = info.getOrderTime();
            }
            if (!TextUtils.isEmpty(info.data.serviceType)) {
                orderCreateInfos.server.type = info.data.serviceType;
            }
        }
        PassengerEntry passenger = (PassengerEntry) args.getSerializable("select_passenger");
        if (passenger != null) {
            orderCreateInfos.selectPassenger = passenger;
        }
        if (isViewAttached()) {
            getView().setBoardingLocation(orderCreateInfos.cityInfo.showCityName, orderCreateInfos.upLocation.name);
            getView().setDropoffLocation(orderCreateInfos.downCityInfo.showCityName, orderCreateInfos.downLocation.name);
            getView().setDate(orderCreateInfos.useCarTime);
            if (passenger != null) {
                getView().showPassenger(passenger);
            }
        }
    }

    /**
     * The form's account list gets a fresh picker (its default group) and reports a picked account
     * to estimateHelper (OrderClickListener.onChildClick); onOrderUsersLoaded fills it.
     */
    public final void onClear() {
        userSelectAdapter = new AccountPickerAdapter(mContext);
        getView().getExpandableList().setAdapter(userSelectAdapter);
        getView().getExpandableList().setOnChildClickListener(estimateHelper);
    }

    /**
     * An account picked in the account list pays the order: a company's (pay mode 2 or 3) sends
     * its id and loads its order options (CompanyConfigCallback), another drops them and their
     * row; the trip is priced again.
     */
    public final void setIndex(int position) {
        OrderUserEntry entry = orderCreateInfos.orderUserEntry;
        entry.selectedUser = entry.users.get(position);
        setUserNameText(entry.selectedUser.accountName);
        if (entry.selectedUser.payMode == 2 || entry.selectedUser.payMode == 3) {
            orderCreateInfos.companyId = entry.selectedUser.memberId;
            CompanyConfigRequest request = new CompanyConfigRequest();
            request.setCompanyId(entry.selectedUser.memberId);
            MapiRequestDispatcher.send(mContext, request, new CompanyConfigCallback(this));
        } else {
            orderCreateInfos.companyId = "";
            if (isViewAttached()) {
                getView().showCompanyConfig((CompanyConfig) null);
                getView().setCompanyConfig(null);
                getView().setCompanyOptionVisible(false);
            }
        }
        onPayModeChanged();
        setCallback(null);
    }

    public void setUserNameText(String name) {
    }

    /** The city or service changed: the member's accounts and the car types are loaded again. */
    public final void refreshView() {
        requestOrderCount();
    }

    protected final void resetState() {
    }

    protected void refreshUser() {
        // The member rides by default until a passenger is picked.
        if (TextUtils.isEmpty(orderCreateInfos.selectPassenger.phone)) {
            MapiRequestDispatcher.send(mContext, new MemberInfoRequest(), new OrderMemberInfoCallback(this));
        }
    }

    public void onPayModeChanged() {
    }

    /**
     * The company's order options the order carries (none without a config): the purpose and the
     * remark by their text, the settle centre, cost centre and project by their code.
     */
    public final void setCompanyConfig(CompanyConfig config) {
        orderCreateInfos.carPurposeName = optionValue(config, CompanyConfig.OPTION_TYPE_ORDER_PURPOSE);
        orderCreateInfos.settleCenterCode = optionValue(config, CompanyConfig.OPTION_TYPE_SETTLE_CENTER);
        orderCreateInfos.costCenter = optionValue(config, CompanyConfig.OPTION_TYPE_COST_CENTER);
        orderCreateInfos.projectNum = optionValue(config, CompanyConfig.OPTION_TYPE_PROJECT_CODE);
        orderCreateInfos.carUseRemark = optionValue(config, CompanyConfig.OPTION_TYPE_REMARK);
    }

    private static String optionValue(CompanyConfig config, int type) {
        CompanyOptionInfo info = config == null ? null : config.getOptionInfo(type);
        if (info == null) {
            return null;
        }
        return type == CompanyConfig.OPTION_TYPE_ORDER_PURPOSE || type == CompanyConfig.OPTION_TYPE_REMARK ? info.getOptionDesc() : info.getOptionCode();
    }

    protected final void setCarType(VehicleEntry carInfo) {
        // The car type row shows the types offered; the first is chosen until another is tapped.
        viewState = new CarTypeAdapter(mContext);
        if (!carInfo.carList.isEmpty()) {
            viewState.setCarTypes(carInfo.carList);
            viewState.setPosition(0);
            orderCreateInfos.carType = carInfo.carList.get(0);
            orderCreateInfos.carType.isSelect = true;
        }
        if (isViewAttached()) {
            ((OrderCreateView) getView()).setCarTypeAdapter(viewState);
        }
    }

    /**
     * The accounts are in (onOrderUsersLoaded): the car types of the city the trip starts in are
     * shown, and the trip is priced once both ends are set (CarTypeSelectHandler).
     */
    protected void onResumeRefresh() {
        String cityId = buildRequest().startCityId;
        if (!TextUtils.isEmpty(cityId)) {
            loadCarTypes(cityId, new CarTypeSelectHandler(this));
        }
    }

    /**
     * The order is booked for a chosen time (true) or made for now (false).
     */
    protected void setRefresh(boolean refresh) {
        hasDefaultTime = refresh;
    }

    final void setPayMode(int payMode) {
    }

    protected final void dismissDialogs() {
        for (AlertDialog dialog : new AlertDialog[] {timeDialog, priceDialog, couponDialog, commitDialog, ruleDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    final void showPayPage() {
    }

    /**
     * Asks the price of the order the form holds (both ends, car type, time, coupon): the route
     * between the ends gives its distance and time (RouteEstimateCallback), then requestEstimate
     * sends it. callback hears whether a price came back. Nothing is asked before both ends are
     * filled.
     */
    public final void setCallback(BooleanResultCallback callback) {
        if (!isViewAttached() || !getView().areLocationsFilled()) {
            return;
        }
        OrderRequestParams coords = buildRequest();
        if (coords == null || TextUtils.isEmpty(coords.startLat) || TextUtils.isEmpty(coords.endLat)) {
            return;
        }
        EstimateRequest request = new EstimateRequest();
        request.setType(orderCreateInfos.server.type);
        request.setCarTypeIds(orderCreateInfos.getCarTypeIdString());
        request.setCityId(coords.startCityId);
        request.setEndCityId(coords.endCityId);
        request.setStartCityCode(coords.startCityCode);
        request.setEndCityCode(coords.endCityCode);
        request.setAirCode(coords.airCode);
        request.setRequestChannel(coords.requestChannel);
        request.setOrderTime(getUseTimeText(false));
        request.setEstimateType(EstimateRequest.ESTIMATE_FEE);
        request.setCompanyId(orderCreateInfos.companyId);
        request.setPassengerMobile(orderCreateInfos.selectPassenger.phone);
        request.setAcceptCooperation(orderCreateInfos.acceptCooperation);
        applyCoupon(request);
        new PilotRouteHelper(mContext).requestRoute(Double.parseDouble(coords.startLat), Double.parseDouble(coords.startLng),
                Double.parseDouble(coords.endLat), Double.parseDouble(coords.endLng),
                new RouteEstimateCallback(this, request, coords, callback, null));
    }

    //弹出确认dialog
    private void showConfirmDialog(BooleanResultCallback callback, boolean isEstimate,
            String estimatePrice, String topTitleText, String title) {
    }

    /**
     * Sends the estimate; the form shows it is estimating until EstimateResponseCallback answers.
     * toOrder marks the price as the one the order will carry (a real fee).
     */
    final void requestEstimate(EstimateRequest params, boolean toOrder, BooleanResultCallback callback, Map<String, String> dumpMap) {
        if (isViewAttached()) {
            getView().setEstimateLoading(true);
        }
        MapiRequestDispatcher.send(mContext, params, new EstimateResponseCallback(this, params, callback, toOrder, dumpMap));
    }

    /**
     * The coupon chosen for the order goes with the estimate as a cash coupon (type 1); with none
     * chosen the server applies the best one the member holds. Answers the coupon type sent.
     */
    protected int applyCoupon(EstimateRequest params) {
        params.setCashCouponId(orderCreateInfos.selectCoupon.cashCouponId);
        params.setCashCouponType(1);
        return params.getCashCouponType();
    }

    /**
     * Shows the stored estimate on the form: the price of the chosen car type (or the one the
     * server marked), its title, float factor, discounts and the coupon it used. The estimate's
     * params are kept with the order; null params come with no price, which clears it.
     */
    final void addParams(Map<String, String> params) {
        orderCreateInfos.kvsa = params;
        PreFeeEntry fee = orderCreateInfos.estimateFee;
        if (!isViewAttached()) {
            return;
        }
        if (fee.listContent.isEmpty()) {
            getView().setPriceValue("");
            return;
        }
        PreFeeEntry.Content content = fee.listContent.get(fee.position);
        for (PreFeeEntry.Content item : fee.listContent) {
            if (item.carTypeId.equals(orderCreateInfos.getCarTypeIdString())) {
                content = item;
            }
        }
        orderCreateInfos.currentFloatFactor = content.floatFactor;
        getView().setPriceTitle(content.estimateTitle);
        getView().setPriceValue(content.estimateValue);
        getView().setDescTitle(fee.title);
        if (content.isFloatPrice) {
            getView().setFloatFactor(content.floatFactor);
        } else {
            getView().setFloatFactorVisible(false);
        }
        getView().showActivityDiscounts(content.activityDiscount);
        getView().setMaybeOutCityVisible(content.isShowMaybeOutCity);
        if (TextUtils.isEmpty(content.estimateCouponId)) {
            orderCreateInfos.selectCoupon = new CouponsEntry();
            getView().showCoupon(null);
        } else {
            CouponsEntry coupon = new CouponsEntry();
            coupon.cashCouponId = content.estimateCouponId;
            coupon.amount = content.estimateCouponAmount;
            coupon.couponDesc = content.estimateCouponTitle;
            orderCreateInfos.selectCoupon = coupon;
            getView().showCoupon(coupon);
        }
    }

    protected final void loadCarTypes(String katCode, CarTypeSelectListener listener) {
        // The car groups of the base data that serve the city katCode (a group without a
        // service list serves every city) become the car types offered there.
        VehicleEntry carTypes = new VehicleEntry();
        Banner[] groups = CityManager.CityManagerHolder.getInstance().banners.getBanners();
        if (groups != null) {
            for (Banner group : groups) {
                List<Integer> cities = BaseDataManager.cityGroups.get(group.id);
                if (cities == null || cities.contains(Integer.valueOf(katCode))) {
                    CarTypeEntry type = new CarTypeEntry();
                    type.groupId = String.valueOf(group.id);
                    type.groupName = group.name;
                    type.carDesc = group.desc;
                    type.picPath = group.imageUrl;
                    carTypes.carList.add(type);
                }
            }
        }
        carTypes.isSupport = !carTypes.carList.isEmpty();
        listener.onCarTypeSelected(carTypes);
    }

    /** The accounts the member may order with; CompanyAccountCallback picks one and goes on. */
    private void requestOrderCount() {
        MapiRequestDispatcher.send(mContext, new GetAccountListRequest(), new CompanyAccountCallback(this));
    }

    /** The estimate's places: the pick-up point and the destination the form holds. */
    protected final OrderRequestParams placeParams() {
        OrderRequestParams params = new OrderRequestParams();
        NormalLocation up = orderCreateInfos.upLocation;
        NormalLocation down = orderCreateInfos.downLocation;
        params.startLat = up.lat;
        params.startLng = up.lng;
        params.endLat = down.lat;
        params.endLng = down.lng;
        params.startName = up.name;
        params.startDistrict = up.district;
        params.startAddress = TextUtils.isEmpty(up.snippet) ? up.address : up.snippet;
        params.endName = down.name;
        params.endDistrict = down.district;
        params.endAddress = TextUtils.isEmpty(down.snippet) ? down.address : down.snippet;
        params.startCityId = TextUtils.isEmpty(up.cityId) ? orderCreateInfos.cityInfo.cityId : up.cityId;
        params.endCityId = TextUtils.isEmpty(down.cityId) ? params.startCityId : down.cityId;
        params.startCityCode = up.poiCityCode;
        params.endCityCode = down.poiCityCode;
        params.startPoiId = up.poiId;
        params.endPoiId = down.poiId;
        params.startRecIndex = up.recIndex;
        return params;
    }

    /**
     * The order as the page shows it, now or at the chosen time: both ends,
     * the car type, the passenger (the user when none is chosen), the coupon, the paying
     * account and its company options.
     */
    protected final CreateOrderData fillPlaces(CreateOrderData data) {
        OrderCreateInfos infos = orderCreateInfos;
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
        data.orderTime = getUseTimeText(false);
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
        data.payMode = infos.orderUserEntry.selectedUser.payMode;
        data.estimateDistance = infos.estimateKilometer;
        data.acceptCooperation = infos.acceptCooperation;
        data.carUseRemark = infos.carUseRemark;
        data.carPurposeName = infos.carPurposeName;
        data.settleCenterCode = infos.settleCenterCode;
        data.costCenter = infos.costCenter;
        data.projectNum = infos.projectNum;
        return data;
    }

    /**
     * The coupon row: the coupons the member may use on this order (its city, car type, service,
     * time and estimated amount) are fetched; OrderCouponListCallback opens the list.
     */
    protected final void requestCoupons(String serviceId) {
        CouponListOrderRequest request = new CouponListOrderRequest();
        request.setCityId(orderCreateInfos.cityInfo.cityId);
        request.setCarId(orderCreateInfos.getCarTypeIdString());
        request.setServiceId(serviceId);
        double amount = 0;
        for (PreFeeEntry.Content content : orderCreateInfos.estimateFee.listContent) {
            if (content.carTypeId.equals(orderCreateInfos.getCarTypeIdString()) || amount == 0) {
                amount = TextUtils.isEmpty(content.estimateOriginValue) ? 0 : Double.parseDouble(content.estimateOriginValue);
            }
        }
        request.setAmount(amount);
        request.setOrderTime(getUseTimeText(false));
        request.setCouponId(orderCreateInfos.selectCoupon.cashCouponId);
        request.setPassengerMobile(orderCreateInfos.selectPassenger.phone);
        request.setCompanyId(orderCreateInfos.companyId);
        request.setPageNo(1);
        request.setPageSize(15);
        MapiRequestDispatcher.send(mContext, request, new OrderCouponListCallback(this, request));
    }

    /**
     * The order button (order_car_button): the form is checked, then the order is sent, checked
     * against a like order already booked (checkOrder).
     */
    public final void onBack() {
        checkOrder();
    }

    /**
     * A picked place ("location_select", with its city "city_info") comes back: 10160 is the
     * pick-up point, 10161 the destination. The page shows it, and the price is asked again. A
     * drop-off at the airport (type 8) keeps its pick-up city apart: the car types of that city
     * load with it (OrderCityChangeCallback).
     */
    public final void onRequestResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode != Activity.RESULT_OK || data == null || !(data.getSerializable("location_select") instanceof NormalLocation)) {
            return;
        }
        NormalLocation picked = (NormalLocation) data.getSerializable("location_select");
        BaseCityInfo city = (BaseCityInfo) data.getSerializable("city_info");
        if (requestCode == 10160 && "8".equals(orderCreateInfos.server.type) && city != null) {
            loadCarTypes(city.cityId, new OrderCityChangeCallback(this, city, picked));
            return;
        }
        if (requestCode == 10160) {
            orderCreateInfos.upLocation = picked;
            if (city != null) {
                orderCreateInfos.cityInfo = city;
                baseCity = city;
            }
            if (isViewAttached()) {
                getView().setBoardingLocation(orderCreateInfos.cityInfo.showCityName, picked.name);
            }
        } else if (requestCode == 10161) {
            orderCreateInfos.downLocation = picked;
            if (city != null) {
                orderCreateInfos.downCityInfo = city;
            }
            if (isViewAttached()) {
                getView().setDropoffLocation(orderCreateInfos.downCityInfo.showCityName, picked.name);
            }
        }
        setCallback(null);
    }

    /** The passenger row: the passenger page opens on the one who rides and answers 10145 (ChangePassengerResultCallback). */
    protected final void showPassengerPage() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("passenger_info", orderCreateInfos.selectPassenger);
        bundle.putBoolean("full_screen", false);
        ((BaseActivity) mContext).showFragment(-1, ChangePassengerFragment.class, bundle, new ChangePassengerResultCallback(this));
    }

    /** The passenger picked rides: the form shows them, the order carries them, and the trip is priced for them. */
    public final void setPassenger(PassengerEntry passengerEntry) {
        orderCreateInfos.selectPassenger = passengerEntry;
        if (isViewAttached()) {
            getView().showPassenger(passengerEntry);
        }
        setCallback(null);
    }

    /**
     * A picker activity's answer is taken as a picker page's (onRequestResult). The coupon list
     * (10355) answers the coupon chosen for the order ("select_coupon"), or none; the price is
     * asked again with it. The passenger page (10145) answers the passenger ("select_passenger").
     * The company options page (10522) answers the company's options ("companyConfig").
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10522 && resultCode == Activity.RESULT_OK && data != null) {
            companyConfig = (CompanyConfig) data.getSerializableExtra("companyConfig");
            if (isViewAttached()) {
                getView().showCompanyConfig(companyConfig);
            }
            setCompanyConfig(companyConfig);
            return;
        }
        if (requestCode == 10145 && resultCode == Activity.RESULT_OK) {
            setPassenger((PassengerEntry) data.getSerializableExtra("select_passenger"));
            return;
        }
        if (requestCode == 10355 && resultCode == Activity.RESULT_OK) {
            CouponsEntry coupon = data == null ? null : (CouponsEntry) data.getSerializableExtra("select_coupon");
            orderCreateInfos.selectCoupon = coupon != null ? coupon : new CouponsEntry();
            if (isViewAttached()) {
                getView().showCoupon(coupon);
            }
            setCallback(null);
            return;
        }
        onRequestResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    protected void saveArgs(Bundle args) {
    }

    /** A booking without its time: the time picker opens. */
    public final void onCancel() {
        resetTimeRange();
    }

    protected void setUserName(String name) {
    }

    public final void clearState() {
    }

    /**
     * Sends the order the page describes (fillOrderData). checkDuplicate is false when the user
     * chose to order again over a like order (CommitDialogListener); the async token of the first
     * send is sent again, so the server keeps one order. ExpressCreateOrderCallback handles the
     * answer.
     */
    private void showCommit(boolean checkDuplicate) {
        CreateOrderData data = fillOrderData(new CreateOrderData());
        data.checkDuplicate = checkDuplicate;
        CreateOrderRequest request = new CreateOrderRequest(data, mContext);
        if (TextUtils.isEmpty(asyncToken)) {
            asyncToken = AsyncTokenGenerator.generate(System.currentTimeMillis(), data);
        }
        request.monitorCreateOrderParams(mContext);
        request.setHeader("carAsyncToken", asyncToken);
        MapiRequestDispatcher.send(mContext, request, new ExpressCreateOrderCallback(this, data, request));
    }

    /** Token of the order being sent; a created order clears it. */
    protected String asyncToken = "";

    /** The order is made: its dispatch page opens, and the next order gets a new token. */
    protected void onOrderCreated(CreateOrderResponseModel model, CreateOrderData data, CreateOrderRequest request) {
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

    /** The form says whether the order is complete (its tip shows what is missing); a complete one is sent. */
    protected void checkOrder() {
        if (isViewAttached() && getView().checkOrderInfos(orderCreateInfos)) {
            showCommit(true);
        }
    }

    /**
     * A place row of the given city: the pick-up search (upCityType) answers 10160, the destination
     * search 10161.
     */
    protected void onCityResult(boolean upCityType, BaseCityInfo baseCity) {
        openAddressSearch(upCityType, baseCity);
    }

    /** The company options row: the options page opens on the paying company's options and answers 10522. */
    protected void setPhone(String tel) {
        Intent intent = new Intent(mContext, CompanyOptionsActivity.class);
        intent.putExtra("companyId", tel);
        intent.putExtra("companyConfig", companyConfig);
        startForResult(intent, 10522);
    }

    /** The drop-off row: the destination search of the trip's city answers 10161. */
    protected final void openDestinationSearch() {
        openAddressSearch(false, TextUtils.isEmpty(orderCreateInfos.downCityInfo.cityId) ? orderCreateInfos.cityInfo : orderCreateInfos.downCityInfo);
    }

    /** The pick-up row: the pick-up search of the order's city answers 10160. */
    protected final void openPickupSearch() {
        openAddressSearch(true, orderCreateInfos.cityInfo);
    }

    /** The address search of the city: the pick-up search (up) answers 10160, the destination search 10161. */
    private void openAddressSearch(boolean up, BaseCityInfo city) {
        Intent intent = new Intent(mContext, up ? SearchUpAddressActivity.class : SearchDownAddressActivity.class);
        intent.putExtra(up ? "up_address" : "isEnd", true);
        intent.putExtra("cityInfo", city);
        intent.putExtra("title", mContext.getString(up ? R.string.select_start_title_cn : R.string.select_end_title_cn));
        startForResult(intent, up ? 10160 : 10161);
    }

    /** The price row: the fee lines of the estimate, when there are any. */
    protected final void showFeeDetail() {
        if (orderCreateInfos.estimateFee.listContent.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("detail_fee", orderCreateInfos.estimateFee);
            bundle.putString("up_cityid", orderCreateInfos.cityInfo.cityId);
            ((BaseActivity) mContext).showFragment(View.NO_ID, FeeDetailNewFragment.class, bundle, null, BaseActivity.ANIM_FADE);
        }
    }

    /**
     * A page whose answer the form waits for: to the form's fragment when the form is one (its
     * activity hands it on), else to the form's activity.
     */
    protected final void startForResult(Intent intent, int requestCode) {
        if (isViewAttached() && getView() instanceof android.support.v4.app.Fragment) {
            ((android.support.v4.app.Fragment) getView()).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) mContext).startActivityForResult(intent, requestCode);
        }
    }

    private static void addStringExtra(Intent intent, String s) {
    }

    /**
     * The use time of the order (now when none was chosen): "MM-dd HH:mm" to show, or the
     * "yyyy-MM-dd HH:mm:ss" the requests carry. A drop-off at the airport (type 8) keeps its own.
     */
    public final String getUseTimeText(boolean isForDisplay) {
        Date time = "8".equals(orderCreateInfos.server.type) ? orderCreateInfos.type8useCarTime : orderCreateInfos.useCarTime;
        if (time == null) {
            time = PilotApp.getServerCalendar().getTime();
        }
        return new SimpleDateFormat(isForDisplay ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm:ss").format(time);
    }

    /**
     * Takes the use time (null: now) and shows it; remainNowBtn keeps "now" offered the next time
     * the time picker opens.
     */
    protected final void setUseTime(Date time, boolean remainNowBtn) {
        if ("8".equals(orderCreateInfos.server.type)) {
            orderCreateInfos.type8useCarTime = time;
        } else {
            orderCreateInfos.useCarTime = time;
        }
        autoSelect = remainNowBtn;
        selectedTime = time == null ? "" : getUseTimeText(true);
        if (isViewAttached()) {
            getView().setDate(time);
        }
    }

    /** The form's checks failed: the tip (a string resource) says what is missing. */
    public final void setDayRange(int days) {
        if (isViewAttached()) {
            getView().showTipRes(days);
        }
    }

    /**
     * The use-time row: opens the time picker (DateWheelWidget) at the chosen time, with "now"
     * offered; ReserveTimeCallback takes the answer (a date books the car, none calls it now).
     */
    public final void resetTimeRange() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_now_button", autoSelect);
        Date time = "8".equals(orderCreateInfos.server.type) ? orderCreateInfos.type8useCarTime : orderCreateInfos.useCarTime;
        bundle.putBoolean("current_time_is_now", time == null);
        if (time != null) {
            bundle.putSerializable("use_time", time);
        }
        ReserveTimeCallback callback = new ReserveTimeCallback(this);
        if (isViewAttached() && getView() instanceof BaseFragment) {
            ((BaseActivity) mContext).pushFragment((BaseFragment) BaseFragment.newInstance(mContext, DateWheelWidget.class, bundle, callback));
        } else if (isViewAttached()) {
            ((BaseActivity) getView()).showFragment(View.NO_ID, DateWheelWidget.class, bundle, callback, BaseActivity.ANIM_FADE);
        }
    }

    protected void onPhoneInfoGot(boolean hasError) {
    }

    /** A car type tapped in the car type row becomes the order's; its price is asked. */
    public final void setTimeRange(int minute) {
        if (viewState == null || minute < 0 || minute >= viewState.getCount()) {
            return;
        }
        viewState.setPosition(minute);
        orderCreateInfos.carType = viewState.getItem(minute);
        orderCreateInfos.carType.isSelect = true;
        viewState.notifyDataSetChanged();
        setCallback(null);
    }

    /** The cooperation checkbox: whether a partner company's car may take the order. */
    public final void setEnabled(boolean enabled) {
        orderCreateInfos.acceptCooperation = enabled;
    }

    protected abstract CreateOrderData fillOrderData(CreateOrderData orderData);

    protected abstract void initView();

    protected abstract OrderRequestParams buildRequest();

    public abstract void onCreateOrder();

    public abstract void onCityChanged();

    public abstract void onTimeChanged();

    public abstract void onCarTypeChanged();

    public abstract void onLocationChanged();

    public abstract void onPassengerChanged();

    public abstract void onCouponChanged();

    /**
     * 下单参数封装
     */
    public static final class OrderRequestParams {
        public String startCityCode = "";
        public String endCityCode = "";
        public String upCityCode = "";
        public String downCityCode = "";
        public int startRecIndex = 0;
        public String startLat;
        public String startLng;
        public String endLat;
        public String endLng;
        public String startAddress;
        public String startName;
        public String startDistrict;
        public String startCityId;
        public String startPoiId;
        public String endName;
        public String endDistrict;
        public String endCityId;
        public String endPoiId;
        public String tripType;
        /**
         * Defaults to 1. The cooperation presenter sets it to 3.
         */
        public int requestChannel = 1;
        public String endAddress;
        public String useTime;
        public String flightNo;
        public String flightDate;
        public String couponId;
        public String remark;
        public String airCode;
        public boolean acceptCooperation = false;
    }

    public interface CarTypeSelectListener {
        void onCarTypeSelected(VehicleEntry carInfo);
    }

    public interface BooleanResultCallback {
        void onResult(boolean result);
    }

}
