package unnamed;

import com.edog.ELibrary;

/**
 * Confirm callback tied to the refresh listener; it reaches MyUserSetup through its parent.
 */
final class SetupRefreshCallback implements ConfirmCallback {
    static {
        ELibrary.getLibrary().i1("NjM5");
    }

    final SetupRefreshListener parent;

    SetupRefreshCallback(SetupRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        
    }

    @Override
    public void onCancel() {
        
    }
}
