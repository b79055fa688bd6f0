/*
 * Handles the server's answer to the delete request that DriverDeleteDialogListener sends. On
 * success it turns off delete mode, hides the edit bar and reloads the driver list on that
 * listener's MyUserDrivers screen. On failure it changes nothing. This request shows a loading
 * indicator and toasts.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.MyUserDrivers;
import com.lorvalix.biz.mine.more.mapi.userdriver.DriverDeleteHttpResponse;

final class DriverDeleteCallback extends MapiCallback<HttpMapiResponse<DriverDeleteHttpResponse>> {
    static {
        ELibrary.getLibrary().i1("NjIw");
    }

    /**
     * The listener that sent the request; its activity is the screen updated on success.
     */
    final DriverDeleteDialogListener dialog;

    DriverDeleteCallback(DriverDeleteDialogListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean success(HttpMapiResponse<DriverDeleteHttpResponse> httpResponse) {
        // Out of edit mode, then the list loads again without them.
        MyUserDrivers.getDriverAdapter(dialog.activity).setDeleteMode(false);
        MyUserDrivers.getEditLayout(dialog.activity).setVisibility(View.GONE);
        MyUserDrivers.reloadDrivers(dialog.activity);
        return false;
    }

    @Override
    public boolean failure(boolean networkError, Object responseObj) {
        return false;
    }

    @Override
    public boolean isShowToast() {
        return true;
    }

    @Override
    public boolean isShowLoading() {
        return true;
    }
}
