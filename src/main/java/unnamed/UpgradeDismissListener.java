package unnamed;

import android.content.DialogInterface;

/**
 * Receives the dismiss event of the upgrade dialog for its UpgradeHelper.
 */
final class UpgradeDismissListener implements DialogInterface.OnDismissListener {
    final UpgradeHelper helper;

    UpgradeDismissListener(UpgradeHelper paramUpgradeHelper) {
        this.helper = paramUpgradeHelper;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UpgradeHelper.logUpdate("dialog closed");
    }
}
