/*
 * Shows two share options and a reload area for a trip. On view creation it requests share info
 * for the `orderId` and `activityId` taken from the arguments. The result holder starts as an
 * empty `OrderShareInfoResponse`. The static get and set helpers let the request callback and the
 * three click listeners, which are each built with this fragment, read or replace it.
 */
package com.lorvalix.biz.mine.trip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.ordershare.OrderShareInfoRequest;
import com.lorvalix.biz.mine.trip.mapi.ordershare.OrderShareInfoResponse;

import unnamed.MapiRequestDispatcher;
import com.ixratia.ucar.pilot.R;
import unnamed.ShareTripDetailOrderShareCallback;
import unnamed.ShareTripDetailReloadListener;
import unnamed.ShareTripDetailWxListener;
import unnamed.ShareTripDetailWxTimelineListener;

public class ShareTripDetailFragment extends BaseFragment {
	private View view;
	private String orderId;
	private String activityId;
	/**
	 * Starts non-null so `getOrderShareInfo` returns an object before any `setOrderShareInfo`
	 * call.
	 */
	private OrderShareInfoResponse orderShareInfo = new OrderShareInfoResponse();
	
	public static OrderShareInfoResponse getOrderShareInfo(ShareTripDetailFragment fragment){
		return fragment.orderShareInfo;
	}
	
	public static OrderShareInfoResponse setOrderShareInfo(ShareTripDetailFragment fragment, OrderShareInfoResponse info){
		fragment.orderShareInfo = info;
		return info;
	}
	
	public static final ShareTripDetailFragment newInstance(Bundle bundle){
        ShareTripDetailFragment fragment = new ShareTripDetailFragment();
        fragment.setArguments(bundle);
    	return fragment;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.share_tripdetail_layout, null);
		
		Bundle bundle = getArguments();
		// Without a bundle both ids stay null and the request is sent with nulls.
		if(bundle != null){
			orderId = bundle.getString("orderId");
			activityId = bundle.getString("activityId");
		}
		
		view.findViewById(R.id.share_moments_layout).setOnClickListener(new ShareTripDetailWxTimelineListener(this));
		view.findViewById(R.id.share_wechat_layout).setOnClickListener(new ShareTripDetailWxListener(this));
		view.findViewById(R.id.mark_layout).setOnClickListener(new ShareTripDetailReloadListener(this));
		
		OrderShareInfoRequest shareRequest = new OrderShareInfoRequest();
		shareRequest.setOrderId(orderId);
		shareRequest.setActivityId(activityId);
		// The request is sent only under a `TripDetailActivity`. Under any other host the
		// listeners are attached but no share info is loaded.
		if(getActivity() instanceof TripDetailActivity){
			MapiRequestDispatcher.send(getActivity(), shareRequest, new ShareTripDetailOrderShareCallback(this));
		}
		return view;
	}

	
	
	@Override
	public void onResume() {
		// Adds nothing to the base `onResume`.
		super.onResume();
	}

	/**
	 * Contract with one method for each of the two share options.
	 */
	public interface ShareOptionListener{
		public void onShareWechat();
		public void onShareMoments();
	}
}
