/*
 * Shows a pageable list of coupons for a trip payment and reports back whether the user chose not
 * to use one. onCreate reads the first page and a CouponListOrderRequest from the intent, then
 * uses the first page's size to decide whether more pages are expected. It hands the list to
 * showCoupons, which builds the adapter once and afterwards only swaps its data. Later pages come
 * from loadNextPage, which uses the lazily created presenter and reuses and advances the same
 * request object.
 */
package com.lorvalix.biz.mine.trip.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.ArrayList;

import com.ixratia.ucar.pilot.R;
import unnamed.ClickTrackAspect;
import unnamed.CouponListPresenter;
import unnamed.CouponListRequestCallback;
import unnamed.CouponListView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.FieldEncryptor;
import unnamed.MapiRequestDispatcher;
import unnamed.TripPayCouponsAdapter;
import unnamed.TripPayCouponsItemListener;
import unnamed.TripPayCouponsPageListener;
import unnamed.TripPayCouponsScrollListener;

public class TripPayCouponsActivity<P extends CouponListPresenter> extends
		BaseActivity implements View.OnClickListener,
		CouponListView<CouponListPresenter> {

	// 点击统计切面使用的 onClick 连接点
	private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

	private ListView couponsListView;
	private TripPayCouponsAdapter adapter;
	private CouponListOrderRequest couponRequest;
	private CouponListOrderResponse couponTotal;
	private View loadingView;
	private CouponListPresenter presenter;
	private String couponId = ""; // 优惠券的Id
	private String couponListTitle = ""; // 优惠券的标题

	static {
		Factory factory = new Factory("TripPayCouponsActivity.java", TripPayCouponsActivity.class);
		// Built once for the class; each onClick call wraps it with the clicked view into a
		// JoinPoint for ClickTrackAspect.
		ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripPayCouponsActivity", "android.view.View",
						"v", "", "void"), 170);
	}

	/**
	 * Takes the activity explicitly, so outside code holding only an activity reference can reach
	 * this private field; getAdapter and getLoadingView follow the same pattern.
	 */
	public static ListView getCouponsListView(TripPayCouponsActivity activity) {
		return activity.couponsListView;
	}

	public static TripPayCouponsAdapter getAdapter(TripPayCouponsActivity activity) {
		return activity.adapter;
	}

	public static View getLoadingView(TripPayCouponsActivity activity) {
		return activity.loadingView;
	}

	// 请求下一页优惠券
	public static void loadNextPage(TripPayCouponsActivity activity) {
		CouponListPresenter presenter = activity.getPresenter();
		CouponListOrderRequest request = activity.couponRequest;
		// The page number is advanced on the shared request itself, so each call builds on the
		// previous increment: pageNo 1 becomes 2, then 3.
		request.setPageNo(request.getPageNo().intValue() + 1);
		MapiRequestDispatcher.send(presenter.mContext, request, new CouponListRequestCallback(presenter, request));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myuser_coupons_layout);

		couponTotal = (CouponListOrderResponse) getIntent().getSerializableExtra(
				"total_entry");
		couponRequest = (CouponListOrderRequest) getIntent().getSerializableExtra(
				"coupon_request");
		couponListTitle = getIntent().getStringExtra("couponListTitle");
		
		couponId = getIntent().getStringExtra("currentCouponId");
		
		// The request extra must be present; setting the coupon id on it here means every later
		// loadNextPage request carries the same id, since it reuses this object.
		couponRequest.setCouponId(couponId);
		
		// Without a title extra the default string is used; otherwise the title goes through
		// FieldEncryptor.decrypt, is trimmed and is formatted into coupon_list_title.
		if(TextUtils.isEmpty(couponListTitle)){
			initTitle(R.string.trip_paycoupons);
		} else{
			initTitle(String.format(getString(R.string.coupon_list_title), FieldEncryptor.decrypt(couponListTitle).trim()));
		}
		ImageView leftBtn = (ImageView) findViewById(R.id.back_title);
		TextView rightBtn = (TextView) findViewById(R.id.text_btn);
		leftBtn.setVisibility(View.VISIBLE);
		rightBtn.setVisibility(View.VISIBLE);
		leftBtn.setImageResource(R.drawable.delete_btn);
		rightBtn.setText(getString(R.string.bu_shiyong));
		leftBtn.setOnClickListener(this);
		rightBtn.setOnClickListener(this);

		loadingView = LayoutInflater.from(context).inflate(
				R.layout.base_loading_layout, null);
		couponsListView = (ListView) findViewById(R.id.coupons_list);
		couponsListView.setFocusable(false);
		couponsListView.setFocusableInTouchMode(false);
		couponsListView.setCacheColorHint(0);
		couponsListView.setDividerHeight(getResources().getDimensionPixelSize(
				R.dimen.dd_dimen_20px));
		couponsListView.setOnItemClickListener(new TripPayCouponsItemListener(
				this));
		couponsListView.setOnScrollListener(new TripPayCouponsScrollListener(
				this));
		loadingView.setVisibility(View.GONE);

		if (couponTotal != null && couponTotal.getList() != null) {
			// isRefreshing is false only when the first page is full: with pageSize 10, a list of
			// 10 gives false and a list of 4 gives true, and a missing list also gives true.
			getPresenter().isRefreshing = !(couponTotal.getList().size() >= couponRequest
					.getPageSize().intValue());
			showCoupons(couponTotal.getList());
		} else {
			getPresenter().isRefreshing = true;
			showCoupons(new ArrayList<CouponsEntry>());
		}

	}

	@Override
	public final void showCoupons(final ArrayList<CouponsEntry> list) {
		if (adapter == null) {
			// The couponId reaches the adapter only here, on first creation, so the adapter keeps
			// the id it was built with.
			adapter = new TripPayCouponsAdapter(context,couponId);
			adapter.setData(list);
			couponsListView.setAdapter(adapter);

			adapter.listener = new TripPayCouponsPageListener(this);
		} else {
			adapter.setData(list);
			adapter.notifyDataSetChanged();
		}
	}


	/**
	 * No usable coupon: the list is emptied, so an earlier page's coupons are not offered.
	 */
	@Override
	public final void showEmptyCoupons() {
		showCoupons(new ArrayList<CouponsEntry>());
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
		try {
			// The text button reports RESULT_OK before closing; the back icon closes without
			// setting a result, which Android delivers as RESULT_CANCELED.
			if (v.getId() == R.id.text_btn) {
				setResult(RESULT_OK);
				finish();
			} else if (v.getId() == R.id.back_title) {
				finish();
			}
		} finally {
			// Tracking runs in finally, so the click is recorded even when the handler above
			// throws.
			ClickTrackAspect.aspectOf();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(RESULT_CANCELED);
		finish();
	}

	public final CouponListPresenter getPresenter() {
		// Created on first use and bound back to this activity as its view; onCreate makes the
		// first call before showCoupons.
		if (presenter == null) {
			presenter = new CouponListPresenter<>(this);
			presenter.view = this;
		}
		return presenter;
	}

	public final void hideLoading() {
		// Only a visible loading view is hidden, so a call while nothing is loading does nothing.
		if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.GONE);
		}
	}

}
