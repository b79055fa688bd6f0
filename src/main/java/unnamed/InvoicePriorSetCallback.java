/*
 * Stores the default ids and names from the prior-set list response on the journey activity. If
 * the content is null, success returns false and keeps the earlier defaults. Otherwise both
 * setters run and success returns true. failure always returns false and touches nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;
import com.lorvalix.biz.mine.invoice.response.InvoicePriorSetListResponse;

/**
 * Callback for the journey screen's prior-set list request, tied to one activity.
 */
public final class InvoicePriorSetCallback extends MapiCallback<HttpMapiResponse<InvoicePriorSetListResponse>> {
   static {
      ELibrary.getLibrary().i1("NTY0");
   }

   final InvoiceJourneyActivity activity;

   public InvoicePriorSetCallback(InvoiceJourneyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean success(HttpMapiResponse<InvoicePriorSetListResponse> response) {
      InvoicePriorSetListResponse list = response.getContent();
      if (list == null) {
         return false;
      }
      // Ids and names are set from the same response one after the other, so they stay from one
      // reply.
      InvoiceJourneyActivity.setDefaultIds(this.activity, list.getDefaultIds());
      InvoiceJourneyActivity.setDefaultNames(this.activity, list.getDefaultNames());
      return true;
   }

   @Override
   public final boolean failure(boolean networkError, Object data) {
      return false;
   }
}
