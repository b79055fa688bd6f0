/*
 * Endless-scroll trigger for InvoiceJourneyActivity's trip list: when scrolling stops with the
 * last row in view, it advances the page and loads it with false.
 */
package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.request.InvoiceJourneyListRequest;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;

public final class InvoiceJourneyScrollListener implements AbsListView.OnScrollListener {
   static {
      ELibrary.getLibrary().i1("NTU4");
   }

   final InvoiceJourneyActivity activity;

   public InvoiceJourneyScrollListener(InvoiceJourneyActivity activity) {
      this.activity = activity;
   }

   /** Stopped at the last row of a full page: the next page is asked for. */
   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      int count = view.getCount();
      // All five conditions must hold. A count that is a multiple of PageSize stands for a full
      // last page: with a PageSize of 10, 20 rows ask for more, 17 do not. isRefreshEnabled is
      // turned back on by InvoiceJourneyListCallback after a successful page.
      if (scrollState == SCROLL_STATE_IDLE && count > 0 && view.getLastVisiblePosition() >= count - 1
            && InvoiceJourneyActivity.isRefreshEnabled(activity)
            && InvoiceJourneyActivity.getJourneyAdapter(activity).getCount() % InvoiceJourneyListRequest.PageSize == 0) {
         // The page is advanced before loadList, so the request goes for the following page rather
         // than the one already shown.
         InvoiceJourneyActivity.nextPage(activity);
         InvoiceJourneyActivity.loadList(activity, false);
      }
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
