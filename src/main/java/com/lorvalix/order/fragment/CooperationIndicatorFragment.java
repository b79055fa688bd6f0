/*
 * Shows a tappable overlay with the current price description from PaymentInfoHolder, and records
 * that the indicator has been shown. Every time the view is created, the preference
 * "cooperation_indicator_first" is written false. The blank area and the indicator both route to
 * onClick, so any tap closes the fragment.
 */
package com.lorvalix.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.fragment.BaseFragment;

import unnamed.PaymentInfo;
import unnamed.PrefsUtils;

public class CooperationIndicatorFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private ImageView blankArea;
    private LinearLayout indicatorLayout;
    private TextView indicatorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cooperation_indicator_layout, null);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.cooperation_indicator_layout);
        indicatorText = (TextView) view.findViewById(R.id.cooperation_car_indicator_text);
        blankArea = (ImageView) view.findViewById(R.id.blank_area);
        blankArea.setOnClickListener(this);
        indicatorLayout.setOnClickListener(this);
        // A fixed run of spaces leads the text; when the description is empty, only the spaces are
        // shown.
        String priceDesc = "       ";
        priceDesc += TextUtils.isEmpty(PaymentInfo.PaymentInfoHolder.getInstance().getPriceDesc()) ? "" : PaymentInfo.PaymentInfoHolder.getInstance().getPriceDesc();
        indicatorText.setText(priceDesc);
        // Written on every view creation, not only the first.
        PrefsUtils.putBoolean("cooperation_indicator_first", false);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Both click targets share this handler, so either tap pops the fragment.
        popSelf();
    }

}
