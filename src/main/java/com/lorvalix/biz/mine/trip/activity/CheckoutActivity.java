/*
 * Shows the checkout screen for an order. It reads orderId, type, timeout, payMode and companyId
 * from the intent, requests pay info with OnlineRechargeRequest, and fills a pay-method list and a
 * credit-card row from the result. A CountdownLabelTimer runs in a text view, and a CloseEvent
 * posted on EventBus finishes the activity. The public static getters and setters let callbacks
 * and listeners built with this read and replace fields such as payInfo, userDetail,
 * timeoutSeconds and resultReceiver.
 */
package com.lorvalix.biz.mine.trip.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.biz.basedata.UCarPayType;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.biz.mine.trip.mapi.onlinerecharge.OnlineRechargeRequest;
import com.lorvalix.biz.mine.trip.mode.OnlinePayInfo;
import com.lorvalix.biz.mine.vip.mode.UserDetailEntry;
import com.lorvalix.biz.mine.wallet.mapi.userdetail.UserDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import com.ixratia.ucar.pilot.R;
import unnamed.AppUtils;
import unnamed.CheckoutCreditClickListener;
import unnamed.CheckoutHandler;
import unnamed.CheckoutItemClickListener;
import unnamed.CheckoutResultClickListener;
import unnamed.CheckoutShareClickListener;
import unnamed.CheckoutUserDetailListener;
import unnamed.CloseEvent;
import unnamed.CountdownLabelTimer;
import de.greenrobot.event.EventBus;
import unnamed.MapiRequestDispatcher;
import unnamed.OnlineRechargeCallback;
import unnamed.PromotionHelper;
import unnamed.UCarPayTypeAdapter;

public class CheckoutActivity extends BaseActivity implements View.OnClickListener {

	private TextView typeText;
	private TextView statusText;
	private TextView creditCardButton;
	private TextView creditCardTip;
	private TextView countdownText;
	private ListView listView;

	private String orderId;
	private String companyId;
	private int payMode;
	private int type;
	private int timeoutSeconds;

	private UserDetailEntry userDetail;
	private OnlinePayInfo payInfo;
	private UCarPayTypeAdapter adapter;

	private CountdownLabelTimer countdownTimer;

	private BroadcastReceiver resultReceiver;
	private IntentFilter filter;

