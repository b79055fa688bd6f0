package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Confirmation dialog; its button clicks go to a DialogClickListener holding this dialog.
 */
public class ConfirmDialog extends AlertDialog {
    public ConfirmDialog(Context context) {
        super(context);
    }
}
