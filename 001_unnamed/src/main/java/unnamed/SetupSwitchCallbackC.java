package unnamed;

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
        
    }

    @Override
    public void onCancel() {
        
    }
}
