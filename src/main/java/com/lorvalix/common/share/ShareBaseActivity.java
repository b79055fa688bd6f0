/*
 * Base class for the share activities. It reads the requested channel from the launching intent,
 * and it hands a channel and a status back to the caller as the activity result.
 */
package com.lorvalix.common.share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/** 在Activty中继承接收返回参数 */
public abstract class ShareBaseActivity extends FragmentActivity {
	protected int channel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getIntent() == null) {
			finish();
			return;
		}

		// This is -1 when the extra is missing.
		channel = getIntent().getIntExtra("extra_show_channel", -1);
	}

	/**
	 * The result keys match the ones read in onCreate.
	 */
	public final void finishWithResult(int showChannel, int shareStatus) {
		Intent result = new Intent();
		result.putExtra("extra_show_channel", showChannel);
		result.putExtra("extra_share_status", shareStatus);
		setResult(RESULT_OK, result);
		finish();
	}
}
