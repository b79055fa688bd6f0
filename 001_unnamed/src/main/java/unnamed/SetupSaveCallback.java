package unnamed;

import com.edog.ELibrary;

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
        
    }

    @Override
    public void onCancel() {
        
    }
}
