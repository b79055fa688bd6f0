/*
 * Shows the price, driver and follow-up actions of a finished trip inside TripDetailActivity.
 * onCreateView only inflates the layout. onViewCreated then reads orderDetail from the host
 * activity and fills, shows or hides the price, sub-description, coupon, comment and driver rows.
 * It leaves all of them untouched when the host is not a TripDetailActivity. onClick opens the fee
 * detail or invoice screen through the host's startActivityForResult, or calls host methods for
 * the appraisal and the trip map, and then records the click.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.view.AutoSizeTextView;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;

import com.ixratia.ucar.pilot.R;
import unnamed.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.FieldEncryptor;
import unnamed.ServiceLocator;

public class AppraiseTripFragment extends BaseFragment implements View.OnClickListener {

	// 点击统计切面使用的 onClick 连接点
	private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

	private View view;
	private TextView priceDescView;
	private TextView priceView;
	private TextView priceSubDescView;
	private TextView priceSymbolView;
	private LinearLayout requestInvoiceLayout;
	private OrderDetailEntry orderDetail;
	private TextView commentDriverView;
	
	private RelativeLayout priceLayout;
	private View couponLayout;
	private View mapLayout;

	static {
		Factory factory = new Factory("AppraiseTripFragment.java", AppraiseTripFragment.class);
		// Built once for the class; each onClick call wraps it with the clicked view into a
		// JoinPoint for ClickTrackAspect.
		ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.AppraiseTripFragment", "android.view.View", "v",
						"", "void"), 176);
	}

	public static final  AppraiseTripFragment newInstance() {
		AppraiseTripFragment f = new AppraiseTripFragment();

		Bundle bundle = null;
		f.setArguments(bundle);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflated with no parent, so the root's XML layout parameters are not applied; the view
		// is kept in a field that onViewCreated reads.
		view = inflater.inflate(R.layout.appraise_trip_fragment, null);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		
		// orderDetail is set only when the host is a TripDetailActivity; any other host leaves it
		// null, which skips all the filling below.
		orderDetail = getActivity() instanceof TripDetailActivity ? ((TripDetailActivity) getActivity()).orderDetail
				: null;

		priceDescView = (TextView) this.view
				.findViewById(R.id.trip_detail_price_des);

		priceView = (TextView) this.view.findViewById(R.id.trip_detail_price);

		priceSubDescView = (TextView) this.view
				.findViewById(R.id.trip_price_desc_sub);

		priceSymbolView = (TextView) this.view.findViewById(R.id.price_fuhao);
		
		requestInvoiceLayout = (LinearLayout) this.view
				.findViewById(R.id.trip_detail_request_invoice_layout);
		
		couponLayout = this.view.findViewById(R.id.coupon_layout_a);
		mapLayout = this.view.findViewById(R.id.trip_map_layout);

		if (orderDetail != null) {

			priceDescView.setText(orderDetail.payStateDesc);
			priceView.setText("" + orderDetail.price);
			// priceColor must be a string Color.parseColor accepts, such as #RRGGBB, or it throws
			// IllegalArgumentException; the same color tints the currency symbol.
			priceView.setTextColor(Color.parseColor(orderDetail.priceColor));
			priceSymbolView.setTextColor(Color
					.parseColor(orderDetail.priceColor));

			// 司机信息
			TextView economicManNameView = (TextView) this.view
					.findViewById(R.id.driver_name);
			TextView economicManStaRatingbarText = (TextView) this.view
					.findViewById(R.id.driver_rating_bar_text);
			AutoSizeTextView carCardNoView = (AutoSizeTextView) this.view
					.findViewById(R.id.car_info);
			ImageView driverImageView = (ImageView) this.view
					.findViewById(R.id.driver_image_id);

			// A driver marked as collected gets the has_collected text appended to the name.
			if (orderDetail.driverInfo.isCollect) {
				economicManNameView
						.setText(orderDetail.driverInfo.dirverName + getString(R.string.has_collected));
			} else {
				economicManNameView.setText(orderDetail.driverInfo.dirverName);
			}
			carCardNoView.setText(orderDetail.driverInfo.vehicleNo + " " + orderDetail.driverInfo.brand + "  " + orderDetail.driverInfo.carColor);

			economicManStaRatingbarText.setText(orderDetail.driverInfo.rating
					+ "");
			// driverType 0 selects the self-driver head and the star_rating2 background; every
			// other value uses the cooperation head and star_rating1.
			if (orderDetail.driverInfo.driverType == 0) {
				driverImageView
						.setImageResource(R.drawable.icon_driver_self_head);
				economicManStaRatingbarText
						.setBackgroundResource(R.drawable.star_rating2);
			} else {
				driverImageView
						.setImageResource(R.drawable.icon_driver_cooperation_head);
				economicManStaRatingbarText
						.setBackgroundResource(R.drawable.star_rating1);
			}
		}

		
		
		if (orderDetail != null) {
			// The sub-description prefers priceDesc in gray. It falls back to promotionDesc,
			// decoded by FieldEncryptor.decryptHtml and rendered as HTML, and is hidden when both
			// are empty.
			if (orderDetail != null
					&& !TextUtils.isEmpty(orderDetail.priceDesc)) {
				priceSubDescView.setVisibility(View.VISIBLE);
				priceSubDescView.setText(orderDetail.priceDesc);
				priceSubDescView.setTextColor(getResources().getColor(
						R.color.color_999999));
			} else if (orderDetail != null
					&& !TextUtils.isEmpty(orderDetail.promotionDesc)) {
				priceSubDescView.setVisibility(View.VISIBLE);
				priceSubDescView.setText(Html.fromHtml(FieldEncryptor.decryptHtml(orderDetail.promotionDesc)));
			} else {
				priceSubDescView.setVisibility(View.GONE);
			}
			// payMode 3 hides the sub-description whichever text was chosen above.
			if (orderDetail.payMode == 3) {
				priceSubDescView.setVisibility(View.GONE);
			}

			
			priceLayout = (RelativeLayout) view.findViewById(R.id.trip_detail_price_layout);
			priceLayout.setOnClickListener(this);
			// The direct casts hold because orderDetail is non-null only when the host is a
			// TripDetailActivity.
			if(((TripDetailActivity) getActivity()).isOrderPayer() || orderDetail.payMode == 1 || ((TripDetailActivity) getActivity()).isPartyPayer()){
				// The coupon row shows only with a positive price and no receipt, so a price of 0
				// hides it. When none of the payer conditions hold, its visibility stays as the
				// layout defines it.
				if(orderDetail.price > 0 && !orderDetail.hasReceipt){
					couponLayout.setVisibility(View.VISIBLE);
					couponLayout.setOnClickListener(this);
				} else{
					couponLayout.setVisibility(View.GONE);
				}
			}
			
			mapLayout.setOnClickListener(this);

			// 评论司机

			commentDriverView = (TextView) view
					.findViewById(R.id.comment_diver_id);
			commentDriverView.setOnClickListener(this);
			// The payer of a payMode 4 order gets no comment-driver button.
			if(orderDetail.payMode == 4 && orderDetail.isPayer){
				commentDriverView.setVisibility(View.GONE);
			}
			// 没有司机信息时隐藏司机信息栏
			if (orderDetail != null) {
				// The whole driver bar is hidden when the order carries no driver info, even
				// though its fields were filled above.
				if(!orderDetail.isHaveDriverInfo){
					RelativeLayout driverLaytout = (RelativeLayout) view.findViewById(R.id.trip_detail_driver_info);
					driverLaytout.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
		try {
			if (v.getId() == R.id.trip_detail_price_layout) {
				// The event is tracked before the null check, so it is recorded even when there is
				// no order to show.
				ServiceLocator.getWalletService().trackEvent(getActivity(), "XCXQ_fymx");
				if (orderDetail != null) {
					Intent intent = new Intent(getActivity(),
							TripFeeDetailActivity.class);
					intent.putExtra("orderDetailEntry",
							orderDetail);
					intent.putExtra("orderId", orderDetail.orderId);
					intent.putExtra("cashCoupoId",
							orderDetail.cashCouponId);
					// Started through the host activity with request code 10112, so the result
					// returns to TripDetailActivity's onActivityResult rather than to this
					// fragment.
					if (getActivity() instanceof TripDetailActivity) {
						((TripDetailActivity) getActivity())
								.startActivityForResult(intent,
										10112);
					}
				}
			} else if (v.getId() == R.id.comment_diver_id) {
				if (getActivity() instanceof TripDetailActivity) {
					((TripDetailActivity) getActivity()).openAppraiseDriver();
				}
			} else if(v.getId() == R.id.coupon_layout_a){
				if(getActivity() instanceof TripDetailActivity && orderDetail != null){
					Intent intent = new Intent(getActivity(), InvoiceJourneyActivity.class);
					intent.putExtra("fromTripDetail", true);
					intent.putExtra("orderId", orderDetail.orderId);
					intent.putExtra("isPayer", orderDetail.isPayer);
					// Passes fromTripDetail, the order id, the payer flag and payMode; request
					// code 10113 sends the result to the host activity.
					intent.putExtra("payMode", orderDetail.payMode);
					((TripDetailActivity) getActivity()).startActivityForResult(intent, 10113);
				}
			} else if(v.getId() == R.id.trip_map_layout){
				if(getActivity() instanceof TripDetailActivity){
					((TripDetailActivity) getActivity()).openTripMap();
				}
			}
		} finally {
			// Tracking runs in finally, so the click is recorded even if a handler above throws.
			ClickTrackAspect.aspectOf();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Only a TripDetailActivity host is told to cancel its fade animation.
		if (getActivity() instanceof TripDetailActivity) {
			((TripDetailActivity) getActivity()).cancelFadeAnimation();
		}
	}
}
