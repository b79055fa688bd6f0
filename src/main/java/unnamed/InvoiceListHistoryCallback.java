/*
 * Merges a page of invoice history into InvoiceListActivity. The activity's own items list is
 * cleared on reload and extended in place, given to the adapter, and the list or the empty view is
 * shown. Both success and failure end the pull-refresh and clear the activity's isLoading flag,
 * which InvoiceListScrollListener sets before asking for the next page.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.mode.InvoiceItemInfo;
import com.lorvalix.biz.mine.invoice.request.InvoiceHistoryListRequest;

import java.util.ArrayList;
import java.util.List;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;
import com.lorvalix.biz.mine.invoice.response.InvoiceHistoryListResponse;

public final class InvoiceListHistoryCallback extends MapiCallback<HttpMapiResponse<InvoiceHistoryListResponse>> {
   static {
      ELibrary.getLibrary().i1("NTY4");
   }

   final InvoiceListActivity activity;

   final boolean reload;

   public InvoiceListHistoryCallback(InvoiceListActivity activity, boolean reload) {
      this.activity = activity;
      this.reload = reload;
   }

   @Override
   public final boolean success(HttpMapiResponse<InvoiceHistoryListResponse> response) {
      // A first page replaces the rows, a further page is added below; a short page ends the paging.
      List<InvoiceItemInfo> page = response.getContent() == null || response.getContent().getInvoiceList() == null
            ? new ArrayList<InvoiceItemInfo>() : response.getContent().getInvoiceList();
      List<InvoiceItemInfo> items = InvoiceListActivity.getInvoiceItems(activity);
      // getInvoiceItems must not return null, since the list is cleared and extended in place
      // rather than replaced.
      if (reload) {
         items.clear();
      }
      items.addAll(page);
      // A page of at least PageSize rows means more may follow: with a PageSize of 10, a page of
      // 10 keeps paging and 7 stops it; a total that is an exact multiple ends with one further
      // empty page.
      InvoiceListActivity.setHasMore(activity, page.size() >= InvoiceHistoryListRequest.PageSize);
      InvoiceItemAdapter adapter = InvoiceListActivity.getAdapter(activity);
      adapter.invoiceItems = items;
      adapter.notifyDataSetChanged();
      done();
      if (items.isEmpty()) {
         InvoiceListActivity.showEmpty(activity);
      } else {
         InvoiceListActivity.showList(activity);
      }
      return false;
   }

   @Override
   public final boolean failure(boolean networkError, Object data) {
      done();
      return false;
   }

   /**
    * Shared by both outcomes, so a failed page cannot leave isLoading set and block further scroll
    * paging.
    */
   private void done() {
      InvoiceListActivity.getListView(activity).onRefreshComplete();
      activity.isLoading = false;
   }

   @Override
   public final boolean isShowLoading() {
      return true;
   }
}
