/*
 * Shows the to-be-paid part of a trip detail screen (driver and car, price, cash coupon row and
 * pay button), all filled from the OrderDetailEntry held by the hosting TripDetailActivity.
 * onCreateView binds the views and reads the coupon id from the arguments. onViewCreated fills the
 * views and, for orders that are neither company nor meeting orders, sends a fee request whose
 * callback is handed this fragment. Static helpers expose the fragment's fields and private
 * refresh methods to code outside the instance, such as those callbacks. A click opens the fee
 * detail page, fetches the coupon list for the coupon picker, or starts payment through the
 * activity.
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
import com.lorvalix.base.view.AutoSizeTextView;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;
import com.lorvalix.biz.mine.trip.activity.TripPayCouponsActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CalcOrderFeeRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CalcOrderFeeResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;

import unnamed.ClickTrackAspect;
import unnamed.CryptoUtil;
import unnamed.FieldEncryptor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.MapiRequestDispatcher;
import com.ixratia.ucar.pilot.R;
import unnamed.ServiceLocator;
import unnamed.TobePaidCalcOrderFeeCallback;
import unnamed.TobePaidCouponListCallback;

/**
 * One click handler serves the price row, the coupon row and the pay button, and onClick tells
 * them apart by view id.
 */
public class TobePaidTripFragment extends BaseFragment implements View.OnClickListener{
	// 点击埋点切面所用的连接点
	private static final JoinPoint.StaticPart ON_CLICK_JOIN_POINT;
	/**
	 * Coupon id used for the fee request and for payment. It starts empty and is replaced by the
	 * arguments' "cashCouponId" whenever arguments exist, which gives null if that key is missing.
	 * Otherwise onViewCreated sets it from the order, and setCashCouponId can change it later.
	 */
	public String cashCouponId = "";
	private TextView payNowButton;
	private RelativeLayout priceLayout;
	private TextView priceDescText;
	private TextView priceText;
	private TextView couponValueText;
	private TextView priceSymbolText;
	private TextView priceDescSubText;
	private RelativeLayout cashCouponLayout;
	private TextView cashCouponText;
	/**
	 * Built again on each coupon-row click and kept so that showCouponList can hand the same
	 * request to the coupon picker.
	 */
	private CouponListOrderRequest couponRequest;
	/**
	 * Same object as the hosting activity's orderDetail field, so price writes made here are seen
	 * by the activity. It is null under any other host.
	 */
	private OrderDetailEntry orderDetail;
	private View view;
	/**
	 * Set when any argument bundle was given. The argument coupon id then wins over the order's
	 * own cashCouponId.
	 */
	private boolean hasArguments;
	/**
	 * Copied from the order in onViewCreated. It picks the pay button label and decides whether
	 * the coupon row stays clickable.
	 */
	private int status = 0;

