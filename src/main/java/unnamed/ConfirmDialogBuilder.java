package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a DialogContent as a two-button dialog.
 */
public final class ConfirmDialogBuilder {

    public final AlertDialog build(Context context, DialogContent content, DialogCallback callback) {
        return new ChoiceDialogBuilder().createDialog(context, content.toBuilder(), callback);
    }
}
