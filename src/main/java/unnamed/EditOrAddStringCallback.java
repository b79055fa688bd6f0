/*
 * Request callback of the preset form for answers with a String body. On success it marks the
 * form's result as OK and closes the form; on failure it does nothing itself.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetEditOrAddActivity;

public final class EditOrAddStringCallback extends MapiCallback<HttpMapiResponse<String>> {
    final InvoicePriorSetEditOrAddActivity activity;

    static {
        ELibrary.getLibrary().i1("NTc4");
    }

    public EditOrAddStringCallback(InvoicePriorSetEditOrAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<String> result) {
        // Saved: the preset list hears RESULT_OK (it reloads and says so).
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // A failure leaves the form open with its entered values, so it can be sent again.
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
