/*
 * Callback of the preset list request on the info screen. On success it rebuilds the activity's
 * invoice list from the answer's default list, points the adapter at it, ends the pull-to-refresh
 * and picks the empty or list page. On failure it only ends the pull-to-refresh.
 */
package unnamed;

import com.edog.ELibrary;

import java.util.List;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity;
import com.lorvalix.biz.mine.invoice.response.InvoicePriorSetListResponse;

public final class PriorSetListInfoCallback extends MapiCallback<HttpMapiResponse<InvoicePriorSetListResponse>> {
    final InvoicePriorSetInfoActivity activity;
    final boolean refresh;

    static {
        ELibrary.getLibrary().i1("NTgx");
    }

    public PriorSetListInfoCallback(InvoicePriorSetInfoActivity activity, boolean z) {
        this.activity = activity;
        this.refresh = z;
    }

    @Override
    public final boolean success(HttpMapiResponse<InvoicePriorSetListResponse> result) {
        // The presets come whole (no paging): the list is replaced and shown, or the empty page.
        List<InvoicePriorSetData> list = InvoicePriorSetInfoActivity.getInvoiceList(activity);
        // The list is cleared before adding, so the old presets are dropped even when the answer
        // has no content or no list, and the empty page then shows.
        list.clear();
        if (result.getContent() != null && result.getContent().getDefaultList() != null) {
            list.addAll(result.getContent().getDefaultList());
        }
        // The adapter gets the activity's own list instance, not a copy, so later changes to that
        // list are seen by both.
        InvoicePriorSetInfoActivity.getAdapter(activity).items = list;
        InvoicePriorSetInfoActivity.getAdapter(activity).notifyDataSetChanged();
        InvoicePriorSetInfoActivity.getPreSetList(activity).onRefreshComplete();
        if (list.isEmpty()) {
            InvoicePriorSetInfoActivity.showEmptyState(activity);
        } else {
            InvoicePriorSetInfoActivity.showListPage(activity);
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // The pull-to-refresh ends as on an answer; the message is shown.
        InvoicePriorSetInfoActivity.getPreSetList(activity).onRefreshComplete();
        return false;
    }
}
