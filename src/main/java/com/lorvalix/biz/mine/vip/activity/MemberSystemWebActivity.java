/*
 * Shows a web page in a WebView, taking the URL, the title and an optional right-hand button title
 * and URL from intent extras. JavaScript, wide viewport and DOM storage are turned on before
 * loading, and page events go to MemberSystemWebChromeClient and MemberSystemWebViewClient. The
 * right button is shown only when it has a title, and it opens another instance of this activity
 * with the button's URL and title.
 */
package com.lorvalix.biz.mine.vip.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;

import unnamed.LogUtils;
import unnamed.MemberSystemWebBackListener;
import unnamed.MemberSystemWebChromeClient;
import unnamed.MemberSystemWebViewClient;
import com.ixratia.ucar.pilot.R;

/**
 * 加载网址页面
 * 
 */
public class MemberSystemWebActivity extends BaseActivity implements View.OnClickListener {

	private WebView webView;

	private String forwardUrl;
	private String title;
	private TextView rightButton;
	private String rightButtonTitle;
	private String rightButtonUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_member_system);
		rightButton = (TextView) findViewById(R.id.text_btn);
		webView = (WebView) findViewById(R.id.webcontent);

		ImageView backTitle = (ImageView) findViewById(R.id.back_title);
		backTitle.setVisibility(View.VISIBLE);
		backTitle.setOnClickListener(new MemberSystemWebBackListener(this));
		forwardUrl = this.getIntent().getStringExtra("forwardUrl");
		title = this.getIntent().getStringExtra("title");
		rightButtonTitle = this.getIntent().getStringExtra("rightbuttonTitle");
		rightButtonUrl = this.getIntent().getStringExtra("rightbuttonUrl");
		LogUtils.logDebug("forwardUrl" + forwardUrl);
		LogUtils.logDebug("title" + title);

		LogUtils.logDebug("rightBtnForward" + rightButtonUrl);
		LogUtils.logDebug("rightBtnForwardTitle" + rightButtonTitle);

		// Without a title extra the title bar keeps its layout text.
		if (!TextUtils.isEmpty(title)) {
			initTitle(title);
		}
		if (!TextUtils.isEmpty(rightButtonTitle)) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(rightButtonTitle);
			rightButton.setOnClickListener(this);
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.loadUrl(forwardUrl);
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(viewClient);
		// Passing true also removes cached files on disk, not only the in-memory cache.
		webView.clearCache(true);
		removeSearchBox(webView);
	}

	/**
	 * 移除容易引起安全漏洞的 searchBoxJavaBridge_ 接口
	 */
	private void removeSearchBox(WebView webView) {
		WebView mWebView = webView;
		// The check matches API levels 12 through 16 only.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.text_btn) {
			// A button title without a URL shows the button, but clicking it does nothing.
			if (!TextUtils.isEmpty(rightButtonUrl)) {
				Intent mIntent = new Intent(this, MemberSystemWebActivity.class);
				mIntent.putExtra("forwardUrl",
						rightButtonUrl);
				mIntent.putExtra("title", rightButtonTitle);
				this.startActivity(mIntent);
			}
		}
	}

	/**
	 * Field initializers run at construction, so both clients exist by the time onCreate installs
	 * them.
	 */
	WebChromeClient chromeClient = new MemberSystemWebChromeClient(this);
	WebViewClient viewClient = new MemberSystemWebViewClient(this);

}
