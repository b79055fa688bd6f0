package unnamed;

import android.view.View;

/**
 * A button of the dispatch page's cancel popup: closes the popup and goes on with the cancellation.
 */
public final class CancelOrderClickListener implements View.OnClickListener {
    final CancelOrderDialog.CancelResultCallback callback;

    public CancelOrderClickListener(CancelOrderDialog.CancelResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        if (PopupDialogHolder.dialog != null && PopupDialogHolder.dialog.isShowing()) {
            PopupDialogHolder.dialog.dismiss();
        }
        PopupDialogHolder.dialog = null;
        callback.onCancelResult(true);
    }
}
