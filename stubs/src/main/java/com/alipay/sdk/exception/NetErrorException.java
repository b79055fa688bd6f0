/*
 * Stand-in for the Alipay SDK's NetErrorException (com.alipay.sdk.exception): a request to Alipay's
 * server failed.
 */
package com.alipay.sdk.exception;

public class NetErrorException extends Exception {
  public NetErrorException() {}

  public NetErrorException(String message) {
    super(message);
  }
}
