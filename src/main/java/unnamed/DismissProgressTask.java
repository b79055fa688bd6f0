package unnamed;

/**
 * Closes the helper's progress dialog if it is showing, on the UI thread.
 */
final class DismissProgressTask implements Runnable {
    final ProgressDialogHelper helper;

    DismissProgressTask(ProgressDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        if (helper.isProgressShowing()) {
            helper.progressDialog.dismiss();
        }
    }
}
