package unnamed;

import android.content.DialogInterface;

/**
 * Receives the dismiss event of the upgrade dialog for its UpgradeHelper.
 */
final class UpgradeDismissListener implements DialogInterface.OnDismissListener {
    final UpgradeHelper helper;

    UpgradeDismissListener(UpgradeHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UpgradeHelper.logUpdate("dialog closed");
    }
}
