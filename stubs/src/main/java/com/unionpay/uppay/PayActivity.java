/*
 * Stand-in for the UnionPay plugin's PayActivity (com.unionpay.uppay): the plugin's pay screen. It
 * holds the plugin's controllers and configs, each under its class's name; a(name) gives the one
 * held under that name, or null. Started with an order ("paydata"), it finds no card on this
 * machine, so it answers at once as the user leaving it ("pay_result" cancel), unless a test has
 * called setPayResultForTests.
 */
package com.unionpay.uppay;

import android.content.Intent;
import android.os.Bundle;
import com.unionpay.mobile.android.plugin.BaseActivity;
import java.util.HashMap;

public class PayActivity extends BaseActivity {
  private static String payResult = "cancel";

  protected final HashMap<String, Object> held = new HashMap<>();

  public Object a(String name) {
    return held.get(name);
  }

  /** For tests only: the "pay_result" the plugin answers ("success" paid); the default is "cancel". */
  public static void setPayResultForTests(String result) {
    payResult = result;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getIntent().hasExtra("paydata")) {
      setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult));
      finish();
    }
  }
}
