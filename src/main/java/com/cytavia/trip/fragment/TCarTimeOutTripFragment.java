/*
 * Shows a trip whose payment has timed out. It reads no order data, and its one action, the
 * pay-now button, asks the host TCarTripDetailActivity to open the fee detail.
 */
package com.cytavia.trip.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.ucar.pilot.R;
import com.cytavia.trip.activity.TCarTripDetailActivity;
import com.lorvalix.base.fragment.BaseFragment;

/**
 * 已超时订单详情
 */
public class TCarTimeOutTripFragment extends BaseFragment implements View.OnClickListener {

    private View view;                              //根布局View

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tcar_fragment_trip_timeout, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached here, through the view passed in, which is the same view that
        // onCreateView returned.
        view.findViewById(R.id.tcar_trip_pay_now).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tcar_trip_pay_now:
                // Under any other host the click is ignored.
                if (getActivity() instanceof TCarTripDetailActivity) {
                    ((TCarTripDetailActivity) getActivity()).openFeeDetail();
                }
                break;
            default:
                break;
        }
    }
}
