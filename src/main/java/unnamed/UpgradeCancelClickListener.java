package unnamed;

import android.view.View;

import com.edog.ELibrary;

/**
 * The cancel button's forceType is copied at construction, so later changes to the helper's value
 * do not reach it.
 */
final class UpgradeCancelClickListener implements View.OnClickListener {
    final UpgradeHelper helper;
    final int forceType;

    static {
        ELibrary.getLibrary().i1("ODc5");
    }

    UpgradeCancelClickListener(UpgradeHelper helper, int forceType) {
        this.helper = helper;
        this.forceType = forceType;
    }

    @Override
    public final void onClick(View view) {
        // The download stops; a forced upgrade can only be left by quitting.
        UpgradeHelper.cancelDownload(helper);
        helper.dialog.dismiss();
        if (forceType == 1) {
            UpgradeHelper.notifyLogout(helper);
        } else {
            helper.upgradeCallback.onDismiss();
        }
    }
}