	/**
	 * Static, so every instance shares it: true after onResume, false after onPause, and true
	 * before any instance resumes.
	 */
	public static boolean inForeground =true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkout_layout);
		initTitle(R.string.myuser_recharge_title);

		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		// Missing extras give type -1, a 30-second timeout and payMode -1. payMode 3 is the only
		// value this class treats specially.
		type = intent.getIntExtra("type", -1);
		timeoutSeconds = intent.getIntExtra("time", 30);
		payMode = intent.getIntExtra("payMode", -1);
		companyId = intent.getStringExtra("companyId");

		adapter = new UCarPayTypeAdapter(context);

		initViews();

		// The timer runs for timeoutSeconds × 1000 ms, which is 30000 for the default, and reports
		// through CheckoutHandler.
		this.countdownTimer = new CountdownLabelTimer(context, timeoutSeconds * 1000, this.countdownText, new CheckoutHandler(this));
		this.countdownTimer.start();

		// The filter starts with no actions and is only handed out through getFilter.
		this.filter = new IntentFilter();
		// This registration pairs with the unregister in onDestroy and is what lets a CloseEvent
		// reach onEventMainThread.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		inForeground = true;

		this.creditCardButton.setVisibility(View.INVISIBLE);
		this.creditCardTip.setVisibility(View.INVISIBLE);
		// initViews runs on every resume as well as in onCreate, so each return to the foreground
		// requests pay info again and rebinds the list.
		initViews();

		// A timeout set to 0 through setTimeoutSeconds closes the screen with RESULT_OK once it
		// resumes. The posted CloseEvent finishes this activity and also reaches any other
		// subscriber.
		if (this.timeoutSeconds == 0) {
			setResult(RESULT_OK);
			EventBus.getDefault().post(new CloseEvent());
		}
	}
	
	@Override
	protected void onDestroy() {
		// resultReceiver is only stored through setResultReceiver, so it is unregistered only when
		// one was set.
		if (this.resultReceiver != null) {
			unregisterReceiver(this.resultReceiver);
		}
		this.countdownTimer.cancel();
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	/**
	 * Called on the main thread for each CloseEvent posted while registered, including the ones
	 * this class posts itself.
	 */
	public void onEventMainThread(CloseEvent e) {
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();

		inForeground = false;
	}

	private void initViews() {
		this.typeText = ((TextView) findViewById(R.id.order_type_id));
		this.statusText = ((TextView) findViewById(R.id.order_status_value));

		this.creditCardButton = ((TextView) findViewById(R.id.pay_manager_credit_card));
		this.creditCardTip = ((TextView) findViewById(R.id.credit_card_tip));

		this.countdownText = ((TextView) findViewById(R.id.text_btn));
		this.countdownText.setVisibility(View.VISIBLE);

		this.listView = ((ListView) findViewById(R.id.listview));
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new CheckoutItemClickListener(this));

		findViewById(R.id.back_title).setOnClickListener(new CheckoutResultClickListener(this));

		requestPayInfo();

		PromotionHelper helper = new PromotionHelper();
		PromotionDto dto = helper.promotionManager.getPromotion(12);
		if (null == dto) {
			dto = null;
		}
        // The promotion returned for 12 drives the header: its first content item sets the text
        // and a share listener. With payMode 3 or no promotion, the header is hidden.
        if ((dto != null) && (payMode != 3)) {
            List<?> itemReList = dto.getItemReList();
            if ((itemReList != null) && (itemReList.size() != 0)) {
                PromotionContentDto collPromDto = (PromotionContentDto) itemReList.get(0);
                if (collPromDto != null) {
                    this.typeText.setText(collPromDto.getContent());
                    this.typeText.setOnClickListener(new CheckoutShareClickListener(this, collPromDto));
                }
            }
        } else {
            this.typeText.setVisibility(View.GONE);
        }
	}

	private void requestPayInfo() {
		// payInfo is reset to an empty OnlinePayInfo first. With an empty orderId no request is
		// sent, and payInfo stays empty.
		payInfo = new OnlinePayInfo();
		if (!TextUtils.isEmpty(orderId)) {
			OnlineRechargeRequest request = new OnlineRechargeRequest();
			// Only payMode 3 also sends the company id and pay mode.
			if (this.payMode == 3) {
				request.setOrderId(this.orderId);
				request.setCompanyId(this.companyId);
				request.setPayMode(this.payMode);
			} else {
				request.setOrderId(this.orderId);
			}
			MapiRequestDispatcher.send(context, request,
					new OnlineRechargeCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored when AppUtils.isDebugMode() returns true, and no view id has its own
		// case.
		if (AppUtils.isDebugMode()) {
			return;
		}
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a RESULT_OK reply to request code 10087 is handled. A true "continue" extra reloads
		// pay info; anything else, including no data, closes the screen with RESULT_OK.
		if ((resultCode == RESULT_OK)
				&& (requestCode == 10087)) {
			if ((data != null)
					&& (data.getBooleanExtra("continue", false))) {
				requestPayInfo();
			} else {
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// RESULT_OK is set before super finishes the activity, and the CloseEvent posted
		// afterwards closes other subscribers as well.
		setResult(RESULT_OK);
		super.onBackPressed();
		EventBus.getDefault().post(new CloseEvent());
	}

	/**
	 * Each setter returns the value it stored, so a caller can assign and use it in one
	 * expression.
	 */
	public static int setTimeoutSeconds(CheckoutActivity that,
			int timeoutSeconds) {
		that.timeoutSeconds = timeoutSeconds;
		return timeoutSeconds;
	}

	public static BroadcastReceiver setResultReceiver(CheckoutActivity that,
			BroadcastReceiver resultReceiver) {
		that.resultReceiver = resultReceiver;
		return resultReceiver;
	}

	public static UCarPayTypeAdapter getAdapter(CheckoutActivity that) {
		return that.adapter;
	}

	public static OnlinePayInfo setPayInfo(CheckoutActivity that, OnlinePayInfo payInfo) {
		that.payInfo = payInfo;
		return payInfo;
	}

	public static UserDetailEntry setUserDetail(CheckoutActivity that,
			UserDetailEntry userDetail) {
		that.userDetail = userDetail;
		return userDetail;
	}

	public static OnlinePayInfo getPayInfo(CheckoutActivity that) {
		return that.payInfo;
	}

	public static String getOrderId(CheckoutActivity that) {
		return that.orderId;
	}

	public static int getPayMode(CheckoutActivity that) {
		return that.payMode;
	}

	public static String getCompanyId(CheckoutActivity that) {
		return that.companyId;
	}


	public static void refreshCreditCard(CheckoutActivity activity) {
		// creditStatus 2 or 0 hides the button; any other value shows the button text and the
		// status tip from payInfo. The click listener is attached either way.
		if ((activity.payInfo.creditStatus == 2)
				|| (activity.payInfo.creditStatus == 0)) {
			activity.creditCardButton.setVisibility(View.GONE);
		} else {
			activity.creditCardButton.setText(activity.payInfo.buttonDesc);
			activity.creditCardButton.setVisibility(View.VISIBLE);
			activity.creditCardTip.setText(activity.payInfo.creditStatusDesc);
			activity.creditCardTip.setVisibility(View.VISIBLE);
		}
		activity.creditCardButton.setOnClickListener(new CheckoutCreditClickListener(activity));
	}

	/**
	 * Loads user details with a UserDetailViewModel built with false, and
	 * CheckoutUserDetailListener receives the result along with the view model.
	 */
	public final void loadUserDetail() {
		UserDetailViewModel viewModel = new UserDetailViewModel(context, false);
		viewModel.loadDetail(new CheckoutUserDetailListener(this, viewModel));
	}

	public static void refreshPayMethods(CheckoutActivity activity) {
		// The amount text is the currency-symbol string followed by payableAmount.
		activity.statusText.setText(activity.getString(R.string.rmb_fuhao) + activity.payInfo.payableAmount);

		if (activity.payInfo != null) {
			activity.adapter.refresh();
			if (activity.payMode == 3) {
				activity.adapter.checkable = false;
			}
			ArrayList<UCarPayType> methodList = activity.payInfo.getMethodList();
			// A null or empty method list leaves the adapter's previous data in place.
			if ((methodList != null) && (methodList.size() > 0)) {
				activity.adapter.setData(methodList);
			}
		}
	}

	public static IntentFilter getFilter(CheckoutActivity activity) {
		return activity.filter;
	}

	public static BroadcastReceiver getResultReceiver(CheckoutActivity activity) {
		return activity.resultReceiver;
	}

	public static int getType(CheckoutActivity activity) {
		return activity.type;
	}

	public static UserDetailEntry getUserDetail(CheckoutActivity activity) {
		return activity.userDetail;
	}
}
