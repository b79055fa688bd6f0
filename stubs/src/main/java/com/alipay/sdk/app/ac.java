/*
 * Stand-in for the Alipay SDK's result codes (com.alipay.sdk.app.ac, the name the SDK's build gave
 * its result-status enum): a() the status number, b() its memo, a(int) the code of a number.
 */
package com.alipay.sdk.app;

public enum ac {
  SUCCEEDED(9000, "Payment succeeded"),
  FAILED(4000, "Payment failed"),
  CANCELED(6001, "Cancelled by the user"),
  NETWORK_ERROR(6002, "Network error"),
  PARAMS_ERROR(4001, "Parameter error"),
  DOUBLE_REQUEST(5000, "Repeated request"),
  PAY_WAITTING(8000, "Payment being processed");

  private final int status;
  private final String memo;

  ac(int status, String memo) {
    this.status = status;
    this.memo = memo;
  }

  /** The code of a status number; FAILED for an unknown number. */
  public static ac a(int status) {
    for (ac code : values()) {
      if (code.status == status) {
        return code;
      }
    }
    return FAILED;
  }

  public int a() {
    return status;
  }

  public String b() {
    return memo;
  }
}
