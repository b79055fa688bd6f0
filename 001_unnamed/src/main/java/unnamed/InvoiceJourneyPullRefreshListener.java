package unnamed;

import android.widget.ListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;

/**
 * Pull-to-refresh listener for the journey ListView, bound to one activity.
 */
public final class InvoiceJourneyPullRefreshListener implements PullToRefreshBase.b<ListView> {
   static {
      ELibrary.getLibrary().i1("NTYw");
   }

   final InvoiceJourneyActivity activity;

   public InvoiceJourneyPullRefreshListener(InvoiceJourneyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void jG() {}
}
