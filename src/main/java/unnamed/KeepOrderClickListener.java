package unnamed;

import android.view.View;

/**
 * A button of the dispatch page's cancel popup: closes the popup and leaves the order as it is.
 */
public final class KeepOrderClickListener implements View.OnClickListener {
    final CancelOrderDialog.CancelResultCallback callback;

    public KeepOrderClickListener(CancelOrderDialog.CancelResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        if (PopupDialogHolder.dialog != null && PopupDialogHolder.dialog.isShowing()) {
            PopupDialogHolder.dialog.dismiss();
        }
        PopupDialogHolder.dialog = null;
        callback.onCancelResult(false);
    }
}
