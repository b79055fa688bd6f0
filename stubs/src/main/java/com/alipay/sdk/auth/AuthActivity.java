/*
 * Stand-in for the Alipay SDK's AuthActivity (com.alipay.sdk.auth): the screen that signs in to
 * Alipay on its web page. It shows the page the intent's "url" names in a WebView; leaving it
 * answers the sign-in cancelled. The members keep the names the SDK's build gave them:
 * a(activity) the user gives up, b(activity) closes the page, c(activity) loads the page again,
 * i(activity) stops its loading, d(activity) its WebView.
 */
package com.alipay.sdk.auth;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import unnamed.AlipayResult;

public class AuthActivity extends Activity {
  private WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    webView = new WebView(this);
    webView.setWebViewClient(new WebViewClient());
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
  public static void a(AuthActivity activity) {
    AlipayResult.cachedResult = AlipayResult.canceledResult();
    activity.finish();
  }

  /** Closes the page; a sign-in that has no answer yet is answered cancelled. */
  public static void b(AuthActivity activity) {
    if (AlipayResult.cachedResult == null) {
      AlipayResult.cachedResult = AlipayResult.canceledResult();
    }
    activity.finish();
  }

  /** Loads the page again. */
  public static void c(AuthActivity activity) {
    if (activity.webView != null) {
      activity.webView.reload();
    }
  }

  /** Stops the page loading. */
  public static void i(AuthActivity activity) {
    if (activity.webView != null) {
      activity.webView.stopLoading();
    }
  }

  public static WebView d(AuthActivity activity) {
    return activity.webView;
  }
}
