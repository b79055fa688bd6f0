/*
 * Shows the fee breakdown for one trip and lets the user pay, change the coupon, report a doubt
 * about the fee, or open the fee rules page. onCreate reads the order data from the intent,
 * registers a pay-success receiver and asks the presenter to load the fee detail for the order and
 * its current coupon. showTripFeeDetail stores each non-null entry, and showLoading rebuilds the
 * fee rows, the description blocks and the pay button from that stored entry. A coupon choice goes
 * through loadCouponList, showCouponList and onActivityResult, which updates cashCouponId and
 * reloads the detail. Static accessors give the listener and callback classes access to private
 * state.
 */
package com.lorvalix.biz.mine.trip.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.basecommon.pay.activity.PayNowActivity;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.OrderDoubtTypeViewModel;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.PayRequest;
import com.lorvalix.biz.mine.trip.mode.ActualFeeInfoEntry;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;
import com.lorvalix.biz.mine.trip.mode.TripFeeDetailEntry;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.ixratia.ucar.pilot.R;
import unnamed.ButtonStyler;
import unnamed.ChoiceDialogBuilder;
import unnamed.ClickTrackAspect;
import unnamed.DialogBuilder;
import unnamed.FeeDetailActionListener;
import unnamed.FeeDetailToggleListener;
import unnamed.FieldEncryptor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.MapiRequestDispatcher;
import unnamed.PaymentFeesClickListener;
import unnamed.PaymentFeesSecondClickListener;
import unnamed.ServiceLocator;
import unnamed.TripFeeDetailDialogListener;
import unnamed.TripFeeDetailDismissListener;
import unnamed.TripFeeDetailReceiver;
import unnamed.TripFeeDetailView;
import unnamed.TripPresenter;
import unnamed.TripPresenterCouponListCallback;
import unnamed.TripPresenterOrderDoubtListener;
import unnamed.TripPresenterPayCallback;

/**
 * Serves as the click listener for its own title, pay, subtitle and rules views, and as the
 * TripFeeDetailView that the presenter calls back into.
 */
public class TripFeeDetailActivity<P extends TripPresenter> extends BaseActivity implements View.OnClickListener, TripFeeDetailView<TripPresenter> {

