package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;

/**
 * Scroll listener for the invoice list. It is called on state changes and on each scroll.
 */
public final class InvoiceListScrollListener implements AbsListView.OnScrollListener {
   static {
      ELibrary.getLibrary().i1("NTY1");
   }

   final InvoiceListActivity activity;

   public InvoiceListScrollListener(InvoiceListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {}

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
