/*
 * Stand-in for QQ Connect's Tencent (com.tencent.tauth): the app's handle on QQ, made for one app
 * id. It keeps the app id and context it is created with.
 */
package com.tencent.tauth;

import android.content.Context;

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
}
