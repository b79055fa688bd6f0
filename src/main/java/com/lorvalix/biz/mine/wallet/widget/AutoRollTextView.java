/*
 * Shows two stacked text lines inside a fixed-height strip and slides both upward together to roll
 * from one message to the next. After the first layout pass that yields a non-zero height,
 * onGlobalLayout sizes the container and both text views to that height and stops listening.
 * startRoll then runs matching upward translations on both views, with the listeners and the
 * handler taking over through the static accessors; stop clears pending handler messages of type
 * 0.
 */
package com.lorvalix.biz.mine.wallet.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.ixratia.ucar.pilot.R;
import unnamed.AutoRollAnimationListener;
import unnamed.AutoRollDownAnimationListener;
import unnamed.AutoRollHandler;

public class AutoRollTextView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {
	TextView upTextView;
	TextView downTextView;
	private int height;
	private LinearLayout container;

	Context mContext;

	public ArrayList<String> messages;
	/**
	 * Animation length in milliseconds, as passed to setDuration in startRoll.
	 */
	int duration = 1000;
	int interval = 1000;

	Handler handler = new AutoRollHandler(AutoRollTextView.this);

	public AutoRollTextView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public AutoRollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	public AutoRollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.auto_roll_text_view, this, true);
		upTextView = (TextView) findViewById(R.id.tv_up);
		downTextView = (TextView) findViewById(R.id.tv_down);
		container = (LinearLayout) findViewById(R.id.linear_layout);
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	/**
	 * Both views move by the same distance over the same duration so they stay aligned; with a
	 * height of 48 px each slides from 0 to -48 over 1000 ms. Called before a non-zero layout,
	 * height is still 0 and nothing visibly moves.
	 */
	public static void startRoll(final AutoRollTextView that) {
		TranslateAnimation up = new TranslateAnimation(0, 0, 0, (0 - that.height));
		up.setDuration(that.duration);

		up.setAnimationListener(new AutoRollAnimationListener(that));
		that.upTextView.startAnimation(up);

		TranslateAnimation down = new TranslateAnimation(0, 0, 0, (0 - that.height));
		down.setDuration(that.duration);
		down.setAnimationListener(new AutoRollDownAnimationListener(that));
		that.downTextView.startAnimation(down);
	}

	// Accessors used by the roll handler and the animation listeners
	public static int durationOf(AutoRollTextView that) {
		return that.duration;
	}

	public static int intervalOf(AutoRollTextView that) {
		return that.interval;
	}

	public static Handler handlerOf(AutoRollTextView that) {
		return that.handler;
	}

	public static TextView upTextViewOf(AutoRollTextView that) {
		return that.upTextView;
	}

	public static TextView downTextViewOf(AutoRollTextView that) {
		return that.downTextView;
	}

	/**
	 * Removes only queued messages whose what is 0; animations already running are left to finish.
	 */
	public final void stop() {
		handler.removeMessages(0);
	}

	@Override
	public void onGlobalLayout() {
		this.height = getHeight();
		if (height != 0) {
			ViewGroup.LayoutParams lParams = container.getLayoutParams();

			lParams.height = this.height;
			container.setLayoutParams(lParams);

			ViewGroup.LayoutParams textParams = upTextView.getLayoutParams();
			textParams.height = this.height;
			upTextView.setLayoutParams(textParams);
			downTextView.setLayoutParams(textParams);

			this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}

	}

}
