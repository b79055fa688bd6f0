/*
 * Shows the amount owed on a cancelled order: pay state, price, price note, coupon row and pay
 * button, all read from the `orderDetail` of the hosting `TripDetailActivity`. `onCreateView`
 * reads the optional coupon id argument and finds the views. `onViewCreated` then fixes
 * `cashCouponId` and `status`, sets up the coupon row, and either binds the order directly
 * (company orders) or sends a fee calculation request with the current coupon. `cashCouponId` and
 * `status` are shared by the fee request, the coupon list request, the fee detail screen and
 * payment. The static helpers take the fragment as a parameter, so code outside the class can read
 * or write its private fields and views.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;
import com.lorvalix.biz.mine.trip.activity.TripPayCouponsActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CalcOrderFeeRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CalcOrderFeeResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;

import unnamed.CancelNeedPaidCalcOrderFeeCallback;
import unnamed.CancelNeedPaidCouponListCallback;
import unnamed.CryptoUtil;
import unnamed.FieldEncryptor;
import unnamed.MapiRequestDispatcher;
import com.ixratia.ucar.pilot.R;
import unnamed.ServiceLocator;

public class CancelNeedPaidTripFragment extends BaseFragment implements View.OnClickListener{
	/** 订单信息*/
	private OrderDetailEntry orderDetail;
	private TextView payNowButton;
	private TextView payStateDescText;
	private TextView priceText;//价格
	private TextView priceSignText;
	private RelativeLayout cashCouponLayout;
	private TextView cashCouponText;//电子券
	private TextView couponValueText;
	/**
	 * True whenever any arguments bundle was given, even one without a `cashCouponId` key.
	 * `onViewCreated` then keeps the argument's id instead of the order's.
	 */
	private boolean hasCashCouponArgument;
	/**
	 * Coupon id used for fee calculation, the coupon list, the fee detail screen and payment. It
	 * starts as an empty string and becomes null if the arguments bundle lacks the key.
	 */
	public String cashCouponId = "";
	private View view;
	private TextView priceDescText;
    /**
     * Copied from `orderDetail.status` in `onViewCreated`. It chooses the pay button label and,
     * for 7120 or 7121, whether the coupon row stays tappable.
     */
    private int status = 0;
    /**
     * Built only when the coupon row is tapped. `openCouponList` forwards it, so it is null there
     * if no tap came first.
     */
    private CouponListOrderRequest couponRequest;

    /**
     * Returns the value just stored so a caller can use the assignment inline.
     */
    public static int setStatus(CancelNeedPaidTripFragment fragment, int status) {
    	fragment.status = status;
    	return status;
    }

    public static TextView getCashCouponText(CancelNeedPaidTripFragment fragment) {
    	return fragment.cashCouponText;
    }

    public static String setCashCouponId(CancelNeedPaidTripFragment fragment, String cashCouponId) {
    	fragment.cashCouponId = cashCouponId;
    	return cashCouponId;
    }

    /** 显示计算后的订单费用 */
    public static void showCalcOrderFee(CancelNeedPaidTripFragment fragment, CalcOrderFeeResponse response) {
    	// A null response leaves the views as they were. The colour always comes from the order's
    	// `priceColor`, not from the response.
    	if (response != null) {
    		fragment.payStateDescText.setText(response.getPayStateDesc());
    		fragment.priceText.setText("" + response.getPrice());
    		fragment.priceText.setTextColor(Color.parseColor(fragment.orderDetail.priceColor));
    		fragment.priceSignText.setTextColor(Color.parseColor(fragment.orderDetail.priceColor));
    	}
    }

    /** 打开可用电子券列表 */
    public static void openCouponList(CancelNeedPaidTripFragment fragment, CouponListOrderResponse response) {
    	if (response != null) {
    		// The list screen gets the response, the request that produced it and the current
    		// selection. It is started only from a `TripDetailActivity` with request code 10355,
    		// so the result reaches that activity.
    		Intent intent = new Intent(fragment.getActivity(), TripPayCouponsActivity.class);
    		intent.putExtra("total_entry", response);
    		intent.putExtra("coupon_request", fragment.couponRequest);
    		intent.putExtra("currentCouponId", fragment.cashCouponId);
    		if (fragment.getActivity() instanceof TripDetailActivity) {
    			((TripDetailActivity) fragment.getActivity()).startActivityForResult(intent, 10355);
    		}
    	}
    }

    public static TextView getCouponValueText(CancelNeedPaidTripFragment fragment) {
    	return fragment.couponValueText;
    }

    /**
     * Lets outside code re-run the pay button rules with a new status. It does not update the
     * `status` field.
     */
    public static void refreshPayButton(CancelNeedPaidTripFragment fragment, int status) {
    	fragment.updatePayButton(status);
    }

    public static int getStatus(CancelNeedPaidTripFragment fragment) {
    	return fragment.status;
    }

    public static String getCashCouponId(CancelNeedPaidTripFragment fragment) {
    	return fragment.cashCouponId;
    }

    public static void showOrderDetail(CancelNeedPaidTripFragment fragment) {
    	fragment.bindOrderDetail();
    }
    
	/**
	 * `args` may be null. Any non-null bundle marks the fragment as having a coupon argument.
	 */
	public static final CancelNeedPaidTripFragment newInstance(Bundle args){
    	CancelNeedPaidTripFragment fragment = new CancelNeedPaidTripFragment();
    	fragment.setArguments(args);
    	return fragment;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		if (bundle != null) {
			hasCashCouponArgument = true;
			cashCouponId = bundle.getString("cashCouponId");
		}
		// Taken from the host at view creation. For any other host it is null, and `onViewCreated`
		// stops early.
		orderDetail = getActivity() instanceof TripDetailActivity ? ((TripDetailActivity)getActivity()).orderDetail : null;
		view = inflater.inflate(R.layout.trip_detail_cancelneedpaid_fragment, null);
		payStateDescText = (TextView)view.findViewById(R.id.trip_detail_price_des);
		priceText = (TextView)view.findViewById(R.id.trip_detail_price);
		priceSignText = (TextView)view.findViewById(R.id.price_fuhao);
		priceDescText = (TextView)view.findViewById(R.id.trip_price_desc_sub);
		couponValueText = (TextView)view.findViewById(R.id.coupon_value);
		cashCouponText = (TextView)view.findViewById(R.id.cash_couple_text);
		cashCouponLayout = (RelativeLayout)view.findViewById(R.id.trip_detail_cash_coupoid_layout);
		payNowButton = (TextView)view.findViewById(R.id.trip_pay_now);
		payNowButton.setOnClickListener(this);
		return view;
	}
	
	/**
	 * Note precedence: `priceDesc` in the abnormal yellow, else `promotionDesc` passed through
	 * `FieldEncryptor.decrypt` and parsed as HTML, else hidden. Example: both empty with `payMode`
	 * 3 first hides the view, then shows it again with whatever text it held.
	 */
	private void bindOrderDetail(){
		if(orderDetail != null ){
			payStateDescText.setText(orderDetail.payStateDesc);
			priceText.setText(""+orderDetail.price );
			// 现金券价格费用说明
			if (!TextUtils.isEmpty(orderDetail.priceDesc)) {
				priceDescText.setVisibility(View.VISIBLE);
				priceDescText.setText(orderDetail.priceDesc);
				priceDescText.setTextColor(getResources().getColor(R.color.yellow_abnormal));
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
			if (orderDetail.payMode == 3) {
				priceDescText.setVisibility(View.VISIBLE);
			}
		}
		
	}
	
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	// Everything below runs only when the host supplied an order.
    	if(orderDetail == null){
    		return;
    	}
    	
    	if(orderDetail != null ){
			// An argument id wins even when it is null.
			if(!hasCashCouponArgument){
				cashCouponId = orderDetail.cashCouponId;
			}
			status = orderDetail.status;
		}
		
		if (orderDetail != null) {
			// Company orders hide the coupon row and skip the server fee calculation.
			if (orderDetail.isCompany) {
				cashCouponLayout.setVisibility(View.GONE);
			} else {
				cashCouponLayout.setVisibility(View.VISIBLE);
				// The row starts tappable. Branches below may remove the listener, and only the
				// 7120/7121 branch re-adds it.
				cashCouponLayout.setOnClickListener(this);
				
				// Meeting orders with an id show a fixed, untappable row with the detail icon
				// hidden. If either text is missing the row is hidden.
				if(orderDetail.isMeetingOrder && !TextUtils.isEmpty(orderDetail.meetingId)){
					if(orderDetail != null){
						if(!TextUtils.isEmpty(orderDetail.meetingCouponDesc) && !TextUtils.isEmpty(orderDetail.meetingCouponTitle)){
							cashCouponLayout.setVisibility(View.VISIBLE);
							cashCouponLayout.setOnClickListener(null);
							cashCouponText.setText(orderDetail.meetingCouponTitle);
							couponValueText.setText(orderDetail.meetingCouponDesc);
							ImageView mImageView = (ImageView)this.view.findViewById(R.id.coupon_detail_icon);
							mImageView.setVisibility(View.GONE);
						}else{
							cashCouponLayout.setVisibility(View.GONE);
							cashCouponLayout.setOnClickListener(null);
						}
					}
				}else {
					cashCouponLayout.setVisibility(View.VISIBLE);
					//电子券标题
					if(!TextUtils.isEmpty(orderDetail.cashCouponTitle)){
						cashCouponText.setText(orderDetail.cashCouponTitle);
					}
					//电子券金额
					if(TextUtils.isEmpty(orderDetail.cashCouponId)){
						couponValueText.setText(R.string.coupon_unused);
						couponValueText.setTextColor(getResources().getColor(R.color.common_color_one_999999));
					}else{
						// The text is "-", the currency sign and the deduction amount, followed by
						// the coupon description. Each part goes through CryptoUtil.fontTag with
						// the fixed first argument shown, and the joined result is parsed as HTML.
						String couponDeductionAmount = CryptoUtil.fontTag("343434", "-"+getString(R.string.rmb_fuhao)+orderDetail.cashDeductionAmount);
						String couponNum = CryptoUtil.fontTag("666666", orderDetail.cashCouponDesc);
						couponValueText.setText(Html.fromHtml(couponDeductionAmount + couponNum));
					}
					
					// For these two statuses the row stays tappable only while the order has no
					// coupon. Otherwise it is locked and the icon hidden.
					if(status == 7120 || status == 7121){
						if(TextUtils.isEmpty(orderDetail.cashCouponId)){
							cashCouponLayout.setOnClickListener(this);
						}else{
							cashCouponLayout.setOnClickListener(null);
							ImageView mImageView = (ImageView)this.view.findViewById(R.id.coupon_detail_icon);
							mImageView.setVisibility(View.GONE);
						}
					}
					// A party passenger with `partyPayType` 2 cannot change the coupon, even if
					// the status check above left the row tappable.
					if (orderDetail.isParty && orderDetail.isPassenger) {
						if (orderDetail.partyPayType == 2) {
							cashCouponLayout.setOnClickListener(null);
							ImageView mImageView = (ImageView)this.view.findViewById(R.id.coupon_detail_icon);
							mImageView.setVisibility(View.GONE);
						}
					}
					// With `payMode` 4, only the payer may change the coupon.
					if (orderDetail.payMode == 4 && !orderDetail.isPayer) {
						cashCouponLayout.setOnClickListener(null);
						ImageView mImageView = (ImageView)this.view.findViewById(R.id.coupon_detail_icon);
						mImageView.setVisibility(View.GONE);
					}
				}
			}
		}
		
		if (orderDetail != null) {
			if (orderDetail.isCompany) {
				// Company orders show the order's stored values. Other orders ask the server for a
				// fee that reflects `cashCouponId`; the callback receives this fragment.
				bindOrderDetail();
			} else {
			    /* calcOrderFee */
                CalcOrderFeeRequest calcOrderFeeRequest = new CalcOrderFeeRequest();
                calcOrderFeeRequest.setOrderId(orderDetail.orderId);
                calcOrderFeeRequest.setCashCouponId(cashCouponId);
                MapiRequestDispatcher.send(getActivity(), calcOrderFeeRequest, new CancelNeedPaidCalcOrderFeeCallback(this));
			}
		}
		// The price row is tappable whether or not the order is a company order.
		RelativeLayout priceLayout = (RelativeLayout)view.findViewById(R.id.trip_detail_price_layout);
		priceLayout.setOnClickListener(this);
		
		// Uses the `status` just copied from the order.
		updatePayButton(status);
		
		TextView tvPayDesc = (TextView)this.view.findViewById(R.id.trip_pay_desc);
		
		// The tips line is hidden when the order has no tips.
		if(TextUtils.isEmpty(orderDetail.tips)){
			tvPayDesc.setVisibility(View.GONE);
		}else{
			tvPayDesc.setVisibility(View.VISIBLE);
			tvPayDesc.setText(orderDetail.tips);
		}
		
    }
    
    /**
     * `payMode` is checked first: 2 hides the button; 3 shows it; 4 shows it only for the payer.
     * For other modes on a party order: `partyPayType` 1, or 2 for a non-passenger, shows it; 2
     * for a passenger hides it; any other type returns with visibility untouched. Each path that
     * hides it returns before the label step.
     */
    private void updatePayButton(int status){
    	if (orderDetail.payMode == 2) {
			payNowButton.setVisibility(View.GONE);
			return;
		} else if(orderDetail.payMode == 3){
			payNowButton.setVisibility(View.VISIBLE);
		} else if (orderDetail.payMode == 4) {
			if (orderDetail.isPayer) {
				payNowButton.setVisibility(View.VISIBLE);
			} else {
				payNowButton.setVisibility(View.GONE);
				return;
			}
		} else if (orderDetail.isParty) {
			if (orderDetail.partyPayType == 2
					&& !orderDetail.isPassenger) {
				payNowButton.setVisibility(View.VISIBLE);
			} else if (orderDetail.partyPayType == 2
					&& orderDetail.isPassenger) {
				payNowButton.setVisibility(View.GONE);
				return;
			} else if (orderDetail.partyPayType == 1) {
				payNowButton.setVisibility(View.VISIBLE);
			} else {
				return;
			}
		}
		// Example: `payMode` 4, payer, status 7121 gives a visible button with the pay-now text.
		// Any other status keeps the current text.
		if(status == 7110 || status == 7120){
			payNowButton.setText(getString(R.string.trip_pay_confirm));
		}else if(status == 7111 || status == 7121){
			payNowButton.setText(getString(R.string.trip_pay_now));
		}
    }

    @Override
	public void onClick(View v) {
		// Opens fee detail with both the current and the order's original coupon id, using request
		// code 10112, only from a `TripDetailActivity`.
		if(v.getId() == R.id.trip_detail_price_layout){
			ServiceLocator.getWalletService().trackEvent(getActivity(), "XCDZF_jgxq");
		    if(orderDetail != null){
			    Intent intent = new Intent(getActivity(), TripFeeDetailActivity.class);
                intent.putExtra("orderDetailEntry",orderDetail);
                intent.putExtra("orderId",orderDetail.orderId);
                intent.putExtra("cityId",orderDetail.cityId);
                intent.putExtra("carId", ""+orderDetail.car_type_id);
                intent.putExtra("serviceId", ""+orderDetail.type);
                intent.putExtra("cashCoupoId", cashCouponId);
                intent.putExtra("cashCoupoIdInit",orderDetail.cashCouponId);
                intent.putExtra("originalPrice", orderDetail.originalPrice);
                intent.putExtra("status", status);
                intent.putExtra("orderTime", orderDetail.orderTime);
                intent.putExtra("isShowPayButton", true);
                if(getActivity() instanceof TripDetailActivity){
        			((TripDetailActivity)getActivity()).startActivityForResult(intent, 10112);
        		}
		    }
		}else if(v.getId() == R.id.trip_detail_cash_coupoid_layout){
		    if(orderDetail != null){
		        // Asks for the first page of 15 coupons valid for the order's original price. It
		        // sends the order's coupon id, not the current selection, and is kept in the field
		        // so `openCouponList` can pass it on.
		        couponRequest = new CouponListOrderRequest();
	            couponRequest.setCityId(orderDetail.cityId);
	            couponRequest.setCarId(""+orderDetail.car_type_id);
	            couponRequest.setServiceId(String.valueOf(orderDetail.type));
	            couponRequest.setPageNo(1);
	            couponRequest.setPageSize(15);
	            couponRequest.setFlag("2");
	            couponRequest.setAmount(orderDetail.originalPrice);
	            couponRequest.setCouponId(orderDetail.cashCouponId);
	            couponRequest.setOrderTime(orderDetail.orderTime);
	            couponRequest.setOrderId(orderDetail.orderId);
	            couponRequest.setPassengerMobile(orderDetail.passangerMobile);
	            MapiRequestDispatcher.send(getActivity(), couponRequest, new CancelNeedPaidCouponListCallback(this));
		    }
		}else if(v.getId() == R.id.trip_pay_now){
			// Records the pay event with the order id, price and currency code CNY, then hands the
			// order and the current coupon to the host.
			if(getActivity() instanceof TripDetailActivity){
				if(orderDetail != null){
					// 立即支付
					TalkingDataAppCpa.onPay(PilotApp.getAccount().id,orderDetail.orderId,orderDetail.price,"CNY");
					((TripDetailActivity)getActivity()).payOrder(orderDetail.orderId,cashCouponId);
				}
			}
		}
	}
    
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// On destroy the host is asked to cancel its fade animation.
    	if(getActivity() instanceof TripDetailActivity){
    		((TripDetailActivity)getActivity()).cancelFadeAnimation();
    	}
    }

    /** 显示价格说明，为空时使用订单中的说明 */
    public static void showPriceDesc(CancelNeedPaidTripFragment fragment, String priceDesc) {
    	// Precedence: the given text (decrypted and parsed as HTML), else the order's `priceDesc`
    	// in grey, else the order's decrypted `promotionDesc`, else hidden. Example: empty
    	// argument plus non-empty `priceDesc` shows the order's note in `color_999999`.
    	if (!TextUtils.isEmpty(priceDesc)) {
    		fragment.priceDescText.setVisibility(View.VISIBLE);
    		fragment.priceDescText.setText(Html.fromHtml(FieldEncryptor.decrypt(priceDesc)));
    	} else if (fragment.orderDetail != null && !TextUtils.isEmpty(fragment.orderDetail.priceDesc)) {
    		fragment.priceDescText.setVisibility(View.VISIBLE);
    		fragment.priceDescText.setText(fragment.orderDetail.priceDesc);
    		fragment.priceDescText.setTextColor(fragment.getResources().getColor(R.color.color_999999));
    	} else if (fragment.orderDetail != null && !TextUtils.isEmpty(fragment.orderDetail.promotionDesc)) {
    		fragment.priceDescText.setVisibility(View.VISIBLE);
    		fragment.priceDescText.setText(Html.fromHtml(FieldEncryptor.decrypt(fragment.orderDetail.promotionDesc)));
    	} else {
    		fragment.priceDescText.setVisibility(View.GONE);
    	}
    }

}
