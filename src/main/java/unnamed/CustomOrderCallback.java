/*
 * Handles the reply to an icon-order request for CustomManageActivity: success refreshes the
 * icons, failure re-enables editing, and both paths empty deletedIcons and unsavedDeletedIcons.
 */
package unnamed;

import com.ixratia.ucar.custom.CustomManageActivity;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class CustomOrderCallback extends MapiCallback<HttpMapiResponse<?>> {
    final CustomManageActivity activity;

    public CustomOrderCallback(CustomManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        LogUtils.logDebug("order view model success");
        CustomManageActivity.refreshIcons(activity);
        activity.deletedIcons.clear();
        activity.unsavedDeletedIcons.clear();
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object response) {
        LogUtils.logDebug("order view model failure");
        // Only failure sets editable back to true; success leaves the flag as it was.
        activity.editable = true;
        activity.deletedIcons.clear();
        activity.unsavedDeletedIcons.clear();
        return false;
    }
}
