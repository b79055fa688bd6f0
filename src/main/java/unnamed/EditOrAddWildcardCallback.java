/*
 * Handles answers of any body type the same way as the String-typed form callback. Success sets
 * RESULT_OK and finishes the form, and the body is never read.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetEditOrAddActivity;

public final class EditOrAddWildcardCallback extends MapiCallback<HttpMapiResponse<?>> {
    final InvoicePriorSetEditOrAddActivity activity;

    static {
        ELibrary.getLibrary().i1("NTc5");
    }

    public EditOrAddWildcardCallback(InvoicePriorSetEditOrAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> result) {
        // Saved: the preset list hears RESULT_OK (it reloads and says so).
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // A failure does nothing here, so the form stays open with its values.
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
