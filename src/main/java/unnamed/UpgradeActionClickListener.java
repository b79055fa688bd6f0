package unnamed;

import android.view.View;

import com.edog.ELibrary;

/**
 * The action button's forceType is copied at construction, so later helper changes are not seen.
 */
final class UpgradeActionClickListener implements View.OnClickListener {
    final UpgradeHelper helper;
    final int forceType;

    static {
        ELibrary.getLibrary().i1("ODg2");
    }

    UpgradeActionClickListener(UpgradeHelper helper, int forceType) {
        this.helper = helper;
        this.forceType = forceType;
    }

    @Override
    public final void onClick(View view) {
        helper.startDownload();
    }
}
