/*
 * Paging trigger for InvoiceListActivity's history. It sets the activity's isLoading flag itself
 * and relies on InvoiceListHistoryCallback to clear it once the page answers or fails.
 */
package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;

public final class InvoiceListScrollListener implements AbsListView.OnScrollListener {
   static {
      ELibrary.getLibrary().i1("NTY1");
   }

   final InvoiceListActivity activity;

   public InvoiceListScrollListener(InvoiceListActivity activity) {
      this.activity = activity;
   }

   @Override
   /** Stopped at the last row while more pages exist: the next page is asked for, once at a time. */
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      if (scrollState == SCROLL_STATE_IDLE && !activity.isLoading && InvoiceListActivity.hasMore(activity)
            && view.getCount() > 0 && view.getLastVisiblePosition() >= view.getCount() - 1) {
         // Set before the request, so a second idle event while the page is still pending fails
         // the !isLoading check instead of asking twice.
         activity.isLoading = true;
         InvoiceListActivity.nextPageNo(activity);
         InvoiceListActivity.loadInvoices(activity, false);
      }
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
