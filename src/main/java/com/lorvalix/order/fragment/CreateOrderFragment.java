/*
 * Builds the order-creation page shown over the home map. It binds the views of one layout, hands
 * each clickable view to a presenter supplied by a subclass, and offers setters that the presenter
 * calls to show locations, time, price, coupons, company options and loading state. Much of the
 * visibility logic checks whether the drop-off city text is non-empty, so when setDropoffLocation
 * runs relative to the price, coupon and loading calls decides what appears. A stored company
 * config can forbid ordering, and it is checked again whenever the price or the loading state
 * changes. CityHolder events received through EventBus while the page is resumed update the
 * boarding address and then either restart the estimate, pass a located point to the presenter, or
 * show a failure.
 */
package com.lorvalix.order.fragment;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.minivolley.Request;
import com.ixratia.ucar.activity.flight.HorizontalListView;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.OrderCreateInfos;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.base.mode.PreFeeEntry;
import com.lorvalix.base.network.RequestUnit;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;
import com.lorvalix.order.response.FlightInfoResponse;
import com.lorvalix.order.widget.UcarExpandableListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.BackClickListener;
import unnamed.BaseOrderPresenter;
import unnamed.BookingTimeUtils;
import unnamed.CarTypeAdapter;
import unnamed.CityHolder;
import unnamed.CreateOrderLayoutListener;
import de.greenrobot.event.EventBus;
import unnamed.FieldEncryptor;
import unnamed.AppUtils;
import unnamed.LogUtils;
import unnamed.OrderCreateView;
import unnamed.TaggedRequest;

/**
 * Abstract base for the order pages. The type parameter fixes the presenter class that a subclass
 * returns from getPresenter. The fragment serves the OrderCreateView setters, and as a
 * TaggedRequest it supplies the tag and the matching rule passed to the request queue when pending
 * requests are cancelled.
 */
public abstract class CreateOrderFragment<P extends BaseOrderPresenter> extends BaseFragment implements TaggedRequest, OrderCreateView<BaseOrderPresenter> {

    /**
     * The Passenger layout.
     */
    private View passengerLayout, dateTimeLayout, changeBoardingTimeLayout;
    protected View changeBoardingLocation;
    private RelativeLayout outCityLayout;
    protected RelativeLayout orderLoadingLayout;

    protected ImageView filterArrow;
    private ImageView backButton, newPriceDetailIcon,
            orderLoadingImage, cooperationCarIcon, priceDetailIcon, passengerArrow;
    private CheckBox cooperationCarCheckBox;


    /**
     * The Title layout.
     */
    protected View titleLayout;

    /**
     * upCityText and downCityText also act as page state. Many setters check whether downCityText
     * holds text before they show the price, coupon or loading rows, and the order button also
     * needs upCityText, so clearing a city stops later calls from showing those rows.
     */
    protected TextView upAddressText, upCityText, downAddressText, downCityText, forOtherText,
            titleText, couponRightText, couponLeftText;
    private TextView timeDefaultText, timeTodayText, timeHourMunitText, timeDateText, priceTitleText, priceValueText,
            descTitleText, newPriceText, orderLoadingText, priceXValueText, settleCenterText, outCityTitleText,
            useCarPurposeText, cooperationSubNameText, cooperationCarText, passengerText;


    private LinearLayout priceDescLayout;


    /**
     * The Fast car layout.
     */
    protected LinearLayout orderPriceLayout;
    private LinearLayout fastCarLayout, fastCarContainer;

    /**
     * The Cooperation car layout.
     */
    private RelativeLayout cooperationCarLayout, cooperationCarIntroLayout, newPriceLayout, priceLayout,
            priceXLayout;

    /**
     * The Order button.
     */
    protected Button orderCarButton;

    protected View couponOptionLayout, dropoffLocationLayout, spaceView;
    private View companyOptionLayout, priceLeftLayout, priceRightLayout, cooperationCarLine;
    /**
     * The Fragment view.
     */
    private View view;
    /**
     * The Animaition.
     */
    private AnimationDrawable _animaition = null;
    /**
     * The Hor list view.
     */
    private HorizontalListView carTypeList;

    private ImageView requestLocalButton;

    private int pageState;

    /**
     * Holds the last value passed to showCompanyConfig and is null until then. setPriceValue and
     * setEstimateLoading treat null as no restriction, while a config whose isOrderEnable is false
     * keeps the order button disabled.
     */
    private CompanyConfig companyConfig;

