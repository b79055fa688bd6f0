/*
 * Click listener tied to a ConfirmDialog; onClick does nothing, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.edog.ELibrary;

final class DialogClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialog dialogOwner;

    static {
        ELibrary.getLibrary().i1("NjU=");
    }

    DialogClickListener(ConfirmDialog confirmDialog) {
        this.dialogOwner = confirmDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
