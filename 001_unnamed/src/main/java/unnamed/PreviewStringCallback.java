package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoicePrviewActivity;

/**
 * Handles a string response for the preview screen.
 */
public final class PreviewStringCallback extends MapiCallback<HttpMapiResponse<String>> {
    final InvoicePrviewActivity activity;

    static {
        // Runs once at class load, before any callback instance exists.
        ELibrary.getLibrary().i1("NTg0");
    }

    public PreviewStringCallback(InvoicePrviewActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final boolean success(HttpMapiResponse<String> result) {
        return false;
    }

    @Override
    public final boolean failure(boolean uploadNecessary, Object re) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        // This callback returns true here for every response.
        return true;
    }
}
