package unnamed;

import android.view.View;

import com.edog.ELibrary;

/**
 * Close button handler bound to one UpgradeHelper.
 */
final class UpgradeCloseClickListener implements View.OnClickListener {
    final UpgradeHelper helper;

    static {
        ELibrary.getLibrary().i1("ODgy");
    }

    UpgradeCloseClickListener(UpgradeHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        // A forced upgrade refused: the app quits.
        helper.dialog.dismiss();
        UpgradeHelper.notifyLogout(helper);
    }
}
