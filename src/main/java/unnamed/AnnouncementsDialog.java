/*
 * Holds the AlertDialog that AnnouncementsDialogDismissListener dismisses when its view is
 * clicked.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.edog.ELibrary;

public final class AnnouncementsDialog {
    AlertDialog myDialog;

    static {
        ELibrary.getLibrary().i1("MTAwMg==");
    }

    public final AlertDialog buildDialog(Context context, String info) {
        return null;
    }
}
