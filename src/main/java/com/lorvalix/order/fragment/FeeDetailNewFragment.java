/*
 * Shows the fare breakdown for one entry of a PreFeeEntry passed in the arguments, along with a
 * link to the pricing rules web page and a close button. onCreate reads the entry and the pick-up
 * city id, and onCreateView builds a key/value row for each price item. The entry's isAmountLimit
 * flag picks between two row layouts, and a spacer row follows every item. The rules link sends
 * the encrypted city id to a web page shown by MyUserShareActivity.
 */
package com.lorvalix.order.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.FeeItemEntry;
import com.lorvalix.base.mode.PreFeeEntry;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;

import java.util.ArrayList;

import unnamed.FieldEncryptor;
import unnamed.PhoneEncryptor;

@SuppressLint("ValidFragment")
public class FeeDetailNewFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout addFeeLayout;
    private TextView carPriceDesc;
    private TextView carTypeDesc;
    private View view;
    private TextView outCityDesc, carFloatDesc, amountLimitDesc;
    private View bottomDividerLine;
    private String cityId;
    /**
     * Starts as an empty entry, but a bundle without "detail_fee" replaces it with null;
     * onCreateView checks for that.
     */
    private PreFeeEntry feeEntry = new PreFeeEntry();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            feeEntry = (PreFeeEntry) bundle.getSerializable("detail_fee");
            cityId = bundle.getString("up_cityid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params come from wherever the fragment
        // container attaches it.
        view = inflater.inflate(R.layout.fee_detail_new_fragment, null);
        carPriceDesc = (TextView) view.findViewById(R.id.car_price_desc);
        carTypeDesc = (TextView) view.findViewById(R.id.car_type_desc);
        addFeeLayout = (LinearLayout) view.findViewById(R.id.add_fee_layout);

        amountLimitDesc = (TextView) view.findViewById(R.id.amountLimit_desc);
        outCityDesc = (TextView) view.findViewById(R.id.out_city_desc);
        carFloatDesc = (TextView) view.findViewById(R.id.car_float_desc);
        bottomDividerLine = view.findViewById(R.id.bottom_divider_line);

        view.findViewById(R.id.fee_rules).setOnClickListener(this);
        view.findViewById(R.id.fee_close_iv).setOnClickListener(this);

        // Nothing is filled in when there is no entry or its list is empty, and the layout's
        // default text stays. feeEntry.position selects which list element is shown.
        if (feeEntry != null && feeEntry.listContent.size() > 0) {
            ArrayList<FeeItemEntry> items = feeEntry.listContent.get(feeEntry.position).pricelist;
            // The amount-limit flag decides whether the last row gets special styling.
            boolean showSpacer = feeEntry.listContent.get(feeEntry.position).isAmountLimit;
            // Removing the existing rows first keeps a rebuilt view from showing rows twice.
            addFeeLayout.removeAllViews();
            if (showSpacer) {
                for (int i = 0; i < items.size(); i++) {
                    FeeItemEntry item = items.get(i);
                    RelativeLayout amountItemLayout = (RelativeLayout) View.inflate(getActivity(),
                            R.layout.fee_detail_item_new, null);
                    TextView amountItemLeft = (TextView) amountItemLayout.findViewById(R.id.item_left);
                    TextView amountItemRight = (TextView) amountItemLayout.findViewById(R.id.item_right);
                    amountItemLeft.setText(item.k);
                    amountItemRight.setText(item.v);
                    // Only the last row is styled; with 3 items, index 2 gets a 10 px top margin,
                    // the coupon_price colour and single-line ellipsized left text.
                    if (i == items.size() - 1) {
                        LinearLayout.LayoutParams amountLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        amountLayoutParams.topMargin = 10;
                        amountItemLeft.setTextColor(getActivity().getResources().getColor(R.color.coupon_price));
                        amountItemLeft.setSingleLine(true);
                        amountItemLeft.setEllipsize(TextUtils.TruncateAt.END);
                        addFeeLayout.addView(amountItemLayout, amountLayoutParams);
                    } else {
                        addFeeLayout.addView(amountItemLayout);
                    }
                    // A spacer follows every row, the last one included, so n items produce 2n
                    // children in the layout.
                    addFeeItemSpacer(addFeeLayout);
                }
            } else {
                for (int i = 0; i < items.size(); i++) {
                    FeeItemEntry item = items.get(i);
                    RelativeLayout layout = (RelativeLayout) View.inflate(getActivity(),
                            R.layout.fee_detail_item_new, null);
                    TextView left = (TextView) layout.findViewById(R.id.item_left);
                    TextView right = (TextView) layout.findViewById(R.id.item_right);
                    left.setText(item.k);
                    right.setText(item.v);
                    addFeeLayout.addView(layout);
                    addFeeItemSpacer(addFeeLayout);
                }
            }
            carTypeDesc.setText(feeEntry.listContent.get(feeEntry.position).carTypeDesc);
            carPriceDesc.setText(feeEntry.listContent.get(feeEntry.position).feeDesc);
            // The out-of-city note is shown only when it is non-empty, and it is rendered through
            // FieldEncryptor.toStyledText instead of as plain text.
            if (!TextUtils.isEmpty(feeEntry.listContent.get(feeEntry.position).maybeOutCityDesc)) {
                outCityDesc.setVisibility(View.VISIBLE);
                outCityDesc.setText(FieldEncryptor.toStyledText(feeEntry.listContent.get(feeEntry.position).maybeOutCityDesc, getActivity()));
            }
            if (!TextUtils.isEmpty(feeEntry.listContent.get(feeEntry.position).floatFactorRemark)) {
                carFloatDesc.setText(feeEntry.listContent.get(feeEntry.position).floatFactorRemark);
                carFloatDesc.setVisibility(View.VISIBLE);
            }
            // The bottom divider is removed when neither the out-of-city line nor the float-factor
            // line is visible, so no divider hangs under the price rows.
            if (carFloatDesc.getVisibility() != View.VISIBLE && outCityDesc.getVisibility() != View.VISIBLE) {
                bottomDividerLine.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * The spacer reuses the price row layout, with only its left text height set to dd_dimen_10px
     * and no text.
     */
    private void addFeeItemSpacer(LinearLayout addFeeLayout) {
        RelativeLayout spacerLayout = (RelativeLayout) View.inflate(getActivity(), R.layout.fee_detail_item_new, null);
        TextView spacerLeft = (TextView) spacerLayout.findViewById(R.id.item_left);
        spacerLeft.setHeight(getActivity().getResources().getDimensionPixelSize(R.dimen.dd_dimen_10px));
        addFeeLayout.addView(spacerLayout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fee_rules:
                StringBuilder params;
                params = new StringBuilder();
                // The query becomes "?from=app&key=" followed by the city id encrypted by
                // PhoneEncryptor; cityId is null when no arguments were given.
                params.append("?from=");
                params.append("app");
                params.append("&key=");
                params.append(PhoneEncryptor.encrypt(this.cityId, "CITY_ID_KEY_PLACEHOLDER"));

                StringBuilder weburl = new StringBuilder();
                // The full address is the web domain followed by "/app/priceNote" and the query,
                // for example domain + "/app/priceNote?from=app&key=…".
                weburl.append(PilotApp.getWebDomain());
                weburl.append("/app/priceNote");
                weburl.append(params);

                // MyUserShareActivity is given the address under "forwardurl" and the rules title
                // under "title".
                Intent intent = new Intent(getActivity(), MyUserShareActivity.class);
                intent.putExtra("forwardurl", weburl.toString());
                intent.putExtra("title", getResources().getString(R.string.fee_rules_detail));
                startActivity(intent);
                break;
            case R.id.fee_close_iv:
                popSelf();
                break;
        }
    }
}
