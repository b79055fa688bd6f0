/*
 * Base screen for creating a car order. It binds the order layout's views, hands every tap, item
 * click and check change to a presenter, and implements the view methods that presenter calls to
 * redraw the page. Three pieces of state decide whether the order button is enabled: the text in
 * priceValue, the stored companyConfig, and the loading state set by setEstimateLoading. onCreate
 * fixes the start-up order: bind the views, disable the button, call the presenter's onClear, run
 * the subclass's initData, register listeners, then pass the "order_info" bundle to the
 * presenter's initData. Subclasses supply initData and the presenter; most view methods are final
 * so they cannot change this behaviour.
 */
package com.lorvalix.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.activity.flight.HorizontalListView;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.base.mode.PreFeeEntry;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;
import com.lorvalix.order.response.FlightInfoResponse;
import com.lorvalix.order.widget.UcarExpandableListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.FieldEncryptor;
import unnamed.AppUtils;
import unnamed.BaseOrderPresenter;
import unnamed.BookingTimeUtils;
import unnamed.OrderCreateView;
import unnamed.CarTypeAdapter;
import unnamed.LogUtils;

/**
 * 下单页
 */
public abstract class CreateOrderActivity<P extends BaseOrderPresenter> extends BaseActivity
        implements OrderCreateView<BaseOrderPresenter> {

    // 标题栏
    protected RelativeLayout titleLayout;

    /**
     * The booking pages have no extra rows to hide or show (only the party order page has them).
     */
    @Override
    public void hideExtras() {
    }

    @Override
    public void showExtras() {
    }
    // 乘车人layout
    private RelativeLayout passengerLayout;
    private TextView passengerNum;
    private TextView passengerName;
    // 航班号 layout
    private RelativeLayout flightNumberLayout;
    /**
     * Its LayoutParams are changed in place by showFlightInfo, which anchors it either left of the
     * comment text or left of the delete icon.
     */
    private LinearLayout flightNumberValueLayout;
    // 航班号
    protected TextView flightNumberValue;
    // 航班号描述
    private TextView flightNumberDesc;
    // 获取航班号
    private TextView flightNumberComment;
    // 航班号删除按钮
    private ImageView flightDeleteIcon;

    // 上车时间 layout
    protected RelativeLayout boardingTimeLayout;
    /**
     * Shows the formatted boarding time. Only one of this view and boardingTimePickerLayout is
     * visible at a time: setDate shows this one and setFlightDelayTime shows the picker row.
     */
    protected TextView boardingTimeValue;
    // 上车时间
    protected RelativeLayout boardingTimePickerLayout;
    protected TextView boardingTimePickerValue;
    // 上车地点
    protected RelativeLayout boardingLocationLayout;
    /**
     * Holds either a real address or the placeholder string, and areLocationsFilled tells the two
     * apart by comparing the text against that placeholder.
     */
    protected TextView boardingLocationValue;
    private TextView boardingLocationCity;
    // 下车地点 layout
    protected RelativeLayout dropoffLocationLayout;
    protected TextView dropoffLocationValue;
    private TextView dropoffLocationCity;
    // 公司选项layout
    private RelativeLayout companyOptionLayout;
    // 获取公司账户
    private TextView accountCenterValue;
    // 选择公司用车原因
    private TextView useCarPurposeValue;
    // 优惠券选项layout
    private RelativeLayout couponOptionLayout;
    // 优惠券选项
    private TextView couponOptionValue;
    // 优惠券选项title
    private TextView couponOptionTitle;
    // 价格layout
    private View priceLeftLayout;
    // 估价
    private TextView priceTitle;
    /**
     * Its text is shared state. setPriceVisible, showCompanyConfig and setNewPriceVisible read it
     * back, so an empty text here keeps the order button disabled.
     */
    protected TextView priceValue;
    // 活动后底下小三角
    private ImageView priceDetail;
    // 活动套餐下二期new
    private ImageView newPriceDetail;
    // 套餐名称
    private TextView newPrice;
    // 无活动价格
    private RelativeLayout priceXLayout;
    /**
     * Shows the float-factor line built by setFloatFactor. setPriceRightVisible replaces its
     * layout params.
     */
    private TextView priceXValue;
    // 预付费和价格同行的layout
    private LinearLayout orderPriceLayout;
    // 无活动时的layout
    private RelativeLayout priceLayout;
    // 有活动时的layout
    private RelativeLayout newPriceLayout;
    private View priceRightLayout;
    // 有优惠价格显示的文案"XXXX"
    private TextView descTitle;
    private LinearLayout priceDescLayout;
    // loading layout
    private RelativeLayout loadingLayout;
    /**
     * Serves as both the looping loading spinner and the refresh icon after a failed estimate,
     * depending on the background last set.
     */
    private ImageView loadingImage;
    /**
     * Its text is the only state isEstimateFailedShown looks at.
     */
    private TextView loadingText;

    /**
     * Holds the running loading animation so a later setEstimateLoading call can stop it. It is null
     * whenever no animation is running.
     */
    AnimationDrawable animation = null;
    // car type
    protected HorizontalListView carTypeList;
    // 合作车企业选项
    private RelativeLayout cooperationCarLayout;
    // 车企图标
    private ImageView cooperationCarIcon;
    // 车企文字一
    private TextView cooperationCarText;
    // 车企文字二
    private TextView cooperationSubName;
    // 车企介绍点击区域
    private RelativeLayout cooperationCarIntroLayout;

    // 外地叫车
    private RelativeLayout outCityLayout;
    private TextView outCityTitle;
    // 目的地城市
    protected RelativeLayout dropoffCityLayout;
    protected TextView dropoffCityName;

    // submit
    private Button orderCarButton;
    /**
     * Null until showCompanyConfig is called. setPriceValue treats null as "ordering allowed".
     */
    private CompanyConfig companyConfig;
    // companyList
    UcarExpandableListView companySelectList;
    // 车企选择按钮
    private CheckBox cooperationCarChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate runs, so every view looked up below exists
        // as soon as BaseActivity's onCreate starts.
        setContentView(R.layout.order_layout);
        super.onCreate(savedInstanceState);
        titleLayout = (RelativeLayout) findViewById(R.id.base_title_layout);
        passengerLayout = (RelativeLayout) findViewById(R.id.order_passenger_layout);
        passengerNum = (TextView) findViewById(R.id.passenger_num);
        passengerName = (TextView) findViewById(R.id.passenger_name);
        flightNumberLayout = (RelativeLayout) findViewById(R.id.flight_number_layout);
        flightNumberValueLayout = (LinearLayout) findViewById(R.id.flight_number_value_layout);
        flightNumberValue = (TextView) findViewById(R.id.flight_number_value);
        flightNumberDesc = (TextView) findViewById(R.id.flight_number_desc);
        flightNumberComment = (TextView) findViewById(R.id.flight_number_comment);
        flightDeleteIcon = (ImageView) findViewById(R.id.flight_delete);
        boardingTimeLayout = (RelativeLayout) findViewById(R.id.change_boarding_time_layout);
        boardingTimeValue = (TextView) findViewById(R.id.boarding_time_value);
        boardingTimePickerLayout = (RelativeLayout) findViewById(R.id.boarding_time_picker_layout);
        boardingTimePickerValue = (TextView) findViewById(R.id.boarding_time_picker_value);
        boardingLocationLayout = (RelativeLayout) findViewById(R.id.change_boarding_location);
        boardingLocationValue = (TextView) findViewById(R.id.boarding_location_value);
        boardingLocationCity = (TextView) findViewById(R.id.boarding_location_city);
        dropoffLocationLayout = (RelativeLayout) findViewById(R.id.dropoff_location_layout);
        dropoffLocationValue = (TextView) findViewById(R.id.dropoff_location_value);
        dropoffLocationCity = (TextView) findViewById(R.id.dropoff_location_city);
        companyOptionLayout = (RelativeLayout) findViewById(R.id.company_option_layout);
        accountCenterValue = (TextView) findViewById(R.id.account_center_value);
        useCarPurposeValue = (TextView) findViewById(R.id.use_car_purpose_value);
        couponOptionLayout = (RelativeLayout) findViewById(R.id.coupon_option_layout);
        couponOptionValue = (TextView) findViewById(R.id.coupon_option_value);
        couponOptionTitle = (TextView) findViewById(R.id.coupon_option_title);
        priceLeftLayout = findViewById(R.id.price_left_layout);
        priceTitle = (TextView) findViewById(R.id.price_title);
        priceValue = (TextView) findViewById(R.id.price_value);
        priceDetail = (ImageView) findViewById(R.id.price_detail);
        orderPriceLayout = (LinearLayout) findViewById(R.id.order_price_layout);
        priceXLayout = (RelativeLayout) findViewById(R.id.price_x_layout);
        priceXValue = (TextView) findViewById(R.id.price_x_value);
        newPrice = (TextView) findViewById(R.id.new_price);
        newPriceDetail = (ImageView) findViewById(R.id.new_price_detail);
        priceLayout = (RelativeLayout) findViewById(R.id.price_layout);
        newPriceLayout = (RelativeLayout) findViewById(R.id.new_price_layout);
        priceRightLayout = findViewById(R.id.price_right_layout);
        priceDescLayout = (LinearLayout) findViewById(R.id.price_desc_layout);
        descTitle = (TextView) findViewById(R.id.desc_title);
        loadingLayout = (RelativeLayout) findViewById(R.id.order_loading_layout);
        loadingImage = (ImageView) findViewById(R.id.order_loading_image);
        loadingText = (TextView) findViewById(R.id.order_loading_text);
        carTypeList = (HorizontalListView) findViewById(R.id.car_type_horiziontal);
        cooperationCarLayout = (RelativeLayout) findViewById(R.id.cooperation_car_layout);
        cooperationCarIcon = (ImageView) findViewById(R.id.cooperation_car_icon);
        cooperationCarText = (TextView) findViewById(R.id.cooperation_car_text);
        cooperationSubName = (TextView) findViewById(R.id.cooperation_sub_name);
        cooperationCarIntroLayout = (RelativeLayout) findViewById(R.id.cooperation_car_intro_layout);
        cooperationCarChecker = (CheckBox) findViewById(R.id.cooperation_car_checker);
        outCityLayout = (RelativeLayout) findViewById(R.id.order_out_city_layout);
        outCityTitle = (TextView) findViewById(R.id.out_city_title);
        dropoffCityLayout = (RelativeLayout) findViewById(R.id.dropoff_city_layout);
        dropoffCityName = (TextView) findViewById(R.id.dropoff_city_name);
        orderCarButton = (Button) findViewById(R.id.order_car_button);
        // The button starts disabled and is enabled only later, once a price has been set and
        // company rules allow ordering.
        setOrderButtonEnabled(false);
        companySelectList = (UcarExpandableListView) findViewById(R.id.company_select_list);
        // The steps run in this order: set up the account picker, load subclass data, bind listeners,
        // then start the order from the "order_info" bundle. initData comes last because it can
        // call back into any of the view fields bound above.
        getPresenter().onClear();
        // The subclass's initData runs after the presenter's onClear and before any click listener
        // has been registered.
        initData();
        bindClickListeners();
        // getBundleExtra returns null when the intent has no "order_info" extra, and that null is
        // passed to the presenter unchanged.
        getPresenter().initData(getIntent().getBundleExtra("order_info"));
    }

    /************************ UI更新——>实现OrderCreateView接口的方法 ************************/
    /**
     * 估价失败时显示重新估价的提示
     */
    @Override
    public final void showEstimateFailed() {
        // This shows the refresh icon with the estimate-failure text. isEstimateFailedShown returns true
        // exactly while this text is in loadingText, so keep the two strings in step.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.VISIBLE);
        loadingImage.setBackgroundResource(R.drawable.refresh_price);
        loadingText.setText(R.string.estimateFee_fail_text);
        setPriceVisible(false);
    }

    // 绑定点击事件，所有的UI操作都由Presenter完成，View就是单纯的用户响应器
    protected void bindClickListeners() {
        // Each call passes the view to the presenter, which handles the response. loadingText and
        // loadingImage are both registered, so a tap on the failure text or on the refresh icon
        // reaches the presenter. priceRightLayout is registered separately in
        // setPriceRightClickable, and descTitle gets its listener through setClickListener.
        getPresenter().onViewClick(flightDeleteIcon);
        getPresenter().onViewClick(passengerLayout);
        getPresenter().onViewClick(flightNumberLayout);
        getPresenter().onViewClick(boardingTimeLayout);
        getPresenter().onViewClick(boardingTimePickerLayout);
        getPresenter().onViewClick(boardingLocationLayout);
        getPresenter().onViewClick(dropoffLocationLayout);
        getPresenter().onViewClick(companyOptionLayout);
        getPresenter().onViewClick(couponOptionLayout);
        getPresenter().onViewClick(priceDetail);
        getPresenter().onViewClick(newPriceDetail);
        getPresenter().onViewClick(orderCarButton);
        getPresenter().onItemClick(carTypeList);
        getPresenter().onViewClick(loadingText);
        getPresenter().onViewClick(loadingImage);
        getPresenter().onViewClick(priceLeftLayout);
        getPresenter().onViewClick(cooperationCarIntroLayout);
        getPresenter().onViewClick(dropoffCityLayout);
        getPresenter().onCheckChanged(cooperationCarChecker);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded after super, so requests the presenter started are resolved in
        // the presenter.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * loading动画
     *
     * @param toLoad 是否请求价格
     */
    @Override
    public final void setEstimateLoading(boolean toLoad) {
        // Returns early while the activity is finishing or before the views are bound, so a late
        // callback after an estimate does not touch the screen.
        if (loadingImage == null || isFinishing()) return;
        // Any running animation is stopped and dropped first, so at most one loading animation
        // runs at a time.
        if (animation != null && animation.isRunning()) {
            animation.stop();
            animation = null;
        }
        if (toLoad) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingText.setText(R.string.estimating_fee);
            loadingImage.setBackgroundResource(R.anim.animation_loading);
            // This cast works only if R.anim.animation_loading is an animation-list drawable;
            // setOneShot(false) then makes it loop until the next call stops it.
            animation = (AnimationDrawable) loadingImage.getBackground();
            animation.setOneShot(false);
            animation.start();
            // Hiding the price row also disables the order button, so the user cannot order while
            // an estimate is loading.
            setPriceVisible(false);
        } else {
            loadingLayout.setVisibility(View.GONE);
            // Showing the price row again re-checks the button: it is enabled only if priceValue
            // has text and companyConfig allows ordering.
            setPriceVisible(true);
        }
        loadingImage.setVisibility(toLoad ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showTipRes(int resId) {
        // The resource id becomes text and goes through showToast, which is not final. A subclass
        // that overrides showToast therefore changes how both kinds of tip are shown.
        showToast(getString(resId));
    }

    @Override
    public void showToast(String tip) {
        super.showToast(tip);
    }

    @Override
    public final void setBoardingLocation(String city, String addr) {
        // An empty address shows the placeholder and clears the price, which also disables the
        // order button. areLocationsFilled detects "not filled" by comparing against this same placeholder
        // string.
        if (FieldEncryptor.isEmpty(addr)) {
            boardingLocationValue.setTextColor(this.getResources().getColor(R.color.color_999999));
            boardingLocationValue.setText(R.string.flight_input_search_key_up);
            boardingLocationCity.setText("");
            // Clearing the price also hides the float-factor row and the price-detail arrow and
            // disables the order button. An address has to be set again before ordering is
            // possible.
            setPriceValue("");
        } else {
            boardingLocationValue.setTextColor(this.getResources().getColor(R.color.color_343434));
            boardingLocationValue.setText(addr);
            boardingLocationCity.setText(city);
            // 判断上车城市是否已变化
            if (BookingTimeUtils.isCityChanged(city)) {
                // The city label is shown only when BookingTimeUtils.isCityChanged reports a
                // change; otherwise only the address line is visible.
                boardingLocationCity.setVisibility(View.VISIBLE);
            } else {
                boardingLocationCity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void setBoardingLocationClickable(boolean clickable) {
        // This changes only whether the row takes taps. The listener registered in
        // bindClickListeners stays attached.
        boardingLocationLayout.setClickable(clickable);
    }

    @Override
    public final void setDate(Date date) {
        // This shows the plain time row and hides the flight picker row, the reverse of
        // setFlightDelayTime.
        boardingTimePickerLayout.setVisibility(View.GONE);
        boardingTimeValue.setVisibility(View.VISIBLE);
        if (null == date) {
            boardingTimeValue.setTextColor(this.getResources().getColor(R.color.color_999999));
            boardingTimeValue.setText(this.getString(R.string.book_car_time_pick_hint));
        } else {
            boardingTimeValue.setTextColor(this.getResources().getColor(R.color.color_343434));
            // The text is month-day, a space, 24-hour time, two spaces, then either the
            // flight_today string or the short weekday name. "Today" is decided by comparing only
            // the MM-dd strings of the date and the current time. For example, 14:30 on another
            // day gives "MM-dd 14:30  " followed by that day's weekday abbreviation.
            boardingTimeValue.setText(
                    new StringBuffer()
                            .append(new SimpleDateFormat("MM-dd").format(date))
                            .append(" ")
                            .append(new SimpleDateFormat("HH:mm").format(date))
                            .append("  ")
                            .append((new SimpleDateFormat("MM-dd").format(date)).equals(new SimpleDateFormat("MM-dd").format(Long.valueOf(new Date().getTime())))
                                    ? getString(R.string.flight_today) : new SimpleDateFormat("E").format(date))
            );
        }
    }

    @Override
    public final void setFlightDelayTime(String text) {
        boardingTimeValue.setVisibility(View.GONE);
        boardingTimePickerLayout.setVisibility(View.VISIBLE);
        // The delay text is inserted into the resource's format string. Characters 5 through 8
        // (end index 9, exclusive) are coloured yellow, so the formatted string must be at least 9
        // characters long or setSpan throws.
        SpannableStringBuilder style = new SpannableStringBuilder(String.format(this.getResources().getString(R.string.flight_boarding_time_pick_desc), text));
        style.setSpan(new ForegroundColorSpan(
                this.getResources().getColor(R.color.base_yellow)),
                5,
                9,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        boardingTimePickerValue.setText(style);
    }

    @Override
    public final void setCarTypeAdapter(CarTypeAdapter adapter) {
        carTypeList.setAdapter(adapter);
    }

    @Override
    public final void setPriceVisible(boolean visible) {
        orderPriceLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The button is enabled only if the price row is visible, a price text is present and no
        // company config says orders are not enabled. Hiding the row always disables it.
        if (visible && !TextUtils.isEmpty(priceValue.getText())
                && (companyConfig == null || companyConfig.isOrderEnable())) {
            setOrderButtonEnabled(true);
        } else {
            setOrderButtonEnabled(false);
        }
    }

    @Override
    public final void setPriceValue(String text) {
        // An empty text clears the price state. Unlike setPriceVisible, neither branch checks
        // whether the price row is currently shown.
        if (TextUtils.isEmpty(text)) {
            setFloatFactorVisible(false);
            setOrderButtonEnabled(false);
            priceDetail.setVisibility(View.GONE);
        } else {
            priceDetail.setVisibility(View.VISIBLE);
            if (companyConfig == null || companyConfig.isOrderEnable()) {
                setOrderButtonEnabled(true);
            } else {
                setOrderButtonEnabled(false);
            }
        }
        // The text is set last. setPriceVisible, setNewPriceVisible and showCompanyConfig
        // read it back from this view.
        priceValue.setText(text);
    }

    @Override
    public final void setPriceTitle(String text) {
        priceTitle.setText(text);
    }

    @Override
    public final void setFloatFactor(String value) {
        // The row is made visible before its text is built, so even a value that fails to parse
        // leaves the row shown.
        setFloatFactorVisible(true);
        String text = String.format(this.getResources().getString(R.string.order_pricex_value), value);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // A value below 1 colours the text from index 5 to the end green; null, 1 or more colours
        // it yellow. For example, "0.8" gives green and "1.2" gives yellow. A value that
        // Float.parseFloat cannot read throws NumberFormatException out of this method.
        if (value != null && Float.parseFloat(value) < 1) {
            style.setSpan(new ForegroundColorSpan(
                    this.getResources().getColor(R.color.card_diispatching_info_greencolor)),
                    5,
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );
        } else {
            style.setSpan(new ForegroundColorSpan(
                            this.getResources().getColor(R.color.base_yellow)),
                    5,
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );
        }
        priceXValue.setText(style);
    }

    @Override
    public final void setFloatFactorVisible(boolean visible) {
        priceXLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setPriceRightVisible(boolean visible) {
        priceRightLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Fresh WRAP_CONTENT params replace whatever priceXValue had. The value is centred
        // horizontally when the right-hand layout is hidden.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!visible) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            params.addRule(RelativeLayout.ALIGN_LEFT);
        }
        priceXValue.setLayoutParams(params);
    }

    @Override
    public final void setNewPriceVisible(boolean visible) {
        if (visible) {
            priceLayout.setVisibility(View.GONE);
            newPriceLayout.setVisibility(View.VISIBLE);
            // The struck-through text is copied from the current title and price, so setPriceTitle
            // and setPriceValue must run before this for the old price to be correct.
            newPrice.setText(priceTitle.getText() + " " + priceValue.getText());
            newPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            newPriceDetail.setVisibility(View.VISIBLE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
            newPriceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setDescTitle(String text) {
        descTitle.setText(text);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        descTitle.setOnClickListener(clickListener);
    }

    @Override
    public final void setPriceRightClickable(boolean clickable) {
        if (clickable) {
            priceRightLayout.setClickable(true);
            // The presenter's click handling is registered again each time the layout is made
            // clickable; making it unclickable leaves any listener in place.
            getPresenter().onViewClick(priceRightLayout);
        } else {
            priceRightLayout.setClickable(false);
        }
    }

    @Override
    public final void showActivityDiscounts(ArrayList<PreFeeEntry.ActivityDisountItem> discounts) {
        // A null or empty list returns at once and leaves descTitle's current text as it is.
        if (null == discounts || discounts.isEmpty()) {
            return;
        }
        try {
            // All item texts are joined into one string first. Each item then styles its own
            // slice, so slice boundaries come from the running lengths in getCumulativeLength.
            StringBuffer contentBuffer = new StringBuffer();
            for (int i = 0; i < discounts.size(); i++) {
                PreFeeEntry.ActivityDisountItem item = discounts.get(i);
                contentBuffer.append(item.text);
            }
            SpannableStringBuilder style = new SpannableStringBuilder(contentBuffer.toString());
            for (int i = 0; i < discounts.size(); i++) {
                if (discounts.get(i) == null) continue;
                // The lookup result is used as a dimension resource id built from the item's
                // androidFontSize. A result of -1 ends the method before setText, so none of the
                // styled text is shown.
                if (AppUtils.compareVersion(context, "dd_dimen_" + discounts.get(i).androidFontSize + "px", "dimen") == -1) {
                    return;
                }
                int fontSize = getResources().getDimensionPixelSize(AppUtils.compareVersion(context, "dd_dimen_" + discounts.get(i).androidFontSize + "px", "dimen"));
                // Item i covers [sum of lengths before i, sum up to i]. For example, texts "ab"
                // and "cde" give item 0 the range 0..2 and item 1 the range 2..5. The color string
                // goes through Color.parseColor, which throws on an unreadable color; the catch
                // below handles that.
                style = FieldEncryptor.applySpanStyle(getCumulativeLength(discounts, i - 1)
                        , getCumulativeLength(discounts, i)
                        , getCumulativeLength(discounts, i - 1)
                        , getCumulativeLength(discounts, i)
                        , Color.parseColor(discounts.get(i).color.toString())
                        , fontSize, style);
                if (discounts.get(i).isItalic) {
                    StyleSpan span = new StyleSpan(Typeface.ITALIC);
                    // Italic uses the same slice as the colour and size style.
                    style.setSpan(span, getCumulativeLength(discounts, i - 1), getCumulativeLength(discounts, i)
                            , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            descTitle.setText(style);
        } catch (Exception e) {
            // Any exception is logged and descTitle is not updated, because setText is the last
            // step inside the try.
            LogUtils.logError("输入数据有误，显示部分，出错之后不显示");
            e.printStackTrace();
        }
    }

    /**
     * Returns the total length of the texts of items 0 through i. Any i below 0 gives 0, and i at
     * or past the list size gives -1. With texts "ab" and "cde": i = -1 gives 0, i = 0 gives 2, i
     * = 1 gives 5, and i = 2 gives -1.
     */
    private static int getCumulativeLength(ArrayList<PreFeeEntry.ActivityDisountItem> discounts, int i) {
        int result = 0;
        if (i >= discounts.size()) {
            result = -1;
        } else if (i < 0) {
            result = 0;
        } else if (i == 0) {
            result = discounts.get(0).text.length();
        } else {
            for (int k = 0; k <= i; k++) {
                result += discounts.get(k).text.length();
            }
        }

        return result;
    }

    @Override
    public final void setCouponOptionVisible(boolean visible) {
        couponOptionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showCoupon(CouponsEntry coupons) {
        // A null coupon resets both the value and the title to their default strings.
        if (coupons == null) {
            couponOptionValue.setText(R.string.coupon_unused);
            couponOptionTitle.setText(R.string.flight_coupon_title);
        } else {
            // An empty description keeps whatever title was shown before, not the default title.
            if (!TextUtils.isEmpty(coupons.getCouponDesc())) {
                couponOptionTitle.setText(coupons.getCouponDesc());
            }
            // The amount gets a leading minus sign, so an amount of 10 is shown as "-10".
            couponOptionValue.setText(
                    new StringBuffer()
                            .append("-")
                            .append(coupons.getAmount()));
        }
    }

    @Override
    public final void setDropoffLocationVisible(boolean visible) {
        dropoffLocationLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setDropoffLocation(String city, String addr) {
        // Mirrors setBoardingLocation for the drop-off side. Here the empty placeholder is
        // flight_input_search_key_down2, which areLocationsFilled also compares against.
        if (FieldEncryptor.isEmpty(addr)) {
            dropoffLocationCity.setText("");
            dropoffLocationValue.setText(R.string.flight_input_search_key_down2);
            dropoffLocationValue.setTextColor(this.getResources().getColor(R.color.color_999999));
            setPriceValue("");
        } else {
            dropoffLocationValue.setText(addr);
            dropoffLocationCity.setText(city);
            dropoffLocationValue.setTextColor(this.getResources().getColor(R.color.color_343434));
            // 判断下车城市是否已变化
            if (BookingTimeUtils.isCityChanged(city)) {
                dropoffLocationCity.setVisibility(View.VISIBLE);
            } else {
                dropoffLocationCity.setVisibility(View.GONE);
            }
        }
    }

    public final void disableDropoffLocation() {
        // This only stops the row from taking taps. Its text and visibility are unchanged.
        dropoffLocationLayout.setClickable(false);
    }

    @Override
    public final void setPassengerRowVisible(boolean visible) {
        passengerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void enablePassengerLayout() {
        passengerLayout.setClickable(true);
    }

    @Override
    public final void showPassenger(PassengerEntry passenger) {
        // The passenger is dereferenced without a null check, so callers must pass a non-null
        // entry. The name is displayed after FieldEncryptor.formatName.
        String name = FieldEncryptor.formatName(passenger.name);
        passengerName.setText(name);
        // Only the exact code "86" shows the bare phone number. Any other code is shown as a
        // prefix, so code "1" with phone "123456" becomes "+1 123456".
        if (!TextUtils.equals("86", passenger.countryCode)) {
            passengerNum.setText("+" + passenger.countryCode + " " + passenger.phone);
        } else {
            passengerNum.setText(passenger.phone);
        }
    }

    @Override
    public final void setFlightNumberVisible(boolean visible) {
        flightNumberLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showFlightInfo(FlightInfoResponse flightInfo) {
        // With no flight, the value shows an orange hint and the comment text is shown. The delete
        // icon and arrival description are hidden, and the boarding time row takes taps again.
        if (flightInfo == null) {
            flightNumberValue.setText(getString(R.string.flight_intput_flightnum_hint));
            flightNumberValue.setTextColor(this.getResources().getColor(R.color.color_ffa200));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flightNumberValueLayout.getLayoutParams();
            // addRule on the same LEFT_OF verb overwrites the previous anchor, so switching
            // between the null and non-null branches in either order works.
            params.addRule(RelativeLayout.LEFT_OF, R.id.flight_number_comment);
            params.rightMargin = 0;
            flightNumberValueLayout.setLayoutParams(params);
            flightNumberComment.setText(getString(R.string.hangbanhao_mianfeijienin));
            flightNumberComment.setTextColor(this.getResources().getColor(R.color.color_999999));
            flightNumberComment.setVisibility(View.VISIBLE);
            flightDeleteIcon.setVisibility(View.GONE);
            flightNumberDesc.setVisibility(View.GONE);
            boardingTimeLayout.setClickable(true);
        } else {
            flightNumberValue.setText(flightInfo.getFlightNum());
            flightNumberValue.setTextColor(this.getResources().getColor(R.color.color_343434));
            flightNumberDesc.setText(BookingTimeUtils.formatBookingTime(this, flightInfo.getArrDateTime()));
            flightNumberDesc.setVisibility(View.VISIBLE);
            flightNumberDesc.setTextColor(this.getResources().getColor(R.color.color_999999));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flightNumberValueLayout.getLayoutParams();
            // With a flight, the value sits left of the delete icon with a 20-pixel right margin,
            // and the arrival time from BookingTimeUtils.formatBookingTime appears below it.
            params.addRule(RelativeLayout.LEFT_OF, R.id.flight_delete);
            params.rightMargin = 20;
            flightNumberValueLayout.setLayoutParams(params);
            flightNumberComment.setVisibility(View.GONE);
            flightDeleteIcon.setVisibility(View.VISIBLE);
            // While a flight is set, the boarding time row does not take taps.
            boardingTimeLayout.setClickable(false);
        }
    }

    @Override
    public final void setCompanyListVisible(boolean visible) {
        companySelectList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setCompanyConfig(CompanyConfig config) {
        // This only forwards to the presenter. The local companyConfig is set only through
        // showCompanyConfig.
        getPresenter().setCompanyConfig(config);
    }

    @Override
    public final UcarExpandableListView getExpandableList() {
        // Returns the same list view bound in onCreate, so the presenter can fill it directly.
        return companySelectList;
    }

    @Override
    public final void setOrderButtonVisible(boolean visible) {
        orderCarButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setOrderButtonText(String text) {
        orderCarButton.setText(text);
    }

    @Override
    public final void setOrderButtonEnabled(boolean enabled) {
        // All enable and disable paths end here. A disabled button stays visible; only its
        // background changes and it stops taking taps.
        if (enabled) {
            orderCarButton.setBackgroundResource(R.drawable.order_button_selected);
        } else {
            orderCarButton.setBackgroundResource(R.drawable.order_button_disabled);
        }
        orderCarButton.setClickable(enabled);
    }

    @Override
    public final void setCompanyOptionVisible(boolean visible) {
        companyOptionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void clearErrors() {
        // Only the colours are reset to grey; the texts stay as they are.
        accountCenterValue.setTextColor(getResources().getColor(R.color.color_999999));
        useCarPurposeValue.setTextColor(getResources().getColor(R.color.color_999999));
    }

    @Override
    public final void showCompanyConfig(CompanyConfig company) {
        // The config is stored even when it is null. Null then counts as "ordering allowed" in
        // setPriceValue and setPriceVisible, while the views below keep their current state.
        this.companyConfig = company;
        if (company != null) {
            // The account value is always hidden whenever a config is present.
            setCompanyOptionVisible(company.isCompanyOptionShown());
            accountCenterValue.setVisibility(View.GONE);
            // A tip type other than these three cases leaves the purpose text and its colour
            // unchanged.
            switch (company.getCompanyOptionTipType()) {
                case CompanyConfig.REQUIRE_FILLED:
                    useCarPurposeValue.setText(R.string.require_filled);
                    useCarPurposeValue.setTextColor(this.getResources().getColor(R.color.base_yellow));
                    break;
                case CompanyConfig.HAS_FILLED:
                    useCarPurposeValue.setText(R.string.has_filled);
                    useCarPurposeValue.setTextColor(this.getResources().getColor(R.color.color_343434));
                    break;
                case CompanyConfig.NON_REQUIRE_FILLED:
                    useCarPurposeValue.setText(R.string.non_required_filled);
                    useCarPurposeValue.setTextColor(this.getResources().getColor(R.color.color_999999));
                    break;
            }
            // The button is enabled only when the company allows ordering and a price text is
            // already present. It does not check whether the price row is visible.
            if (company.isOrderEnable() && priceValue != null && !TextUtils.isEmpty(priceValue.getText())) {
                setOrderButtonEnabled(true);
            } else {
                setOrderButtonEnabled(false);
            }
        }
    }

    /**
     * This method and the next two are final and empty, so these calls do nothing on this page and
     * subclasses cannot change that.
     */
    @Override
    public final void setFilterArrowVisible(boolean visible) {
    }

    @Override
    public final void setTitleAccountName(String text) {
    }

    @Override
    public final void setFilterArrowImage(int resId) {
    }

    @Override
    public final void setOutCityVisible(boolean visible) {
        // This shares outCityLayout and outCityTitle with setMaybeOutCityVisible: the last call
        // made with true decides the title, and hiding the layout keeps the old title text.
        outCityLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            outCityTitle.setText(R.string.out_city_text);
        }
    }

    // 可见的上车、下车地点都已填写时返回true
    @Override
    public boolean areLocationsFilled() {
        // A hidden row counts as filled. A visible row counts as filled unless its text equals its
        // placeholder. For example, a visible boarding row with an address and a hidden drop-off
        // row gives true.
        return ((boardingLocationLayout.getVisibility() != View.VISIBLE) || !getString(R.string.flight_input_search_key_up).equals(boardingLocationValue.getText().toString()))
                && ((dropoffLocationLayout.getVisibility() != View.VISIBLE) || !getString(R.string.flight_input_search_key_down2).equals(dropoffLocationValue.getText().toString()));
    }

    /**
     * Only the text is checked, not loadingLayout's visibility. After setEstimateLoading(false)
     * the failure text stays in loadingText, so this keeps returning true until
     * setEstimateLoading(true) replaces the text.
     */
    @Override
    public final boolean isEstimateFailedShown() {
        // Returns true only while loadingText shows the estimate-failure text set by showEstimateFailed.
        return loadingText != null
                && !TextUtils.isEmpty(loadingText.getText())
                && getString(R.string.estimateFee_fail_text).equals(loadingText.getText());
    }

    @Override
    public final void setCooperationCarChecked(boolean checked) {
        // Calling setChecked changes the checkbox the presenter registered through onCheckChanged
        // in bindClickListeners.
        cooperationCarChecker.setChecked(checked);
    }

    @Override
    public final void setCooperationCarVisible(boolean visible) {
        cooperationCarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setMaybeOutCityVisible(boolean visible) {
        // This uses the same row as setOutCityVisible and sets a different title text when shown.
        outCityLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            outCityTitle.setText(R.string.mabey_out_city_text);
        }
    }

    @Override
    public final void setDropoffCityVisible(boolean visible) {
        dropoffCityLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setDropoffCityName(String cityName) {
        // An empty name shows the grey placeholder. Any other name is shown in the darker text
        // colour.
        if (TextUtils.isEmpty(cityName)) {
            dropoffCityName.setTextColor(getResources().getColor(R.color.color_999999));
            dropoffCityName.setText(R.string.select_end_city_sub_name);
        } else {
            dropoffCityName.setText(cityName);
            dropoffCityName.setTextColor(getResources().getColor(R.color.color_343434));
        }
    }

    @Override
    public final void setCooperationCarText(String text) {
        // The text is turned into a styled builder by FieldEncryptor.buildStyledText;
        // setCooperationSubName builds its text the same way.
        SpannableStringBuilder builder = FieldEncryptor.buildStyledText(text, this);
        cooperationCarText.setText(builder);
    }

    @Override
    public final void setCooperationSubName(String text) {
        SpannableStringBuilder builder = FieldEncryptor.buildStyledText(text, this);
        cooperationSubName.setText(builder);
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 获取Presenter
     */
    public abstract P getPresenter();
}
