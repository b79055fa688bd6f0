/*
 * Stand-in for the Baidu Map SDK's SDKInitializer (com.baidu.mapapi). The real one loads native
 * libraries and checks the key; here it only keeps the application context the app gives it.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
  private static Context context;

  public static void initialize(Context ctx) {
    context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
  }
}
