/*
 * Stand-in for the Alipay SDK's H5PayActivity (com.alipay.sdk.app): the screen that pays on
 * Alipay's web page when the Alipay app is missing. It shows the page the intent's "url" names in
 * a WebView; leaving it answers the payment cancelled. The members keep the names the SDK's build
 * gave them: f(activity) leaves the page, a its WebChromeClient, b its WebViewClient (na the page).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import unnamed.AlipayResult;

public class H5PayActivity extends Activity {
  private WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    webView = new WebView(this);
    webView.setWebViewClient(new b(this));
    webView.setWebChromeClient(new a(this));
    setContentView(webView);
    String url = getIntent().getStringExtra("url");
    if (url != null) {
      webView.loadUrl(url);
    }
  }

  @Override
  public void onBackPressed() {
    f(this);
  }

  /** The user leaves the page: the payment is answered cancelled and the page closes. */
  public static void f(H5PayActivity activity) {
    AlipayResult.cachedResult = AlipayResult.canceledResult();
    activity.finish();
  }

  public static class a extends WebChromeClient {
    public final H5PayActivity na;

    public a(H5PayActivity activity) {
      this.na = activity;
    }
  }

  public static class b extends WebViewClient {
    public final H5PayActivity na;

    public b(H5PayActivity activity) {
      this.na = activity;
    }
  }
}
