/*
 * Connects the pull-to-refresh gesture on InvoiceJourneyActivity's trip list to a selection reset
 * followed by loadList with true. The reset comes first, so the reload starts with nothing chosen.
 */
package unnamed;

import android.widget.ListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;

public final class InvoiceJourneyPullRefreshListener implements PullToRefreshBase.OnPullDownToRefreshListener<ListView> {
   static {
      ELibrary.getLibrary().i1("NTYw");
   }

   final InvoiceJourneyActivity activity;

   public InvoiceJourneyPullRefreshListener(InvoiceJourneyActivity activity) {
      this.activity = activity;
   }

   /** Pulled down: the choice is cleared and the trips are read again from page 1. */
   @Override
   public final void onPullDownToRefresh() {
      InvoiceJourneyActivity.resetSelection(activity);
      InvoiceJourneyActivity.loadList(activity, true);
   }
}
