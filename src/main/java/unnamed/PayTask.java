/*
 * Runs one Alipay payment for an order string: the client's pay call returns a result string,
 * PayResult parses it, and a PayResultPoster is posted to the PayManager's handler to report it.
 */
package unnamed;

import android.app.Activity;

import com.lorvalix.base.activity.BaseActivity;

public final class PayTask
  implements Runnable
{
  final PayManager.PayCallback callback;
  final Activity activity;
  final String orderInfo;
  final PayManager payManager;

  public PayTask(PayManager manager, Activity payActivity, String payInfo, PayManager.PayCallback payCallback)
  {
    this.payManager = manager;
    this.activity = payActivity;
    this.orderInfo = payInfo;
    this.callback = payCallback;
  }

  public final void run()
  {
    AlipayClient alipayClient = new AlipayClient(this.activity);
    LogUtils.logDebug("payinfo:" + this.orderInfo);
    try
    {
      String result = alipayClient.pay(this.orderInfo);
      LogUtils.logDebug("pay_result:" + result);
      PayResult payResult = new PayResult(result);
      payManager.mHandler.post(new PayResultPoster(this, payResult));
      return;
    }
    catch (SecurityException e)
    {
      // A SecurityException is reported to the wallet service and shown as a toast, and no result
      // is posted, so the callback is not called; the activity must be a BaseActivity for the
      // cast.
      ServiceLocator.getWalletService().reportException("ZFB_SecurityException", e);
      ((BaseActivity)this.activity).showToast(this.activity.getString(PayResource.StringRes.pay_zfb_error_des));
    }
  }
}
