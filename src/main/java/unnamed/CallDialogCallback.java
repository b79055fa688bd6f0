/*
 * Handles both buttons of the call confirmation dialog built by
 * LoginPresenter.showCallConfirmDialog, and closes the presenter's stored dialog either way.
 */
package unnamed;

final class CallDialogCallback extends DialogCallback {
    final LoginPresenter presenter;
    final String phone;

    CallDialogCallback(LoginPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public final void onRightButtonClick(int which) {
        // The page for the stored phone is opened before myDialog is dismissed; the presenter
        // assigns myDialog when it creates the dialog.
        AppUtils.openPage(this.presenter.activity, this.phone);
        this.presenter.myDialog.dismiss();
    }

    @Override
    public final void onLeftButtonClick(int which) {
        this.presenter.myDialog.dismiss();
    }
}
