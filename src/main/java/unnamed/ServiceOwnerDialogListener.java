/*
 * A dialog click listener bound to a CompanyServiceOwner; onClick ignores both the dialog and
 * which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.edog.ELibrary;

final class ServiceOwnerDialogListener implements DialogInterface.OnClickListener {

    final CompanyServiceOwner owner;

    ServiceOwnerDialogListener(CompanyServiceOwner owner) {
        this.owner = owner;
    }

    static {
        ELibrary.getLibrary().i1("NTE4");
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
