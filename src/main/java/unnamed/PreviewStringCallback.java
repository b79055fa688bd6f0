package unnamed;

import android.content.Intent;

import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoicePrviewActivity;

/**
 * Handles the answer to the invoice submitted from the preview screen.
 */
public final class PreviewStringCallback extends MapiCallback<HttpMapiResponse<String>> {
    final InvoicePrviewActivity activity;

    static {
        // Runs once at class load, before any callback instance exists.
        ELibrary.getLibrary().i1("NTg0");
    }

    public PreviewStringCallback(InvoicePrviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<String> result) {
        // The invoice is submitted: the form pages behind close on their return, and the history shows it.
        PrefsUtils.putBoolean("isBackToMoneyOrJourneyActivity", true);
        activity.startActivity(new Intent(activity, InvoiceListActivity.class));
        activity.finish();
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        // This callback returns true here for every response.
        return true;
    }
}
