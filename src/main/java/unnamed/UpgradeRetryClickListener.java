package unnamed;

import android.view.View;

import com.edog.ELibrary;

/**
 * Retry button handler bound to one UpgradeHelper.
 */
final class UpgradeRetryClickListener implements View.OnClickListener {
    final UpgradeHelper helper;

    static {
        ELibrary.getLibrary().i1("ODgz");
    }

    UpgradeRetryClickListener(UpgradeHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        helper.resetProgress();
        helper.startDownload();
    }
}
