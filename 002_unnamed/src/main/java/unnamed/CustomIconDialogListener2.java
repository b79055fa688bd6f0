package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.custom.CustomedIcon;

/**
 * Dialog callback bound to one icon, fixed at construction; the static block runs once at load.
 */
public final class CustomIconDialogListener2 extends DialogCallback {
    final CustomedIcon icon;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTI5");
    }

    public CustomIconDialogListener2(CustomedIcon customedIcon) {
        this.icon = customedIcon;
    }

    public final void onLeftButtonClick(int index) {
    }

    public final void onRightButtonClick(int index) {
    }
}
