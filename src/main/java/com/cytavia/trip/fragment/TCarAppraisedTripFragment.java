/*
 * Shows a trip after it has been rated: driver name, rating, vehicle and company, total fee, plus
 * the score given and up to three chosen tags, all read from the host TCarTripDetailActivity's
 * orderDetail. onCreateView inflates and caches the views and hides the call icon. onViewCreated
 * then fills them from the host's order. A positive orderScore selects the rated layout; otherwise
 * an overdue notice is shown in place of the score and tags. Only the fee area is clickable, and a
 * tap asks the host to open the fee detail.
 */
package com.cytavia.trip.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.cytavia.trip.activity.TCarTripDetailActivity;
import com.cytavia.trip.model.TCarOrderDetailEntry;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.trip.widget.SzRatingBigBar;

import java.util.ArrayList;

/**
 * 已评价订单详情
 */
public class TCarAppraisedTripFragment extends BaseFragment implements View.OnClickListener {

    private TCarOrderDetailEntry orderDetail;

    private View view;                              //根布局View

    private ImageView driverPhoneView;              //打电话
    private TextView driverNameView;                //司机姓名
    private TextView driverRatingView;              //司机评分
    private TextView carInfoView;                   //车牌号以及司机所属公司
    private TextView priceView;                     //费用
    private View priceLayout;                       //费用详情
    private TextView overdueView;                   //逾期
    private SzRatingBigBar ratingBar;               //评分
    private View appraiseTagView;
    private Button tag1View;
    private Button tag2View;
    private Button tag3View;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tcar_fragment_appraised_trip, null);
        priceLayout = view.findViewById(R.id.tcar_trip_detail_price_layout);
        appraiseTagView = view.findViewById(R.id.driver_appraise_tag);
        driverNameView = (TextView) view.findViewById(R.id.tcar_driver_name);
        driverRatingView = (TextView) view.findViewById(R.id.tcar_driver_rating_bar_text);
        carInfoView = (TextView) view.findViewById(R.id.tcar_car_info);
        driverPhoneView = (ImageView) view.findViewById(R.id.tcar_driver_phone);
        // No call action is offered here, so the phone icon is hidden and left without a listener.
        driverPhoneView.setVisibility(View.GONE);
        priceView = (TextView) view.findViewById(R.id.tcar_trip_detail_price);
        overdueView = (TextView) view.findViewById(R.id.driver_appraised_overdue);
        ratingBar = (SzRatingBigBar) view.findViewById(R.id.driver_appraise_rating_bar);
        tag1View = (Button) view.findViewById(R.id.tag_1);
        tag2View = (Button) view.findViewById(R.id.tag_2);
        tag3View = (Button) view.findViewById(R.id.tag_3);

        priceLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // Requires the host to be a TCarTripDetailActivity that already holds orderDetail when
            // this view is created; otherwise every field keeps its layout default.
            orderDetail = ((TCarTripDetailActivity) getActivity()).orderDetail;
        }
        if (orderDetail != null) {
            driverNameView.setText(orderDetail.driverInfos.driverName);
            driverRatingView.setText(orderDetail.driverInfos.driverGradeF);
            carInfoView.setText(orderDetail.driverInfos.vehicleNo + "  " + orderDetail.driverInfos.driverCompany);
            priceView.setText(orderDetail.totalFee);
            // orderScore must be integer text, because Integer.valueOf throws
            // NumberFormatException otherwise. For example, "4" gives progress 4 for the rating
            // bar, while "0" or a negative value counts as not rated.
            int progress = Integer.valueOf(orderDetail.orderScore);
            if (progress > 0) {
                ratingBar.setProgress(progress);
                overdueView.setVisibility(View.GONE);
                // The tag area is shown first, then hidden again just below if the tag list is
                // empty; tags must not be null, since size() is called on it.
                appraiseTagView.setVisibility(View.VISIBLE);
                ArrayList<String> tags = orderDetail.driverInfos.orderDriverLabelName;
                // This looks up driver_appraise_tag again, the same view held in appraiseTagView,
                // and requires it to be a RelativeLayout.
                if (tags.size() == 0) {
                    ((RelativeLayout) this.view.findViewById(R.id.driver_appraise_tag)).setVisibility(View.GONE);
                }
                // The tags are spread across the three buttons as one line, with a slash after
                // every shown tag except the last. For example, two tags A and B show "A/" and "B"
                // and hide the third button.
                if (tags.size() == 1) {
                    tag1View.setText(tags.get(0));
                    tag2View.setVisibility(View.GONE);
                    tag3View.setVisibility(View.GONE);
                }
                if (tags.size() == 2) {
                    tag1View.setText(tags.get(0) + "/");
                    tag2View.setText(tags.get(1));
                    tag3View.setVisibility(View.GONE);
                }
                // With more than three tags only the first three are shown: four tags A, B, C, D
                // display "A/", "B/", "C".
                if (tags.size() >= 3) {
                    tag1View.setText(tags.get(0) + "/");
                    tag2View.setText(tags.get(1) + "/");
                    tag3View.setText(tags.get(2));
                }
            } else {
                // Without a positive score the overdue notice replaces both the rating details and
                // the tags.
                overdueView.setVisibility(View.VISIBLE);
                appraiseTagView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tcar_trip_detail_price_layout:
                if (getActivity() instanceof TCarTripDetailActivity) {
                    ((TCarTripDetailActivity) getActivity()).openFeeDetail();
                }
                break;
            default:
                break;
        }
    }
}