    /**
     * Created in showFeeItems and handed out through getDialog.
     */
    private AlertDialog dialog;
    /**
     * Order snapshot from the intent extra "orderDetailEntry". It drives the rules URL city,
     * coupon highlighting, the appraise decision and the coupon result. It may be null, and
     * several methods check for that.
     */
    private OrderDetailEntry orderDetail;
    public String orderId = "";
    public String extraInfo;
    private String cityId;
    private String carId;
    private String serviceId;
    /**
     * Coupon applied right now. It is sent with every fee reload and with the pay request, and it
     * is replaced when the coupon picker returns.
     */
    public String cashCouponId = "";
    //一进入页面的优惠券
    private String initialCouponId = "";
    /**
     * Defaults to 0 when the extra is missing. It is sent as the amount of the coupon list
     * request.
     */
    private double originalPrice;
    private String orderTime;
    /**
     * Read from "isShowPayButton" and false by default. When false, the pay button and bottom
     * description are hidden and the coupon row cannot be tapped.
     */
    private boolean isNeedPay;
    /**
     * Last non-null entry delivered by the presenter. The render methods read it, and showLoading
     * does nothing while it is null.
     */
    private TripFeeDetailEntry tripFeeDetail;
    LinkedHashMap<String, String> abnormalTypes = new LinkedHashMap<>();
    private LinearLayout topDescLayout, bottomDescLayout, feeItemLayout, otherFeeLayout;
    TextView payButton;
    private TripPresenter presenter;
    private CouponListOrderRequest couponRequest;
    private BroadcastReceiver paySuccessReceiver;
    /**
     * When true, it hides the pay button and the bottom description, and it stops the coupon row
     * from being clickable or highlighted.
     */
    public boolean payDisabled;
    /**
     * Blocks a second doubt-type load while one is in flight. It is set in onClick and cleared by
     * showError, onBackPressed and clearDoubtRequesting.
     */
    private boolean doubtRequesting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_detail_fee_detail);
        // The receiver is registered here and unregistered in onDestroy, so its lifetime matches
        // the activity's.
        paySuccessReceiver = new TripFeeDetailReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixratia.ucar.recharge.paysuccess");
        context.registerReceiver(paySuccessReceiver, filter);

        orderDetail = (OrderDetailEntry) getIntent().getSerializableExtra("orderDetailEntry");
        orderId = getIntent().getStringExtra("orderId");
        cityId = getIntent().getStringExtra("cityId");
        carId = getIntent().getStringExtra("carId");
        serviceId = getIntent().getStringExtra("serviceId");
        // The extra keys are read exactly as the caller writes them.
        cashCouponId = getIntent().getStringExtra("cashCoupoId");
        initialCouponId = getIntent().getStringExtra("cashCoupoIdInit");
        originalPrice = getIntent().getDoubleExtra("originalPrice", 0);
        orderTime = getIntent().getStringExtra("orderTime");
        isNeedPay = getIntent().getBooleanExtra("isShowPayButton", false);

        topDescLayout = findViewById(R.id.order_detail_fee_top_desc);
        bottomDescLayout = findViewById(R.id.order_detail_fee_bottom_desc);
        feeItemLayout = findViewById(R.id.order_detail_fee_item);
        otherFeeLayout = findViewById(R.id.order_detail_fee_item_2);

        initTitle(R.string.flight_price_detail);
        findViewById(R.id.back_title).setOnClickListener(this);
        findViewById(R.id.fee_rules).setOnClickListener(this);
        payButton = findViewById(R.id.confirm_pay);
        payButton.setOnClickListener(this);
        // First fee load, using the coupon passed in. Later loads reuse the same orderId with
        // whatever cashCouponId holds at the time.
        getPresenter().loadFeeDetail(orderId, cashCouponId);
    }

    @Override
    public final void showTripFeeDetail(TripFeeDetailEntry tripFeeDetailEntry) {
        // A null entry is ignored, so the last good data stays in place for rendering.
        if (tripFeeDetailEntry != null) {
            tripFeeDetail = tripFeeDetailEntry;
        }
    }

    /**
     * 确认页详情
     */
    @Override
    public final void showLoading() {
        // Nothing can be rendered until showTripFeeDetail has stored an entry.
        if (tripFeeDetail == null) return;
        // For abnormal-capable fees, the subtitle becomes a tappable link. onClick routes a tap on
        // it into the doubt-type flow.
        if (tripFeeDetail.abnormalable) {
            TextView subTitle = findViewById(R.id.sub_title);
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(tripFeeDetail.abnormalDispName);
            subTitle.setOnClickListener(this);
        } else {
            TextView subTitle = findViewById(R.id.sub_title);
            subTitle.setVisibility(View.GONE);
        }
        TextView carType = findViewById(R.id.car_type);
        TextView carPriceDesc = findViewById(R.id.car_price_desc);
        carType.setText(tripFeeDetail.carType);
        carPriceDesc.setText(tripFeeDetail.feeStrucDesc);
        // Scans first so that, when any row has a formula, rows without one still use the formula
        // layout with its arrow made invisible. That keeps all rows on the same layout.
        boolean feeItemHasDetail = false;
        for (int i = 0; i < tripFeeDetail.aFeeInfo.size(); i++) {
            if (!TextUtils.isEmpty(tripFeeDetail.aFeeInfo.get(i).detailFee)) {
                feeItemHasDetail = true;
                break;
            }
        }
        // Clears the rows from the previous render, so a reload after a coupon change does not
        // stack duplicates.
        if (feeItemLayout != null && feeItemLayout.getChildCount() > 0) {
            feeItemLayout.removeAllViews();
            feeItemLayout.invalidate();
        }
        if (feeItemLayout != null && tripFeeDetail.aFeeInfo.size() > 0) {
            for (int i = 0; i < tripFeeDetail.aFeeInfo.size(); i++) {
                ActualFeeInfoEntry actualFeeInfo = tripFeeDetail.aFeeInfo.get(i);
                // A row with a formula gets a second, hidden view holding the formula text. The
                // map links the arrow image to that view, so FeeDetailToggleListener can show or
                // hide it when the row is tapped.
                if (actualFeeInfo != null && !TextUtils.isEmpty(actualFeeInfo.detailFee)) {
                    Map fee_detail_views = new HashMap();
                    View costInfoView = LayoutInflater.from(this).inflate(R.layout.trip_detail_cost_jisuangongshi_layout, null);
                    feeItemLayout.addView(costInfoView);
                    TextView feeTitle = costInfoView.findViewById(R.id.fee_title);
                    TextView feeValue = costInfoView.findViewById(R.id.fee_value);
                    ImageView feeNote = costInfoView.findViewById(R.id.note);
                    ImageView fee_detail = costInfoView.findViewById(R.id.detailFee);
                    feeTitle.setText(actualFeeInfo.name);
                    feeValue.setText(actualFeeInfo.value);
                    if (!TextUtils.isEmpty(actualFeeInfo.remark)) {
                        feeNote.setVisibility(View.VISIBLE);
                    } else {
                        feeNote.setVisibility(View.GONE);
                    }
                    // The arrow starts in its collapsed drawable, to match the formula view being
                    // hidden.
                    fee_detail.setBackgroundDrawable(getResources().getDrawable(R.drawable.nodisplay));
                    LinearLayout feeDetail = feeItemLayout;
                    String detail = actualFeeInfo.detailFee;
                    View view = null;
                    View formulaView;
                    if (feeDetail != null && !TextUtils.isEmpty(detail)) {
                        formulaView = LayoutInflater.from(this).inflate(R.layout.trip_detail_fee_jisuan, null);
                        feeDetail.addView(formulaView);
                        TextView tv_fee_jisuangongshi = formulaView.findViewById(R.id.fee_jisuangongshi);
                        tv_fee_jisuangongshi.setText(detail);
                        view = formulaView;
                    }
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        fee_detail_views.put(fee_detail, view);
                    }
                    // The map holds exactly one arrow-to-formula pair per row, so each row toggles
                    // only its own formula.
                    costInfoView.setOnClickListener(new FeeDetailToggleListener(TripFeeDetailActivity.this, fee_detail_views, fee_detail));
                    feeNote.setOnClickListener(new PaymentFeesClickListener(this, actualFeeInfo));
                } else {
                    View costInfoView;
                    if (feeItemHasDetail) {
                        costInfoView = LayoutInflater.from(this).inflate(R.layout.trip_detail_cost_jisuangongshi_layout, null);
                        ImageView fee_detail = costInfoView.findViewById(R.id.detailFee);
                        fee_detail.setVisibility(View.INVISIBLE);
                    } else {
                        costInfoView = LayoutInflater.from(this).inflate(R.layout.trip_detail_cost_layout, null);
                    }

                    feeItemLayout.addView(costInfoView);
                    TextView feeTitle = costInfoView.findViewById(R.id.fee_title);
                    TextView feeValue = costInfoView.findViewById(R.id.fee_value);
                    ImageView feeNote = costInfoView.findViewById(R.id.note);
                    feeTitle.setText(actualFeeInfo.name);
                    feeValue.setText(actualFeeInfo.value);
                    if (!TextUtils.isEmpty(actualFeeInfo.remark)) {
                        feeNote.setVisibility(View.VISIBLE);
                    } else {
                        feeNote.setVisibility(View.GONE);
                    }
                    // Rows without a formula still open their remark through the note icon, using
                    // a different listener class.
                    feeNote.setOnClickListener(new PaymentFeesSecondClickListener(this, actualFeeInfo));
                }
            }
        }

        // Other fees are filled before the pay logic, so fillOtherFee sees the same isNeedPay and
        // payDisabled values as the button.
        fillOtherFee();
        int status = this.tripFeeDetail.status;
        // Pay button rules: it is hidden when payment is not needed, is disabled, or payMode is 2.
        // payMode 3 shows it, and payMode 4 shows it only to the payer. Otherwise a non-party
        // order shows it, and a party order shows it for partyPayType 1 or for partyPayType 2 with
        // a non-passenger. Example: payMode 1, isParty, partyPayType 2, isPassenger gives hidden.
        // Any other partyPayType leaves the visibility unchanged.
        if (!isNeedPay || payDisabled || tripFeeDetail.payMode == 2) {
            payButton.setVisibility(View.GONE);
        } else if (tripFeeDetail.payMode == 3) {
            payButton.setVisibility(View.VISIBLE);
            setPayButtonText(status);
        } else if (tripFeeDetail.payMode == 4) {
            if (!tripFeeDetail.isPayer) {
                payButton.setVisibility(View.GONE);
            } else {
                payButton.setVisibility(View.VISIBLE);
                setPayButtonText(status);
            }
        } else {
            if (!tripFeeDetail.isParty) {
                payButton.setVisibility(View.VISIBLE);
                setPayButtonText(status);
            } else {
                if (tripFeeDetail.partyPayType == 2 && !tripFeeDetail.isPassenger) {
                    payButton.setVisibility(View.VISIBLE);
                    setPayButtonText(status);
                } else {
                    if (tripFeeDetail.partyPayType == 2 && tripFeeDetail.isPassenger) {
                        payButton.setVisibility(View.GONE);
                    } else if (tripFeeDetail.partyPayType == 1) {
                        payButton.setVisibility(View.VISIBLE);
                        setPayButtonText(status);
                    }
                }
            }
        }
        fillTopDesc();
        fillBottomDesc();
        TextView trip_pay_desc = findViewById(R.id.trip_pay_desc);
        // An empty tips string hides the line entirely rather than showing a blank row.
        if (TextUtils.isEmpty(tripFeeDetail.tips)) {
            trip_pay_desc.setVisibility(View.GONE);
        } else {
            trip_pay_desc.setVisibility(View.VISIBLE);
            trip_pay_desc.setText(tripFeeDetail.tips);
        }
    }

    @Override
    public final void hideLoading() {
        // Hides the doubt link and shows a commit-success toast, so after submitting, the user
        // cannot open the doubt flow again from this render.
        TextView subTitle = findViewById(R.id.sub_title);
        subTitle.setVisibility(View.GONE);
        Toast.makeText(context, getString(R.string.commit_success), Toast.LENGTH_LONG).show();
    }

    private void setPayButtonText(int status) {
        // Statuses 3210, 3220, 7110 and 7120 get the confirm text, and 3211, 3221, 7111 and 7121
        // get pay-now. Any other status keeps whatever text the button already has.
        if (status == 3210 || status == 3220 ||
                status == 7110 || status == 7120) {
            payButton.setText(getString(R.string.trip_pay_confirm));
        } else if (status == 3211 || status == 3221 ||
                status == 7111 || status == 7121) {
            payButton.setText(getString(R.string.trip_pay_now));
        }
    }

    private void fillTopDesc() {
        // Rows from an earlier render are cleared first. Each string in topDesc then becomes one
        // inflated row.
        if (topDescLayout != null && topDescLayout.getChildCount() > 0) {
            topDescLayout.removeAllViews();
            topDescLayout.invalidate();
        }
        if (tripFeeDetail.topDesc.size() > 0) {
            topDescLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < tripFeeDetail.topDesc.size(); i++) {
                View costInfoView = LayoutInflater.from(this).inflate(R.layout.trip_detail_cost__topdesc_layout, null);
                topDescLayout.addView(costInfoView);
                String desc = tripFeeDetail.topDesc.get(i);
                TextView feeTitle = costInfoView.findViewById(R.id.content);
                feeTitle.setText(desc);
            }
        } else {
            topDescLayout.setVisibility(View.GONE);
        }
    }

    private void fillBottomDesc() {
        int status = this.tripFeeDetail.status;
        if (bottomDescLayout != null && bottomDescLayout.getChildCount() > 0) {
            bottomDescLayout.removeAllViews();
            bottomDescLayout.invalidate();
        }
        // The visibility set here, from the list size, can be overridden by the pay checks below.
        if (tripFeeDetail.bottomDesc.size() > 0) {
            bottomDescLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < tripFeeDetail.bottomDesc.size(); i++) {
                View costInfoView = LayoutInflater.from(this).inflate(R.layout.trip_detail_cost__bottomdesc_layout, null);
                bottomDescLayout.addView(costInfoView);
                String desc = tripFeeDetail.bottomDesc.get(i);
                TextView feeTitle = costInfoView.findViewById(R.id.content);
                feeTitle.setText(desc);
            }
        } else {
            bottomDescLayout.setVisibility(View.GONE);
        }
        // The override runs after filling. The block is hidden without payment or when pay is
        // disabled, and it is hidden for a payMode 4 non-payer. A payMode 4 payer forces it
        // visible for statuses 3210, 3211, 3220 and 3221. Example: payMode 4, payer, status 3211
        // and an empty bottomDesc gives a visible block with no rows. Other cases keep the
        // list-based visibility.
        if (!isNeedPay || payDisabled) {
            bottomDescLayout.setVisibility(View.GONE);
        } else if (tripFeeDetail.payMode != 4 || tripFeeDetail.isPayer) {
            if (tripFeeDetail.payMode == 4 && tripFeeDetail.isPayer) {
                if (status == 3210 || status == 3220 ||
                        status == 3211 || status == 3221) {
                    bottomDescLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            bottomDescLayout.setVisibility(View.GONE);
        }
    }

    private void fillOtherFee() {
        if (otherFeeLayout != null && otherFeeLayout.getChildCount() > 0) {
            otherFeeLayout.removeAllViews();
            otherFeeLayout.invalidate();
        }
        if (tripFeeDetail.otherFeeInfo.size() > 0) {
            for (int i = 0; i < tripFeeDetail.otherFeeInfo.size(); i++) {
                // Only the first two rows get a dotted divider above them. The first divider also
                // gets an extra top margin.
                if(i < 2){
                    ImageView divider = new ImageView(context);
                    ButtonStyler.setBackground(divider, getResources().getDrawable(R.drawable.dotline));
                    otherFeeLayout.addView(divider);
                    // The cast works because addView has already given the divider default
                    // LinearLayout params. Reading the params before addView would return null.
                    LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
                    dividerParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_36px);
                    dividerParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_36px);
                    if (i == 0) {
                        dividerParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_15px);
                    }
                    divider.setLayoutParams(dividerParams);
                }

                View costInfoView;
                // The coupon row uses the clickable layout and opens the coupon flow only when its
                // action is "couponList", payment is needed and not disabled, the order is not a
                // company order, the price is non-negative and the user is the payer.
                if (tripFeeDetail.otherFeeInfo.get(i).action.equals("couponList") && isNeedPay && !tripFeeDetail.isCompany &&
                        tripFeeDetail.price >= 0 && !payDisabled && tripFeeDetail.isPayer) {
                    costInfoView = LayoutInflater.from(this).inflate(R.layout.trip_detail_cost_layout3, null);
                    costInfoView.setOnClickListener(new FeeDetailActionListener(TripFeeDetailActivity.this));
                } else {
                    costInfoView = LayoutInflater.from(this).inflate(R.layout.trip_detail_cost_layout2, null);
                }

                ActualFeeInfoEntry actualFeeInfo = tripFeeDetail.otherFeeInfo.get(i);
                TextView feeTitle = costInfoView.findViewById(R.id.fee_title);
                TextView feeValue = costInfoView.findViewById(R.id.fee_value);

                // The last row is preceded by a thin solid line. Its value is drawn in the
                // highlight colour only when payment is possible; otherwise it is drawn in the
                // plain colour at the same size.
                if (i == tripFeeDetail.otherFeeInfo.size() - 1) {
                    View viewline = new View(context);
                    viewline.setBackgroundColor(getResources().getColor(R.color.common_color_nine_dcdcdc));
                    otherFeeLayout.addView(viewline);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewline.getLayoutParams();

                    params.setMargins(getResources().getDimensionPixelSize(R.dimen.dd_dimen_36px),
                            getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px),
                            getResources().getDimensionPixelSize(R.dimen.dd_dimen_36px), 0);
                    params.weight = -1;
                    params.height = getResources().getDimensionPixelSize(R.dimen.dd_dimen_1px);
                    viewline.setLayoutParams(params);
                    if (!isNeedPay || tripFeeDetail.price < 0 || payDisabled ) {
                        feeTitle.setTextColor(getResources().getColor(R.color.color_343434));
                        feeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_30px));
                        feeValue.setTextColor(getResources().getColor(R.color.color_343434));
                        feeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_42px));
                    }else{
                        feeTitle.setTextColor(getResources().getColor(R.color.color_343434));
                        feeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_30px));
                        feeValue.setTextColor(getResources().getColor(R.color.yellow_abnormal));
                        feeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_42px));
                    }
                }
                otherFeeLayout.addView(costInfoView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) costInfoView.getLayoutParams();
                // Row spacing: the first row gets a fixed height, the second a 24px top margin,
                // the last an 18px top and 24px bottom margin, and the others 18px top. With two
                // rows, the second row is also the last row, but the i == 1 branch wins, so it
                // gets no bottom margin. With one row, that row gets both the line and the fixed
                // height.
                if (i == 0) {
                    params.height = getResources().getDimensionPixelSize(R.dimen.dd_dimen_78px);
                } else {
                    if (i == 1) {
                        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px);
                    } else if (i == tripFeeDetail.otherFeeInfo.size() - 1) {
                        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px);
                        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_18px);
                    } else {
                        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_18px);
                    }
                }
                costInfoView.setLayoutParams(params);
                // Only the coupon row's value goes through highlightValue. Other values are set as
                // plain text.
                if (tripFeeDetail.otherFeeInfo.get(i).action.equals("couponList")) {
                    feeTitle.setText(actualFeeInfo.name);
                    feeValue.setText(highlightValue(actualFeeInfo.value));
                } else {
                    feeTitle.setText(actualFeeInfo.name);
                    feeValue.setText(actualFeeInfo.value);
                }
            }
        }

    }

    /**
     * With an ASCII "(" in the value, each opening bracket, full-width or ASCII, colours the text
     * from the start up to that bracket. Example: for "10(coupon)" the bracket sits at index 2, so
     * "10" is recoloured. Without an ASCII bracket, the whole value is recoloured only when
     * payment is possible and the order carries a coupon id. Otherwise no span is added.
     */
    private SpannableStringBuilder highlightValue(String value) {
        SpannableStringBuilder sb = new SpannableStringBuilder(value);
        if (FieldEncryptor.contains(value, "(")) {
            for (int i = 0; i < value.length(); i++) {
                if (Character.toString(value.charAt(i)).equals("\uff08") || Character.toString(value.charAt(i)).equals("(")) {
                    FieldEncryptor.setForegroundColor(sb,
                            context.getResources().getColor(R.color.color_343434),
                            0, i);
                }
            }
        } else if (isNeedPay && !payDisabled && !tripFeeDetail.isCompany && tripFeeDetail.price >= 0 && !FieldEncryptor.isEmpty(orderDetail.cashCouponId)) {
            FieldEncryptor.setForegroundColor(sb,
                    context.getResources().getColor(R.color.color_343434),
                    0, value.length());
        }
        return sb;
    }

    /**
     * Static join point describing onClick. It is built once in the static block and passed with
     * every click to ClickTrackAspect.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    /**
     * 点击选项
     */
    @Override
    public void onClick(View v) {
        // The join point is created before any branch, so the finally block reports the click even
        // when the doubt branch returns early.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            int i = v.getId();
            if (i == R.id.back_title) {
                // The chosen coupon is saved as the result before finishing, so the caller
                // receives it.
                saveSelectedCoupon();
                finish();
            } else if (i == R.id.confirm_pay) {
                // Pays with the current orderId and cashCouponId. TripPresenterPayCallback handles
                // the response for that orderId.
                TripPresenter presenter = getPresenter();
                String orderId = this.orderId;
                String cashCouponId = this.cashCouponId;
                PayRequest payRequest = new PayRequest();
                payRequest.setOrderId(orderId);
                payRequest.setCashCouponId(cashCouponId);
                MapiRequestDispatcher.send(presenter.mContext, payRequest, new TripPresenterPayCallback(presenter, orderId));
            } else if (i == R.id.sub_title) {
                // The flag is set before the asynchronous load starts, so repeated taps are
                // dropped until showError or another reset clears it.
                if (doubtRequesting) {
                    return;
                }
                doubtRequesting = true;
                TripPresenter presenter = getPresenter();
                OrderDoubtTypeViewModel orderDoubtTypeViewModel = new OrderDoubtTypeViewModel(presenter.mContext);
                orderDoubtTypeViewModel.loadTypes(new TripPresenterOrderDoubtListener(presenter, orderDoubtTypeViewModel));

            } else if (i == R.id.fee_rules) {
                // The rules page URL is the web domain plus a fixed path. The order's start city
                // id, encrypted by the coupon service, is passed as the "key" query parameter.
                String string = PilotApp.getWebDomain() + "/app/priceNote";
                String startCityId = String.valueOf(orderDetail.startCityId);
                String encryptString = ServiceLocator.getCouponService().encrypt(startCityId, "ENCRYPTION_KEY_PLACEHOLDER");
                String url = string + "?from=app&key=" + encryptString;
                Intent ShareIntent = new Intent(this, MyUserShareActivity.class);

                ShareIntent.putExtra("forwardurl", url);
                ShareIntent.putExtra("title", getResources().getString(R.string.fee_rules_detail));
                startActivity(ShareIntent);
            }

        } finally {
            // Tracking runs in finally, so it happens for every click whatever branch was taken.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    static {
        Factory joinPointFactory = new Factory("TripFeeDetailActivity.java", TripFeeDetailActivity.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity", "android.view.View", "v", "", "void"), 612);
    }

    @Override
    public final void showCouponList(CouponListOrderResponse response) {
        // A null response opens nothing. The picker receives the list, the request built in
        // loadCouponList and the current coupon, and its result returns under request code 10355.
        if (response != null) {
            Intent intent = new Intent(context, TripPayCouponsActivity.class);
            intent.putExtra("total_entry", response);
            intent.putExtra("coupon_request", couponRequest);
            intent.putExtra("currentCouponId", cashCouponId);
            startActivityForResult(intent, 10355);
        }

    }

    @Override
    public void onBackPressed() {
        // Clears the doubt flag and writes the coupon result before the default back handling
        // finishes the activity.
        doubtRequesting = false;
        saveSelectedCoupon();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10355 comes from the coupon picker. Missing data means no coupon, so the id is
        // cleared; otherwise the id is taken from the chosen entry. Both paths reload. Code 10109
        // comes from the appraise screen and reloads with the unchanged coupon. Other results are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 10355) {
            if (data == null) {
                cashCouponId = "";
                getPresenter().loadFeeDetail(orderId, cashCouponId);
            } else {
                CouponsEntry select = (CouponsEntry) data.getSerializableExtra("select_coupon");
                cashCouponId = select.getCashCouponId();
                getPresenter().loadFeeDetail(orderId, cashCouponId);
            }

        } else if(resultCode == RESULT_OK && requestCode == 10109){
            getPresenter().loadFeeDetail(orderId, cashCouponId);
        }
    }

    /**
     * Starts PayNowActivity with the amount as a string (25 becomes "25"), recharge type 104, the
     * order type as the reason, and payMode and companyId from the fee detail. tripFeeDetail must
     * already be loaded.
     */
    public final void startRecharge(int amount, String orderId, String orderType) {
        String TAG = "amount";
        String rechargeAmount = String.valueOf(amount);
        Bundle mBundle = new Bundle();
        mBundle.putString(TAG, rechargeAmount);
        mBundle.putString("orderId", orderId);
        mBundle.putInt("rechargeType", 104);
        mBundle.putString("reason", orderType);
        mBundle.putInt("payMode", tripFeeDetail.payMode);
        mBundle.putString("companyId", tripFeeDetail.companyId);
        Intent intent = new Intent(context, PayNowActivity.class);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Override
    public final void showFeeItems(LinkedHashMap<String, String> abnormalTypes) {
        // Builds the dialog only when a loaded entry allows abnormal reporting. abnormalDesc is
        // split on newlines. Example: "A\nB\nC" gives title A and message B, and C is not used.
        // With fewer than two lines, string resources supply the title and message.
        if (tripFeeDetail == null || !tripFeeDetail.abnormalable) return;
        String[] content = tripFeeDetail.abnormalDesc.split("\n");
        DialogBuilder dialogBuilder;
        if (content.length >= 2) {
            dialogBuilder = DialogBuilder.createWithExtras(content[0], content[1],
                    getString(R.string.cancel), getString(R.string.make_sure), abnormalTypes);
        } else {
            dialogBuilder = DialogBuilder.createWithExtras(getString(R.string.pls_check), getString(R.string.contact_you),
                    getString(R.string.cancel), getString(R.string.make_sure), abnormalTypes);
        }
        ChoiceDialogBuilder builder = new ChoiceDialogBuilder();
        // The dialog is kept in a field, so the dialog and dismiss listeners can reach it through
        // getDialog.
        dialog = builder.createDialog(context, dialogBuilder, new TripFeeDetailDialogListener(TripFeeDetailActivity.this));
        dialog.setOnDismissListener(new TripFeeDetailDismissListener(TripFeeDetailActivity.this));
    }

    @Override
    public final void showError() {
        // Clears the guard, so the doubt link can be tapped again after a failed load.
        doubtRequesting = false;
    }

    /**
     * 去评价或者刷新
     */
    public final void goAppraiseOrRefresh() {
        // Does nothing without an order. Statuses 7300, 7110, 7111, 7100, 7120 and 7121 just
        // reload the fee detail. Any other status opens the appraise screen under code 10109, and
        // an OK result from it reloads in onActivityResult.
        if (orderDetail != null) {
            boolean isAppraise = !(orderDetail.status == 7300 ||
                    orderDetail.status == 7110 ||
                    orderDetail.status == 7111 ||
                    orderDetail.status == 7100 ||
                    orderDetail.status == 7120 ||
                    orderDetail.status == 7121);
            if (isAppraise) {
                Intent appraiseIntent = new Intent(context, AppraiseDriverActivity.class);
                appraiseIntent.putExtra("orderDetailEntry", orderDetail);
                startActivityForResult(appraiseIntent, 10109);
            } else {
                getPresenter().loadFeeDetail(orderId, cashCouponId);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; the null check covers a receiver that was never
        // created.
        if (paySuccessReceiver != null) {
            unregisterReceiver(paySuccessReceiver);
        }
        super.onDestroy();
    }

    private void saveSelectedCoupon() {
        Intent intent = new Intent();
        // The coupon id is attached only for the listed statuses of the original order. The result
        // is RESULT_OK in every case, with an empty intent otherwise.
        if (orderDetail != null && (
                orderDetail.status == 3210 ||
                        orderDetail.status == 3211 ||
                        orderDetail.status == 3220 ||
                        orderDetail.status == 3221 ||
                        orderDetail.status == 7110 ||
                        orderDetail.status == 7111 ||
                        orderDetail.status == 7120 ||
                        orderDetail.status == 7121
        )) {
            intent.putExtra("select_coupon", cashCouponId);
        }
        this.setResult(RESULT_OK, intent);
    }

    public final boolean isPartyPayer() {
        // Reads the order passed in, not the loaded fee detail, so it reflects the party state at
        // launch.
        return orderDetail != null && orderDetail.isParty && orderDetail.partyPayType == 2 && !orderDetail.isPassenger;
    }

    public final boolean isPayModeSelfPayer() {
        // Also reads orderDetail: true only for payMode 4 when this user is the payer.
        return orderDetail != null && orderDetail.payMode == 4 && orderDetail.isPayer;
    }


    public final TripPresenter getPresenter() {
        // Created lazily on first use. The view back-reference is set right away, so callbacks can
        // reach this activity.
        if (presenter == null) {
            presenter = new TripPresenter<>(this);
            presenter.view = this;
        }
        return this.presenter;
    }

    /**
     * The static accessors below let the listener and callback classes read or reset private
     * state.
     */
    public static String getOrderId(TripFeeDetailActivity activity) {
        return activity.orderId;
    }

    public static TripFeeDetailEntry getTripFeeDetail(TripFeeDetailActivity activity) {
        return activity.tripFeeDetail;
    }

    public static String getCashCouponId(TripFeeDetailActivity activity) {
        return activity.cashCouponId;
    }

    public static LinearLayout getFeeItemLayout(TripFeeDetailActivity activity) {
        return activity.feeItemLayout;
    }

    /**
     * Resets the doubt guard and returns false in every case.
     */
    public static boolean clearDoubtRequesting(TripFeeDetailActivity activity) {
        activity.doubtRequesting = false;
        return false;
    }

    public static AlertDialog getDialog(TripFeeDetailActivity activity) {
        return activity.dialog;
    }

    public static void loadCouponList(TripFeeDetailActivity activity) {
        // Requests the coupons usable for this order
        activity.couponRequest = new CouponListOrderRequest();
        activity.couponRequest.setCityId(activity.cityId);
        activity.couponRequest.setCarId(activity.carId);
        activity.couponRequest.setServiceId(activity.serviceId);
        // Asks for the first page of 15 coupons with flag "2".
        activity.couponRequest.setPageNo(1);
        activity.couponRequest.setPageSize(15);
        activity.couponRequest.setFlag("2");
        // Sends the coupon held on entry, not the current cashCouponId.
        activity.couponRequest.setCouponId(activity.initialCouponId);
        //原价
        activity.couponRequest.setAmount(activity.originalPrice);
        activity.couponRequest.setOrderTime(activity.orderTime);
        activity.couponRequest.setOrderId(activity.orderId);
        // The request is kept in a field, so showCouponList can forward it to the picker.
        // TripPresenterCouponListCallback handles the response.
        MapiRequestDispatcher.send(activity.getPresenter().mContext, activity.couponRequest, new TripPresenterCouponListCallback(activity.getPresenter()));
    }
}
