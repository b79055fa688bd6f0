/*
 * Shows a trip awaiting payment: driver name, rating, vehicle and company, one row per fee item
 * and the payable amount, all read from the host TCarTripDetailActivity's orderDetail.
 * onCreateView inflates and caches the views and wires the phone icon and the pay button.
 * onViewCreated fills the views and builds the fee rows through addFeeItems, and isOutTimePay
 * chooses between a payment-status block and the pay-now button. The pay button sends a
 * TCarTripPayRequest built from the host's order through MapiRequestDispatcher with a
 * TripPayCallback, and the phone icon dials the driver through PhoneDialer.
 */
package com.cytavia.trip.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.cytavia.trip.activity.TCarTripDetailActivity;
import com.cytavia.trip.mapi.tcartrippay.TCarTripPayRequest;
import com.cytavia.trip.model.TCarOrderDetailEntry;
import com.lorvalix.base.fragment.BaseFragment;

import java.util.ArrayList;

import unnamed.MapiRequestDispatcher;
import unnamed.PhoneDialer;
import unnamed.TripPayCallback;

/**
 * 待支付订单详情
 */
public class TCarTobePaidTripFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Copied from the host in onViewCreated; onClick reads the host's orderDetail again instead of
     * using this copy.
     */
    private TCarOrderDetailEntry orderDetail;

    private TextView payNowView;                    //立即支付

    private View view;                              //根布局View

    private ImageView driverPhoneView;              //打电话
    private TextView driverNameView;                //司机姓名
    private TextView driverRatingView;              //司机评分
    private TextView carInfoView;                   //车牌号以及司机所属公司
    private TextView realFeeView;                   //费用
    private RelativeLayout payStatusLayout;         //支付状态信息
    /**
     * Container that addFeeItems fills with one inflated row per fee entry.
     */
    private LinearLayout feeDetailList;             //详细费用

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tcar_fragment_trip_detail_tobepaid, null);
        payNowView = (TextView) view.findViewById(R.id.tcar_trip_pay_now);
        driverNameView = (TextView) view.findViewById(R.id.tcar_driver_name);
        driverRatingView = (TextView) view.findViewById(R.id.tcar_driver_rating_bar_text);
        carInfoView = (TextView) view.findViewById(R.id.tcar_car_info);
        driverPhoneView = (ImageView) view.findViewById(R.id.tcar_driver_phone);
        realFeeView = (TextView) view.findViewById(R.id.tcar_real_fee_value);
        payStatusLayout = (RelativeLayout) view.findViewById(R.id.tcar_pay_status_layout);
        feeDetailList = (LinearLayout) view.findViewById(R.id.tcar_fee_detail_list);

        driverPhoneView.setOnClickListener(this);
        payNowView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // Requires the host to be a TCarTripDetailActivity; if its orderDetail is still null,
            // nothing below is filled in.
            orderDetail = ((TCarTripDetailActivity) getActivity()).orderDetail;
        }
        if (orderDetail != null) {
            driverNameView.setText(orderDetail.driverInfos.driverName);
            driverRatingView.setText(orderDetail.driverInfos.driverGradeF);
            carInfoView.setText(orderDetail.driverInfos.vehicleNo + "  " + orderDetail.driverInfos.driverCompany);
            addFeeItems(orderDetail.feeList);
            // When payment is out of time the status block replaces the pay-now button, so no
            // payment can be started from this screen; otherwise the button is shown and the
            // status block hidden.
            if (orderDetail.isOutTimePay) {
                payStatusLayout.setVisibility(View.VISIBLE);
                payNowView.setVisibility(View.GONE);
            } else {
                payStatusLayout.setVisibility(View.GONE);
                payNowView.setVisibility(View.VISIBLE);

            }
            // String concatenation turns payableMoney into text, so the CharSequence form of
            // setText is used.
            realFeeView.setText(orderDetail.payableMoney + "");
        }

    }

    /**
     * Does nothing for a null or empty list. The first row gets a dd_dimen_36px top margin and
     * every later row a dd_dimen_24px one. The last row, when it is not also the first, also gets
     * a dd_dimen_24px bottom margin. With three fees the top margins are 36, 24 and 24, and only
     * the third row has a bottom margin.
     */
    private void addFeeItems(ArrayList<TCarOrderDetailEntry.KeyValue> feeList) {
        if (feeList != null && feeList.size() > 0) {
            for (int i = 0; i < feeList.size(); i++) {
                View feeItem = LayoutInflater.from(getActivity()).inflate(R.layout.tcar_trip_fee_item_layout, null);
                TextView title = (TextView) feeItem.findViewById(R.id.fee_title);
                TextView value = (TextView) feeItem.findViewById(R.id.fee_value);
                //设置间距
                feeDetailList.addView(feeItem);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) feeItem.getLayoutParams();
                if (i == 0) {
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_36px);
                } else {
                    if (i == feeList.size() - 1) {
                        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px);
                    }
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px);
                }
                feeItem.setLayoutParams(params);

                title.setText(feeList.get(i).k);
                value.setText(feeList.get(i).v);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tcar_trip_pay_now:
                if (getActivity() instanceof TCarTripDetailActivity) {
                    TCarTripDetailActivity mContext = (TCarTripDetailActivity) getActivity();
                    TCarTripPayRequest tripPayRequest = new TCarTripPayRequest();
                    // Fields are copied only when both the order and its driver info exist; the
                    // request object is created and sent in either case.
                    if (mContext.orderDetail != null && mContext.orderDetail.driverInfos != null) {
                        // The money field takes payableMoneyUnSingle while amount takes totalFee,
                        // so the request carries both the payable and the total figures.
                        tripPayRequest.setMoney(mContext.orderDetail.payableMoneyUnSingle);
                        tripPayRequest.setOrderId(mContext.orderDetail.id);
                        tripPayRequest.setOrderNo(mContext.orderDetail.orderNo);
                        tripPayRequest.setAmount(mContext.orderDetail.totalFee);
                        tripPayRequest.setDriverId(mContext.orderDetail.driverInfos.driverId);
                    }
                    // The response is handled by a TripPayCallback bound to the host activity, not
                    // by this fragment.
                    MapiRequestDispatcher.send(mContext, tripPayRequest, new TripPayCallback(mContext));
                }
                break;
            case R.id.tcar_driver_phone:
                if (getActivity() instanceof TCarTripDetailActivity) {
                    TCarTripDetailActivity activity = (TCarTripDetailActivity) getActivity();
                    // PhoneDialer.call receives both the driver's phone and original phone;
                    // without an order or driver info the tap does nothing.
                    if (activity.orderDetail != null && activity.orderDetail.driverInfos != null) {
                        PhoneDialer dialer = new PhoneDialer(activity);
                        dialer.call(activity.orderDetail.driverInfos.driverPhone, activity.orderDetail.driverInfos.driverOriginalPhone);
                    }
                }
                break;
            default:
                break;
        }
    }

}
