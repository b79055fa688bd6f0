/*
 * Shows the price, pay state and price note of a cancelled order taken from the hosting
 * `TripDetailActivity`. It also shows taps that open the fee detail, invoice request and trip map
 * screens. `onCreateView` only finds views. `onViewCreated` reads `orderDetail`, binds it and
 * attaches listeners, and `onClick` routes each tap by view id.
 */
package com.lorvalix.biz.mine.trip.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;

import unnamed.FieldEncryptor;
import com.ixratia.ucar.pilot.R;
import unnamed.ServiceLocator;

public class CancelTripFragment extends BaseFragment implements View.OnClickListener{
	/** 订单信息*/
	private OrderDetailEntry orderDetail;
	private TextView payStateDescText;
	private TextView priceText;//价格
	private TextView priceDescText;
	private TextView priceSignText;
	private View mapLayout;
	private LinearLayout requestInvoiceLayout;
	private View invoiceLayout;
	private View view;
	
	public static final CancelTripFragment newInstance(){
    	CancelTripFragment fragment = new CancelTripFragment();
    	// The fragment takes no arguments.
    	fragment.setArguments(null);
    	return fragment;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.trip_detail_cancel_fragment, null);
		payStateDescText = (TextView)view.findViewById(R.id.trip_detail_price_des);
		priceText = (TextView)view.findViewById(R.id.trip_detail_price);
		priceDescText=(TextView) view.findViewById(R.id.trip_price_desc_sub);
		priceSignText = (TextView)view.findViewById(R.id.price_fuhao);
		requestInvoiceLayout = (LinearLayout)view.findViewById(R.id.trip_detail_request_invoice_layout);
		invoiceLayout=view.findViewById(R.id.coupon_layout_a);
		mapLayout=view.findViewById(R.id.trip_map_layout);
		return view;
	}
	
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	// The order is read here rather than in `onCreateView`. If the host is not a
    	// `TripDetailActivity` it stays null and nothing is bound or made tappable.
    	orderDetail = getActivity() instanceof TripDetailActivity ? ((TripDetailActivity)getActivity()).orderDetail : null;
		if(orderDetail != null ){
			payStateDescText.setText(orderDetail.payStateDesc);
			priceText.setText(""+orderDetail.price );
			priceText.setTextColor(Color.parseColor(orderDetail.priceColor));
			priceSignText.setTextColor(Color.parseColor(orderDetail.priceColor));
			// 现金券价格费用说明
			if (!TextUtils.isEmpty(orderDetail.priceDesc)) {
				priceDescText.setVisibility(View.VISIBLE);
				priceDescText.setText(orderDetail.priceDesc);
				priceDescText.setTextColor(getResources().getColor(R.color.color_999999));
			}else{
				if (!TextUtils.isEmpty(orderDetail.promotionDesc)) {
					priceDescText.setVisibility(View.VISIBLE);
					String promotionDesc=orderDetail.promotionDesc;
					promotionDesc=FieldEncryptor.decrypt(promotionDesc);
					priceDescText.setText(Html.fromHtml(promotionDesc));
				} else {
					priceDescText.setVisibility(View.GONE);
				}
			}
            // 套餐余额支付时隐藏该文案
			if (orderDetail.payMode == 3) {
				priceDescText.setVisibility(View.GONE);
			}
		}
    	
    	if(orderDetail != null){
    		// The price row opens fee detail only when some amount is positive. Example:
    		// `originalPrice` 0 and `price` 0 leave it untappable and strip the drawables from the
    		// price text.
    		if((orderDetail.originalPrice > 0) || (orderDetail.price > 0)){
        		RelativeLayout price_layout = (RelativeLayout)view.findViewById(R.id.trip_detail_price_layout);
        		price_layout.setOnClickListener(this);
        	}else{
        		if(priceText != null){
        			priceText.setCompoundDrawables(null, null, null, null);
        		}
        	}
    		// The invoice row is decided only for the order payer, `payMode` 1, or a party payer.
    		// It is shown when `price` is positive and no receipt exists; otherwise its visibility
    		// stays as laid out.
    		if(((TripDetailActivity)getActivity()).isOrderPayer()||orderDetail.payMode==1
    				||((TripDetailActivity)getActivity()).isPartyPayer() ){
    			if(orderDetail.price > 0 && !orderDetail.hasReceipt){
    				invoiceLayout.setVisibility(View.VISIBLE);
    				invoiceLayout.setOnClickListener(this);
    			} else{
    				invoiceLayout.setVisibility(View.GONE);
    			}
    		}
    		// The map row is tappable whenever an order is present.
    		mapLayout.setOnClickListener(this);
    	}
    	
    }


	@Override
	public void onClick(View v) {
		 // Unlike the unpaid screen, fee detail gets only the order's own coupon id.
		 if(v.getId() == R.id.trip_detail_price_layout){
			ServiceLocator.getWalletService().trackEvent(getActivity(), "XCXQ_fymx");
			 if(orderDetail != null){
				 Intent intent = new Intent(getActivity(), TripFeeDetailActivity.class);
	             intent.putExtra("orderDetailEntry",orderDetail);
	             intent.putExtra("orderId",orderDetail.orderId);
	             intent.putExtra("cashCoupoId", orderDetail.cashCouponId);
	             if(getActivity() instanceof TripDetailActivity){
	     			((TripDetailActivity)getActivity()).startActivityForResult(intent, 10112);
	     		}
			 }
		 }else if(v.getId() == R.id.coupon_layout_a){ 
			 if(orderDetail != null){
				// Opens the invoice flow for this order with request code 10113, started on the
				// host activity.
				Intent intent = new Intent(getActivity(), InvoiceJourneyActivity.class);
				intent.putExtra("fromTripDetail",true);
				intent.putExtra("orderId",orderDetail.orderId);
				intent.putExtra("isPayer",orderDetail.isPayer);
				intent.putExtra("payMode",orderDetail.payMode);
				if(getActivity() instanceof TripDetailActivity){
	     			getActivity().startActivityForResult(intent, 10113);
	     		}
			 }
 		 }else if(v.getId() == R.id.trip_map_layout){
  			// Map display is left to the host.
  			if(getActivity() instanceof TripDetailActivity){
   				  ((TripDetailActivity)getActivity()).openTripMap();
			 }
 		 }
	}
    
    @Override
    public void onDestroy() {
    	// On destroy the host is asked to cancel its fade animation.
    	super.onDestroy();
    	if(getActivity() instanceof TripDetailActivity){
    		((TripDetailActivity)getActivity()).cancelFadeAnimation();
    	}
    }

}
