/*
 * Applies the last successful submit response to InvoiceMoneyActivity. It stores the submit info,
 * refreshes the views, then fills the illustration text. success returns true only after content
 * was applied; null content and any failure return false.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoiceMoneyActivity;
import com.lorvalix.biz.mine.invoice.response.InvoiceLastSuccessSubmitResponse;

/**
 * Handles the response to the last successful submit request made by the invoice money activity.
 */
public final class LastSuccessSubmitCallback extends MapiCallback<HttpMapiResponse<InvoiceLastSuccessSubmitResponse>> {
    final InvoiceMoneyActivity activity;

    static {
        // Runs once at class load, before any callback instance exists.
        ELibrary.getLibrary().i1("NTc1");
    }

    public LastSuccessSubmitCallback(InvoiceMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<InvoiceLastSuccessSubmitResponse> result) {
        InvoiceLastSuccessSubmitResponse last = result.getContent();
        // Without content, nothing on the screen changes.
        if (last == null) {
            return false;
        }
        InvoiceMoneyActivity.setLastSuccessSubmitInfo(activity, last.getInvoiceLastSuccessSubmitInfo());
        InvoiceMoneyActivity.refreshViews(activity);
        if (last.getInvoiceAmtDescList() != null) {
            // Descriptions are joined one per line, so ["a", "b"] becomes "a\nb". A null list
            // leaves the current text as it is.
            InvoiceMoneyActivity.getInvoiceIllustrationView(activity).setText(TextUtils.join("\n", last.getInvoiceAmtDescList()));
        }
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
