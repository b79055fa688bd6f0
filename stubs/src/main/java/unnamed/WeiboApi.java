/*
 * Stand-in for the Weibo SDK's share API (the SDK's IWeiboShareAPI, named WeiboApi in this tree).
 * Weibo is not on this machine, so the stand-in answers in its place, the way Weibo answers: a
 * share sent with sendRequest comes back at once to the sending activity as a new intent carrying
 * the answer (sent, errCode 0), and handleWeiboResponse reads that answer and hands it to the
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WeiboApi {
  static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
  static final String EXTRA_ERR_STR = "_weibo_resp_errstr";
  static final String EXTRA_TRANSACTION = "_weibo_transaction";

  private final Context context;
  private final String appKey;
  private boolean registered;

  WeiboApi(Context context, String appKey) {
    this.context = context;
    this.appKey = appKey;
  }

  public boolean registerApp() {
    registered = appKey != null && appKey.length() > 0;
    return registered;
  }

  public boolean handleWeiboResponse(Intent intent, WeiboCallbacks.ResponseListener listener) {
    if (intent == null || listener == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
      return false;
    }
    listener.onResponse(new WeiboResponse(intent.getIntExtra(EXTRA_ERR_CODE, 2),
        intent.getStringExtra(EXTRA_ERR_STR), intent.getStringExtra(EXTRA_TRANSACTION)));
    return true;
  }

  public boolean sendRequest(Activity activity, WeiboShareRequest request, String token,
      WeiboAuthCallback listener) {
    if (!registered || activity == null || request == null || request.multiMessage == null) {
      return false;
    }
    Intent answer = new Intent(activity, activity.getClass());
    answer.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    answer.putExtra(EXTRA_ERR_CODE, 0);
    answer.putExtra(EXTRA_TRANSACTION, request.transaction);
    activity.startActivity(answer);
    return true;
  }
}
