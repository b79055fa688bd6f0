/*
 * Shows a list of cancel reasons, with a header title and a footer holding a remark box and a
 * confirm button, and sends the cancel request for an order. onCreate requests the reasons through
 * MapiRequestDispatcher, and showReasons fills the adapter in place. updateConfirmState and the
 * remark watcher decide whether confirm can be clicked. On confirm, onClick sends the order id,
 * the adapter's selected reason if its index is in range, and the encrypted remark; each click is
 * then reported to ClickTrackAspect, even when handling throws.
 */
package com.cytavia.rollorder.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.cytavia.rollorder.mapi.cancel.TCarCancelOrderRequest;
import com.cytavia.rollorder.mapi.cancel.TCarCancelReasonRequest;
import com.lorvalix.base.activity.BaseActivity;

import java.util.List;

import unnamed.CancelInputWatcher;
import unnamed.TCarCancelOrderCallback;
import unnamed.CancelReasonAdapter;
import unnamed.TCarCancelReasonCallback;
import unnamed.ClickTrackAspect;
import unnamed.FieldEncryptor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.MapiRequestDispatcher;

/**
 * 取消原因
 */
public class TCarCanelOrderActivity extends BaseActivity implements
		View.OnClickListener {

	private LayoutInflater mInflater;
	private ListView listView;
	private CancelReasonAdapter reasonAdapter;
	/**
	 * Replaced in onCreate by the intent extra, which is null if the caller put none.
	 */
	private String orderId = "";
	private int orderStatus;
	private EditText remarkEditText;
	private Button confirmButton;
	private TextView reasonTitleView;
	/**
	 * Position last given to updateConfirmState, with -1 for none; onClick reads the adapter's own
	 * selectedPosition instead.
	 */
	public int selectedPosition;
	
	/**
	 * Static accessor so code outside the class can reach the private confirm button.
	 */
	public static Button getConfirmButton(TCarCanelOrderActivity activity) {
		return activity.confirmButton;
	}

	/**
	 * Sets the header title and swaps the adapter's list reference in place; notifyDataSetChanged
	 * then makes the list view rebuild its rows from that list.
	 */
	public static void showReasons(TCarCanelOrderActivity activity,
			String reasonTitle, List list) {
		activity.reasonTitleView.setText(reasonTitle);
		CancelReasonAdapter adapter = activity.reasonAdapter;
		adapter.list = list;
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tcar_activity_cancelorder_reasons);
		
		initTitle(R.string.cancel_reason);

		mInflater = LayoutInflater.from(this.context);
		listView = (ListView) findViewById(R.id.list);
		
		ImageView title_bar_back = (ImageView) findViewById(R.id.back_title);
		title_bar_back.setVisibility(View.VISIBLE);
		title_bar_back.setOnClickListener(this);

		View headerView = mInflater.inflate(R.layout.cancelorder_reason_header, null);
		reasonTitleView = (TextView) headerView.findViewById(R.id.reason_title);
		// Header and footer are added before setAdapter below, since ListView on older Android
		// releases rejects addHeaderView once an adapter is set.
		listView.addHeaderView(headerView);

		View footerView = mInflater.inflate(R.layout.cancelorder_reason_footer, null);
		remarkEditText = (EditText) footerView.findViewById(R.id.edit);
		confirmButton = (Button) footerView.findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);
		listView.addFooterView(footerView);

		orderId = getIntent().getStringExtra("orderId");
		// Defaults to -1 when the extra is missing.
		orderStatus = getIntent().getIntExtra("orderStatus", -1);

		reasonAdapter = new CancelReasonAdapter(this.context);
		listView.setAdapter(reasonAdapter);

		// 请求原因列表
		TCarCancelReasonRequest request = new TCarCancelReasonRequest();
		MapiRequestDispatcher.send(this.context, request, new TCarCancelReasonCallback(this));

		// Starts with no selection, so while the remark is empty the button begins unclickable and
		// grey.
		updateConfirmState(-1);
		remarkEditText.addTextChangedListener(textWatcher);
	}

	/**
	 * With -1, the button is disabled and greyed only when the remark is empty, and a non-empty
	 * remark leaves it as it was; any other value, e.g. 2, makes it clickable with the selector
	 * background. The position is stored in both cases.
	 */
	public final void updateConfirmState(int position) {
		if (position == -1) {
			if (TextUtils.isEmpty(remarkEditText.getText().toString())) {
				confirmButton.setClickable(false);
				confirmButton.setBackgroundColor(getResources().getColor(
						R.color.store_location_city_d));
			}
		} else {
			confirmButton.setClickable(true);
			confirmButton.setBackgroundResource(R.drawable.login_button_selector);
		}
		selectedPosition = position;
	}

	/**
	 * 实时监听输入文本框
	 */
	TextWatcher textWatcher = new CancelInputWatcher(this);

	/**
	 * Describes onClick's execution for the click tracking aspect; it is built once when the class
	 * loads and reused for every click.
	 */
	private static final JoinPoint.StaticPart onClickJoinPoint;

	static {
		Factory joinPointFactory = new Factory("TCarCanelOrderActivity.java", TCarCanelOrderActivity.class);
		onClickJoinPoint = joinPointFactory.makeSJP("method-execution",
				joinPointFactory.makeMethodSig("1", "onClick", "com.cytavia.rollorder.activity.TCarCanelOrderActivity", "android.view.View", "v",
						"", "void"), 216);
	}

	@Override
	public void onClick(View v) {
		// Made before the switch so the finally block can report this click whichever branch runs.
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
		try {
			switch (v.getId()) {
				case R.id.back_title:
					finish();
					break;
				case R.id.confirm_button:
					String descriptionId = "";
					String description = "";
					// An out-of-range selection, e.g. -1 when no reason was picked, sends empty
					// description strings.
					if (reasonAdapter.selectedPosition >= 0 && reasonAdapter.selectedPosition < reasonAdapter.getCount()) {
						descriptionId = reasonAdapter.getReason(reasonAdapter.selectedPosition).reasonId;
						description = reasonAdapter.getReason(reasonAdapter.selectedPosition).reasonDesc;
					}
					// The remark is encrypted before sending, even when it is empty.
					String remark = FieldEncryptor.encrypt(remarkEditText.getText().toString());
					TCarCancelOrderRequest request = new TCarCancelOrderRequest();
					request.setOrderId(this.orderId);
					request.setDesc(description);
					request.setDescId(descriptionId);
					request.setRemark(remark);
					MapiRequestDispatcher.send(this.context, request, new TCarCancelOrderCallback(this));
					break;
				default:
					break;
			}
		} finally {
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}

}
