/*
 * A recharge amount tile built from the amount_item layout, holding an amount label and a gift
 * label. Callers switch its look with setSelectedStyle or setNormalStyle; the amount and
 * amountIndex fields are stored for callers and not read here.
 */
package com.lorvalix.biz.mine.wallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import unnamed.ButtonStyler;

public class RechargeAmountSelector extends RelativeLayout {
	int amountIndex;
	public int amount;
	Context mContext;
	TextView amountTextView;
	TextView giftTextView;

	public RechargeAmountSelector(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public RechargeAmountSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.amount_item, this, true);
		amountTextView = (TextView) findViewById(R.id.recharge_amount_tv);
		giftTextView = (TextView) findViewById(R.id.gift_tv);
	}

	/**
	 * Sets the red frame background through ButtonStyler and gives both labels the same color.
	 */
	public final void setSelectedStyle() {
		ButtonStyler.setBackgroundCompat(this, getResources().getDrawable(R.drawable.frame_red));
		amountTextView.setTextColor(getResources().getColor(R.color.sz_yellow_fbae1a));
		giftTextView.setTextColor(getResources().getColor(R.color.sz_yellow_fbae1a));
	}

	/**
	 * Reverses setSelectedStyle with the gray frame and separate colors for the amount and gift
	 * labels.
	 */
	public final void setNormalStyle() {
		ButtonStyler.setBackgroundCompat(this, getResources().getDrawable(R.drawable.frame_gray));
		amountTextView.setTextColor(getResources().getColor(R.color.color_343434));
		giftTextView.setTextColor(getResources().getColor(R.color.myuser_base_gray));
	}

}
