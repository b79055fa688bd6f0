/*
 * Package-private dialog click listener that holds a DialogOwner; its onClick leaves both the
 * dialog and the owner as they are.
 */
package unnamed;

import android.content.DialogInterface;

import com.edog.ELibrary;

final class DialogCancelListener implements DialogInterface.OnClickListener
{
    static { ELibrary.getLibrary().i1("NzYz"); }

    final DialogOwner dialogHolder;

    DialogCancelListener(DialogOwner dialogHolder)
    {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
