/*
 * Handles the last-successful-submit query for InvoiceJourneyActivity. Success with content stores
 * the submit info, sets up the switch, clears the selection and reloads the trips, returning true.
 * Null content or a failure returns false and leaves the activity untouched.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;
import com.lorvalix.biz.mine.invoice.response.InvoiceLastSuccessSubmitResponse;

public final class InvoiceLastSubmitCallback extends MapiCallback<HttpMapiResponse<InvoiceLastSuccessSubmitResponse>> {
   static {
      ELibrary.getLibrary().i1("NTYy");
   }

   final InvoiceJourneyActivity activity;

   public InvoiceLastSubmitCallback(InvoiceJourneyActivity activity) {
      this.activity = activity;
   }

   /** The quota (what may still be invoiced) is shown, then the trips are read again from page 1. */
   @Override
   public final boolean success(HttpMapiResponse<InvoiceLastSuccessSubmitResponse> response) {
      InvoiceLastSuccessSubmitResponse last = response.getContent();
      // Without content this callback starts no trip load at all, so the list stays as it was.
      if (last == null) {
         return false;
      }
      // Stored first, since setupSwitch and the reload that follow run against this activity
      // state.
      InvoiceJourneyActivity.setInvoiceLastSuccessSubmitInfo(activity, last.getInvoiceLastSuccessSubmitInfo());
      InvoiceJourneyActivity.setupSwitch(activity);
      InvoiceJourneyActivity.resetSelection(activity);
      InvoiceJourneyActivity.loadList(activity, true);
      return true;
   }

   @Override
   public final boolean failure(boolean networkError, Object data) {
      return false;
   }
}
