/*
 * Receives external launches, either a URL whose query carries JSON or an intent with a pushJump
 * JSON extra, and routes them. parseIntent runs on creation and on every new intent, records the
 * source in the static transferSource, and hands the JSON text to handleTransferData. That method
 * fills the four instance fields and reports a tracking event. It then either posts a recharge
 * event on EventBus or re-runs app setup and opens the main map with the fields in a bundle.
 */
package com.ixratia.ucar.activity.pilot;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvalix.homepage.activity.MainMapActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppInitializer;
import unnamed.AppMonitorManager;
import unnamed.AppVersionChecker;
import unnamed.DnsHostUtil;
import de.greenrobot.event.EventBus;
import unnamed.ExtrasHolder;
import unnamed.LogUtils;
import unnamed.PromotionManager;
import unnamed.ServiceLocator;

/**
 * @file InvokeTransferActivity
 * @brief 跳转中转页
 */
public class InvokeTransferActivity extends Activity {

	/**
	 * Static, so the value outlives this activity and keeps its last source until another launch
	 * sets it.
	 */
	public static String transferSource = ""; // 记录是以何种方式跳转到启动页
	private String protocol = "";
	private String version = "";
	private String clientId = "";
	private String parameters = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取intent
		parseIntent();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes parseIntent, which reads getIntent(), see the new
		// launch instead of the one the activity was created with.
		setIntent(intent);
		// 获取intent
		parseIntent();
	}

	/**
	 * 解析Intent
	 */
	private void parseIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			// 1.URL Scheme接口
			Uri uri = getIntent().getData();
			if (uri != null && !TextUtils.isEmpty(uri.toString()) && uri.toString().contains("ucar2015://host/?")) {
				transferSource = "URL_scheme";
				// URLDecoder also turns '+' into a space. A bad percent escape leaves the text undecoded.
				String jumpData = uri.toString().substring(17);
				try {
					jumpData = URLDecoder.decode(jumpData);
				} catch (IllegalArgumentException e) {
					LogUtils.logErrorWithThrowable("InvokeTransferActivity", e);
				}
				handleTransferData(jumpData);
			} else if (!TextUtils.isEmpty(getIntent().getStringExtra("pushJump"))) {
				// 2.Push
				transferSource = "URL_apns";
				handleTransferData(getIntent().getStringExtra("pushJump"));
			}
		}
	}

	/**
	 * 处理跳转传递的数据
	 */
	private void handleTransferData(String jumpData) {
		try {
			// If the text is not a JSON object, the fields keep what they held before: empty on
			// the first launch, or the previous launch's values after onNewIntent. optString gives
			// an empty string for a missing key.
			JSONObject _json = new JSONObject(jumpData);
			protocol = _json.optString("p");
			parameters = _json.optString("pa");
			version = _json.optString("v");
			clientId = _json.optString("c");
		} catch (Exception e) {
			LogUtils.logErrorWithThrowable("InvokeTransferActivity", e);
		}
		LogUtils.logDebug("p= " + protocol + " pa= " + parameters + " v= " + version + " c= " + clientId);

		// Only p, v and c go with the event, which is named after the source; pa is left out.
		if (!TextUtils.isEmpty(transferSource)) {
			Map<String, String> userRegisterInfo = new HashMap<String, String>();
			userRegisterInfo.put("p", protocol);
			userRegisterInfo.put("v", version);
			userRegisterInfo.put("c", clientId);

			ServiceLocator.getWalletService().trackEvent(this, transferSource, userRegisterInfo);
		}

		// 充值 跳转码为recharge 格式为： {"paytype":3}
		if (("recharge").equals(protocol) && parameters.contains("paytype")) {
			try {
				JSONObject _json = new JSONObject(parameters);
				int payType = _json.optInt("paytype", -1);
				if (payType != -1) {
					Bundle extras = new Bundle();
					extras.putInt("payType", payType);
					// 发送充值事件
					EventBus.getDefault().post(new ExtrasHolder(extras));
				}
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			Bundle extras = new Bundle();
			extras.putString("protocol", protocol);
			extras.putString("version", version);
			extras.putString("clientid", clientId);
			extras.putString("parameters", parameters);
			// 初始化必要业务数据
			AppVersionChecker.getInstance().checkLaunchMode();
			DnsHostUtil.reset();

			AppInitializer.getInstance();
			AppInitializer.init();
			AppInitializer.attachContext(null);

			try {
				PromotionManager.getInstance().refresh();
				PromotionManager.getInstance().clearData();
				PromotionManager.getInstance().reset();
			} catch (Exception e) {
				e.printStackTrace();
			}

			AppMonitorManager appMonitorManager = new AppMonitorManager();
			appMonitorManager.startMonitor();

			// 跳转主地图
			Intent intent = new Intent(InvokeTransferActivity.this, MainMapActivity.class);
			intent.putExtra("transferJump", extras);
			// SINGLE_TOP lets a MainMapActivity already on top receive this intent through
			// onNewIntent instead of starting a second instance; the bundle travels under
			// transferJump.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
