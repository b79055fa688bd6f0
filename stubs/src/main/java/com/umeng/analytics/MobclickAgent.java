/*
 * Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent). The app reports click event
 * codes to it; nothing reads them back, so this stand-in records nothing and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
  private MobclickAgent() {}

  public static void onEvent(Context context, String eventId) {}
}
