/*
 * Pull-to-refresh handler for InvoiceListActivity's history list: the page number is reset before
 * loadInvoices is called with true, whereas the scroll and reload-click paths pass false.
 */
package unnamed;

import android.widget.ListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;
import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;

public final class InvoiceListPullRefreshListener implements PullToRefreshBase.OnPullDownToRefreshListener<ListView> {
   static {
      ELibrary.getLibrary().i1("NTY2");
   }

   final InvoiceListActivity activity;

   public InvoiceListPullRefreshListener(InvoiceListActivity activity) {
      this.activity = activity;
   }

   @Override
   /** Pulled down: the history is read again from page 1. */
   public final void onPullDownToRefresh() {
      InvoiceListActivity.resetPageNo(activity);
      InvoiceListActivity.loadInvoices(activity, true);
   }
}
