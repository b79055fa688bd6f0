package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.MyUserMoreActivity;

/**
 * Dialog button handler for the logout prompt of MyUserMoreActivity; each button receives the
 * clicked position.
 */
public final class MoreLogoutDialogListener extends DialogCallback {
    static {
        ELibrary.getLibrary().i1("NjI0");
    }

    final MyUserMoreActivity activity;

    public MoreLogoutDialogListener(MyUserMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(int position) {
        // The left button gives up: the dialog closes and nothing else happens.
    }

    @Override
    public void onRightButtonClick(int position) {
        // The right button confirms: log out.
        MyUserMoreActivity.logout(activity);
    }
}
