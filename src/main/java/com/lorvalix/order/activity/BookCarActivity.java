/*
 * Booking screen built on CreateOrderActivity. It inflates a title bar with three tabs and a back
 * area, and hands those views to one lazily created DownCityOrderPresenter. showServiceTab
 * restyles the tabs and the price area for each service type. checkOrderInfos and
 * areLocationsFilled add placeholder-text checks on the pickup, drop-off and time fields.
 */
package com.lorvalix.order.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.OrderCreateInfos;

import unnamed.DownCityOrderPresenter;
import unnamed.BaseOrderPresenter;

/**
 * 预约选择车型页面.
 *
 */
public class BookCarActivity extends CreateOrderActivity {

    private TextView titleView1;
    private TextView titleView2;
    private TextView titleView3;
    /**
     * 返回.
     */
    private RelativeLayout backLayout;
    /**
     * Stays null until getDownCityPresenter creates it, so use that method rather than the field.
     */
    private DownCityOrderPresenter presenter = null;

    @Override
    protected final void initData() {
        // With a non-null root, inflate attaches the layout to titleLayout and returns titleLayout
        // itself. titleLayout must therefore be a RelativeLayout, and the lookups below search all
        // of it.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.book_order_title, titleLayout);
        titleView1 = (TextView) layout.findViewById(R.id.book_title1);
        titleView2 = (TextView) layout.findViewById(R.id.book_title2);
        titleView3 = (TextView) layout.findViewById(R.id.book_title3);
        backLayout = (RelativeLayout) layout.findViewById(R.id.back);
    }

    @Override
    protected final void bindClickListeners() {
        // The four views are assigned in initData; if it has not run yet, null views reach the
        // presenter.
        super.bindClickListeners();
        getDownCityPresenter().onViewClick(backLayout);
        getDownCityPresenter().onViewClick(titleView1);
        getDownCityPresenter().onViewClick(titleView2);
        getDownCityPresenter().onViewClick(titleView3);

    }

    private DownCityOrderPresenter getDownCityPresenter() {
        if (presenter == null) {
            // Built once and cached, so getPresenter and this class share one instance and its
            // state.
            presenter = new DownCityOrderPresenter<>(this);
            presenter.view = this;
        }
        return presenter;
    }

    @Override
    public final BaseOrderPresenter getPresenter() {
        return getDownCityPresenter();
    }

    @Override
    public final boolean checkOrderInfos(OrderCreateInfos info) {
        boolean result = false;
        // Returns true only when no branch flags a problem. If pickup is shown with its
        // placeholder, setDayRange(input_book_get_on2) is called and the result is false. If
        // drop-off is shown with its placeholder and the type is not 11 or 12,
        // setDayRange(input_book_get_off) is called and the result is false. In the next test &&
        // binds tighter than ||, so type 11 or 12 with the drop-off city still at its placeholder
        // returns false without any presenter call.
        if (boardingLocationLayout.getVisibility() == View.VISIBLE
                && getString(R.string.flight_input_search_key_up).equals(boardingLocationValue.getText().toString())) {
            getDownCityPresenter().setDayRange(R.string.input_book_get_on2);
        } else if (dropoffLocationLayout.getVisibility() == View.VISIBLE
                && getString(R.string.flight_input_search_key_down2).equals(dropoffLocationValue.getText().toString())
                && !"12".equals(info.server.type)
                && !"11".equals(info.server.type)) {
            getDownCityPresenter().setDayRange(R.string.input_book_get_off);
        } else if (!"12".equals(info.server.type) && !"11".equals(info.server.type)
                || !getString(R.string.select_end_city_sub_name).equals(dropoffCityName.getText())) {
            // Example: type "13" with locations entered and a time chosen gives true. If the time
            // still shows book_car_time_pick_hint, onCancel() runs and the result stays false.
            if (boardingTimeLayout.getVisibility() == View.VISIBLE
                    && getString(R.string.book_car_time_pick_hint).equals(boardingTimeValue.getText())) {
                getDownCityPresenter().onCancel();
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final void showServiceTab(String type) {
        // "12" highlights the third tab, "11" the second and "13" the first. Any other type leaves
        // the views unchanged. setCouponOptionVisible(false) runs only while priceValue is empty, and
        // nothing here sets it back to true.
        if ("12".equals(type)) {
            // The selected tab gets book_titles_layout_one_bg and color_c7a770, and the other two
            // become transparent with color_eadfcf. The other branches follow this pattern.
            titleView1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            titleView1.setTextColor(getResources().getColor(R.color.color_eadfcf));
            titleView2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            titleView2.setTextColor(getResources().getColor(R.color.color_eadfcf));
            titleView3.setBackgroundResource(R.drawable.book_titles_layout_one_bg);
            titleView3.setTextColor(getResources().getColor(R.color.color_c7a770));

            setPriceTitle(getResources().getString(R.string.day_rent_package_price));
            // setPriceValue(null) and refreshView both run before the emptiness test, so the test
            // sees the price text as those calls leave it.
            setPriceValue(null);
            setOutCityVisible(false);
            setNewPriceVisible(false);
            getDownCityPresenter().refreshView();
            setCooperationCarVisible(false);
            if (TextUtils.isEmpty(priceValue.getText())) {
                setCouponOptionVisible(false);
            }
        } else if ("13".equals(type)) {
            titleView1.setBackgroundResource(R.drawable.book_titles_layout_one_bg);
            titleView1.setTextColor(getResources().getColor(R.color.color_c7a770));
            titleView2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            titleView2.setTextColor(getResources().getColor(R.color.color_eadfcf));
            titleView3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            titleView3.setTextColor(getResources().getColor(R.color.color_eadfcf));

            setPriceValue(null);
            setOutCityVisible(false);
            setNewPriceVisible(false);
            setPriceTitle(getResources().getString(R.string.flight_about_RMB));

            setCooperationCarVisible(false);
            getDownCityPresenter().refreshView();
            if (TextUtils.isEmpty(priceValue.getText())) {
                setCouponOptionVisible(false);
            }
        } else if ("11".equals(type)) {
            titleView1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            titleView1.setTextColor(getResources().getColor(R.color.color_eadfcf));
            titleView2.setBackgroundResource(R.drawable.book_titles_layout_one_bg);
            titleView2.setTextColor(getResources().getColor(R.color.color_c7a770));
            titleView3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            titleView3.setTextColor(getResources().getColor(R.color.color_eadfcf));

            setPriceTitle(getResources().getString(R.string.day_rent_package_price));
            setPriceValue(null);
            setOutCityVisible(false);
            setNewPriceVisible(false);
            setCooperationCarVisible(false);
            getDownCityPresenter().refreshView();
            if (TextUtils.isEmpty(priceValue.getText())) {
                setCouponOptionVisible(false);
            }
        }
    }

    @Override
    public final boolean areLocationsFilled() {
        boolean result = true;
        // A visible drop-off city still showing its placeholder fails before the base checks run.
        if (dropoffCityLayout.getVisibility() == View.VISIBLE
                && getString(R.string.select_end_city_sub_name).equals(dropoffCityName.getText())) {
            return false;
        } else {
            result = super.areLocationsFilled();
        }
        return result;
    }

    @Override
    public final boolean isDefaultTimeShown() {
        // Always false here, whatever the base class returns.
        return false;
    }
}
