/*
 * Stand-in for QQ Connect's Tencent (com.tencent.tauth): the app's handle on QQ, made for one app
 * id. It keeps the app id and context it is created with. QQ is not on this machine, so a share is
 * answered in its place: sent (onComplete with ret 0) when it carries a title and a target url, else
 * an error, as QQ checks them.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

public class Tencent {
  private final String appId;
  private final Context context;

  private Tencent(String appId, Context context) {
    this.appId = appId;
    this.context = context;
  }

  public static Tencent createInstance(String appId, Context context) {
    if (appId == null || context == null) {
      return null;
    }
    return new Tencent(appId, context);
  }

  /** Shares to a QQ chat: params "title", "summary", "targetUrl", "imageUrl". */
  public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    answer(activity, params, listener);
  }

  /** Shares to QZone: params as shareToQQ. */
  public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
    answer(activity, params, listener);
  }

  private void answer(Activity activity, Bundle params, IUiListener listener) {
    if (activity == null || params == null || TextUtils.isEmpty(params.getString("title"))
        || TextUtils.isEmpty(params.getString("targetUrl"))) {
      listener.onError(new UiError(-6, "title and targetUrl are needed", appId));
      return;
    }
    JSONObject ret = new JSONObject();
    try {
      ret.put("ret", 0);
    } catch (org.json.JSONException e) {
      throw new IllegalStateException(e);
    }
    listener.onComplete(ret);
  }
}
