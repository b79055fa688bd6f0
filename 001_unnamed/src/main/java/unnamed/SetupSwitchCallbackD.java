package unnamed;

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
        
    }

    @Override
    public void onCancel() {
        
    }
}
