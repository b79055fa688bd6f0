package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;

/**
 * Scroll listener for the journey list. AbsListView calls it on state changes and on each scroll.
 */
public final class InvoiceJourneyScrollListener implements AbsListView.OnScrollListener {
   static {
      ELibrary.getLibrary().i1("NTU4");
   }

   final InvoiceJourneyActivity activity;

   public InvoiceJourneyScrollListener(InvoiceJourneyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {}

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
