/*
 * Drives the airport pickup and drop-off order form on top of CreateOrderActivity. It adds a
 * two-tab title bar, restyles and resets the form when a tab is selected, and checks required
 * fields before an order is accepted. A single FlightTransferPresenter is created lazily and
 * shared by every method. It receives the title views, refreshes the form after a tab switch and
 * is told which field is missing. initData must run before bindClickListeners and showServiceTab,
 * since both use the title views it looks up.
 */
package com.lorvalix.order.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.OrderCreateInfos;

import unnamed.BaseOrderPresenter;
import unnamed.FlightTransferPresenter;

/**
 * 机场接送机下单页
 */
public class FlightActivity extends CreateOrderActivity {
    
    private TextView arriveTitle;
    private TextView sentTitle;
    private RelativeLayout backLayout;
	/**
	 * Stays null until the first call to getFlightTransferPresenter, which every presenter access
	 * goes through.
	 */
	private FlightTransferPresenter presenter = null;

	@Override
	public final BaseOrderPresenter getPresenter() {
	    return getFlightTransferPresenter();
	}

    /**
     * Builds the presenter once and points its view back at this activity, so later calls reuse
     * the same instance and its state.
     */
    private FlightTransferPresenter getFlightTransferPresenter(){
         if(presenter==null){
            presenter = new FlightTransferPresenter<>(this);
            presenter.view = this;
        }
        return presenter;
    }
    
    @Override
    protected final void initData() {
        // Inflating with a non-null parent attaches the title layout to titleLayout and returns
        // that parent, so the lookups below search inside the attached bar.
        RelativeLayout titleView = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.order_title_layout, titleLayout);
        arriveTitle = (TextView) titleView.findViewById(R.id.flight_arrive_title);
        sentTitle = (TextView) titleView.findViewById(R.id.flight_sent_title);
        backLayout = (RelativeLayout) titleView.findViewById(R.id.back);
    }
    
    @Override
    protected final void bindClickListeners() {
        // Keeps the base form's bindings before handing the three title views to the presenter;
        // those views are still null unless initData has already run.
        super.bindClickListeners();
        getFlightTransferPresenter().onViewClick(arriveTitle);
        getFlightTransferPresenter().onViewClick(sentTitle);
        getFlightTransferPresenter().onViewClick(backLayout);
    }
    
    /**
     * Only "7" (pickup) and "8" (drop-off) change anything, and any other value leaves the styling
     * and form untouched. The first block moves the highlight between the two tabs. The second
     * block resets the price, out-of-city and cooperation-car rows and asks the presenter to
     * refresh.
     */
    @Override
    public final void showServiceTab(String where){
        //接 切换为机场接机
        if ("7".equals(where)) {//接机
            arriveTitle.setBackgroundResource(R.drawable.book_titles_layout_one_bg);
            arriveTitle.setTextColor(getResources().getColor(R.color.color_c7a770));
            sentTitle.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            sentTitle.setTextColor(getResources().getColor(R.color.color_eadfcf));
        } else if ("8".equals(where)) {//送
            arriveTitle.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            arriveTitle.setTextColor(getResources().getColor(R.color.color_eadfcf));
            sentTitle.setBackgroundResource(R.drawable.book_titles_layout_one_bg);
            sentTitle.setTextColor(getResources().getColor(R.color.color_c7a770));
        }
        
        if ("7".equals(where)) {//接机切换为机场接机
            // While the flight-number field still shows its hint, the pickup location stays
            // selectable. Once a flight is entered, the time comes from the picker layout and both
            // the location and time rows are locked.
            if (getString(R.string.flight_intput_flightnum_hint).equals(flightNumberValue.getText())) {
                setBoardingLocationClickable(true);
            }else {
                boardingTimeValue.setVisibility(View.GONE);
                boardingTimePickerLayout.setVisibility(View.VISIBLE);
                setBoardingLocationClickable(false);
                boardingTimeLayout.setClickable(false);
                
            }
            setOutCityVisible(false);
            setPriceValue(null);
            setNewPriceVisible(false);
            setCooperationCarVisible(false);
            getFlightTransferPresenter().refreshView();
            setOutCityVisible(false);
            // In this branch the empty-price check runs after refreshView, so it sees whatever
            // price the refresh left; the drop-off branch checks before refreshing.
            if (TextUtils.isEmpty(priceValue.getText())) {
                setCouponOptionVisible(false);
            }
        }else if ("8".equals(where)) {//送机切换为机场送机
            // Drop-off always lets the user choose the location and shows the plain time value, so
            // the picker layout is hidden.
            setBoardingLocationClickable(true);
            boardingTimePickerLayout.setVisibility(View.GONE);
            boardingTimeValue.setVisibility(View.VISIBLE);
            boardingTimeLayout.setClickable(true);
            setOutCityVisible(false);
            setPriceValue(null);
            setNewPriceVisible(false);
            if (TextUtils.isEmpty(priceValue.getText())) {
                setCouponOptionVisible(false);
            }
            setOutCityVisible(false);
            setCooperationCarVisible(false);
            getFlightTransferPresenter().refreshView();
        }
    }

	@Override
	public final boolean isDefaultTimeShown() { return false;}
    
    /**
     * Checks required fields in a fixed order and stops at the first one missing. The two location
     * cases pass a prompt string to setDayRange, and the two time cases call onCancel. It returns
     * true only when all four pass; for example, a type "7" order with the time picker shown but
     * empty returns false after onCancel. order.server.type must be non-null whenever the first
     * three checks pass.
     */
    @Override
    public final boolean checkOrderInfos(OrderCreateInfos order) {
        boolean flag = false;
        if (boardingLocationLayout.getVisibility() == View.VISIBLE && getString(R.string.flight_input_search_key_up).equals(boardingLocationValue.getText().toString())) {//接机
            getFlightTransferPresenter().setDayRange(R.string.input_book_get_on2);
        }else if (dropoffLocationLayout.getVisibility() == View.VISIBLE && getString(R.string.flight_input_search_key_down2).equals(dropoffLocationValue.getText().toString())) {//目的地
            getFlightTransferPresenter().setDayRange(R.string.input_book_get_off);
        }else if (boardingTimeValue.getVisibility() == View.VISIBLE && getString(R.string.book_car_time_pick_hint).equals(boardingTimeValue.getText())) {//上车时间
            getFlightTransferPresenter().onCancel();
        }else if (order.server.type.equals("7") && boardingTimePickerLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(boardingTimePickerValue.getText())) {//机场接机,回程时间
            getFlightTransferPresenter().onCancel();
        }else {
            flag = true;
        }    
        return flag;
    }
}
