/*
 * Shows and hides a progress dialog for an activity, always on the activity's UI thread.
 * showProgress queues a dismissal first, so an earlier dialog is closed before the new one.
 * isProgressShowing is false while progressDialog is null.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

public final class ProgressDialogHelper {
    ProgressDialog progressDialog;
    Activity activity;

    public ProgressDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public final boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public final void showProgress() {
        dismissProgress();
        activity.runOnUiThread(new ShowProgressTask(this, "\u6B63\u5728\u52A0\u8F7D"));
    }

    public final void dismissProgress()  {
        activity.runOnUiThread(new DismissProgressTask(this));
    }
}
