/*
 * Stand-in for the Weibo SDK's WeiboDialogException (com.sina.weibo.sdk.exception): a sign-in that
 * Weibo's page or app answered with an error code.
 */
package com.sina.weibo.sdk.exception;

public class WeiboDialogException extends WeiboException {
  private final int errorCode;
  private final String failingUrl;

  public WeiboDialogException(String message, int errorCode, String failingUrl) {
    super(message);
    this.errorCode = errorCode;
    this.failingUrl = failingUrl;
  }
}
