package unnamed;

import android.view.View;

import com.edog.ELibrary;

/**
 * "Later" button handler bound to one UpgradeHelper.
 */
final class UpgradeLaterClickListener implements View.OnClickListener {
    final UpgradeHelper helper;

    static {
        ELibrary.getLibrary().i1("ODg0");
    }

    UpgradeLaterClickListener(UpgradeHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        helper.dialog.dismiss();
        helper.upgradeCallback.onLater();
    }
}
