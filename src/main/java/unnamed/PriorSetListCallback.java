/*
 * Applies the prior set list response to InvoiceMoneyActivity by setting its default ids, its
 * default names and, when present, its items. success returns true after applying; null content
 * and failure return false.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoiceMoneyActivity;
import com.lorvalix.biz.mine.invoice.response.InvoicePriorSetListResponse;

/**
 * Handles the prior set list response for the invoice money activity.
 */
public final class PriorSetListCallback extends MapiCallback<HttpMapiResponse<InvoicePriorSetListResponse>> {
    final InvoiceMoneyActivity activity;

    static {
        // Runs once at class load, before any callback instance exists.
        ELibrary.getLibrary().i1("NTc2");
    }

    public PriorSetListCallback(InvoiceMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<InvoicePriorSetListResponse> result) {
        InvoicePriorSetListResponse list = result.getContent();
        if (list == null) {
            return false;
        }
        // Ids and names are set whatever their value, but the list below is guarded, so a null
        // default list keeps the earlier items.
        InvoiceMoneyActivity.setDefaultIds(activity, list.getDefaultIds());
        InvoiceMoneyActivity.setDefaultNames(activity, list.getDefaultNames());
        if (list.getDefaultList() != null) {
            InvoiceMoneyActivity.setPriorSetItems(activity, list.getDefaultList());
        }
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
