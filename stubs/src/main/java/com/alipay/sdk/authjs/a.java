/*
 * Stand-in for the Alipay SDK's call between a sign-in page's script and the SDK
 * (com.alipay.sdk.authjs.a, the name the SDK's build gave it): i the caller's id, k the function
 * called, l its parameters; a_2 the errors a call can end with.
 */
package com.alipay.sdk.authjs;

import org.json.JSONObject;

public class a {
  public String i;
  public String k;
  public JSONObject l;

  public a(String k) {
    this.k = k;
  }

  public enum a_2 {
    NONE_ERROR,
    FUNCTION_NOT_FOUND,
    INVALID_PARAMETER,
    RUNTIME_ERROR,
    NONE_PERMISSION
  }
}