    /**
     * A single instance is kept so that onDestroyView removes exactly the listener that
     * onCreateView attached to fastCarLayout. Removing a new instance would leave this one
     * registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new CreateOrderLayoutListener(this);

    /**
     * Calls super first, then forwards each activity result unchanged to the presenter, which
     * interprets the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Final, so subclasses cannot bypass it. Results from other fragments go to the presenter's
     * onRequestResult, the same entry point onEventMainThread uses to hand over a located boarding
     * point.
     */
    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle arg) {
        super.onFragmentResult(requestCode, resultCode, arg);
        getPresenter().onRequestResult(requestCode, resultCode, arg);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the drawer and hides the home map's invitation icons and serving-order line while
        // the order page is shown. resetCityState shows them again.
        if (getActivity() != null && getActivity() instanceof MainMapActivity) {
            ((MainMapActivity) getActivity()).lockDrawerClosed();
            if (((MainMapActivity) getActivity()).getMapFragment() != null) {
                ((MainMapActivity) getActivity()).getMapFragment().getMeetingCarPresenter().onPageHide();
                ((MainMapActivity) getActivity()).getMapFragment().getPresentOrderPresenter().dismissCheckOrder();
            }
        }
    }

    /**
     * Inflates the layout and assigns every view field before the first getPresenter call, so
     * setters invoked from initData find their views. Before this method runs, those fields are
     * null and the setters that use them would throw.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_express, container, false);
        requestLocalButton = (ImageView)view.findViewById(R.id.request_local);
        titleLayout = view.findViewById(R.id.express_title_layout);
        titleText = (TextView) view.findViewById(R.id.express_title);
        filterArrow = (ImageView) view.findViewById(R.id.express_filter_arrow);
        forOtherText = (TextView) view.findViewById(R.id.express_for_other);
        backButton = (ImageView) view.findViewById(R.id.express_back);
        backButton.setOnClickListener(new BackClickListener(this));
        passengerLayout = view.findViewById(R.id.order_passenger_layout);
        passengerText = (TextView) view.findViewById(R.id.express_passenger_tv);
        passengerArrow = (ImageView) view.findViewById(R.id.express_passenger_right_iv);
        changeBoardingLocation = view.findViewById(R.id.change_boarding_location);
        dropoffLocationLayout = view.findViewById(R.id.dropoff_location_layout);
        upAddressText = (TextView) view.findViewById(R.id.express_up_address_tv);
        upCityText = (TextView) view.findViewById(R.id.express_up_city_tv);
        downAddressText = (TextView) view.findViewById(R.id.express_down_address_tv);
        downCityText = (TextView) view.findViewById(R.id.express_down_city_tv);
        changeBoardingTimeLayout = view.findViewById(R.id.change_boarding_time_layout);
        dateTimeLayout = view.findViewById(R.id.date_time_layout);
        timeDefaultText = (TextView) view.findViewById(R.id.time_default);
        timeTodayText = (TextView) view.findViewById(R.id.time_today);
        timeHourMunitText = (TextView) view.findViewById(R.id.time_hour_munite);
        timeDateText = (TextView) view.findViewById(R.id.time_date);
        couponOptionLayout = view.findViewById(R.id.coupon_option_layout);
        companyOptionLayout = view.findViewById(R.id.company_option_layout);
        useCarPurposeText = (TextView) view.findViewById(R.id.use_car_purpose_tv);
        settleCenterText = (TextView) view.findViewById(R.id.settle_center_tv);
        couponRightText = (TextView) view.findViewById(R.id.express_coupon_right_tv);
        couponLeftText = (TextView) view.findViewById(R.id.express_coupon_left_tv);
        carTypeList = (HorizontalListView) view.findViewById(R.id.car_type_horiziontal);
        priceTitleText = (TextView) view.findViewById(R.id.price_title);
        priceValueText = (TextView) view.findViewById(R.id.price_value);
        priceDetailIcon = (ImageView) view.findViewById(R.id.price_detail);
        orderPriceLayout = (LinearLayout) view.findViewById(R.id.order_price_layout);
        priceXLayout = (RelativeLayout) view.findViewById(R.id.price_x_layout);
        priceXValueText = (TextView) view.findViewById(R.id.price_x_value);
        priceLeftLayout = view.findViewById(R.id.price_left_layout);
        newPriceText = (TextView) view.findViewById(R.id.new_price);
        newPriceDetailIcon = (ImageView) view.findViewById(R.id.new_price_detail);
        priceLayout = (RelativeLayout) view.findViewById(R.id.price_layout);
        newPriceLayout = (RelativeLayout) view.findViewById(R.id.new_price_layout);
        priceDescLayout = (LinearLayout) view.findViewById(R.id.price_desc_layout);
        descTitleText = (TextView) view.findViewById(R.id.desc_title);
        priceRightLayout = view.findViewById(R.id.price_right_layout);
        orderLoadingLayout = (RelativeLayout) view.findViewById(R.id.order_loading_layout);
        orderLoadingImage = (ImageView) view.findViewById(R.id.order_loading_image);
        orderLoadingText = (TextView) view.findViewById(R.id.order_loading_text);
        spaceView = view.findViewById(R.id.space_view);
        cooperationCarLayout = (RelativeLayout) view.findViewById(R.id.cooperation_car_layout);
        cooperationCarLine = view.findViewById(R.id.cooperation_car_line);
        cooperationCarIcon = (ImageView) view.findViewById(R.id.cooperation_car_icon);
        cooperationCarText = (TextView) view.findViewById(R.id.cooperation_car_text);
        cooperationSubNameText = (TextView) view.findViewById(R.id.cooperation_sub_name);
        cooperationCarIntroLayout = (RelativeLayout) view.findViewById(R.id.cooperation_car_intro_layout);
        cooperationCarCheckBox = (CheckBox) view.findViewById(R.id.cooperation_car_checker);
        orderCarButton  = (Button) view.findViewById(R.id.order_car_button);
        outCityLayout = (RelativeLayout) view.findViewById(R.id.order_out_city_layout);
        outCityTitleText = (TextView) view.findViewById(R.id.out_city_title);
        fastCarContainer = (LinearLayout) view.findViewById(R.id.fast_car_container);
        fastCarLayout = (LinearLayout) view.findViewById(R.id.fast_car_layout);
        // Attached here and removed in onDestroyView. CreateOrderLayoutListener receives this
        // fragment and runs on each global layout of the view tree.
        fastCarLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // Each interactive view is handed to the presenter through onViewClick, onItemClick or
        // onCheckChanged. Apart from the back button, the fragment sets no listener itself.
        getPresenter().onViewClick(forOtherText);
        getPresenter().onViewClick(titleLayout);
        getPresenter().onViewClick(passengerLayout);
        getPresenter().onViewClick(passengerArrow);
        getPresenter().onViewClick(changeBoardingTimeLayout);
        getPresenter().onViewClick(changeBoardingLocation);
        getPresenter().onViewClick(dropoffLocationLayout);
        getPresenter().onViewClick(priceDetailIcon);
        getPresenter().onViewClick(newPriceDetailIcon);
        getPresenter().onViewClick(couponOptionLayout);
        getPresenter().onViewClick(companyOptionLayout);
        getPresenter().onViewClick(orderCarButton);
        getPresenter().onViewClick(requestLocalButton);
        getPresenter().onItemClick(carTypeList);
        getPresenter().onViewClick(orderLoadingText);
        getPresenter().onViewClick(orderLoadingImage);
        getPresenter().onViewClick(priceLeftLayout);
        getPresenter().onViewClick(cooperationCarIntroLayout);
        getPresenter().onCheckChanged(cooperationCarCheckBox);

        // Runs only after every view has been handed over, so the presenter starts from the
        // fragment arguments with the whole page available.
        getPresenter().initData(getArguments());

        // The check uses API 12 as its floor. On older devices, fastCarLayout changes its children
        // without animation. The 300 ms duration applies to every transition type of this
        // LayoutTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            LayoutTransition transition = new LayoutTransition();
            transition.setDuration(300);
            fastCarLayout.setLayoutTransition(transition); 
        }
 

        return view;
    }
    /**
     * Hides or shows the whole inflated page. It reads the view field, so it works only after
     * onCreateView.
     */
    public final void setContentVisible(boolean visible) {
        if(!visible){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registration is guarded because onResume can run many times, and EventBus rejects a second
     * registration of the same subscriber. While the fragment is registered, onEventMainThread
     * receives CityHolder events on the main thread.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Pairs with onResume. A paused page that is still started stays registered, and a stopped
     * page gets no CityHolder events until it resumes.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * setOutCityVisible and setMaybeOutCityVisible share outCityLayout and its title, so the last
     * call decides the text. Hiding the row leaves the old title in place.
     */
    @Override
    public final void setOutCityVisible(boolean visibility) {
        outCityLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (visibility) {
                outCityTitleText.setText(R.string.out_city_text);
        }

    }

    /**
     * Returns false, so touch events are not consumed and keep their normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * The boarding name is checked before the drop-off name, so when both are empty only the
     * boarding prompt reaches the presenter's setDayRange. upLocation and downLocation must be
     * non-null, because their name fields are read directly.
     */
    @Override
    public final boolean checkOrderInfos(OrderCreateInfos travel) {
        if (TextUtils.isEmpty(travel.upLocation.name)) {
            getPresenter().setDayRange(R.string.input_book_get_on2);
            return false;
        } else if (TextUtils.isEmpty(travel.downLocation.name)) {
            getPresenter().setDayRange(R.string.input_book_get_off);
            return false;
        }
        return true;
    }

    @Override
    public final void setBoardingLocation(String city, String address) {
        // With an empty address the prompt is shown in yellow and the city is cleared. That blank
        // city makes setDropoffLocation skip showing the coupon row and order button.
        if(FieldEncryptor.isEmpty(address)){
            upAddressText.setTextColor(getResources().getColor(R.color.base_yellow2));
            upAddressText.setText(R.string.flight_input_search_key_up);
            upCityText.setText("");
            return;
        }
        upAddressText.setTextColor(getResources().getColor(R.color.color_343434));
        upAddressText.setText(address);
        upCityText.setText(city);
        // The city label is shown only when isCityChanged reports a change. The text is still kept
        // for the checks in setDropoffLocation.
        if (!BookingTimeUtils.isCityChanged(city)) {
            upCityText.setVisibility(View.GONE);
        } else {
            upCityText.setVisibility(View.VISIBLE);
        }
        // The coupon row and order button appear only once both cities hold text.
        // setDropoffLocation makes the mirror check, so whichever of the two runs second reveals
        // them. setCouponOptionVisible then applies its own extra condition.
        if (downCityText != null && !TextUtils.isEmpty(downCityText.getText())) {
            setCouponOptionVisible(true);
            setOrderButtonVisible(true);
        }

    }

    @Override
    public void setBoardingLocationClickable(boolean clickable) {
    }

    /**
     * A null date brings back the default prompt. Any other date fills a day label, an HH:mm time
     * and a month-day date. The SimpleDateFormat instances are created on each call and use the
     * default locale and time zone.
     */
    @Override
    public final void setDate(Date date) {
        if (date == null) {
            timeDefaultText.setVisibility(View.VISIBLE);
            dateTimeLayout.setVisibility(View.GONE);
        } else {
            timeDefaultText.setVisibility(View.GONE);
            dateTimeLayout.setVisibility(View.VISIBLE);
            timeHourMunitText.setVisibility(View.VISIBLE);
            timeDateText.setVisibility(View.VISIBLE);

            SimpleDateFormat dif = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat wif = new SimpleDateFormat("E");
            // Days are compared by their yyyy-MM-dd text. For example, a time later today gives
            // the same text as now, so the today string is shown. A time tomorrow falls through to
            // the E pattern and shows the short weekday name instead. If the activity is detached,
            // the today label is left unchanged.
            if (dif.format(date).equals(dif.format(System.currentTimeMillis()))) {
                if (getActivity() != null)
                    timeTodayText.setText(getActivity().getResources().getString(R.string.flight_today));
            } else {
                timeTodayText.setText(wif.format(date));
            }


            SimpleDateFormat tif = new SimpleDateFormat("HH:mm");
            SimpleDateFormat dafif = new SimpleDateFormat("MM月dd日");
            timeHourMunitText.setText(tif.format(date));
            timeDateText.setText(dafif.format(date));
        }
    }


    /**
     * True after setDate(null) and false after setDate with a date, because only the null branch
     * shows the prompt.
     */
    @Override
    public final boolean isDefaultTimeShown() {
        return timeDefaultText.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void setFlightDelayTime(String text) {

    }


    @Override
    public final void setCarTypeAdapter(CarTypeAdapter adapter) {
        carTypeList.setAdapter(adapter);
    }


    /**
     * Requests to show or hide the price row are ignored until a drop-off city is set. With an
     * empty downCityText, the row keeps whatever visibility it had.
     */
    @Override
    public final void setPriceVisible(boolean visible) {
        if (downCityText != null && !TextUtils.isEmpty(downCityText.getText())) {
            orderPriceLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The button state follows the price text. An empty value disables the button and hides the
     * detail icon. A non-empty value enables it unless the stored companyConfig has isOrderEnable
     * false. For example, a price of "35" with no config stored enables ordering, but the same
     * price after a config that forbids ordering leaves the button disabled.
     */
    @Override
    public final void setPriceValue(String text) {
        priceValueText.setText(text);
        if (TextUtils.isEmpty(text)) {
            setOrderButtonEnabled(false);
            priceDetailIcon.setVisibility(View.GONE);
        } else {
            priceDetailIcon.setVisibility(View.VISIBLE);
            if (companyConfig != null && !companyConfig.isOrderEnable()) {
                setOrderButtonEnabled(false);
            }else{
                setOrderButtonEnabled(true);
            }
        }
    }

    @Override
    public final void setPriceTitle(String text) {
        priceTitleText.setText(text);
    }

    /**
     * Makes the float-factor row visible, then formats text into the order_pricex_value string and
     * colours it from offset 5 to the end. The formatted string must be at least five characters
     * long, or setSpan will reject the offset.
     */
    @Override
    public final void setFloatFactor(String text) {
        setFloatFactorVisible(true);
        String priceX = String.format(getResources().getString(R.string.order_pricex_value), text);
        SpannableStringBuilder ssb = new SpannableStringBuilder(priceX);
        // Factors below 1 use the green colour and all others the yellow one: "0.8" gives green
        // and "1.2" gives yellow. A null text skips parsing and is shown in yellow. A non-numeric
        // text makes Float.parseFloat throw NumberFormatException.
        if (text != null && Float.parseFloat(text) < 1) {
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.card_diispatching_info_greencolor)), 5,
                    priceX.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_yellow)), 5,
                    priceX.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        priceXValueText.setText(ssb);
    }

    @Override
    public final void setFloatFactorVisible(boolean visible) {
        priceXLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hiding the right part centres the multiplier text, and showing it aligns the text left. New
     * WRAP_CONTENT params replace the old ones on every call, so any earlier layout rules on
     * priceXValueText are dropped.
     */
    @Override
    public final void setPriceRightVisible(boolean visible) {
        priceRightLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams priceValueLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!visible){
            priceValueLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            priceValueLayoutParams.addRule(RelativeLayout.ALIGN_LEFT);
        }
        priceXValueText.setLayoutParams(priceValueLayoutParams);
    }

    @Override
    public final void setNewPriceVisible(boolean visible) {
        if (visible) {
            priceLayout.setVisibility(View.GONE);
            newPriceLayout.setVisibility(View.VISIBLE);
            // Copies the current title and value, so setPriceTitle and setPriceValue must already hold the
            // old price. It is shown struck through.
            newPriceText.setText(priceTitleText.getText() + " " + priceValueText.getText());
            newPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            newPriceDetailIcon.setVisibility(View.VISIBLE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
            newPriceLayout.setVisibility(View.GONE);

        }

    }

    @Override
    public final void setDescTitle(String text) {
        descTitleText.setText(text);
    }


    @Override
    public final void setClickListener(View.OnClickListener listener) {
    }

    /**
     * Making the right price part clickable hands it to the presenter's onViewClick on each such
     * call. Making it unclickable only clears the clickable flag.
     */
    @Override
    public final void setPriceRightClickable(boolean clickable) {
        if (clickable) {
            priceRightLayout.setClickable(true);
            getPresenter().onViewClick(priceRightLayout);
        } else {
            priceRightLayout.setClickable(false);
        }

    }

    /**
     * Joins the text of every discount item into one string, then styles each item's range with
     * its own colour, pixel size and optional italics before putting the result into
     * descTitleText. A null or empty list leaves the description as it was.
     */
    @Override
    public final void showActivityDiscounts(ArrayList<PreFeeEntry.ActivityDisountItem> activityDiscount) {
        if (activityDiscount != null && !activityDiscount.isEmpty()) {
            try {
                StringBuffer topicsFontSB = new StringBuffer();
                for (int i = 0; i < activityDiscount.size(); i++) {
                    topicsFontSB.append(activityDiscount.get(i).text);
                }
                String topicsFontStr = topicsFontSB.toString();
                SpannableStringBuilder topicsSSB = new SpannableStringBuilder(topicsFontStr);
                for (int i = 0; i < activityDiscount.size(); i++) {
                    if (activityDiscount.get(i) != null) {
                        // The font dimension is looked up by a name built from androidFontSize.
                        // When AppUtils.compareVersion returns -1, the method returns at once, so
                        // descTitleText is not updated at all, not even for items styled earlier.
                        if (AppUtils.compareVersion(getActivity(), "dd_dimen_" + activityDiscount.get(i).androidFontSize + "px", "dimen") == -1) {
                            return;
                        }
                        int fontSize = getActivity().getResources().getDimensionPixelSize(AppUtils.compareVersion(getActivity(), "dd_dimen_" + activityDiscount.get(i).androidFontSize + "px", "dimen"));
                        // Item i spans from the end of item i-1 to its own end. For items "AB" and
                        // "CDE", the joined text is "ABCDE", item 0 covers 0 to 2 and item 1
                        // covers 2 to 5. If Color.parseColor cannot read a colour, it throws
                        // IllegalArgumentException, which the catch logs, and the description
                        // stays unchanged.
                        topicsSSB = FieldEncryptor.applyColorSizeSpan(getTextOffset(activityDiscount, i - 1),
                                getTextOffset(activityDiscount, i), getTextOffset(activityDiscount, i - 1),
                                getTextOffset(activityDiscount, i), Color.parseColor(activityDiscount.get(i).color.toString()), fontSize, topicsSSB);
                        if (activityDiscount.get(i).isItalic) {
                            topicsSSB.setSpan(new StyleSpan(Typeface.ITALIC), getTextOffset(activityDiscount, i - 1),
                                    getTextOffset(activityDiscount, i), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                }
                descTitleText.setText(topicsSSB);
            } catch (Exception e) {
                LogUtils.logDebug("输入数据有误，显示部分，出错之后不显示");
                e.printStackTrace();
            }
        }
    }

    /**
     * End offset of the item at index in the joined text: 0 before the first item, -1 past the last.
     */
    private static int getTextOffset(ArrayList<PreFeeEntry.ActivityDisountItem> list, int index) {
        // For an index inside the list, the result is the sum of text lengths up to and including
        // that index. For example, lengths 2, 3 and 4 give 2 for index 0, 5 for index 1 and 9 for
        // index 2, while index 3 with three items returns -1.
        int count = 0;
        if (index >= list.size()) {
            count = -1;
        } else if (index < 0) {
            count = 0;
        } else if (index == 0) {
            count = list.get(0).text.length();
        } else {
            for (int i = 0; i <= index; i++) {
                count += list.get(i).text.length();
            }
        }
        return count;
    }


    /**
     * Acts only when a drop-off city is set and the company option row is hidden. While the
     * company row is visible, this call changes nothing.
     */
    @Override
    public void setCouponOptionVisible(boolean visibility) {
        if (downCityText != null && !TextUtils.isEmpty(downCityText.getText()) && companyOptionLayout.getVisibility() == View.GONE) {
            couponOptionLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null coupon shows the unused prompt and the default title. Otherwise the amount is shown
     * with a leading minus sign, so an amount of 10 shows "-10". The left text changes only when
     * the coupon has a description, so an older description otherwise stays.
     */
    @Override
    public void showCoupon(CouponsEntry coupons) {
        if (coupons == null) {
            couponRightText.setText(R.string.coupon_unused);
            couponLeftText.setText(R.string.flight_coupon_title);
        } else {
            if (!TextUtils.isEmpty(coupons.getCouponDesc())) {
                couponLeftText.setText(coupons.getCouponDesc());
            }
            couponRightText.setText("-" + coupons.getAmount());
        }


    }

    @Override
    public final void setDropoffLocationVisible(boolean visible) {
    }


    @Override
    public final void setDropoffLocation(String city, String address) {
        // With an empty drop-off the price is cleared, which disables the order button through
        // setPriceValue, and the cooperation row is hidden. The blank downCityText then gates every
        // price-related toggle.
        if(FieldEncryptor.isEmpty(address)){
            downAddressText.setTextColor(getResources().getColor(R.color.base_yellow2));
            downAddressText.setText(R.string.flight_input_search_key_down2);
            downCityText.setText("");
            setPriceValue("");
            setCooperationCarVisible(false);
            return;
        }
        downAddressText.setTextColor(getResources().getColor(R.color.color_343434));
        downAddressText.setText(address);
        downCityText.setText(city);
        if (!BookingTimeUtils.isCityChanged(city)) {
            downCityText.setVisibility(View.GONE);
        } else {
            downCityText.setVisibility(View.VISIBLE);
        }
        if (upCityText != null && !TextUtils.isEmpty(upCityText.getText())) {
            setCouponOptionVisible(true);
            setOrderButtonVisible(true);
        }
    }


    /**
     * A failed estimate shows the retry state.
     */
    @Override
    public void showEstimateFailed() {
        showEstimateFailedIfDropoffSet();
    }

    @Override
    public final void setPassengerRowVisible(boolean visibility) {
        passengerLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideExtras() {

    }

    /**
     * Like hideExtras, nothing by default: only pages with extra rows (the party page) show them.
     */
    @Override
    public void showExtras() {
    }

    /**
     * Country code "86" shows only the name and phone. Any other code, including null, adds a plus
     * sign and the code before the phone, so code 1 gives the name, "+1" and the phone. passenger
     * must be non-null, because its fields are read directly.
     */
    @Override
    public final void showPassenger(PassengerEntry passenger) {
        String name = FieldEncryptor.nullToEmpty(passenger.name);
        if(!"86".equals(passenger.countryCode)){
            passengerText.setText(name + " +" + passenger.countryCode + " " + passenger.phone);
        }else{
            passengerText.setText(name + " " + passenger.phone);
        }

    }

    @Override
    public final void setFlightNumberVisible(boolean visible) {

    }

    @Override
    public final void showFlightInfo(FlightInfoResponse response) {
    }

    @Override
    public final void showServiceTab(String type) {

    }

    /**
     * Only forwards the config to the presenter. Nothing is stored here, because the fragment
     * keeps a config only through showCompanyConfig.
     */
    @Override
    public void setCompanyConfig(CompanyConfig companyConfig) {
        getPresenter().setCompanyConfig(companyConfig);
    }

    @Override
    public final void setCompanyListVisible(boolean visible) {
    }


    @Override
    public final UcarExpandableListView getExpandableList() {
        return null;
    }

    /**
     * spaceView follows the button, so the gap under the page appears and disappears together with
     * it.
     */
    @Override
    public final void setOrderButtonVisible(boolean visibility) {
        orderCarButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
        spaceView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setOrderButtonText(String text) {
        orderCarButton.setText(text);
    }

    /**
     * The background drawable is swapped along with the enabled flag, so the button's look and its
     * state match after each call.
     */
    @Override
    public final void setOrderButtonEnabled(boolean enabled) {

        if (enabled){
            orderCarButton.setBackgroundResource(R.drawable.order_button_selected);
        } else {
            orderCarButton.setBackgroundResource(R.drawable.order_button_disabled);
        }
        orderCarButton.setEnabled(enabled);

    }


    @Override
    public final void setCompanyOptionVisible(boolean visibility) {
        companyOptionLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        
    }

    /**
     * Resets both company option labels to grey. A later showCompanyConfig can recolour
     * useCarPurposeText again.
     */
    @Override
    public final void clearErrors() {
        settleCenterText.setTextColor(getResources().getColor(R.color.color_999999));
        useCarPurposeText.setTextColor(getResources().getColor(R.color.color_999999));
    }

    @Override
    public final void showCompanyConfig(CompanyConfig companyConfig) {
        // The config is stored before the views are updated, because setPriceValue and setEstimateLoading
        // read it later. A null config is stored but changes no views.
        this.companyConfig = companyConfig;
        if (companyConfig != null) {
            setCompanyOptionVisible(companyConfig.isCompanyOptionShown());
            settleCenterText.setVisibility(View.GONE);
            // A tip type outside the three cases leaves the label text and colour unchanged.
            // Colours are set only while the fragment is added, because getResources needs an
            // attached host.
            switch (companyConfig.getCompanyOptionTipType()) {
                case CompanyConfig.REQUIRE_FILLED:
                    useCarPurposeText.setText(R.string.require_filled);
                    if (isAdded())
                        useCarPurposeText.setTextColor(getResources().getColor(R.color.base_yellow));
                    break;
                case CompanyConfig.HAS_FILLED:
                    useCarPurposeText.setText(R.string.has_filled);
                    if (isAdded())
                        useCarPurposeText.setTextColor(getResources().getColor(R.color.color_343434));
                    break;
                case CompanyConfig.NON_REQUIRE_FILLED:
                    useCarPurposeText.setText(R.string.non_required_filled);
                    if (isAdded())
                        useCarPurposeText.setTextColor(getResources().getColor(R.color.color_999999));
                    break;
            }
            // 是否可以下单
            if(companyConfig.isOrderEnable() && priceValueText!=null && !TextUtils.isEmpty(priceValueText.getText())){
                setOrderButtonEnabled(true);
            }else{
                setOrderButtonEnabled(false);
            }
        }

    }

    /**
     * Returns without any change when the loading image is missing or the activity is gone or
     * finishing. A true value starts the spinner, hides the price and disables ordering. A false
     * value hides the loading row and shows the price, subject to the drop-off check in
     * setPriceVisible.
     */
    @Override
    public final void setEstimateLoading(boolean loading) {
        if (orderLoadingImage == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Any running animation is stopped and dropped first, so a repeated true call restarts
        // from a single animation and a false call stops it.
        if (_animaition != null && _animaition.isRunning()) {
            _animaition.stop();
            _animaition = null;
        }
        if (orderLoadingImage.getVisibility() == View.VISIBLE) {
            orderLoadingImage.setVisibility(View.GONE);
        }
        if (loading) {
            orderLoadingImage.setVisibility(View.VISIBLE);
            orderLoadingText.setText(R.string.estimating_fee);
            // The loading row is shown only once a drop-off city is set, the same gate used by
            // setPriceVisible and showEstimateFailedIfDropoffSet.
            if (downCityText != null && !TextUtils.isEmpty(downCityText.getText())) {
                orderLoadingLayout.setVisibility(View.VISIBLE);
            }
            // The background must be an animation-list drawable, since it is cast to
            // AnimationDrawable. setOneShot(false) makes it loop until a later call stops it.
            orderLoadingImage.setBackgroundResource(R.anim.animation_loading);
            _animaition = (AnimationDrawable) orderLoadingImage.getBackground();
            _animaition.setOneShot(false);
            _animaition.start();
            setPriceVisible(false);
            setOrderButtonEnabled(false);
        } else {
            orderLoadingLayout.setVisibility(View.GONE);
            setPriceVisible(true);
            // After loading ends, the button is re-enabled unless the stored company config
            // forbids ordering. This matches setPriceValue.
            if (companyConfig != null && !companyConfig.isOrderEnable()) {
                setOrderButtonEnabled(false);
            }else{
                setOrderButtonEnabled(true);
            }
        }

    }

    /**
     * Both toast methods cast the host to MainMapActivity, so any other host activity throws
     * ClassCastException. A detached fragment shows nothing.
     */
    @Override
    public final void showTipRes(int res) {
        if (getActivity() != null) {
            ((MainMapActivity) getActivity()).showToast(getActivity().getString(res));
        }
    }

    @Override
    public void showToast(String text) {
        if (getActivity() != null) {
            ((MainMapActivity) getActivity()).showToast(text);
        }
    }

    @Override
    public void setFilterArrowVisible(boolean visibility) {
        filterArrow.setVisibility(visibility ? View.VISIBLE : View.GONE);

    }

    /**
     * A null title becomes empty and is trimmed before a fixed suffix is appended, so a null
     * account name still shows the suffix.
     */
    @Override
    public final void setTitleAccountName(String title) {
        title = FieldEncryptor.nullToEmpty(title).trim() + "-用车";
        titleText.setText(title);

    }

    /**
     * On event main thread.
     *
     * @param info the info
     */
    public void onEventMainThread(CityHolder info) {
        // Handles CityHolder events in three cases. When enabled is set, a location is being
        // fetched. A cityInfo with operate_status 2 supplies a city to use. Anything else is
        // treated as a failure. A null event is ignored.
        if (info != null) {
            if (info.enabled) {
                // The placeholder is passed as the address with an empty city, so it shows in the
                // normal colour and upCityText is cleared.
                setBoardingLocation("", getActivity().getString(R.string.zhengzai_huoqu_dizhi));
                // Acts only while a price is showing. The price is hidden, the spinner starts, and
                // pending requests are cancelled with this fragment as the filter. Its apply
                // matches only requests tagged with this class name.
                if (orderPriceLayout.getVisibility() == View.VISIBLE) {
                    orderPriceLayout.setVisibility(View.GONE);
                    setEstimateLoading(true);
                    RequestUnit.QueueHolder holder = RequestUnit.QueueHolder.getInstance(getActivity());
                    LogUtils.logDebug("RequestUnit.cancelPendingRequests");
                    if (holder.requestQueue != null && this != null) {
                        LogUtils.logDebug("RequestUnit.cancelPendingRequests " + getRequestTag());
                        holder.requestQueue.cancelAll(this);
                    }
                }
            } else if (info.cityInfo != null && info.cityInfo.operate_status == 2) {
                // The city name and POI name fill the boarding row. The same city info is then
                // packed into the bundle together with a NormalLocation built from its fields.
                setBoardingLocation(info.cityInfo.city_name, info.cityInfo.poi_name);
                Bundle bundle = new Bundle();
                bundle.putSerializable("city_info", info.cityInfo);
                BaseCityInfo cityInfo = info.cityInfo;
                NormalLocation location = new NormalLocation();
                if (cityInfo != null) {
                    // recIndex is looked up only when the map fragment exists; otherwise it keeps
                    // NormalLocation's default. Coordinates are stored as strings through
                    // String.valueOf.
                    if ((MainMapActivity) getActivity() != null && ((MainMapActivity) getActivity()).getMapFragment() != null) {
                        location.recIndex = ((MainMapActivity) getActivity()).getMapFragment().getHomeLocationPresenter().routeOverlayManager
                                .indexOf(cityInfo.city_lat, cityInfo.city_lng);
                    }
                    location.address = cityInfo.poi_address;
                    location.name = cityInfo.poi_name;
                    location.lat = String.valueOf(cityInfo.city_lat);
                    location.lng = String.valueOf(cityInfo.city_lng);
                    location.city = cityInfo.city_name;
                    location.snippet = cityInfo.snippet;
                    location.district = cityInfo.district;
                    location.poiCityCode = cityInfo.poiCityCode;
                    location.poiId = cityInfo.poiId;
                    location.typeDes = cityInfo.typeDes;
                }
                // The key "location_select" carries the location. The result code -1 in the call
                // below equals Activity.RESULT_OK.
                bundle.putSerializable("location_select", location);
                // Hand the located city to the presenter as a selected boarding location
                getPresenter().onRequestResult(10160, -1, bundle);
            } else {
                // On failure, a running estimate is stopped first. A null cityInfo shows the
                // location failure text, and otherwise the unsupported city text is shown.
                // Presenter state is then cleared, and the retry state appears if a drop-off is
                // set.
                if (orderLoadingLayout.getVisibility() == View.VISIBLE) {
                    setEstimateLoading(false);
                }
                if (info.cityInfo == null)
                    setBoardingLocation("", getActivity().getString(R.string.get_location_failure));
                else
                    setBoardingLocation("", getActivity().getString(R.string.city_notsupport));
                getPresenter().clearState();
                showEstimateFailedIfDropoffSet();
            }
        }


    }

    /**
     * Uses the runtime class name, so each concrete subclass tags its requests separately.
     */
    @Override
    public final String getRequestTag() {
        return getClass().getName();
    }

    /**
     * Matches only requests whose tag equals the runtime class name, the value getRequestTag
     * returns. A null request or a null tag gives false.
     */
    @Override
    public boolean apply(Request<?> request) {
        return request != null && request.mTag != null ? request.mTag.equals(getClass().getName()) : false;
    }

    /**
     * Detaches the listener that onCreateView attached, using the same stored instance, then sets
     * pageState to -1 before super runs.
     */
    @Override
    public void onDestroyView() {
        pageState = -1;
        fastCarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        super.onDestroyView();
    }

    /**
     * While attached, the back press is consumed: the home map is restored and the soft keyboard
     * hidden, and the method returns true. A detached fragment returns false.
     */
    @Override
    public final boolean onBackPressed() {
        if (getActivity() != null) {
            resetCityState();
            hideSoftInput();
            return true;
        }
        return false;
    }

    /**
     * Reset city state.
     */
    public final void resetCityState() {
        // The host must be MainMapActivity. When the map fragment is null, none of the four calls
        // run, including unlockDrawer, so the drawer locked in onCreate stays locked.
        if (((MainMapActivity) getActivity()).getMapFragment() != null) {
            ((MainMapActivity) getActivity()).getMapFragment().switchToCustom();
            ((MainMapActivity) getActivity()).unlockDrawer();
            ((MainMapActivity) getActivity()).getMapFragment().getMeetingCarPresenter().onPageShow();
            ((MainMapActivity) getActivity()).getMapFragment().getPresentOrderPresenter().refreshCheckOrder();
        }
    }

    public final void showEstimateFailedIfDropoffSet() {
        // Shows the failed-estimate state only when a drop-off exists. isEstimateFailedShown recognises
        // this state by the estimateFee_fail_text string set here.
        if (downCityText != null && !TextUtils.isEmpty(downCityText.getText())) {
            orderLoadingLayout.setVisibility(View.VISIBLE);
            orderLoadingImage.setVisibility(View.VISIBLE);
            orderLoadingImage.setBackgroundResource(R.drawable.refresh_price);
            orderLoadingText.setText(R.string.estimateFee_fail_text);
            setPriceVisible(false);
            setOrderButtonEnabled(false);
        }
    }

    @Override
    public final boolean areLocationsFilled() {
        // Both addresses count as filled only when they differ from the prompt strings that
        // setBoardingLocation and setDropoffLocation show for an empty address.
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().getString(R.string.flight_input_search_key_up).equals(upAddressText.getText().toString())
                && !getActivity().getString(R.string.flight_input_search_key_down2).equals(downAddressText.getText().toString());

    }

    @Override
    public final void setFilterArrowImage(int res) {
        filterArrow.setImageResource(res);
    }

    @Override
    public final boolean isEstimateFailedShown() {
        // True only while the loading text equals the failed-estimate string set by showEstimateFailedIfDropoffSet.
        return orderLoadingText != null && !TextUtils.isEmpty(orderLoadingText.getText()) && getActivity().getString(R.string.estimateFee_fail_text).equals(orderLoadingText.getText());
    }


    @Override
    public final void setCooperationCarChecked(boolean checked) {
        cooperationCarCheckBox.setChecked(checked);

    }

    /**
     * The divider line and the cooperation row are shown or hidden together.
     */
    @Override
    public final void setCooperationCarVisible(boolean visible) {
        cooperationCarLine.setVisibility(visible? View.VISIBLE:View.GONE);
        cooperationCarLayout.setVisibility(visible? View.VISIBLE:View.GONE);
    }

    /**
     * Shares outCityLayout with setOutCityVisible and differs only in the title string it sets.
     */
    @Override
    public final void setMaybeOutCityVisible(boolean visibility) {
        outCityLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (visibility) {
            outCityTitleText.setText(R.string.mabey_out_city_text);
        }

    }

    @Override
    public final void setDropoffCityVisible(boolean visibility) {
    }

    @Override
    public final void setDropoffCityName(String text) {

    }

    /**
     * The text goes through FieldEncryptor.toSpannable with the activity as context.
     * setCooperationSubName does the same for the sub-name label.
     */
    @Override
    public final void setCooperationCarText(String text) {
        SpannableStringBuilder spanText = FieldEncryptor.toSpannable(text,getActivity());
        cooperationCarText.setText(spanText);
    }

    @Override
    public final void setCooperationSubName(String text) {
        SpannableStringBuilder spanText = FieldEncryptor.toSpannable(text,getActivity());
        cooperationSubNameText.setText(spanText);
    }

    /**
     * Gets presenter.
     *
     * @return the presenter
     */
    public abstract P getPresenter();

}
