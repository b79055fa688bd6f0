/*
 * Stand-in for the WeChat SDK's PayReq (com.tencent.mm.sdk.modelpay): a payment request, as the
 * server's prepay order gives it.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class PayReq extends BaseReq {
  public String appId;
  public String partnerId;
  public String prepayId;
  public String nonceStr;
  public String timeStamp;
  public String packageValue;
  public String sign;
}
