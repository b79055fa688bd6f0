/*
 * Stand-in for TalkingData's ad-tracking SDK (com.tendcloud.appcpa.TalkingDataAppCpa). The app reports
 * start-up, log-in, payments and two custom events to it; nothing reads them back, so this stand-in
 * records nothing and sends nothing.
 */
package com.tendcloud.appcpa;

import android.content.Context;

public final class TalkingDataAppCpa {
  private TalkingDataAppCpa() {}

  public static void init(Context context, String appId, String channelId) {}

  public static void onLogin(String accountId) {}

  public static void onPay(String accountId, String orderId, int amount, String currencyType) {}

  public static void onCustEvent9() {}

  public static void onCustEvent10() {}
}
