/*
 * Stand-in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso): signs in through the Weibo
 * app, or through Weibo's web page when the app is missing. The app reads its fields (the names
 * the SDK's build gave them): ux the web sign-in, uy the listener of the running sign-in, uz the
 * activity, uA the request code of the Weibo app's answer, ug the Weibo app found (none here).
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import unnamed.WeiboAppRegistry;
import unnamed.WeiboAuthCallback;
import unnamed.WeiboAuthInfo;

public class SsoHandler {
  public WebAuth ux;
  public WeiboAuthCallback uy;
  public Activity uz;
  public int uA = 32973;
  public WeiboAppRegistry.SsoInfo ug;

  public SsoHandler(Activity activity, WeiboAuthInfo authInfo) {
    this.uz = activity;
    this.ux = new WebAuth(activity, authInfo);
  }

  /**
   * Sign-in through Weibo's web page. This machine reaches no Weibo server, so the page is closed
   * at once: the listener hears that the user cancelled.
   */
  public static final class WebAuth {
    private final Activity activity;
    private final WeiboAuthInfo authInfo;

    WebAuth(Activity activity, WeiboAuthInfo authInfo) {
      this.activity = activity;
      this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthCallback listener) {
      if (listener != null) {
        listener.onCancel();
      }
    }
  }
}
