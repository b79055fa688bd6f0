/*
 * Drives a taxi order form that sits on the home map: it shows the pick-up and drop-off cities and
 * addresses, the boarding time, the passenger, the meter switch, the tip and a message to the
 * driver, and it places the order. Each tap goes through onClick to a lazily built
 * TCarOrderPresenter. The presenter holds the order data and calls back into the public setters
 * here to redraw the views. City events arrive over EventBus between the registration in
 * onCreateView and the unregistration in onDestroy. Activity and fragment results are handed on to
 * the presenter, and every click is reported to ClickTrackAspect once it has been handled.
 */
package com.cytavia.order.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.ixratia.ucar.fragment.DateWheelWidget;
import com.ixratia.ucar.pilot.R;
import com.cytavia.order.activity.TaxiMessageActivity;
import com.cytavia.order.mapi.taxitip.GetTcarTipNumHttpRequest;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.Account;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;
import com.lorvalix.order.fragment.TryUCarFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BookingTimeUtils;
import unnamed.CallbackView;
import unnamed.City;
import unnamed.CityContext;
import unnamed.CityHolder;
import unnamed.CityManager;
import unnamed.ClickTrackAspect;
import unnamed.CloseTaxiEvent;
import de.greenrobot.event.EventBus;
import unnamed.FieldEncryptor;
import unnamed.ImageLoader;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.LayoutReadyListener;
import unnamed.LogUtils;
import unnamed.MapiRequestDispatcher;
import unnamed.OrderCallback;
import unnamed.BaseOrderInformation;
import unnamed.TCarOrderPresenter;
import unnamed.OrderTimeListener;
import unnamed.PassengerChangeListener;
import unnamed.PassengerView;
import unnamed.RequestLocationEvent;
import unnamed.TipNumCallback;
import unnamed.TipPiecesListener;

/**
 * Acts as the presenter's passenger view and callback view, and as the one click listener for
 * every tappable view in the form; the type parameter P is not referenced in the body.
 */
