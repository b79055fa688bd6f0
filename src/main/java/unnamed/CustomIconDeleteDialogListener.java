package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.custom.CustomManageActivity;
import com.ixratia.ucar.custom.CustomedIcon;

/**
 * Dialog callback bound to one icon, fixed at construction; the static block runs once at load.
 */
public final class CustomIconDeleteDialogListener extends DialogCallback {
    final CustomedIcon icon;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTI5");
    }

    public CustomIconDeleteDialogListener(CustomedIcon customedIcon) {
        this.icon = customedIcon;
    }

    public final void onLeftButtonClick(int index) {
    }

    public final void onRightButtonClick(int index) {
        // Delete: the icon leaves its grid, and the next save tells the server (icons of the
        // hidden grid in their own list).
        CustomManageActivity activity = CustomedIcon.getActivity(icon);
        if (icon.getParent() == activity.unshownGrid) {
            activity.unsavedDeletedIcons.add(CustomedIcon.getIconInfo(icon));
        } else {
            activity.deletedIcons.add(CustomedIcon.getIconInfo(icon));
        }
        CustomedIcon.removeFromParent(icon);
    }
}
