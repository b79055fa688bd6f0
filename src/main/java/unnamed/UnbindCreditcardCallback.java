package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.mapi.unbindCreditcard.UnbindCreditcardResponse;

/**
 * Callback for unbinding a credit card; the toast and loading flags are inherited from
 * MapiCallback.
 */
public final class UnbindCreditcardCallback extends MapiCallback<HttpMapiResponse<UnbindCreditcardResponse>> {
   final WalletBasePresenter presenter;

   static {
      ELibrary.getLibrary().i1("ODE0");
   }
   
   public UnbindCreditcardCallback(WalletBasePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final boolean success(HttpMapiResponse<UnbindCreditcardResponse> response) {
      // The card is gone on the server: the member's detail is read again and the screen follows it.
      presenter.loadUserDetail();
      return false;
   }

   @Override
   public final boolean failure(boolean networkError, Object error) {
      return false;
   }
}
