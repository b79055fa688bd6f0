/*
 * Fetches an order's fee breakdown and draws it as three stacked sections: itemized fees, totals
 * under a dotted line, and a final amount under a thin divider, followed by a tip line when
 * payType is 1. onCreate sends the request with the order id from the intent and a callback
 * holding this activity. The static setters fill the private fields from outside, and
 * renderFeeViews then builds views from whatever they hold. Each section's container is emptied
 * before it is refilled, so calling renderFeeViews again replaces rows rather than duplicating
 * them. Both back paths return RESULT_OK.
 */
package com.cytavia.trip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.cytavia.trip.mapi.tcartripfeedetail.TCarTripFeeDetailRequest;
import com.cytavia.trip.model.TCarActualFeeInfoEntry;
import com.lorvalix.base.activity.BaseActivity;

import java.util.ArrayList;

import unnamed.ButtonStyler;
import unnamed.MapiRequestDispatcher;
import unnamed.TCarTripFeeDetailCallback;

/**
 * 订单费用详情
 */
public class TCarTripFeeDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Itemized fee rows, each drawn with its key as the title and its value as the amount. A null
     * or empty list draws nothing.
     */
    private ArrayList<TCarActualFeeInfoEntry> aFeeInfo;
    /**
     * Total rows shown under the dotted line. A null or empty list also skips the dotted line.
     */
    private ArrayList<TCarActualFeeInfoEntry> totalFeeInfo;
    private LinearLayout detailFeeLayout;
    private LinearLayout finalFeeLayout;
    private LinearLayout totalFeeLayout;
    private String orderId;
    /**
     * Final amount row, drawn when either the key or the value is non-empty.
     */
    private String finalAccountPayValue;
    private String finalAccountPayKey;
    /**
     * Tip label and amount, joined into one line with the amount highlighted. They are used only
     * when payType is 1.
     */
    private String tipValue;
    private String tipKey;
    /**
     * Only 1 draws the tip line; the field stays 0 until setPayType runs.
     */
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcar_activity_trip_fee_detail_layout);
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        detailFeeLayout = (LinearLayout) findViewById(R.id.detail_fee_item);
        totalFeeLayout = (LinearLayout) findViewById(R.id.total_fee_item);
        finalFeeLayout = (LinearLayout) findViewById(R.id.final_fee_item);
        initTitle(getString(R.string.flight_price_detail));
        findViewById(R.id.back_title).setOnClickListener(this);
        TCarTripFeeDetailRequest feeDetailRequest = new TCarTripFeeDetailRequest();
        feeDetailRequest.setOrderId(orderId);
        // The request carries the order id, which is null if the intent had none.
        MapiRequestDispatcher.send(context, feeDetailRequest, new TCarTripFeeDetailCallback(TCarTripFeeDetailActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title:
                // Both exits set RESULT_OK before closing, the same as onBackPressed.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Static setters write the given activity's private fields and return the value they stored.
     * They only store, so renderFeeViews must run afterwards for the screen to change. The lists
     * arrive raw, and their elements are treated as TCarActualFeeInfoEntry only when rendered.
     */
    public static ArrayList setDetailFeeInfo(TCarTripFeeDetailActivity activity, ArrayList aFeeInfo) {
        activity.aFeeInfo = aFeeInfo;
        return aFeeInfo;
    }

    public static ArrayList setTotalFeeInfo(TCarTripFeeDetailActivity activity, ArrayList totalFeeInfo) {
        activity.totalFeeInfo = totalFeeInfo;
        return totalFeeInfo;
    }

    public static String setFinalAccountPayValue(TCarTripFeeDetailActivity activity, String finalAccountPayValue) {
        activity.finalAccountPayValue = finalAccountPayValue;
        return finalAccountPayValue;
    }

    public static String setFinalAccountPayKey(TCarTripFeeDetailActivity activity, String finalAccountPayKey) {
        activity.finalAccountPayKey = finalAccountPayKey;
        return finalAccountPayKey;
    }

    public static int setPayType(TCarTripFeeDetailActivity activity, int payType) {
        activity.payType = payType;
        return payType;
    }

    public static String setTipKey(TCarTripFeeDetailActivity activity, String tipKey) {
        activity.tipKey = tipKey;
        return tipKey;
    }

    public static String setTipValue(TCarTripFeeDetailActivity activity, String tipValue) {
        activity.tipValue = tipValue;
        return tipValue;
    }

    /**
     * Rebuilds all sections from the current fields. Every row is added to its container before
     * its layout params are read. A view inflated with a null parent has no params until the
     * LinearLayout assigns defaults on addView, so reading them first would return null.
     */
    public static void renderFeeViews(TCarTripFeeDetailActivity activity) {
        // Clearing first keeps repeated renders from stacking old rows under new ones.
        if (activity.detailFeeLayout != null && activity.detailFeeLayout.getChildCount() > 0) {
            activity.detailFeeLayout.removeAllViews();
            activity.detailFeeLayout.invalidate();
        }
        if (activity.aFeeInfo != null && activity.aFeeInfo.size() > 0) {
            for (int i = 0; i < activity.aFeeInfo.size(); i++) {
                View view = LayoutInflater.from(activity).inflate(R.layout.tcar_trip_detail_cost_layout, null);
                TextView feeTitle = (TextView) view.findViewById(R.id.fee_title);
                TextView feeValue = (TextView) view.findViewById(R.id.fee_value);
                activity.detailFeeLayout.addView(view);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view
                        .getLayoutParams();
                // Margins depend on position: the first row gets dd_dimen_36px on top, the last
                // gets dd_dimen_24px top and bottom, and the others get 24px on top. With three
                // rows: 36 top; 24 top; 24 top and 24 bottom. A single row takes only the
                // first-row case, so it gets no bottom margin.
                if (i == 0) {
                    layoutParams.topMargin = activity.getResources()
                            .getDimensionPixelSize(R.dimen.dd_dimen_36px);
                } else if (i == activity.aFeeInfo.size() - 1) {
                    layoutParams.bottomMargin = activity.getResources()
                            .getDimensionPixelSize(R.dimen.dd_dimen_24px);
                    layoutParams.topMargin = activity.getResources()
                            .getDimensionPixelSize(R.dimen.dd_dimen_24px);
                } else {
                    layoutParams.topMargin = activity.getResources()
                            .getDimensionPixelSize(R.dimen.dd_dimen_24px);
                }
                view.setLayoutParams(layoutParams);
                feeTitle.setText(activity.aFeeInfo.get(i).getK());
                feeValue.setText(activity.aFeeInfo.get(i).getV());
            }
        }
        if (activity.totalFeeLayout != null && activity.totalFeeLayout.getChildCount() > 0) {
            activity.totalFeeLayout.removeAllViews();
            activity.totalFeeLayout.invalidate();
        }
        if (activity.totalFeeInfo != null && activity.totalFeeInfo.size() > 0) {

            // The dotted line is added before the rows and indented by the 36px dimension on both
            // sides. It appears only when there are totals to show.
            ImageView dotLineView = new ImageView(activity.context);
            ButtonStyler.apply(dotLineView,
                    activity.getResources().getDrawable(R.drawable.tcar_dotline));
            activity.totalFeeLayout.addView(dotLineView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dotLineView
                    .getLayoutParams();
            layoutParams.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.dd_dimen_36px);
            layoutParams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.dd_dimen_36px);
            dotLineView.setLayoutParams(layoutParams);

            for (int i = 0; i < activity.totalFeeInfo.size(); i++) {
                View view = LayoutInflater.from(activity).inflate(
                        R.layout.tcar_trip_detail_cost_layout, null);
                TextView feeTitle = (TextView) view.findViewById(R.id.fee_title);
                TextView feeValue = (TextView) view.findViewById(R.id.fee_value);
                activity.totalFeeLayout.addView(view);
                LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) view
                        .getLayoutParams();
                // Every total row gets the same 24px top gap; none of the detail list's first or
                // last cases apply.
                rowParams.topMargin = activity.getResources().getDimensionPixelSize(
                        R.dimen.dd_dimen_24px);
                view.setLayoutParams(rowParams);
                feeTitle.setText(activity.totalFeeInfo.get(i).getK());
                feeValue.setText(activity.totalFeeInfo.get(i).getV());
            }
        }
        if (activity.finalFeeLayout != null && activity.finalFeeLayout.getChildCount() > 0) {
            activity.finalFeeLayout.removeAllViews();
            activity.finalFeeLayout.invalidate();
        }
        // Either half alone is enough to draw the row; a missing half just shows empty text.
        if (!TextUtils.isEmpty(activity.finalAccountPayKey)
                || !TextUtils.isEmpty(activity.finalAccountPayValue)) {
            // A 1px grey divider, indented 36px at the sides and 24px from above, separates the
            // final row from the totals.
            View divideView = new View(activity.context);
            divideView.setBackgroundColor(
                    activity.getResources().getColor(R.color.color_e5e5e5));
            activity.finalFeeLayout.addView(divideView);
            LinearLayout.LayoutParams divideparams = (LinearLayout.LayoutParams) divideView
                    .getLayoutParams();
            int leftMargin = activity.getResources()
                    .getDimensionPixelSize(R.dimen.dd_dimen_36px);
            int rightMargin = leftMargin;
            int topMargin = activity.getResources()
                    .getDimensionPixelSize(R.dimen.dd_dimen_24px);
            int bottomMargin = 0;
            divideparams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            divideparams.weight = -1;
            divideparams.height = activity.getResources()
                    .getDimensionPixelSize(R.dimen.dd_dimen_1px);
            divideView.setLayoutParams(divideparams);

            View view = LayoutInflater.from(activity).inflate(
                    R.layout.tcar_trip_detail_cost_layout, null);
            TextView feeTitle = (TextView) view.findViewById(R.id.fee_title);
            TextView feeValue = (TextView) view.findViewById(R.id.fee_value);
            activity.finalFeeLayout.addView(view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view
                    .getLayoutParams();
            layoutParams.topMargin = activity.getResources()
                    .getDimensionPixelSize(R.dimen.dd_dimen_24px);
            view.setLayoutParams(layoutParams);
            feeTitle.setText(activity.finalAccountPayKey);
            feeValue.setText(activity.finalAccountPayValue);
            // The final row reuses the fee row layout but overrides color and sizes: 30px for the
            // title and 42px for the amount. The sizes are set in pixels because the dimensions
            // are already resolved.
            feeTitle.setTextColor(activity.getResources().getColor(R.color.color_343434));
            feeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
                    .getDimension(R.dimen.dd_dimen_30px));
            feeValue.setTextColor(activity.getResources().getColor(R.color.color_343434));
            feeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
                    .getDimension(R.dimen.dd_dimen_42px));
        }
        // The tip line goes into the final section's container, after the final row, so the next
        // render clears it along with that row.
        if (activity.payType == 1) {
            StringBuffer tipsText = new StringBuffer();
            // Null halves become empty strings, so a missing key or value neither prints "null"
            // nor breaks the span offsets.
            tipsText.append(activity.tipKey == null ? "" : activity.tipKey);
            tipsText.append(activity.tipValue == null ? "" : activity.tipValue);
            // When both halves are empty, no tip view is created.
            if (!TextUtils.isEmpty(tipsText.toString())) {
                TextView tvTips = new TextView(activity.context);
                tvTips.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.dd_dimen_22px));
                tvTips.setTextColor(activity.getResources().getColor(R.color.color_999999));
                activity.finalFeeLayout.addView(tvTips);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTips
                        .getLayoutParams();
                layoutParams.leftMargin = activity.getResources()
                        .getDimensionPixelSize(R.dimen.dd_dimen_36px);
                layoutParams.rightMargin = activity.getResources()
                        .getDimensionPixelSize(R.dimen.dd_dimen_36px);
                tvTips.setLayoutParams(layoutParams);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(tipsText.toString());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_ffa200));
                // Highlights only the value part, from the key's length to the end of the text.
                // For a 4-character key and a 2-character value, the span covers 4 to 6; with a
                // null key it starts at 0 and colors everything.
                spannableString.setSpan(foregroundColorSpan, activity.tipKey == null ? 0 : activity.tipKey.length(), tipsText.toString().length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvTips.setText(spannableString);
            }
        }

    }
}
