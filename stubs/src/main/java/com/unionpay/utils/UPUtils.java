/*
 * Stand-in for the UnionPay plugin's UPUtils (com.unionpay.utils): a(context, value, key) saves a
 * value in the plugin's preferences; a(text) the SHA-256 digest of a text; forConfig(mode,
 * sign) the digest a config's sign vouches for. The real plugin opens the sign with UnionPay's key
 * for the mode; this machine holds no such key, so the sign is taken as the digest it carries.
 */
package com.unionpay.utils;

import android.content.Context;
import com.unionpay.mobile.android.utils.PreferenceUtils;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class UPUtils {
  private UPUtils() {}

  public static void a(Context context, String value, String key) {
    context.getSharedPreferences(PreferenceUtils.PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
  }

  public static byte[] a(String text) {
    try {
      return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  public static String forConfig(int mode, String sign) {
    return sign == null ? "" : sign;
  }
}
