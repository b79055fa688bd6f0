package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;
import com.lorvalix.biz.mine.invoice.response.InvoiceJourneyListResponse;

/**
 * Handles the journey list response. reload records which kind of request created it.
 */
public final class InvoiceJourneyListCallback extends MapiCallback<HttpMapiResponse<InvoiceJourneyListResponse>> {
   static {
      ELibrary.getLibrary().i1("NTYx");
   }

   /**
    * Set once in the constructor and never changed.
    */
   final boolean reload;

   final InvoiceJourneyActivity activity;

   public InvoiceJourneyListCallback(InvoiceJourneyActivity activity, boolean reload) {
      this.activity = activity;
      this.reload = reload;
   }

   @Override
   public final boolean success(HttpMapiResponse<InvoiceJourneyListResponse> response) {
      return false;
   }

   @Override
   public final boolean failure(boolean flag, Object data) {
      return false;
   }

   /**
    * Always true for this callback, whatever the response.
    */
   @Override
   public final boolean isShowToast() {
      return true;
   }

   @Override
   public final boolean isShowLoading() {
      return true;
   }
}
