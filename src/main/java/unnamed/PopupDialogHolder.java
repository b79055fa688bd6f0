package unnamed;

import android.app.AlertDialog;

/**
 * The one popup dialog of the dispatch page, kept across page instances so a new popup replaces
 * the old one.
 */
public final class PopupDialogHolder {
    public static AlertDialog dialog;

    private PopupDialogHolder() {
    }
}
