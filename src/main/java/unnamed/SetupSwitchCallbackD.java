package unnamed;

import com.lorvalix.biz.mine.more.activity.MyUserSetup;

import com.edog.ELibrary;

/**
 * Confirm result for a switch change; it holds the checked value captured at toggle time.
 */
final class SetupSwitchCallbackD implements ConfirmCallback {
    static {
        ELibrary.getLibrary().i1("NjM0");
    }

    final SetupSwitchListenerD parent;
    final boolean checked;

    SetupSwitchCallbackD(SetupSwitchListenerD parent, boolean checked) {
        this.parent = parent;
        this.checked = checked;
    }

    @Override
    public void onConfirm() {
        // Saved; the box already shows the new state.
    }

    @Override
    public void onCancel() {
        // Not saved: the box goes back, without sending that change again.
        MyUserSetup.setSettingFlag(parent.activity, false);
        MyUserSetup.getNoAcceptBox(parent.activity).setChecked(!checked);
        MyUserSetup.setSettingFlag(parent.activity, true);
    }
}
