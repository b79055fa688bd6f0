package unnamed;

/**
 * The taxi order page's two-button message: either button closes it; "sure" also reloads the
 * order page, so it shows the state the message was about.
 */
final class MessageDialogListener extends DialogCallback {
    final TCarOrderPresenter presenter;

    MessageDialogListener(TCarOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLeftButtonClick(int index) {
        dismiss();
    }

    @Override
    public final void onRightButtonClick(int index) {
        dismiss();
        presenter.refresh();
    }

    private void dismiss() {
        if (presenter.dialog != null && presenter.dialog.isShowing()) {
            presenter.dialog.dismiss();
        }
    }
}
