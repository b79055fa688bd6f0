/*
 * Builds the trip detail "more" menu from the hosting TripDetailActivity's order. There are up to
 * four rows (invite gift, collect driver, one-back, complaint), each shown or hidden by an order
 * flag or an activity check, and their click listeners are handed this fragment. The hidden-row
 * flags decide whether the divider above each later row that is shown gets hidden. The mark layout
 * gets a TripMoreCloseListener in every case, even without an order.
 */
package com.lorvalix.biz.mine.trip.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;

import unnamed.PromotionManager;
import com.ixratia.ucar.pilot.R;
import unnamed.TripMoreCloseListener;
import unnamed.TripMoreFirstOptionListener;
import unnamed.TripMoreFourthOptionListener;
import unnamed.TripMoreSecondOptionListener;
import unnamed.TripMoreThirdOptionListener;

public class TripMoreFragment extends BaseFragment {
	private View view;
	/**
	 * Same object as the activity's orderDetail, null under any other host. In that case no row is
	 * configured.
	 */
	private OrderDetailEntry orderDetail;
	/**
	 * Cleared each time the view is built and set when a row is hidden. Later rows read these
	 * flags to decide their divider.
	 */
	private boolean inviteHidden;
	private boolean collectDriversHidden;
	private boolean oneBackHidden;
    /**
     * 更多操作菜单监听器。
     */
    public static interface MoreActionListener {
        /**
         * 邀请赠礼。
         */
    	void onInviteGiftClick();
    	
        /**
         * 收藏司机。
         */
    	void onCollectDriversClick();
    	/**
         * 一键返单。
         */
    	void onOneBackClick();
    	/**
         * 投诉。
         */
    	void onComplaintClick();
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.trip_detail_more_layout, null);
		if (getActivity() instanceof TripDetailActivity) {
			orderDetail = ((TripDetailActivity) getActivity()).orderDetail;
		} else {
			orderDetail = null;
		}
		View line1 = view.findViewById(R.id.line1);
		View line2 = view.findViewById(R.id.line2);
		View line3 = view.findViewById(R.id.line3);
		RelativeLayout inviteLayout = (RelativeLayout)view.findViewById(R.id.invite_gift_layout);
		RelativeLayout collectDriversLayout = (RelativeLayout)view.findViewById(R.id.collect_drivers_layout);
		RelativeLayout oneBackLayout = (RelativeLayout)view.findViewById(R.id.one_back_layout);
		RelativeLayout complaintLayout = (RelativeLayout)view.findViewById(R.id.complaint_layout);
		ImageView redDot = (ImageView)view.findViewById(R.id.red_dot);
		if(orderDetail != null){
			// Reset on each view build so that flags from an earlier view cannot hide dividers.
			inviteHidden = collectDriversHidden = oneBackHidden = false;
			if(orderDetail.isShowShare){
				inviteLayout.setVisibility(View.VISIBLE);
				TextView inviteText = (TextView)view.findViewById(R.id.invite_gift);
				PromotionDto dto = PromotionManager.getInstance().getPromotion(20);
				// The invite label is replaced only when promotion 20 has at least one item with
				// non-empty content. Otherwise the layout text stays.
				if (dto != null && dto.getItemReList() != null && dto.getItemReList().size() > 0) {
					if (!TextUtils.isEmpty(dto.getItemReList().get(0).getContent())) {
						inviteText.setText(dto.getItemReList().get(0).getContent());
					}
				}
				inviteLayout.setOnClickListener(new TripMoreFirstOptionListener(this));
			}else{
				inviteLayout.setVisibility(View.GONE);
				inviteHidden = true;
			}
			if(orderDetail.isShowRedPoint){
				redDot.setVisibility(View.VISIBLE);
			}else{
				redDot.setVisibility(View.GONE);
			}

			// The cast is unchecked, but this line is reached only when orderDetail is non-null,
			// which only happens under TripDetailActivity.
			if(((TripDetailActivity)getActivity()).canCollectDriver()){
				// If the invite row is hidden, line1 goes too, so the first row shown has no
				// divider above it.
				if(inviteHidden){
					line1.setVisibility(View.GONE);
				}
				collectDriversLayout.setVisibility(View.VISIBLE);
				collectDriversLayout.setOnClickListener(new TripMoreSecondOptionListener(this));
			}else{
				collectDriversLayout.setVisibility(View.GONE);
				collectDriversHidden = true;
			}
			if(orderDetail.isShowBack){
				// line2 goes only when every row above it is hidden. For example, with invite and
				// collect both hidden, one-back becomes the top row.
				if(inviteHidden && collectDriversHidden){
					line2.setVisibility(View.GONE);
				}
				oneBackLayout.setVisibility(View.VISIBLE);
				oneBackLayout.setOnClickListener(new TripMoreThirdOptionListener(this));
			}else{
				oneBackLayout.setVisibility(View.GONE);
				oneBackHidden = true;
			}
			if(orderDetail.abnormalable){
				// line3 follows the same rule, checking all three earlier rows.
				if(inviteHidden && collectDriversHidden && oneBackHidden){
					line3.setVisibility(View.GONE);
				}
				complaintLayout.setVisibility(View.VISIBLE);
				complaintLayout.setOnClickListener(new TripMoreFourthOptionListener(this));
			}else{
				complaintLayout.setVisibility(View.GONE);
			}
		}
		view.findViewById(R.id.more_mark_layout).setOnClickListener(new TripMoreCloseListener(this));
		return view;
	}

	/**
	 * Static, so that code holding the fragment, such as the option listeners, can read its order.
	 */
	public static OrderDetailEntry getOrderDetail(TripMoreFragment fragment) {
		return fragment.orderDetail;
	}
    
}
