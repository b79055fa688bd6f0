/*
 * Stand-in for the UnionPay plugin's PreferenceUtils (com.unionpay.mobile.android.utils): reads
 * what the plugin saved in its preferences (com.unionpay.utils.UPUtils writes them): a(context,
 * key) the value under a key, c(context) the last user name, "" when none.
 */
package com.unionpay.mobile.android.utils;

import android.content.Context;

public final class PreferenceUtils {
  public static final String PREFS = "UnionPayPluginEx";

  private PreferenceUtils() {}

  public static String a(Context context, String key) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
  }

  public static String c(Context context) {
    return a(context, "user_name");
  }
}
