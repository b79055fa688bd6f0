/*
 * Stand-in for the UnionPay plugin's WebViewJavascriptBridge (com.unionpay): the bridge between a
 * plugin page's script and the plugin. The tree names the type only.
 */
package com.unionpay;

public class WebViewJavascriptBridge {
}