	static {
		// Built once per class load. The signature must match onClick(View), and onClick combines
		// this static part with each click's target and view.
		Factory factory = new Factory("TobePaidTripFragment.java", TobePaidTripFragment.class);
		ON_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.TobePaidTripFragment", "android.view.View", "v",
				"", "void"), 452);
	}

	// 以下静态方法供请求回调访问
	public static int setStatus(TobePaidTripFragment fragment, int status) {
		fragment.status = status;
		return status;
	}

	public static TextView getCashCouponText(TobePaidTripFragment fragment) {
		return fragment.cashCouponText;
	}

	public static String setCashCouponId(TobePaidTripFragment fragment, String cashCouponId) {
		fragment.cashCouponId = cashCouponId;
		return cashCouponId;
	}

	/**
	 * A null response leaves every price view unchanged. The price color comes from
	 * orderDetail.priceColor, and Color.parseColor throws IllegalArgumentException for a string it
	 * cannot parse.
	 */
	public static void showOrderFee(TobePaidTripFragment fragment, CalcOrderFeeResponse response) {
		if (response != null) {
			fragment.priceDescText.setText(response.getPayStateDesc());
			fragment.priceText.setText("" + response.getPrice());
			// The price due with the chosen coupon is the one paid (PayCallback hands it to the pay page).
			fragment.orderDetail.price = response.getPrice();
			fragment.priceText.setTextColor(Color.parseColor(fragment.orderDetail.priceColor));
			fragment.priceSymbolText.setTextColor(Color.parseColor(fragment.orderDetail.priceColor));
		}
	}

	/**
	 * Opens the picker only under TripDetailActivity and only for a non-null response. Request
	 * code 10355 sends the result back to that activity, not to this fragment.
	 */
	public static void showCouponList(TobePaidTripFragment fragment, CouponListOrderResponse response) {
		if (response != null) {
			Intent intent = new Intent(fragment.getActivity(), TripPayCouponsActivity.class);
			intent.putExtra("total_entry", response);
			intent.putExtra("coupon_request", fragment.couponRequest);
			intent.putExtra("currentCouponId", fragment.cashCouponId);
			if (fragment.getActivity() instanceof TripDetailActivity) {
				((TripDetailActivity) fragment.getActivity()).startActivityForResult(intent, 10355);
			}
		}
	}

	public static TextView getCouponValueText(TobePaidTripFragment fragment) {
		return fragment.couponValueText;
	}

	public static void refreshPayButton(TobePaidTripFragment fragment, int status) {
		fragment.updatePayButton(status);
	}

	/**
	 * Fallback order: a non-empty desc argument (passed through FieldEncryptor.toHtml, then parsed
	 * as HTML), else the order's priceDesc as grey plain text, else promotionDesc as HTML, else
	 * hidden. For example, an empty desc with priceDesc "x" shows grey "x". payMode 3 hides the
	 * view whatever was chosen.
	 */
	public static void showPriceDescSub(TobePaidTripFragment fragment, String desc) {
		if (!TextUtils.isEmpty(desc)) {
			fragment.priceDescSubText.setVisibility(View.VISIBLE);
			fragment.priceDescSubText.setText(Html.fromHtml(FieldEncryptor.toHtml(desc)));
		} else if (fragment.orderDetail != null && !TextUtils.isEmpty(fragment.orderDetail.priceDesc)) {
			fragment.priceDescSubText.setVisibility(View.VISIBLE);
			fragment.priceDescSubText.setText(fragment.orderDetail.priceDesc);
			fragment.priceDescSubText.setTextColor(fragment.getResources().getColor(R.color.color_999999));
		} else if (fragment.orderDetail != null && !TextUtils.isEmpty(fragment.orderDetail.promotionDesc)) {
			fragment.priceDescSubText.setVisibility(View.VISIBLE);
			fragment.priceDescSubText.setText(Html.fromHtml(FieldEncryptor.toHtml(fragment.orderDetail.promotionDesc)));
		} else {
			fragment.priceDescSubText.setVisibility(View.GONE);
		}
		if (fragment.orderDetail.payMode == 3) {
			fragment.priceDescSubText.setVisibility(View.GONE);
		}
	}

	public static int getStatus(TobePaidTripFragment fragment) {
		return fragment.status;
	}

	public static String getCashCouponId(TobePaidTripFragment fragment) {
		return fragment.cashCouponId;
	}

	public static void refreshPriceInfo(TobePaidTripFragment fragment) {
		fragment.updatePriceInfo();
	}

	/**
	 * Any non-null bundle sets hasArguments in onCreateView, even one without a cashCouponId key.
	 */
	public static final TobePaidTripFragment newInstance(Bundle args) {
		TobePaidTripFragment f = new TobePaidTripFragment();
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		if(args != null){
			hasArguments = true;
			// Bundle.getString gives null for a missing key, and that null replaces the empty
			// default.
			cashCouponId = args.getString("cashCouponId");
		}
		// With a null parent, the layout params of the XML root are not resolved against
		// container.
		view = inflater.inflate(R.layout.trip_detail_tobepaid_fragment, null);

		if (getActivity() instanceof TripDetailActivity) {
			orderDetail = ((TripDetailActivity) getActivity()).orderDetail;
		} else {
			orderDetail = null;
		}
		priceDescText = (TextView)view.findViewById(R.id.trip_detail_price_des);
		priceText = (TextView)view.findViewById(R.id.trip_detail_price);
		priceSymbolText = (TextView)view.findViewById(R.id.price_fuhao);
		priceDescSubText = (TextView) view.findViewById(R.id.trip_price_desc_sub);
		couponValueText = (TextView) view.findViewById(R.id.coupon_value);
		cashCouponText = (TextView) view.findViewById(R.id.cash_couple_text);
		priceLayout = (RelativeLayout)view.findViewById(R.id.trip_detail_price_layout);
		// The coupon row gets its listener later in onViewCreated, because whether it is clickable
		// depends on the order.
		priceLayout.setOnClickListener(this);
		cashCouponLayout = (RelativeLayout)view.findViewById(R.id.trip_detail_cash_coupoid_layout);
		payNowButton = (TextView)view.findViewById(R.id.trip_pay_now);
		payNowButton.setOnClickListener(this);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without an order, no view is filled and no fee request is sent.
		if(orderDetail == null){
			return;
		}

		if(orderDetail != null){
			// The order's coupon id is used only when no arguments came in, so an id passed by the
			// caller survives a view rebuild.
			if(!hasArguments){
				cashCouponId = orderDetail.cashCouponId;
			}
			status = orderDetail.status;
		}
		// 司机信息
		TextView driverNameText = (TextView)this.view.findViewById(R.id.driver_name);
		TextView driverRatingText = (TextView)this.view.findViewById(R.id.driver_rating_bar_text);
		AutoSizeTextView carInfoText = (AutoSizeTextView)this.view.findViewById(R.id.car_info);
		ImageView driverHeaderImage = (ImageView)this.view.findViewById(R.id.driver_image_id);
		// A collected driver gets the has_collected string appended to the name.
		if (orderDetail.driverInfo.isCollect) {
			driverNameText.setText(orderDetail.driverInfo.dirverName + getString(R.string.has_collected));
		} else {
			driverNameText.setText(orderDetail.driverInfo.dirverName);
		}
		carInfoText.setText(orderDetail.driverInfo.vehicleNo + " " + orderDetail.driverInfo.brand + "  " + orderDetail.driverInfo.carColor);
		driverRatingText.setText(orderDetail.driverInfo.rating + "");
		// driverType 0 picks the self head icon and star_rating2. Any other value picks the
		// cooperation head and star_rating1.
		if (orderDetail.driverInfo.driverType == 0) {
			driverHeaderImage.setImageResource(R.drawable.icon_driver_self_head);
			driverRatingText.setBackgroundResource(R.drawable.star_rating2);
		} else {
			driverHeaderImage.setImageResource(R.drawable.icon_driver_cooperation_head);
			driverRatingText.setBackgroundResource(R.drawable.star_rating1);
		}
		if(orderDetail != null){
			// Company orders never show the coupon row.
			if (orderDetail.isCompany) {
				cashCouponLayout.setVisibility(View.GONE);
			} else {
				cashCouponLayout.setVisibility(View.VISIBLE);
				cashCouponLayout.setOnClickListener(this);
				//支持多人用车的优惠券显示
				if(orderDetail.isMeetingOrder && !TextUtils.isEmpty(orderDetail.meetingId)){ // 面对面多人订单&&支持多人用车的优惠券显示
					if(orderDetail != null){
						// A meeting coupon is shown read-only (no listener, arrow hidden) only
						// when both its title and its description are non-empty. Otherwise the row
						// is hidden.
						if(!TextUtils.isEmpty(orderDetail.meetingCouponDesc) && !TextUtils.isEmpty(orderDetail.meetingCouponTitle)){
							cashCouponLayout.setVisibility(View.VISIBLE);
							cashCouponLayout.setOnClickListener(null);
							cashCouponText.setText(orderDetail.meetingCouponTitle);
							couponValueText.setText(orderDetail.meetingCouponDesc);
							ImageView arrow = (ImageView) this.view.findViewById(R.id.coupon_detail_icon);
							arrow.setVisibility(View.GONE);
						} else {
							cashCouponLayout.setVisibility(View.GONE);
							cashCouponLayout.setOnClickListener(null);
						}
					}
				} else {
					if (!TextUtils.isEmpty(orderDetail.cashCouponTitle)) {
						cashCouponText.setText(orderDetail.cashCouponTitle);
					}
					// This label checks the order's own cashCouponId, not the cashCouponId field,
					// which can differ when arguments were given.
					if (TextUtils.isEmpty(orderDetail.cashCouponId)) {
						couponValueText.setText(R.string.coupon_unused);
						couponValueText.setTextColor(getResources().getColor(R.color.common_color_one_999999));
					} else {
						// The coupon label joins two CryptoUtil.fontTag results and parses them as
						// HTML. The amount part is "-", the currency symbol, then
						// cashDeductionAmount, so an amount of 5 gives "-" + symbol + "5".
						String couponStr = CryptoUtil.fontTag("343434", "-" + getString(R.string.rmb_fuhao) + orderDetail.cashDeductionAmount);
						String couponVCC = CryptoUtil.fontTag("666666", orderDetail.cashCouponDesc);
						couponValueText.setText(Html.fromHtml(couponStr + couponVCC));
					}
					// For statuses 3220 and 3221, the row stays clickable only while the order has
					// no coupon. The checks below can only remove the listener, never restore it.
					if (status == 3220 || status == 3221) {
						if(TextUtils.isEmpty(orderDetail.cashCouponId)){ 
							cashCouponLayout.setOnClickListener(this);
						}else{
							cashCouponLayout.setOnClickListener(null);
							ImageView arrow = (ImageView) this.view.findViewById(R.id.coupon_detail_icon);
							arrow.setVisibility(View.GONE);
						}
					}
					// 多人并且代付只能看   谁付  谁能看
					if(orderDetail.isParty && orderDetail.isPassenger && orderDetail.partyPayType == 2){
						cashCouponLayout.setOnClickListener(null);
						ImageView arrow = (ImageView) this.view.findViewById(R.id.coupon_detail_icon);
						arrow.setVisibility(View.GONE);
					}
					// With payMode 4, only the payer may change the coupon.
					if(orderDetail.payMode == 4 && !orderDetail.isPayer ){
						cashCouponLayout.setOnClickListener(null);
						ImageView arrow = (ImageView) this.view.findViewById(R.id.coupon_detail_icon);
						arrow.setVisibility(View.GONE);
					}
				}

			}
		}
		if(orderDetail != null){
			boolean isNormal = false;
			// Normal means neither a company order nor a meeting order with a meetingId. Only
			// these get a server fee calculation that uses the current cashCouponId.
			if(!orderDetail.isCompany && !(orderDetail.isMeetingOrder&&!TextUtils.isEmpty(orderDetail.meetingId))){
				isNormal = true; //普通多人订单&普通订单
			}
			if(isNormal){
				CalcOrderFeeRequest fettRequest = new CalcOrderFeeRequest();
				fettRequest.setOrderId(orderDetail.orderId);
				fettRequest.setCashCouponId(cashCouponId);
				MapiRequestDispatcher.send(getActivity(), fettRequest, new TobePaidCalcOrderFeeCallback(this));
			}else if(orderDetail != null){
				// Other orders show the order's stored price without any recalculation.
				updatePriceInfo();
			}
		}

		// 待支付支付信息
		updatePayButton(status);

		TextView payDesc = (TextView) this.view.findViewById(R.id.trip_pay_desc);
		// Empty tips hide the description line.
		if(TextUtils.isEmpty(orderDetail.tips)){
			payDesc.setVisibility(View.GONE);
		}else{
			payDesc.setVisibility(View.VISIBLE);
			payDesc.setText(orderDetail.tips);
		}

		//是否有司机信息
		if(!orderDetail.isHaveDriverInfo){
			// Only the driver block is hidden. Its fields were already filled above.
			RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.trip_detail_driver_info);
			layout.setVisibility(View.GONE);
		}

	}

	/**
	 * Same sub-description fallback as showPriceDescSub without the argument step: priceDesc, then
	 * promotionDesc, else hidden. payMode 3 always hides it.
	 */
	private void updatePriceInfo() {
		if(orderDetail == null){
			return;
		}
		priceDescText.setText(orderDetail.payStateDesc);
		priceText.setText(orderDetail.price + "");
		if(!TextUtils.isEmpty(orderDetail.priceDesc)){
			priceDescSubText.setVisibility(View.VISIBLE);
			priceDescSubText.setText(orderDetail.priceDesc);
			priceDescSubText.setTextColor(getResources().getColor(R.color.color_999999));
		} else if(!TextUtils.isEmpty(orderDetail.promotionDesc)){
			priceDescSubText.setVisibility(View.VISIBLE);
			priceDescSubText.setText(Html.fromHtml(FieldEncryptor.toHtml(orderDetail.promotionDesc)));
		}else{
			priceDescSubText.setVisibility(View.GONE);
		}
		if(orderDetail.payMode == 3){
			priceDescSubText.setVisibility(View.GONE);
		}
	}

	/**
	 * payMode 2 hides the button, 3 shows it, and 4 shows it only to the payer. Any other mode
	 * changes visibility only for party orders. There, partyPayType 2 shows it to non-passengers
	 * and hides it from passengers, 1 shows it, and any other type returns. A return, or payMode
	 * 2, leaves the label untouched. Otherwise statuses 3210 and 3220 give trip_pay_confirm, 3211
	 * and 3221 give trip_pay_now, and any other status keeps the current text.
	 */
	private void updatePayButton(int status){
		if(orderDetail.payMode == 2){
			payNowButton.setVisibility(View.GONE);
		} else{
			if(orderDetail.payMode == 3){
				payNowButton.setVisibility(View.VISIBLE);
			} else if (orderDetail.payMode == 4) {
				if (orderDetail.isPayer) {
					payNowButton.setVisibility(View.VISIBLE);
				} else {
					payNowButton.setVisibility(View.GONE);
					return;
				}
			} else { //多人订单 type
				if(orderDetail.isParty){
					// 如果是多人并且是代付的话  不是代付者不能看到支付按钮 
					if(orderDetail.partyPayType == 2 && !orderDetail.isPassenger){
						payNowButton.setVisibility(View.VISIBLE); // 代付者看不代付 但有立即支付
					}else if(orderDetail.partyPayType == 2 && orderDetail.isPassenger){
						payNowButton.setVisibility(View.GONE); // 代付者看均摊 不能看见立即支付
						return;
					}else if(orderDetail.partyPayType == 1){ // 均摊的
						payNowButton.setVisibility(View.VISIBLE);
					}else{
						return;
					}
				}
			}
			if(status == 3210 || status == 3220){
				payNowButton.setText(getString(R.string.trip_pay_confirm));
			} else if(status == 3211 || status == 3221 ){
				payNowButton.setText(getString(R.string.trip_pay_now));
			} 
		}
	}

	@Override
    public void onClick(View v) {
		// The join point is made before branching, and the finally block hands it to
		// ClickTrackAspect.afterClick even when a branch throws.
		JoinPoint joinPoint = Factory.makeJP(ON_CLICK_JOIN_POINT, this, this, v);
		try {
		if (v.getId() == R.id.trip_detail_price_layout) {		
			// This event is sent even when there is no order.
			ServiceLocator.getWalletService().trackEvent(getActivity(), "XCDZF_jgxq");
			if(orderDetail != null){
				Intent intent = new Intent(getActivity(), TripFeeDetailActivity.class);
				intent.putExtra("orderDetailEntry", orderDetail);
				intent.putExtra("orderId", orderDetail.orderId);
				intent.putExtra("cityId", orderDetail.cityId);
				intent.putExtra("carId", "" + orderDetail.car_type_id);
				intent.putExtra("serviceId", "" + orderDetail.type);
				intent.putExtra("cashCoupoId", cashCouponId);
				// Both the current coupon id ("cashCoupoId") and the order's original one
				// ("cashCoupoIdInit") go along. Request code 10112 returns the result to
				// TripDetailActivity.
				intent.putExtra("cashCoupoIdInit", orderDetail.cashCouponId);
				intent.putExtra("originalPrice", orderDetail.originalPrice);
				intent.putExtra("status", status);
				intent.putExtra("orderTime", orderDetail.orderTime);
				intent.putExtra("isShowPayButton", true);
				if (getActivity() instanceof TripDetailActivity) {
					((TripDetailActivity) getActivity()).startActivityForResult(intent, 10112);
				}
			}
        } else if(v.getId() == R.id.trip_detail_cash_coupoid_layout){
        	if(orderDetail != null){
				// Asks for page 1 of 15 entries, priced at originalPrice, with the order's own
				// coupon id rather than the current cashCouponId field.
				couponRequest = new CouponListOrderRequest();
			    couponRequest.setCityId(orderDetail.cityId);
			    couponRequest.setCarId("" + orderDetail.car_type_id);
			    couponRequest.setServiceId(String.valueOf(orderDetail.type));
			    couponRequest.setPageNo(1);
			    couponRequest.setPageSize(15);
			    couponRequest.setFlag("2");
			    couponRequest.setAmount(orderDetail.originalPrice);
			    couponRequest.setCouponId(orderDetail.cashCouponId);
			    couponRequest.setOrderTime(orderDetail.orderTime);
			    couponRequest.setOrderId(orderDetail.orderId);
			    couponRequest.setPassengerMobile(orderDetail.passangerMobile);
			    MapiRequestDispatcher.send(getActivity(), couponRequest, new TobePaidCouponListCallback(this));
			}
        } else if (v.getId() == R.id.trip_pay_now) {
        	if (getActivity() instanceof TripDetailActivity && orderDetail != null) {
        		// The reported price may already be the coupon-adjusted value that showOrderFee
        		// wrote into the order.
        		TalkingDataAppCpa.onPay(PilotApp.getAccount().id, orderDetail.orderId, orderDetail.price, "CNY");
        		((TripDetailActivity) getActivity()).payOrder(orderDetail.orderId, cashCouponId);
        	}
        }
		} finally {
			ClickTrackAspect.aspectOf();
			ClickTrackAspect.afterClick(joinPoint);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// instanceof is false for a null activity, so a detached fragment skips this call.
		if (getActivity() instanceof TripDetailActivity) {
			((TripDetailActivity)getActivity()).cancelFadeAnimation();
		}
	}
}
