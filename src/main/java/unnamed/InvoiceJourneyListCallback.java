/*
 * Handles one page of the trip list requested by InvoiceJourneyActivity. On success it merges the
 * parsed orders into the activity's rows, gives them to the journey adapter, caps the orderable
 * amounts, ends the pull-refresh and chooses the list or the empty view. On failure it only ends
 * the refresh and keeps the old rows. Both paths clear the mode-switching state, and this request
 * asks for a loading indicator and toasts.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.mode.InvoiveOrderItemInfo;

import java.util.ArrayList;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;
import com.lorvalix.biz.mine.invoice.response.InvoiceJourneyListResponse;

public final class InvoiceJourneyListCallback extends MapiCallback<HttpMapiResponse<InvoiceJourneyListResponse>> {
   static {
      ELibrary.getLibrary().i1("NTYx");
   }

   /**
    * Chooses in success between replacing the rows (true) and appending the page below them
    * (false).
    */
   final boolean reload;

   final InvoiceJourneyActivity activity;

   public InvoiceJourneyListCallback(InvoiceJourneyActivity activity, boolean reload) {
      this.activity = activity;
      this.reload = reload;
   }

   @Override
   public final boolean success(HttpMapiResponse<InvoiceJourneyListResponse> response) {
      // A reload replaces the rows, a further page is added below them; unchecked rows show
      // their share of the quota.
      ArrayList<InvoiveOrderItemInfo> page = response.getContent() == null || response.getContent().getOrderList() == null
            ? new ArrayList<InvoiveOrderItemInfo>() : InvoiceJourneyListResponse.onParser(response.getContent().getOrderList());
      ArrayList<InvoiveOrderItemInfo> rows = InvoiceJourneyActivity.getOrderItems(activity);
      // A null row list is treated like a reload, so a first answer works before the activity
      // holds any rows; e.g. with 20 rows and reload false, a page of 20 leaves 40.
      if (reload || rows == null) {
         rows = new ArrayList<>();
      }
      rows.addAll(page);
      InvoiceJourneyActivity.setOrderItems(activity, rows);
      InvoiceOrderItemAdapter adapter = InvoiceJourneyActivity.getJourneyAdapter(activity);
      adapter.setItems(rows);
      // Runs after setItems and before notifyDataSetChanged, so the redraw already shows the
      // capped amounts.
      InvoiceJourneyActivity.updateMayOrderAmountsCapped(activity, adapter);
      adapter.notifyDataSetChanged();
      InvoiceJourneyActivity.getInvoiceList(activity).onRefreshComplete();
      if (rows.isEmpty()) {
         InvoiceJourneyActivity.showEmptyView(activity);
      } else {
         InvoiceJourneyActivity.showListView(activity);
      }
      // Paging by scroll is allowed again only after a successful page;
      // InvoiceJourneyScrollListener checks this before asking for more.
      InvoiceJourneyActivity.enableRefresh(activity);
      InvoiceJourneyActivity.clearModeSwitching(activity);
      return false;
   }

   @Override
   public final boolean failure(boolean networkError, Object data) {
      // A failed page keeps the existing rows; only the spinner stops and mode switching is
      // released so the user can try again.
      InvoiceJourneyActivity.getInvoiceList(activity).onRefreshComplete();
      InvoiceJourneyActivity.clearModeSwitching(activity);
      return false;
   }

   @Override
   public final boolean isShowToast() {
      return true;
   }

   @Override
   public final boolean isShowLoading() {
      return true;
   }
}