public class CreateTorderFragement<P extends TCarOrderPresenter> extends BaseFragment implements View.OnClickListener,
        PassengerView<TCarOrderPresenter>, CallbackView<OrderCallback> {
    public OrderCallback orderCallback;

    private Button ucarTab, taxiTab;
    private ImageView backButton, requestLocalIcon;
    private TextView forOtherText;
    private RelativeLayout boardingLocationLayout;

    private View tcarLayout, passengerLayout;
    private TextView passengerText;
    private ImageView passengerArrow;
    /**
     * 上车城市显示,上车地址显示.
     */
    private TextView upCityText, upAddressText;
    /**
     * 箭头右侧textview 下车点
     */
    private RelativeLayout dropoffLocationLayout;
    /**
     * 下车城市显示,下车地址显示
     */
    private TextView downCityText, downAddressText;
    /**
     * 用车时间
     */
    private View boardingTimeLayout, dateTimeLayout;
    /** 默认时间(立即用车) */
    private TextView defaultTimeText;
    /** 用车时间的今天 显示时间 显示日期 */
    private TextView todayText, hourMinuteText, dateText;

    /** 子项容器 */
    private LinearLayout subItemsLayout;
    /** 计价器、小费、留言布局 */
    private RelativeLayout meterLayout, tipLayout, leaveMessageLayout;
    /** 开启计价器 */
    private ImageView meterIcon;
    /** 到达付小费 */
    private TextView meterTipText;
    /** 留言司机 */
    private TextView leaveMessageText;
    /** 呼叫按钮 */
    private Button orderCarButton;
    private View spaceView;

    private TCarOrderPresenter presenter;
    /**
     * Written and read only through the static accessors below, which hand LayoutReadyListener
     * access to this private state.
     */
    private int pendingIndex;

    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds the static join-point descriptor for onClick once per class load. onClick passes
        // it to Factory.makeJP and then to ClickTrackAspect.
        Factory factory =
                new Factory(
                        "CreateTorderFragement.java",
                        CreateTorderFragement.class);
        ajc$tjp_0 =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.cytavia.order.fragement.CreateTorderFragement",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        476);
    }

    /** Accessors used by LayoutReadyListener. */
    public static int setPendingIndex(CreateTorderFragement fragement, int index) {
        // Returns the stored index so that the caller can use the assignment as an expression.
        fragement.pendingIndex = index;
        return index;
    }

    /**
     * Lets LayoutReadyListener reach the layout whose global-layout callback it receives.
     */
    public static View getTcarLayout(CreateTorderFragement fragement) {
        return fragement.tcarLayout;
    }

    public static int getPendingIndex(CreateTorderFragement fragement) {
        return fragement.pendingIndex;
    }

    /**
     * Every path except onDestroy goes through this method, so the presenter exists from first use
     * onward and its view back-reference always points at this fragment; onDestroy reads the field
     * directly, so it never builds a presenter only to detach it.
     */
    private TCarOrderPresenter getPresenter() {
        if (presenter == null) {
            presenter = new TCarOrderPresenter(getActivity());
            presenter.view = this;
        }
        return presenter;
    }

    /**
     * Root of the inflated layout, kept for the fragment's lifetime once onCreateView has run.
     */
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When hosted by MainMapActivity, the drawer is locked and the home map's invitation icons
        // and serving-order line are hidden before the taxi form appears.
        if (getActivity() != null && getActivity() instanceof MainMapActivity){
            ((MainMapActivity)getActivity()).lockDrawerClosed();
            // The map fragment may not exist yet; only when it does are its meeting-car page
            // hidden and its serving-order check dismissed.
            if (((MainMapActivity)getActivity()).getMapFragment() != null){
                ((MainMapActivity)getActivity()).getMapFragment().getMeetingCarPresenter().onPageHide();
                ((MainMapActivity)getActivity()).getMapFragment().getPresentOrderPresenter().dismissCheckOrder();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returning null, as the base Fragment does, supplies no custom animation from this fragment
     * for its transitions.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        view = inflater.inflate(R.layout.tcar_createorder_fragement, container, false);
        view.findViewById(R.id.taxi_ucar_tab).setBackgroundResource(R.drawable.mainmap_taxi_ucar_tab_style2);
        ucarTab = (Button) view.findViewById(R.id.ucartab);
        taxiTab = (Button) view.findViewById(R.id.taxitab);
        backButton = (ImageView) view.findViewById(R.id.tcar_back);
        requestLocalIcon = (ImageView) view.findViewById(R.id.request_local);
        forOtherText = (TextView) view.findViewById(R.id.tcar_for_other);
        boardingLocationLayout = (RelativeLayout) view.findViewById(R.id.change_boarding_location);

        tcarLayout = view.findViewById(R.id.tcar_layout);
        passengerLayout = view.findViewById(R.id.order_passenger_layout);
        passengerText =  (TextView)view.findViewById(R.id.tcar_passenger_tv);
        passengerArrow = (ImageView) view.findViewById(R.id.tcar_passenger_right_iv);

        upCityText = (TextView) view.findViewById(R.id.tcar_up_city_tv);
        upAddressText = (TextView) view.findViewById(R.id.tcar_up_address_tv);

        dropoffLocationLayout = (RelativeLayout) view.findViewById(R.id.dropoff_location_layout);
        downCityText = (TextView) view.findViewById(R.id.tcar_down_city_tv);
        downAddressText = (TextView) view.findViewById(R.id.tcar_down_address_tv);

        boardingTimeLayout = view.findViewById(R.id.change_boarding_time_layout);
        dateTimeLayout = view.findViewById(R.id.date_time_layout);
        defaultTimeText = (TextView) view.findViewById(R.id.time_default);
        todayText = (TextView) view.findViewById(R.id.time_today);
        hourMinuteText = (TextView) view.findViewById(R.id.time_hour_munite);
        dateText = (TextView) view.findViewById(R.id.time_date);

        subItemsLayout = (LinearLayout) view.findViewById(R.id.subcreateitems);
        meterLayout = (RelativeLayout) view.findViewById(R.id.tcar_createorder_meter_layout);
        tipLayout = (RelativeLayout) view.findViewById(R.id.tcar_createorder_tip_layout);
        leaveMessageLayout = (RelativeLayout) view.findViewById(R.id.tcar_createorder_leavemessage_layout);
        meterIcon = (ImageView) view.findViewById(R.id.tcar_meter_iv);
        orderCarButton = (Button) view.findViewById(R.id.order_car_button);
        spaceView = view.findViewById(R.id.space_view);
        // Puts the drop-off hint in place before the presenter is built; the empty-address branch
        // of setDownCity never calls loadTipCount, so it touches no presenter state.
        setDownCity("", "");
        meterTipText = (TextView) view.findViewById(R.id.tcar_meter_tip);
        leaveMessageText = (TextView) view.findViewById(R.id.tcar_leavemessage);

        // All of these views share onClick, which tells them apart by view id; the "for other"
        // text and the passenger row reach the same case.
        backButton.setOnClickListener(this);
        ucarTab.setOnClickListener(this);
        taxiTab.setOnClickListener(this);
        requestLocalIcon.setOnClickListener(this);
        forOtherText.setOnClickListener(this);
        boardingLocationLayout.setOnClickListener(this);
        passengerArrow.setOnClickListener(this);
        dropoffLocationLayout.setOnClickListener(this);
        orderCarButton.setOnClickListener(this);


        boardingTimeLayout.setOnClickListener(this);
        passengerLayout.setOnClickListener(this);
        meterLayout.setOnClickListener(this);
        tipLayout.setOnClickListener(this);
        leaveMessageLayout.setOnClickListener(this);
        // The listener is given this fragment and works through the static accessors above once
        // the taxi layout has been measured.
        tcarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));

        // Makes onEventMainThread(CityHolder) a subscriber delivered on the main thread; onDestroy
        // undoes this, so a fragment that reaches onCreateView but not onDestroy stays registered.
        EventBus.getDefault().register(this);

        TCarOrderPresenter orderPresenter = getPresenter();
        // The pick-up city starts as the app's current service city, and the drop-off city starts
        // as a new BaseCityInfo so no earlier drop-off is carried into this form.
        orderPresenter.orderInfos.cityInfo = PilotApp.getInstance().serviceCityInfo;
        orderPresenter.orderInfos.downCityInfo = new BaseCityInfo();
        BaseCityInfo cityInfo = orderPresenter.orderInfos.cityInfo;
        // A pick-up city counts as serving taxis only when isTaxi is 1; a null city or any other
        // value takes the else branch.
        if (cityInfo != null && cityInfo.isTaxi == 1) {
            orderPresenter.setCityInfo(cityInfo);
            // The pick-up starts at the located place, as the located city's CityHolder sets it.
            CityHolder located = new CityHolder();
            located.cityInfo = cityInfo;
            orderPresenter.onEventMainThread(located);
            ((CallbackView) orderPresenter.getView()).setOrderButtonEnabled(true);
        } else {
            // the current city has no taxi service, let the user pick another one
            ((CallbackView) orderPresenter.getView()).setOrderButtonEnabled(false);
            // The disabled holder still passes the current city to the presenter so the pick-up
            // fields are drawn, and then the city picker opens; its result comes back through
            // onActivityResult under request code 10171.
            CityHolder cityHolder = new CityHolder();
            cityHolder.cityInfo = PilotApp.getInstance().serviceCityInfo;
            cityHolder.enabled = false;
            orderPresenter.onEventMainThread(cityHolder);
            Intent intent = new Intent(orderPresenter.mContext, SelectCityActivity.class);
            intent.putExtra("server_type", "13");
            intent.putExtra("cityListType", 253);
            ((CreateTorderFragement) orderPresenter.getView()).startActivityForResult(intent, 10171);
        }
        return view;

    }

      /**
       * Handles CityHolder events posted over EventBus and hands each one to the presenter
       * unchanged.
       */
      public  void onEventMainThread(CityHolder cityHolder) {
            getPresenter().onEventMainThread(cityHolder);
      }

    /**
     * Results from pushed fragments, such as the passenger, time and tip pages, reach the
     * presenter through handleResult.
     */
    @Override
    public final void onFragmentResult(int requestCode, int resultCode,
                                       Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        getPresenter().handleResult(requestCode, resultCode, data);
    }

    /**
     * Results from activities started here, the city picker (10171) and the message page (10130),
     * are passed to the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With an empty address the row shows the pick-up hint in the yellow hint color and clears the
     * city; otherwise the address is shown in dark text, the city label appears only when
     * BookingTimeUtils.isCityChanged reports the city as changed, and loadTipCount runs.
     */
    public final void setUpCity(String city, String address) {
        if (FieldEncryptor.isEmpty(address)) {
            upAddressText.setTextColor(getResources().getColor(R.color.base_yellow2));
            upAddressText.setText(R.string.flight_input_search_key_up);
            upCityText.setText("");
        } else {
            upAddressText.setTextColor(getResources().getColor(R.color.color_343434));
            upAddressText.setText(address);
            upCityText.setText(city);

            if (!BookingTimeUtils.isCityChanged(city)) {
                upCityText.setVisibility(View.GONE);
            } else {
                upCityText.setVisibility(View.VISIBLE);
            }

            loadTipCount();

        }
    }

    public final void setOrderButtonText(String text){

        orderCarButton.setText(text);
    }
    /**
     * Mirrors setUpCity for the drop-off row, using its own hint string; loadTipCount runs only
     * when an address is given.
     */
    public final void setDownCity (String city,String address){
        if (FieldEncryptor.isEmpty(address)) {
            downAddressText.setTextColor(getResources().getColor(R.color.base_yellow2));
            downAddressText.setText(R.string.flight_input_search_key_down2);
            downCityText.setText("");
        } else {
            downAddressText.setTextColor(getResources().getColor(R.color.color_343434));
            downAddressText.setText(address);
            downCityText.setText(city);

            // The visibility set here is overwritten just below, where isCityChanged decides
            // whether the drop-off city label shows.
            downCityText.setVisibility(View.GONE);

          if (!BookingTimeUtils.isCityChanged(city)) {
               downCityText.setVisibility(View.GONE);
           } else {
               downCityText.setVisibility(View.VISIBLE);
           }

            loadTipCount();
        }
    }

    /**
     * 设置出发时间
     */
    public final void setBoardingTime(Date time) {
        // A null time stands for the immediate default and shows only the default text; any other
        // time hides it and fills the today or weekday label, the hour and minute, and the month
        // and day.
        if (time == null) {
            defaultTimeText.setVisibility(View.VISIBLE);
            dateTimeLayout.setVisibility(View.GONE);
        } else {
            defaultTimeText.setVisibility(View.GONE);
            dateTimeLayout.setVisibility(View.VISIBLE);
            hourMinuteText.setVisibility(View.VISIBLE);

            dateText.setVisibility(View.VISIBLE);

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat eFormat = new SimpleDateFormat("E");

            // Compares calendar days as yyyy-MM-dd strings in the default time zone rather than a
            // 24-hour span, so 23:50 today shows the today label while 00:10 tomorrow shows
            // tomorrow's weekday from the "E" pattern.
            if (format.format(time).equals(
                    format.format(System.currentTimeMillis()))) {
                // Without an attached activity the label keeps whatever text it had before.
                if (this.getActivity() != null) {
                    todayText.setText(this.getActivity().getResources()
                            .getString(R.string.flight_today));
                }
            } else {
                todayText.setText(eFormat.format(time));
            }
            // The two formatters are reused for the second line: a time of 14:05 shows as 14:05,
            // followed by the month and day in the MM月dd日 pattern.
            format = new SimpleDateFormat("HH:mm");
            eFormat = new SimpleDateFormat("MM月dd日");
            hourMinuteText.setText(format.format(time));
            dateText.setText(eFormat.format(time));
        }
    }

    /**
     * A null or empty tip leaves the current text in place; the String overload below follows the
     * same rule.
     */
    public final void setMeterTip (SpannableStringBuilder meterTip){

        if (!TextUtils.isEmpty(meterTip)){
            meterTipText.setText(meterTip);
        }

    }
    public final void setMeterTipText (String meterTip){

        if (!TextUtils.isEmpty(meterTip)){
            meterTipText.setText(meterTip);
        }

    }

    /**
     * A null or empty message leaves the text shown earlier, so this method cannot clear the
     * label.
     */
    public final void setLeaveMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            leaveMessageText.setText(message);
        }
    }
    /**
     * Shows the sub-items, spacer and order button only when both cities carry an id and the
     * pick-up city has isTaxi equal to 1, and hides all three otherwise; cityInfo and downCityInfo
     * are dereferenced without checks, so both must be non-null here.
     */
    public final void refreshCityViews (){

        LogUtils.i("cityInfo"+getPresenter().orderInfos.cityInfo.city_name +"  "+getPresenter().orderInfos.cityInfo.cityId);
        LogUtils.i("downCityInfo"+getPresenter().orderInfos.downCityInfo.city_name +"  "+getPresenter().orderInfos.downCityInfo.cityId);

        if (!TextUtils.isEmpty(getPresenter().orderInfos.cityInfo.cityId) && !TextUtils.isEmpty(getPresenter().orderInfos.downCityInfo.cityId) && getPresenter().orderInfos.cityInfo.isTaxi==1){
            subItemsLayout.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
            orderCarButton.setVisibility(View.VISIBLE);
        }
        else {
            subItemsLayout.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
            orderCarButton.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the same condition as refreshCityViews but only ever shows the views; it never hides
     * them.
     */
    private void loadTipCount (){

        if (!TextUtils.isEmpty(getPresenter().orderInfos.cityInfo.cityId) && !TextUtils.isEmpty(getPresenter().orderInfos.downCityInfo.cityId) && getPresenter().orderInfos.cityInfo.isTaxi==1){
            orderCarButton.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
            subItemsLayout.setVisibility(View.VISIBLE);
            // A tip-options request is sent only while selectedIndexes exists and is empty, so
            // once the list holds entries later address changes send no more requests, and a null
            // list sends none.
            if (getPresenter().selectedIndexes!=null&&getPresenter().selectedIndexes.size()==0){
                TCarOrderPresenter orderPresenter = getPresenter();
                // The log line is written only when ImageLoader reports debug mode.
                if (ImageLoader.getInstance().isDebug()) {
                    Log.v(LogUtils.getCallerTag(), "\u8fdb\u5165\u8c03\u7528\u5c0f\u8d39\u51fd\u6570\u65b9\u6cd5");
                }
                GetTcarTipNumHttpRequest request = new GetTcarTipNumHttpRequest();
                // TipNumCallback is given the presenter, so the response is handled there rather
                // than in this fragment.
                MapiRequestDispatcher.execute(orderPresenter.mContext, request, new TipNumCallback(orderPresenter));

            }
        }
    }
    /**
     * Returning false leaves every touch event unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Takes the same closing steps as the back button in onClick and returns true to report the
     * press as handled; with no activity attached nothing is done and false lets the host handle
     * it. The host is cast to MainMapActivity, so it must be one.
     */
    @Override
    public final boolean onBackPressed(){

       boolean  flag = true;

        if (getActivity() != null ){
            if(((MainMapActivity)getActivity()).getMapFragment() != null && null != ((MainMapActivity)getActivity()).getMapFragment().getHomeLocationPresenter() ){
                ((MainMapActivity)getActivity()).getMapFragment().getHomeLocationPresenter().tabSelected=HomePageFragLocationPresenter.TabSelectItem.UCar;
            }
            getPresenter().refresh();

            EventBus.getDefault().post( new CloseTaxiEvent());
            hideSoftInput();

        }else {
            flag = false;
        }

        return flag;
    }

    /**
     * The join point is built before any filtering, and the finally block hands it to the click
     * tracker even when a fast tap is dropped or a case throws.
     */
    @Override
    public void onClick(View v) {

        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // A tap that AppUtils.isFastClick flags is dropped for every view; the order button
            // adds its own two-second guard below.
            if (!AppUtils.isFastClick()) {
                switch (v.getId()) {
                    case R.id.tcar_back:
                        if (getActivity() != null){
                            if(((MainMapActivity)getActivity()).getMapFragment() != null && null != ((MainMapActivity)getActivity()).getMapFragment().getHomeLocationPresenter() ){
                                ((MainMapActivity)getActivity()).getMapFragment().getHomeLocationPresenter().tabSelected=HomePageFragLocationPresenter.TabSelectItem.UCar;
                            }
                            getPresenter().refresh();

                            EventBus.getDefault().post( new CloseTaxiEvent());
                            hideSoftInput();

                        }
                        break;
                    // Switches to the other car service: it closes the taxi form and either opens
                    // the trial page for the pick-up city or just refreshes the presenter; nothing
                    // happens without an activity or a pick-up city.
                    case R.id.ucartab:
                        if (getActivity() != null && getPresenter().orderInfos.cityInfo != null){

                            ((MainMapActivity)getActivity()).getMapFragment().getHomeLocationPresenter().tabSelected=HomePageFragLocationPresenter.TabSelectItem.UCar;

                            String city = getPresenter().orderInfos.cityInfo.city_name;
                            BaseCityInfo currenBaseCityInfo = null;
                            if (!TextUtils.isEmpty(city)){
                                City currentCity = null;
                                List<City> cities = CityManager.CityManagerHolder.getInstance().getAllCities();
                                if (cities != null && cities.size()> 0){


                                    // Matching is by substring in either direction, and the loop
                                    // does not stop early, so the last matching city in the list
                                    // wins; a pick-up name "Shanghai" matches a list entry
                                    // "Shanghai City", and the reverse also matches.
                                    for (City tempCity:cities){
                                        if (tempCity.cityName.contains(city) || city.contains(tempCity.cityName)){
                                            currentCity = tempCity;
                                        }
                                    }

                                }

                                if (currentCity != null){
                                    currenBaseCityInfo = new BaseCityInfo();
                                    currenBaseCityInfo.city_name = currentCity.cityName;
                                    currenBaseCityInfo.showCityName = currentCity.showCityName;
                                    currenBaseCityInfo.cityId = String.valueOf(currentCity.cityId);
                                    currenBaseCityInfo.city_en = currentCity.code;
                                    // The coordinate pair is chosen by CityContext.responseType: 1
                                    // reads latitude and longitude, 2 reads the alternative
                                    // coordinate fields, and any other type or empty strings leave
                                    // city_lat and city_lng at their defaults.
                                    if (CityContext.getInstance().responseType == 1
                                            && !TextUtils.isEmpty(currentCity.latitude)
                                            && !TextUtils.isEmpty(currentCity.longitude)) {
                                        currenBaseCityInfo.city_lat = Double
                                                .parseDouble(currentCity.latitude);
                                        currenBaseCityInfo.city_lng = Double
                                                .parseDouble(currentCity.longitude);
                                    } else if (CityContext.getInstance().responseType == 2
                                            && !TextUtils.isEmpty(currentCity.baiduLatitude)
                                            && !TextUtils.isEmpty(currentCity.baiduLongitude)) {
                                        currenBaseCityInfo.city_lat = Double
                                                .parseDouble(currentCity.baiduLatitude);
                                        currenBaseCityInfo.city_lng = Double
                                                .parseDouble(currentCity.baiduLongitude);
                                    }
                                    currenBaseCityInfo.isTaxi = currentCity.isTaxi;
                                    currenBaseCityInfo.isBusiness = currentCity.isBusiness;
                                    currenBaseCityInfo.operate_status = currentCity.operate_status;
                                }

                            }



                            // The taxi form is closed and the keyboard hidden before the branch
                            // below, so both outcomes start from a closed form.
                            EventBus.getDefault().post( new CloseTaxiEvent());
                            hideSoftInput();

                            // The trial page opens only for a resolved city whose operate_status
                            // is 2; an unresolved city or any other status just refreshes the
                            // presenter.
                            if (currenBaseCityInfo != null && currenBaseCityInfo.operate_status == 2 ){
                                // open the trial page for the current city
                                TCarOrderPresenter orderPresenter = getPresenter();
                                if (orderPresenter.mContext != null && orderPresenter.mContext instanceof MainMapActivity) {
                                    // The order information for the trial page is built with
                                    // service type "14" and carries the pick-up and drop-off
                                    // locations already chosen here.
                                    CreateOrderInformation information = new BaseOrderInformation(2).getOrderInfo();
                                    information.data.serviceType = "14";
                                    BaseCityInfo cityInfo = orderPresenter.orderInfos.cityInfo;
                                    // With no drop-off city chosen, the drop-off city becomes the
                                    // same object as the pick-up city, so both bundle entries
                                    // refer to one city.
                                    if (orderPresenter.orderInfos != null && orderPresenter.orderInfos.downCityInfo != null
                                            && TextUtils.isEmpty(orderPresenter.orderInfos.downCityInfo.cityId)) {
                                        orderPresenter.orderInfos.downCityInfo = orderPresenter.orderInfos.cityInfo;
                                    }
                                    BaseCityInfo downCityInfo = orderPresenter.orderInfos.downCityInfo;
                                    NormalLocation upLocation = orderPresenter.orderInfos.upLocation;
                                    information.setEndLocation(orderPresenter.orderInfos.downLocation);
                                    information.setStartLocation(upLocation);
                                    PassengerEntry entry = new PassengerEntry();
                                    // Name and phone are copied only when a phone is present, with
                                    // any "+" removed; the country code falls back to "86" when
                                    // empty, the code that setPassenger shows without a "+"
                                    // prefix.
                                    if (!TextUtils.isEmpty(orderPresenter.orderInfos.selectPassenger.phone)) {
                                        entry.name = orderPresenter.orderInfos.selectPassenger.name;
                                        entry.phone = orderPresenter.orderInfos.selectPassenger.phone.replace("+", "");
                                    }
                                    if (TextUtils.isEmpty(orderPresenter.orderInfos.selectPassenger.countryCode)) {
                                        entry.countryCode = "86";
                                    } else {
                                        entry.countryCode = orderPresenter.orderInfos.selectPassenger.countryCode;
                                    }
                                    // TryUCarFragment reads these four keys from its arguments;
                                    // the map panel cover is hidden before the fragment is pushed.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("city_info", cityInfo);
                                    bundle.putSerializable("downCityInfo", downCityInfo);
                                    bundle.putSerializable("information", information);
                                    bundle.putSerializable("select_passenger", entry);
                                    ((MainMapActivity) orderPresenter.mContext).getMapFragment().hidePanelCover();
                                    TryUCarFragment fragment = new TryUCarFragment();
                                    fragment.setArguments(bundle);
                                    ((MainMapActivity) orderPresenter.mContext).pushFragment(fragment);
                                }
                            }else {
                                getPresenter().refresh();
                            }

                        }

                        break;


                    // The taxi tab only passes through the fast-click check and the click
                    // tracking; it takes no other action.
                    case R.id.taxitab:

                        break;

                    case R.id.request_local:

                        // Asks any EventBus subscriber to relocate the user; this fragment takes
                        // no other step.
                        EventBus.getDefault().post(
                                new RequestLocationEvent());

                        break;
                    case R.id.order_car_button: {
                        getPresenter();
                        long currentTimeMillis = System.currentTimeMillis();
                        long interval = currentTimeMillis - TCarOrderPresenter.lastClickTime;
                        // A second order-button guard on top of AppUtils.isFastClick. The
                        // timestamp is static on TCarOrderPresenter, so it is shared by every
                        // instance. A tap less than 2000 ms after the last accepted tap is dropped
                        // and leaves the timestamp alone. For example, accepted at t, then t+1500
                        // is ignored and t+2500 is accepted. An interval of zero or below counts
                        // as a fresh tap and resets the timestamp.
                        boolean isFastClick = false;
                        // ignore a second tap within two seconds
                        if (0L < interval && interval < 2000L) {
                            isFastClick = true;
                        } else {
                            TCarOrderPresenter.lastClickTime = currentTimeMillis;
                        }
                        if (!isFastClick){
                            getPresenter().order(true);
                        }
                        break;
                    }

                    // Falls through, so the "for other" text and the passenger row both open the
                    // passenger page with the current passenger; the chosen passenger returns to
                    // the presenter through PassengerChangeListener.
                    case R.id.tcar_for_other:

                    case R.id.order_passenger_layout: {
                        TCarOrderPresenter orderPresenter = getPresenter();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("passenger_info", orderPresenter.orderInfos.selectPassenger);
                        ChangeTCarPassengerFragment fragment = (ChangeTCarPassengerFragment) BaseFragment.newInstance(orderPresenter.mContext,
                                ChangeTCarPassengerFragment.class, bundle, new PassengerChangeListener(orderPresenter));
                        ((BaseActivity) orderPresenter.mContext).pushFragment(fragment);
                        break;
                    }
                    case R.id.change_boarding_location:
                        // true marks the pick-up side; the current pick-up city is passed as the
                        // starting choice.
                        getPresenter().updateCity(true, getPresenter().orderInfos.cityInfo);
                        break;
                    case R.id.dropoff_location_layout:
                        // The drop-off picker starts from the drop-off city when it has an id,
                        // else from the app's service city, which is then also stored as the
                        // drop-off city; failing both it starts from an empty BaseCityInfo that is
                        // not stored.
                        if (getPresenter().orderInfos.downCityInfo != null && !TextUtils.isEmpty(getPresenter().orderInfos.downCityInfo.cityId)){
                            getPresenter().updateCity(false, getPresenter().orderInfos.downCityInfo);
                        }else if (PilotApp.getInstance().serviceCityInfo != null && !TextUtils.isEmpty(PilotApp.getInstance().serviceCityInfo.cityId)){
                            getPresenter().orderInfos.downCityInfo = PilotApp.getInstance().serviceCityInfo;
                            getPresenter().updateCity(false, getPresenter().orderInfos.downCityInfo);
                        }else {
                            getPresenter().updateCity(false, new BaseCityInfo());
                        }
                        break;
                    case R.id.change_boarding_time_layout: {
                        TCarOrderPresenter orderPresenter = getPresenter();
                        Bundle bundle = new Bundle();
                        // Only service types 14 and 13 offer the "now" button, and only 13 passes
                        // the current use time; any other type opens the picker with an empty
                        // bundle.
                        if (orderPresenter.serviceType == 14) {
                            bundle.putBoolean("has_now_button", true);
                        } else if (orderPresenter.serviceType == 13) {
                            bundle.putBoolean("has_now_button", true);
                            bundle.putSerializable("use_time", orderPresenter.orderInfos.useCarTime);
                        }
                        OrderTimeListener timeListener = new OrderTimeListener(orderPresenter);
                        DateWheelWidget widget = (DateWheelWidget) BaseFragment.newInstance(orderPresenter.mContext,
                                DateWheelWidget.class, bundle, timeListener);
                        // The presenter's view is this fragment, a BaseFragment, so the first
                        // branch pushes the picker on the host activity; the second branch applies
                        // only when the view is an activity.
                        if (orderPresenter.isViewAttached() && orderPresenter.getView() instanceof BaseFragment) {
                            ((BaseActivity) orderPresenter.mContext).pushFragment(widget);
                        } else if (orderPresenter.isViewAttached()) {
                            ((BaseActivity) orderPresenter.getView()).showFragment(View.NO_ID, widget.getClass(), bundle, timeListener, BaseActivity.ANIM_FADE);
                        }
                        break;
                    }
                    case R.id.tcar_passenger_right_iv: {
                        TCarOrderPresenter orderPresenter = getPresenter();
                        PassengerEntry entry = new PassengerEntry();
                        // Fills the passenger from the signed-in account; with no account an empty
                        // entry is still passed to setPassenger.
                        Account account = PilotApp.getAccount();
                        if (account != null) {
                            entry.name = account.name;
                            entry.phone = account.tel;
                            entry.countryCode = account.countryCode;
                        }
                        orderPresenter.setPassenger(entry);
                        break;
                    }
                    case R.id.tcar_createorder_meter_layout:
                        // Each tap flips isPickUpByMeter on the presenter and swaps the icon to
                        // match, so the flag and the icon always change together.
                        if (getPresenter().isPickUpByMeter) {
                            getPresenter().isPickUpByMeter = false;
                            meterIcon.setImageResource(R.drawable.tcar_meter_iv_none);
                        } else {
                            getPresenter().isPickUpByMeter = true;
                            meterIcon.setImageResource(R.drawable.tcar_meter_iv_selected);
                        }

                        break;
                    case R.id.tcar_createorder_tip_layout: {
                        TCarOrderPresenter orderPresenter = getPresenter();
                        // The tip page opens only once tip options have loaded; with none, the tap
                        // does nothing.
                        if (orderPresenter.selectedIndexes != null && orderPresenter.selectedIndexes.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("piecesInvoiceList", orderPresenter.selectedIndexes);
                            int pieces = 0;
                            // A tip of zero is passed as 0, as is any other value, so the tip page
                            // always receives the presenter's current count under "piecesInvoice".
                            if (orderPresenter.tipPieces.intValue() != 0) {
                                try {
                                    pieces = orderPresenter.tipPieces;
                                } catch (NumberFormatException e) {
                                }
                            }
                            bundle.putInt("piecesInvoice", pieces);
                            TipPiecesListener tipListener = new TipPiecesListener(orderPresenter);
                            TipPiecesFragment fragment = (TipPiecesFragment) BaseFragment.newInstance(orderPresenter.mContext,
                                    TipPiecesFragment.class, bundle, tipListener);
                            if (orderPresenter.isViewAttached() && orderPresenter.getView() instanceof BaseFragment) {
                                ((BaseActivity) orderPresenter.mContext).pushFragment(fragment);
                            } else if (orderPresenter.isViewAttached()) {
                                ((BaseActivity) orderPresenter.getView()).showFragment(View.NO_ID, fragment.getClass(), bundle, tipListener, BaseActivity.ANIM_FADE);
                            }
                        }
                        break;
                    }
                    case R.id.tcar_createorder_leavemessage_layout: {
                        TCarOrderPresenter orderPresenter = getPresenter();
                        Intent intent = new Intent();
                        // An existing message goes to the message page under "msg" so it can be
                        // edited; the reply comes back as request code 10130 through
                        // onActivityResult.
                        if (!TextUtils.isEmpty(orderPresenter.message)) {
                            intent.putExtra("msg", orderPresenter.message);
                        }
                        intent.setClass(orderPresenter.mContext, TaxiMessageActivity.class);
                        if (orderPresenter.isViewAttached()) {
                            ((CreateTorderFragement) orderPresenter.getView()).startActivityForResult(intent, 10130);
                        }
                        break;
                    }

                }
            }
        } finally {
            // Runs for every click, after the switch, whether the tap was accepted, dropped or
            // failed.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

	/**
	 * Hides the passenger row with GONE, so its space collapses rather than being left blank.
	 */
	public final void setPassengerVisible(boolean visible) {
        this.passengerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

    @Override
    public final void setOrderButtonEnabled(boolean enabled) {
        // Background and enabled state always change together, so a disabled button both looks and
        // acts disabled.
        if (enabled) {
            orderCarButton.setBackgroundResource(R.drawable.order_button_selected);
            orderCarButton.setEnabled(true);
        } else {
            orderCarButton.setBackgroundResource(R.drawable.order_button_disabled);
            orderCarButton.setEnabled(false);
        }
	}

    /**
     * A country code of "86" shows name and phone only; any other code is shown with a "+" before
     * it, so code "852" and phone "5551234" display as the name followed by "+852 5551234".
     */
    public final void setPassenger(PassengerEntry passengerEntry) {
        String userName = FieldEncryptor.formatName(passengerEntry.name);
        if (!"86".equals(passengerEntry.countryCode)) {
            passengerText.setText(userName + " +" + passengerEntry.countryCode + " " + passengerEntry.phone);
        } else {
            passengerText.setText(userName + " " + passengerEntry.phone);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so that no further CityHolder events reach a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        // A closed form shows nothing more (the ucar tab refreshes the presenter after closing it).
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
