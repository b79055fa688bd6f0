/*
 * Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi) and the IWXAPI it makes.
 * WeChat is not on this machine, so the stand-in answers in its place: a request sent with sendReq
 * is answered at once, the way WeChat answers, by starting the app's entry screen
 * (<package>.wxapi.WXEntryActivity, or .wxapi.WXPayEntryActivity for a payment) with the answer in
 * the intent; handleIntent reads that answer back and hands it to the handler. A share is answered
 * as sent (errCode 0); a payment as cancelled by the user (errCode -2), unless a test has called
 * setPayResultForTests.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {
  static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
  static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
  static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";

  private static int payErrCode = -2;

  private WXAPIFactory() {}

  public static IWXAPI createWXAPI(Context context, String appId) {
    return createWXAPI(context, appId, false);
  }

  public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
    return new Api(context, appId);
  }

  /** For tests only: the errCode a payment is answered with (0 paid); the default is -2. */
  public static void setPayResultForTests(int errCode) {
    payErrCode = errCode;
  }

  private static final class Api implements IWXAPI {
    private final Context context;
    private String appId;

    Api(Context context, String appId) {
      this.context = context;
      this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
      if (appId == null || appId.length() == 0) {
        return false;
      }
      this.appId = appId;
      return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
      if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
        return false;
      }
      handler.onResp(new BaseResp(intent.getIntExtra(EXTRA_ERR_CODE, -1),
          intent.getStringExtra(EXTRA_ERR_STR), intent.getStringExtra(EXTRA_TRANSACTION)));
      return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
      if (req == null || context == null || appId == null) {
        return false;
      }
      boolean pay = req instanceof PayReq;
      Intent answer = new Intent().setComponent(new ComponentName(context.getPackageName(),
          context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity")));
      if (answer.resolveActivity(context.getPackageManager()) == null) {
        return false;
      }
      int errCode = pay ? payErrCode : 0;
      answer.putExtra(EXTRA_ERR_CODE, errCode);
      answer.putExtra(EXTRA_ERR_STR, errCode == -2 ? "user cancelled" : null);
      answer.putExtra(EXTRA_TRANSACTION, req.transaction);
      answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(answer);
      return true;
    }
  }
}
