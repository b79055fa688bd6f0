/*
 * Shows a cancelled trip, whose fee always reads 0 whatever the order data is.
 */
package com.cytavia.trip.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.fragment.BaseFragment;

/**
 * 已取消订单
 */
public class TCarCancelTripFragment extends BaseFragment {

    private View view;                              //根布局View
    private TextView priceView;                     //费用


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tcar_fragment_trip_detail_cancel, null);
        priceView = (TextView) view.findViewById(R.id.tcar_trip_detail_price);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fee is fixed text, and clearing all four compound drawables removes any icon the
        // layout places around it.
        priceView.setText("0");
        priceView.setCompoundDrawables(null, null, null, null);
    }
}
