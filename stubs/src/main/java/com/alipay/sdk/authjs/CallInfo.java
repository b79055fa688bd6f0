/*
 * Stand-in for the Alipay SDK's script call as the tree names it in one place (CallInfo): the same
 * call as com.alipay.sdk.authjs.a.
 */
package com.alipay.sdk.authjs;

public class CallInfo extends a {
  public CallInfo(String k) {
    super(k);
  }
}
