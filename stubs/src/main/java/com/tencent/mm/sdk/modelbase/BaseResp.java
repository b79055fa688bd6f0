/*
 * Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase): WeChat's answer to a
 * request: errCode 0 done, -1 failed, -2 cancelled by the user.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
  public int errCode;
  public String errStr;
  public String transaction;

  public BaseResp(int errCode, String errStr, String transaction) {
    this.errCode = errCode;
    this.errStr = errStr;
    this.transaction = transaction;
  }
}
