/*
 * Shows a finished trip that has not been rated yet: the driver's name, rating, vehicle number
 * with company and the total fee, all read from the host TCarTripDetailActivity. onCreateView
 * inflates the layout, caches the views, hides the call icon and wires the fee area and the rate
 * button to this fragment. onViewCreated then copies orderDetail from the host into those views.
 * Both clicks are passed back to the host, which opens either the fee detail or the rating screen.
 */
package com.cytavia.trip.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.cytavia.trip.activity.TCarTripDetailActivity;
import com.cytavia.trip.model.TCarOrderDetailEntry;
import com.lorvalix.base.fragment.BaseFragment;

/**
 * 未评价订单详情
 */
public class TCarAppraiseTripFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Taken from the host activity in onViewCreated; if the host has no order yet it stays null
     * and the views keep their layout text.
     */
    private TCarOrderDetailEntry orderDetail;

    private View view;                              //根布局View

    private ImageView driverPhoneView;              //打电话
    private TextView driverNameView;                //司机姓名
    private TextView driverRatingView;              //司机评分
    private TextView carInfoView;                   //车牌号以及司机所属公司
    private TextView priceView;                     //费用
    private View priceLayout;                       //费用详情
    private TextView commentView;                   //去评价

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tcar_fragment_appraise_trip, null);
        commentView = (TextView) view.findViewById(R.id.tcar_comment_diver_id);
        priceLayout = view.findViewById(R.id.tcar_trip_detail_price_layout);
        driverNameView = (TextView) view.findViewById(R.id.tcar_driver_name);
        driverRatingView = (TextView) view.findViewById(R.id.tcar_driver_rating_bar_text);
        carInfoView = (TextView) view.findViewById(R.id.tcar_car_info);
        driverPhoneView = (ImageView) view.findViewById(R.id.tcar_driver_phone);
        // The call icon is hidden on this screen and gets no click listener.
        driverPhoneView.setVisibility(View.GONE);
        priceView = (TextView) view.findViewById(R.id.tcar_trip_detail_price);

        commentView.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be a TCarTripDetailActivity, unlike onClick, which checks
        // with instanceof first; any other host throws ClassCastException here.
        if (getActivity() != null) {
            orderDetail = ((TCarTripDetailActivity) getActivity()).orderDetail;
        }
        if (orderDetail != null) {
            // driverInfos is read without a null check, so a non-null orderDetail must carry
            // non-null driverInfos.
            driverNameView.setText(orderDetail.driverInfos.driverName);
            driverRatingView.setText(orderDetail.driverInfos.driverGradeF);
            carInfoView.setText(orderDetail.driverInfos.vehicleNo + "  " + orderDetail.driverInfos.driverCompany);
            priceView.setText(orderDetail.totalFee);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tcar_trip_detail_price_layout:
                // Each branch checks the host type before forwarding, so under another host, or
                // for a view with another id, a click does nothing.
                if (getActivity() instanceof TCarTripDetailActivity) {
                    ((TCarTripDetailActivity) getActivity()).openFeeDetail();
                }
                break;
            case R.id.tcar_comment_diver_id:
                if (getActivity() instanceof TCarTripDetailActivity) {
                    ((TCarTripDetailActivity) getActivity()).openAppraise();
                }
                break;
            default:
                break;
        }
    }
}
