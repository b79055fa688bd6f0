/*
 * Shows the helper's progress dialog with a message; every task shares the one dialog stored on
 * the helper and only changes its text.
 */
package unnamed;

import android.app.ProgressDialog;

/**
 * Shows the helper's progress dialog with the given message, on the UI thread.
 */
final class ShowProgressTask implements Runnable {
    final ProgressDialogHelper helper;
    final String message;

    ShowProgressTask(ProgressDialogHelper helper, String message) {
        this.helper = helper;
        this.message = message;
    }

    @Override
    public final void run() {
        // Once the activity is finishing, nothing is shown over the closing page.
        if (helper.activity.isFinishing()) {
            return;
        }
        // The dialog is created on first use and can't be cancelled by the user.
        if (helper.progressDialog == null) {
            helper.progressDialog = new ProgressDialog(helper.activity);
            helper.progressDialog.setCancelable(false);
        }
        helper.progressDialog.setMessage(message);
        helper.progressDialog.show();
    }
}
