package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;
import com.lorvalix.biz.mine.invoice.response.InvoiceHistoryListResponse;

/**
 * Handles the invoice history response. reload is fixed for each request.
 */
public final class InvoiceListHistoryCallback extends MapiCallback<HttpMapiResponse<InvoiceHistoryListResponse>> {
   static {
      ELibrary.getLibrary().i1("NTY4");
   }

   final InvoiceListActivity activity;

   /**
    * Assigned once in the constructor.
    */
   final boolean reload;

   public InvoiceListHistoryCallback(InvoiceListActivity activity, boolean reload) {
      this.activity = activity;
      this.reload = reload;
   }

   @Override
   public final boolean success(HttpMapiResponse<InvoiceHistoryListResponse> response) {
      return false;
   }

   @Override
   public final boolean failure(boolean flag, Object data) {
      return false;
   }

   /**
    * Always true for every request made with this callback.
    */
   @Override
   public final boolean isShowLoading() {
      return true;
   }
}
