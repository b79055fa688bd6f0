package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.MyUserSetup;

/**
 * Confirm callback tied to the save listener; it reaches MyUserSetup through its parent.
 */
final class SetupSaveCallback implements ConfirmCallback {
    static {
        ELibrary.getLibrary().i1("NjM3");
    }

    final SetupSaveListener parent;

    SetupSaveCallback(SetupSaveListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        // Saved on the server: kept on this device too.
        MyUserSetup.saveNoDisturbTime(parent.activity);
    }

    @Override
    public void onCancel() {
        // Not saved: the time last kept on this device is shown again.
        MyUserSetup.getStartTimeView(parent.activity).setText(PrefsUtils.getString("key_set_no_disturb_start", "00:00"));
    }
}
