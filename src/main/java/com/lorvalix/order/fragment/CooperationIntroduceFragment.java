/*
 * Shows the price description held by PaymentInfoHolder as indented text over a blank area. A tap
 * on the blank area closes the fragment. The text is fetched only once, when the view is created,
 * so a later change to the description shows only after re-creation.
 */
package com.lorvalix.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.fragment.BaseFragment;

import unnamed.PaymentInfo;

public class CooperationIntroduceFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private ImageView blankArea;
    private TextView introduceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cooperation_introduce_layout, null);
        blankArea = (ImageView) view.findViewById(R.id.blank_area);
        introduceText = (TextView) view.findViewById(R.id.cooperation_car_introduce_text);
        blankArea.setOnClickListener(this);
        introduceText.setOnClickListener(this);
        // A null or empty description becomes "", so the text then holds only the leading spaces.
        // Otherwise getPriceDesc is called a second time to fetch the value.
        String priceDesc = TextUtils.isEmpty(PaymentInfo.PaymentInfoHolder.getInstance().getPriceDesc()) ? "" : PaymentInfo.PaymentInfoHolder.getInstance().getPriceDesc();
        // Eight leading spaces indent the text.
        introduceText.setText("        " + priceDesc);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the blank area closes the fragment. Tapping the text is handled here but leaves the
        // fragment open.
        switch (v.getId()) {
        case R.id.blank_area:
            popSelf();
            break;
        }
    }

}
