package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoiceDetailActivity;
import com.lorvalix.biz.mine.invoice.response.InvoiceHistoryInfoResponse;

/**
 * Callback for the invoice detail request, bound to one activity instance.
 */
public final class InvoiceDetailQueryCallback extends MapiCallback<HttpMapiResponse<InvoiceHistoryInfoResponse>> {
   static {
      ELibrary.getLibrary().i1("NTU1");
   }

   final InvoiceDetailActivity activity;

   public InvoiceDetailQueryCallback(InvoiceDetailActivity activity) {
      this.activity = activity;
   }

   /**
    * Fixed at true for every request that uses this callback.
    */
   @Override
   public final boolean isShowLoading() {
      return true;
   }

   @Override
   public final boolean success(HttpMapiResponse<InvoiceHistoryInfoResponse> response) {
      return false;
   }

   @Override
   public final boolean failure(boolean flag, Object data) {
      return false;
   }
}
