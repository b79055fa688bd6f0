/*
 * Stand-in for the UnionPay plugin's entry (com.unionpay.UPPayAssistEx): startPayByJAR starts the
 * plugin's pay screen (the given PayActivity) for a result with the order's transaction number; the
 * screen answers the caller's onActivityResult with "pay_result" (success, fail or cancel).
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public final class UPPayAssistEx {
  /** The request code the plugin's answer comes back with. */
  public static final int REQUEST_CODE = 10;

  private UPPayAssistEx() {}

  public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
      String orderInfo, String mode) {
    Intent intent = new Intent(activity, payActivity);
    intent.putExtra("paydata", orderInfo);
    intent.putExtra("ex_mode", mode);
    intent.putExtra("SpId", spId);
    intent.putExtra("sysProvide", sysProvider);
    activity.startActivityForResult(intent, REQUEST_CODE);
  }
}
