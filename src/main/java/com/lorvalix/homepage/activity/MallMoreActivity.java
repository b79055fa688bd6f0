/*
 * Opens a WebView on the web domain's promotion list page, adding the SDK config's city, encrypted
 * with PhoneEncryptor, as a cityName query parameter when one is set. The Back key steps back
 * through the page history first and only then falls through to normal back handling.
 */
package com.lorvalix.homepage.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;

import unnamed.BackTitleClickListener;
import unnamed.LogUtils;
import unnamed.MallMoreWebChromeClient;
import unnamed.MallMoreWebViewClient;
import unnamed.PhoneEncryptor;
import unnamed.StringDecoder;

public class MallMoreActivity extends BaseActivity implements View.OnClickListener {

	private WebView webView;

	private String url;

	@SuppressLint("NewApi")
	WebViewClient webViewClient;

	WebChromeClient webChromeClient;

	/**
	 * The web clients are built in the constructor, which is why they take the activity before
	 * onCreate has run.
	 */
	public MallMoreActivity() {
		super();
		this.webViewClient = new MallMoreWebViewClient(this);
		this.webChromeClient = new MallMoreWebChromeClient(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mall_more_layout);

		url = PilotApp.getWebDomain() + "/app/promotion/list";

		initTitle(R.string.mall_more);

		ImageView backImageView = (ImageView) findViewById(R.id.back_title);
		backImageView.setVisibility(View.VISIBLE);
		backImageView.setOnClickListener(new BackTitleClickListener(this));

		// No city parameter is added when sdkConfig is null or its city is empty.
		if (PilotApp.getInstance().sdkConfig != null && !TextUtils.isEmpty(PilotApp.getInstance().sdkConfig.getCity())) {
			String cityName = PhoneEncryptor.encrypt(PilotApp.getInstance().sdkConfig.getCity(),
					StringDecoder.decode("ba08b324ace76093d9612074382b8dd59c1b635dea5dfabe5c6278ff20106c84"));
			// The base URL built above has no "?", so the "?cityName=" branch is the one taken for
			// it.
			if (url.indexOf("?") != -1) {
				url += "cityName=" + cityName;
			} else {
				url += "?cityName=" + cityName;
			}
		}
		webView = (WebView) findViewById(R.id.webcontent);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		LogUtils.logDebug("url = " + url);

		webView.loadUrl(url);

		webView.setWebChromeClient(webChromeClient);
		webView.setWebViewClient(webViewClient);

		// Clears the WebView cache, including files on disk since the argument is true.
		webView.clearCache(true);

		int target = 17;
		// True only for API levels 12 through 16 (above 11 and below 17); on those the
		// searchBoxJavaBridge_ interface is removed from the WebView.
		boolean clz = Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < target;
		if (clz) {
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Unlike the close icon in onClick, which only calls finish, this path sets RESULT_OK
		// first.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_title:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// While the page has history, Back goes to the previous page and the method returns false.
		// Otherwise the default handling runs, which leads to onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			ret = false;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

}
