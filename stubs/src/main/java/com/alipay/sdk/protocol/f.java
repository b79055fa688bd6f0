/*
 * Stand-in for the Alipay SDK's server status (com.alipay.sdk.protocol.f, the name the SDK's build
 * gave the enum of the "status" values its server answers): a(String) the status of a value.
 */
package com.alipay.sdk.protocol;

public enum f {
  SUCCESS("0000"),
  FAILED("9999"),
  TID_REFRESH("tid_refresh"),
  POP_TYPE("pop_type"),
  NOT_POP_TYPE("not_pop_type");

  private final String value;

  f(String value) {
    this.value = value;
  }

  /** The status of a value (by its code or its name, case ignored); FAILED when none matches. */
  public static f a(String value) {
    for (f status : values()) {
      if (status.value.equalsIgnoreCase(value) || status.name().equalsIgnoreCase(value)) {
        return status;
      }
    }
    return FAILED;
  }
}
