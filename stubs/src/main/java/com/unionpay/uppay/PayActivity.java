/*
 * Stand-in for the UnionPay plugin's PayActivity (com.unionpay.uppay): the plugin's pay screen. It
 * holds the plugin's controllers and configs, each under its class's name; a(name) gives the one
 * held under that name, or null.
 */
package com.unionpay.uppay;

import com.unionpay.mobile.android.plugin.BaseActivity;
import java.util.HashMap;

public class PayActivity extends BaseActivity {
  protected final HashMap<String, Object> held = new HashMap<>();

  public Object a(String name) {
    return held.get(name);
  }
}
