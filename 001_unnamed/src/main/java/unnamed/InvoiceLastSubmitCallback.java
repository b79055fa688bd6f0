package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;
import com.lorvalix.biz.mine.invoice.response.InvoiceLastSuccessSubmitResponse;

/**
 * Callback for the journey screen's last successful submission query.
 */
public final class InvoiceLastSubmitCallback extends MapiCallback<HttpMapiResponse<InvoiceLastSuccessSubmitResponse>> {
   static {
      // Executes once, when the class loads.
      ELibrary.getLibrary().i1("NTYy");
   }

   final InvoiceJourneyActivity activity;

   public InvoiceLastSubmitCallback(InvoiceJourneyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean success(HttpMapiResponse<InvoiceLastSuccessSubmitResponse> response) {
      return false;
   }

   @Override
   public final boolean failure(boolean flag, Object data) {
      return false;
   }
}
