/*
 * Handles the unpaid-order check made before a credit card is unbound. On success, while the view
 * is attached, it opens either a failure dialog or a confirm dialog. Failure does nothing, and
 * isShowToast returns true.
 */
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
      // Unpaid orders keep the card bound; otherwise the member confirms the unbinding.
      UnpaidOrderResponse unpaid = response.getContent();
      // When the view is detached, no dialog opens and the result is dropped.
      if (presenter.isViewAttached()) {
         WalletView view = (WalletView) presenter.getView();
         // Null content counts as no unpaid orders, which leads to the confirm dialog. A count of
         // 2 puts 2 into the message before "笔未支付的订单".
         if (unpaid != null && unpaid.count > 0) {
            view.showFialedDialog("解绑信用卡", "您有" + unpaid.count + "笔未支付的订单，支付后才能解绑");
         } else {
            view.showInfoDialog("解绑信用卡", "解绑后将不能再用信用卡支付，确定解绑吗？");
         }
      }
      return false;
   }

   @Override
   public final boolean failure(boolean networkError, Object error) {
      return false;
   }

   @Override
   public final boolean isShowToast() {
      return true;
   }
}
