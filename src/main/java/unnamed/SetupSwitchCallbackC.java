package unnamed;

import com.lorvalix.biz.mine.more.activity.MyUserSetup;

import android.view.View;

import com.edog.ELibrary;

/**
 * Confirm result for a switch change; it holds the checked value captured at toggle time.
 */
final class SetupSwitchCallbackC implements ConfirmCallback {
    static {
        ELibrary.getLibrary().i1("NjMy");
    }

    final SetupSwitchListenerC parent;
    final boolean checked;

    SetupSwitchCallbackC(SetupSwitchListenerC parent, boolean checked) {
        this.parent = parent;
        this.checked = checked;
    }

    @Override
    public void onConfirm() {
        // The times are only asked for while quiet hours are on.
        MyUserSetup.getNoDisturbTimeLayout(parent.activity).setVisibility(checked ? View.VISIBLE : View.GONE);
        MyUserSetup.saveNoDisturbTime(parent.activity);
    }

    @Override
    public void onCancel() {
        // Not saved: the box goes back, without sending that change again.
        MyUserSetup.setSettingFlag(parent.activity, false);
        MyUserSetup.getNoDisturbBox(parent.activity).setChecked(!checked);
        MyUserSetup.setSettingFlag(parent.activity, true);
    }
}
