/*
 * Removes a deleted invoice from the list screen once the delete request succeeds. The item held
 * since construction is removed from the activity's list and the adapter is notified. If that was
 * the last row, the empty view is shown. Failure leaves the list unchanged, and a loading
 * indicator is requested for the call.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;
import com.lorvalix.biz.mine.invoice.mode.InvoiceItemInfo;

/**
 * Delete request callback. It keeps the InvoiceItemInfo given at construction alongside the
 * activity.
 */
public final class InvoiceListDeleteCallback extends MapiCallback<HttpMapiResponse<String>> {
   static {
      ELibrary.getLibrary().i1("NTY5");
   }

   final InvoiceListActivity activity;

   final InvoiceItemInfo itemInfo;

   public InvoiceListDeleteCallback(InvoiceListActivity activity, InvoiceItemInfo itemInfo) {
      this.activity = activity;
      this.itemInfo = itemInfo;
   }

   @Override
   /** The deleted invoice leaves the list. */
   public final boolean success(HttpMapiResponse<String> response) {
      // remove matches by equals, so an item no longer in the list leaves it unchanged.
      InvoiceListActivity.getInvoiceItems(activity).remove(itemInfo);
      InvoiceListActivity.getAdapter(activity).notifyDataSetChanged();
      if (InvoiceListActivity.getInvoiceItems(activity).isEmpty()) {
         InvoiceListActivity.showEmpty(activity);
      }
      return false;
   }

   @Override
   public final boolean failure(boolean networkError, Object data) {
      return false;
   }

   @Override
   public final boolean isShowLoading() {
      return true;
   }
}
