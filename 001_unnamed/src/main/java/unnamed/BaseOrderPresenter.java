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
import com.ixratia.ucar.pilot.mode.CarTypeEntry;
import com.ixratia.ucar.pilot.mode.OrderCreateInfos;
import com.ixratia.ucar.pilot.mode.VehicleEntry;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.InvitationEntry;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.base.mode.OrderUserEntry;
import com.lorvalix.base.mode.PartyCarUseEntry;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.biz.mine.more.activity.Configs;
import com.lorvalix.biz.mine.trip.activity.TripPayCouponsActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.order.companyoptions.mapi.companyConfig.CompanyConfigRequest;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;
import com.lorvalix.order.mapi.estimate.EstimateRequest;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderRequest;
import com.lorvalix.rollorder.model.CreateOrderResponseModel;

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
    public CompanyAccountAdapter2 userSelectAdapter = null;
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
                CompanyAccountAdapter2 adapter = presenter.userSelectAdapter;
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
                ((OrderCreateView) presenter.getView()).setFieldVisibleM(true);
                ((OrderCreateView) presenter.getView()).setFieldVisibleQ(true);
                ((OrderCreateView) presenter.getView()).setTextF(presenter.orderCreateInfos.orderUserEntry.selectedUser.accountName);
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
            ((OrderCreateView) presenter.getView()).setFieldVisibleM(false);
            ((OrderCreateView) presenter.getView()).setFieldVisibleP(false);
            ((OrderCreateView) presenter.getView()).setFieldVisibleQ(false);
            ((OrderCreateView) presenter.getView()).setFieldVisibleJ(true);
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
        // mContext must be an Activity, because the result returns through request code 10355.
        Intent intent = new Intent(presenter.mContext, TripPayCouponsActivity.class);
        intent.putExtra("coupon_request", request);
        intent.putExtra("total_entry", response);
        intent.putExtra("currentCouponId", currentCouponId);
        // The account name is only used as the list title for pay mode 4.
        if (presenter.orderCreateInfos.orderUserEntry.selectedUser.payMode == 4) {
            intent.putExtra("couponListTitle", presenter.orderCreateInfos.orderUserEntry.selectedUser.accountName);
        }
        ((Activity) presenter.mContext).startActivityForResult(intent, 10355);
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
     * destination city ("downCityInfo"), the order ("information": both ends and the time) and
     * the passenger ("select_passenger").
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
        }
        PassengerEntry passenger = (PassengerEntry) args.getSerializable("select_passenger");
        if (passenger != null) {
            orderCreateInfos.selectPassenger = passenger;
        }
        if (isViewAttached()) {
            getView().setPassengerField(orderCreateInfos.cityInfo.showCityName, orderCreateInfos.upLocation.name);
            getView().setContactField(orderCreateInfos.downCityInfo.showCityName, orderCreateInfos.downLocation.name);
            getView().setDate(orderCreateInfos.useCarTime);
            if (passenger != null) {
                getView().showPassenger(passenger);
            }
        }
    }

    public final void onClear() {
    }

    public final void setIndex(int position) {
    }

    public void setUserNameText(String name) {
    }

    public final void refreshView() {
    }

    protected final void resetState() {
    }

    protected void refreshUser() {
    }

    public void onPayModeChanged() {
    }

    public final void setCompanyConfig(CompanyConfig config) {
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

    protected void onResumeRefresh() {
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
    }

    final void showPayPage() {
    }

    public final void setCallback(BooleanResultCallback callback) {
    }

    //弹出确认dialog
    private void showConfirmDialog(BooleanResultCallback callback, boolean isEstimate,
            String estimatePrice, String topTitleText, String title) {
    }

    final void requestEstimate(EstimateRequest params, boolean toOrder, BooleanResultCallback callback, Map<String, String> dumpMap) {
    }

    protected int applyCoupon(EstimateRequest params) {
        return 0;
    }

    final void addParams(Map<String, String> params) {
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

    private void requestOrderCount() {
    }

    /**
     * The order button (order_car_button): the order is sent, checked against a like order
     * already booked.
     */
    public final void onBack() {
        showCommit(true);
    }

    /**
     * A picked place ("location_select", with its city "city_info") comes back: 10160 is the
     * pick-up point, 10161 the destination. The page shows it.
     */
    public final void onRequestResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode != Activity.RESULT_OK || data == null || !(data.getSerializable("location_select") instanceof NormalLocation)) {
            return;
        }
        NormalLocation picked = (NormalLocation) data.getSerializable("location_select");
        BaseCityInfo city = (BaseCityInfo) data.getSerializable("city_info");
        if (requestCode == 10160) {
            orderCreateInfos.upLocation = picked;
            if (city != null) {
                orderCreateInfos.cityInfo = city;
                baseCity = city;
            }
            if (isViewAttached()) {
                getView().setPassengerField(orderCreateInfos.cityInfo.showCityName, picked.name);
            }
        } else if (requestCode == 10161) {
            orderCreateInfos.downLocation = picked;
            if (city != null) {
                orderCreateInfos.downCityInfo = city;
            }
            if (isViewAttached()) {
                getView().setContactField(orderCreateInfos.downCityInfo.showCityName, picked.name);
            }
        }
    }

    public final void setPassenger(PassengerEntry passengerEntry) {
    }

    /** A picker activity's answer is taken as a picker page's (onRequestResult). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        onRequestResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    protected void saveArgs(Bundle args) {
    }

    public final void onCancel() {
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

    protected void onOrderCreated(CreateOrderResponseModel result, CreateOrderData orderData, CreateOrderRequest request) {
    }

    protected void checkOrder() {
    }

    protected void onCityResult(boolean upCityType, BaseCityInfo baseCity) {
    }

    protected void setPhone(String tel) {
    }

    private static void addStringExtra(Intent intent, String s) {
    }

    public final String getUseTimeText(boolean isForDisplay) {
        return null;
    }

    protected final void setUseTime(Date time, boolean remainNowBtn) {
    }

    public final void setDayRange(int days) {
    }

    public final void resetTimeRange() {
    }

    protected void onPhoneInfoGot(boolean hasError) {
    }

    public final void setTimeRange(int minute) {
    }

    public final void setEnabled(boolean enabled) {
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
