/*
 * Clears MapiRequestController's shared dialog flag whenever the type-3 error dialog is closed, by
 * a button or by cancel, so a later error can show a new dialog.
 */
package unnamed;

import com.edog.ELibrary;

final class SureDialogListener extends DialogCallback {
    static {
        ELibrary.getLibrary().i1("MTE1");
    }
    final MapiRequestController controller;

    SureDialogListener(MapiRequestController controller) {
        this.controller = controller;
    }

    @Override
    public final void onLeftButtonClick(int which) {
        // The dialog is gone: the next type-3 error may open one again.
        MapiRequestController.resetDialogShowing();
    }

    @Override
    public final void onButtonClick(int which) {
        // Every button goes through the left-button path, so any button clears the flag.
        onLeftButtonClick(which);
    }

    @Override
    public final void setOnCancleClick() {
        MapiRequestController.resetDialogShowing();
    }
}
