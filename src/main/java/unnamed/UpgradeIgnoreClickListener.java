package unnamed;

import android.view.View;

import com.edog.ELibrary;

/**
 * The ignore button's forceType is copied at construction, so later changes to the helper's value
 * do not reach it.
 */
final class UpgradeIgnoreClickListener implements View.OnClickListener {
    final UpgradeHelper helper;
    final int forceType;

    static {
        ELibrary.getLibrary().i1("ODgw");
    }

    UpgradeIgnoreClickListener(UpgradeHelper helper, int forceType) {
        this.helper = helper;
        this.forceType = forceType;
    }

    @Override
    public final void onClick(View view) {
        // Gives up after a failed download: later, or quitting for a forced upgrade.
        helper.dialog.dismiss();
        if (forceType == 1) {
            UpgradeHelper.notifyLogout(helper);
        } else {
            helper.upgradeCallback.onLater();
        }
    }
}
