package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.mapi.unpaidorder.UnpaidOrderResponse;

/**
 * Callback for the unpaid-order request; it keeps only the presenter.
 */
public final class UnpaidOrderCallback extends MapiCallback<HttpMapiResponse<UnpaidOrderResponse>> {
   final WalletBasePresenter presenter;

   static {
      ELibrary.getLibrary().i1("ODEz");
   }

   public UnpaidOrderCallback(WalletBasePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final boolean success(HttpMapiResponse<UnpaidOrderResponse> response) {
      return false;
   }

   @Override
   public final boolean failure(boolean var1, Object var2) {
      return false;
   }

   @Override
   public final boolean isShowToast() {
      return true;
   }
}
