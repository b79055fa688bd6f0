/*
 * Stand-in for the UnionPay plugin's BaseActivity (com.unionpay.mobile.android.plugin): the base of
 * the plugin's screens.
 */
package com.unionpay.mobile.android.plugin;

import android.app.Activity;

public class BaseActivity extends Activity {
}
