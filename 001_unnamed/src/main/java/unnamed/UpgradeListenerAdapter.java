package unnamed;

import com.edog.ELibrary;

/**
 * Upgrade listener that keeps the UpgradeDialogManager it was created for, handling confirm,
 * dismiss and later.
 */
final class UpgradeListenerAdapter extends UpgradeListener2 {
    final UpgradeDialogManager manager;

    static {
        ELibrary.getLibrary().i1("ODg4");
    }

    UpgradeListenerAdapter(UpgradeDialogManager paramUpgradeDialogManager) {
        this.manager = paramUpgradeDialogManager;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onLater() {
    }
}
