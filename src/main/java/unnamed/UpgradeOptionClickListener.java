package unnamed;

import android.view.View;

import com.edog.ELibrary;

/**
 * The option button's forceType is copied at construction, so later helper changes are not seen.
 */
final class UpgradeOptionClickListener implements View.OnClickListener {
    final UpgradeHelper helper;
    final int forceType;

    static {
        ELibrary.getLibrary().i1("ODg1");
    }

    UpgradeOptionClickListener(UpgradeHelper helper, int forceType) {
        this.helper = helper;
        this.forceType = forceType;
    }

    @Override
    public final void onClick(View view) {
        // The download goes on in the background; its notification shows the progress.
        helper.dialog.dismiss();
        helper.upgradeCallback.onLater();
    }
}
