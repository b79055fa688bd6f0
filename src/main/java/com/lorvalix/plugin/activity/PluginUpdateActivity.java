/*
 * Screen shown while a plugin updates. It loads the stored plugin record for the package name
 * passed in the intent and starts a download of the record's url to its pluginPath, unless the
 * record is already downloading. Meanwhile it animates a row of dots. The static helpers let
 * UpdateProgressHandler reach the dot view, the dot text and the handler. The first delayed
 * message, sent after 400 ms, starts the animation. The activity finishes itself whenever it is
 * paused.
 */
package com.lorvalix.plugin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.lorvalix.plugin.PluginDataExt;
import com.lorvalix.sdk.filedownload.DownloadFileConfiguration;
import com.lorvalix.sdk.filedownload.FileDownloadManager;

import unnamed.PluginDataStore;
import unnamed.PluginDownloadCallback;
import unnamed.ResourceIds2;
import unnamed.UpdateProgressHandler;
import com.ixratia.ucar.pilot.R;

public class PluginUpdateActivity extends Activity {

	private String mPackageName;

	private TextView updateDotView;

	private int dotCount = 1;

	private final int dotStart = 0;

	private final long dotIntervalMs = 400;

	private StringBuffer dotsText = new StringBuffer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_update_layout);
		updateDotView = (TextView) findViewById(R.id.update_dot);
		Intent intent = getIntent();
		if (null != intent) {
			mPackageName = intent.getStringExtra("packageName");
		}

		// Skips starting a second download while the stored state is PLUGIN_DOWNLOADING.
		// mPackageName stays null when there is no intent.
		boolean shouldDown = (PluginDataStore.load(this, mPackageName).currentPluginState != PluginDataExt.PluginState.PLUGIN_DOWNLOADING.ordinal());
		if(shouldDown){
			final PluginDataExt pluginData = PluginDataStore.load(PluginUpdateActivity.this, mPackageName);
			FileDownloadManager downloadManager=new FileDownloadManager(PluginUpdateActivity.this,new PluginDownloadCallback(this,PluginUpdateActivity.this,pluginData));
			DownloadFileConfiguration configuration=new DownloadFileConfiguration(pluginData.pluginPath,pluginData.url,false);
			downloadManager.download(configuration);
		}

		mHandler.sendEmptyMessageDelayed(0, dotIntervalMs);
	}

	@Override
	protected void onPause() {
		this.finish();
		super.onPause();
	}

	private Handler mHandler = new UpdateProgressHandler(this);

	/**
	 * Rebuilds the dot text from dotCount, which cycles from 1 to 5. For example, dotCount 5 gives
	 * five dots and becomes 6. The next call resets it to 1 and gives a single dot.
	 */
	public static void updateDots(PluginUpdateActivity activity) {
		activity.dotsText.setLength(0);
		if (activity.dotCount == 6) {
			activity.dotCount = 1;
		}
		for (int i = activity.dotStart; i < activity.dotCount; i++) {
			activity.dotsText.append(".");
		}
		activity.dotCount++;
	}

	public static TextView getDotView(PluginUpdateActivity activity){
		return activity.updateDotView;
	}

	public static StringBuffer getDotsText(PluginUpdateActivity activity){
		return activity.dotsText;
	}

	public static Handler getHandler(PluginUpdateActivity activity){
		return activity.mHandler;
	}
}
