/*
 * Turns a pay result into the PayCallback call, run on PayManager's handler thread after PayTask
 * posts it. A null callback skips everything; otherwise the status decides success and message.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

final class PayResultPoster
  implements Runnable
{
  final PayResult payResult;
  final PayTask payTask;

  PayResultPoster(PayTask task, PayResult result)
  {
    this.payTask = task;
    this.payResult = result;
  }

  public final void run()
  {
    if (payTask.callback == null)
    	return;
    
    Activity activity = payTask.activity;
    String string = "";
    boolean isSuccess = false;
    
    // 9000 为成功；8000、6002 提示结果确认中
    String strResult = payResult.resultStatus;
    if (TextUtils.equals(strResult, "9000")) {
      isSuccess = true;
    }
    else if (TextUtils.equals(strResult, "8000")) {
      string = activity.getString(PayResource.StringRes.pay_result_confirming);
      isSuccess = false;
    }
    else if (TextUtils.equals(strResult, "6002")) {
      string = activity.getString(PayResource.StringRes.pay_result_confirming);
      isSuccess = false;
    }
    else {
      // Any other status lands here, and so does a null one, since TextUtils.equals matches it to
      // nothing: e.g. "4000" gives onPayResult(false, "").
      isSuccess = false;
    }
    
    payTask.callback.onPayResult(isSuccess, string);
  }
}
