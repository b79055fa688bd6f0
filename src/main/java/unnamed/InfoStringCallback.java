/*
 * Callback of the preset delete request sent by InvoicePriorSetDeleteDialogListener. Success
 * reloads the list and failure changes nothing, so a deleted row disappears only after the server
 * has confirmed.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity;

public final class InfoStringCallback extends MapiCallback<HttpMapiResponse<String>> {
    final InvoicePriorSetInfoActivity activity;

    static {
        ELibrary.getLibrary().i1("NTgz");
    }

    InfoStringCallback(InvoicePriorSetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<String> result) {
        // Deleted: the presets are read again.
        InvoicePriorSetInfoActivity.reloadList(activity, true);
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
