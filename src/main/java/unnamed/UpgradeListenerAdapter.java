package unnamed;

import de.greenrobot.event.EventBus;

import com.edog.ELibrary;

/**
 * Upgrade listener that keeps the UpgradeDialogManager it was created for, handling confirm,
 * dismiss and later.
 */
final class UpgradeListenerAdapter extends BaseUpgradeListener {
    final UpgradeDialogManager manager;

    static {
        ELibrary.getLibrary().i1("ODg4");
    }

    UpgradeListenerAdapter(UpgradeDialogManager paramUpgradeDialogManager) {
        this.manager = paramUpgradeDialogManager;
    }

    @Override
    public final void onConfirm() {
        // A forced upgrade was installed or refused: the open screens close and the app quits.
        UpgradeState state = new UpgradeState();
        state.forced = true;
        EventBus.getDefault().post(state);
    }

    @Override
    public final void onDismiss() {
        UpgradeDialogManager.postFinishedEvent();
    }

    @Override
    public final void onLater() {
        UpgradeDialogManager.postFinishedEvent();
    }
}
