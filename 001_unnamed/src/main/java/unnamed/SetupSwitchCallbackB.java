package unnamed;

import com.edog.ELibrary;

/**
 * Confirm result for a switch change; it holds the checked value captured at toggle time.
 */
final class SetupSwitchCallbackB implements ConfirmCallback {
    static {
        ELibrary.getLibrary().i1("NjMw");
    }

    final SetupSwitchListenerB parent;
    final boolean checked;

    SetupSwitchCallbackB(SetupSwitchListenerB parent, boolean checked) {
        this.parent = parent;
        this.checked = checked;
    }

    @Override
    public void onConfirm() {
        
    }

    @Override
    public void onCancel() {
        
    }
}
