/*
 * Stand-in for the Alipay SDK's H5AuthActivity (com.alipay.sdk.app): the screen that signs in on
 * Alipay's web page when the Alipay app is missing. It shows the page the intent's "url" names in
 * a WebView; leaving it answers the sign-in cancelled. The members keep the names the SDK's build
 * gave them: a(activity) the user gives up, b(activity) closes the page, i(activity) stops its
 * loading, d(activity) its WebView, b its WebViewClient (this$0 the page).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import unnamed.AlipayResult;

public class H5AuthActivity extends Activity {
  private WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    webView = new WebView(this);
    webView.setWebViewClient(new b(this));
    setContentView(webView);
    String url = getIntent().getStringExtra("url");
    if (url != null) {
      webView.loadUrl(url);
    }
  }

  @Override
  public void onBackPressed() {
    a(this);
  }

  /** The user gives up: the sign-in is answered cancelled and the page closes. */
  public static void a(H5AuthActivity activity) {
    AlipayResult.cachedResult = AlipayResult.canceledResult();
    activity.finish();
  }

  /** Closes the page; a sign-in that has no answer yet is answered cancelled. */
  public static void b(H5AuthActivity activity) {
    if (AlipayResult.cachedResult == null) {
      AlipayResult.cachedResult = AlipayResult.canceledResult();
    }
    activity.finish();
  }

  /** Stops the page loading. */
  public static void i(H5AuthActivity activity) {
    if (activity.webView != null) {
      activity.webView.stopLoading();
    }
  }

  public static WebView d(H5AuthActivity activity) {
    return activity.webView;
  }

  public static class b extends WebViewClient {
    public final H5AuthActivity this$0;

    public b(H5AuthActivity activity) {
      this.this$0 = activity;
    }
  }
}
