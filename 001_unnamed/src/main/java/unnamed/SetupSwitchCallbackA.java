package unnamed;

import com.edog.ELibrary;

/**
 * Confirm result for a switch change; it holds the checked value captured at toggle time.
 */
final class SetupSwitchCallbackA implements ConfirmCallback {
    static {
        ELibrary.getLibrary().i1("NjI4");
    }

    final SetupSwitchListenerA parent;
    final boolean checked;

    SetupSwitchCallbackA(SetupSwitchListenerA parent, boolean checked) {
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
