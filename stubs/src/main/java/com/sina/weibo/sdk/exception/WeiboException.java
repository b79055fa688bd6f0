/*
 * Stand-in for the Weibo SDK's WeiboException (com.sina.weibo.sdk.exception): why a Weibo sign-in
 * or share failed.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
  public WeiboException(String message) {
    super(message);
  }
}
