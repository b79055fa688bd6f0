package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.MyUserMoreAboutActivity;

/**
 * Dialog button handler for MyUserMoreAboutActivity; each button callback receives the clicked
 * position.
 */
public final class MoreAboutDialogListener extends DialogCallback {
    static {
        ELibrary.getLibrary().i1("NjIz");
    }

    final MyUserMoreAboutActivity activity;

    public MoreAboutDialogListener(MyUserMoreAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(int position) {
        // Given up: the dialog closes.
    }

    @Override
    public void onRightButtonClick(int position) {
        // Confirmed: dial the service number the app start handed out.
        new PhoneDialer(activity).call(PrefsUtils.getString("key_server_phone", ""), "");
    }
}
