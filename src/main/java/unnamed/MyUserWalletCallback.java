/*
 * Puts the wallet response into the view model and notifies the listener only when there is
 * content. success copies the content and its bars before calling onComplete, so the listener can
 * read both from the view model. Failure does nothing, and both flag methods return true.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.mapi.myuserwallet.MyUserWalletResponse;
import com.lorvalix.biz.mine.wallet.mapi.myuserwallet.MyUserWalletViewModel;

/**
 * Wallet request callback that keeps the view model and listener it was built with.
 */
public final class MyUserWalletCallback extends MapiCallback<HttpMapiResponse<MyUserWalletResponse>> {
   final MyUserWalletViewModel viewModel;
   final MyUserWalletViewModel.MyUserWalletCallback listener;

   static {
      ELibrary.getLibrary().i1("ODEw");
   }

   public MyUserWalletCallback(final MyUserWalletViewModel viewModel, final MyUserWalletViewModel.MyUserWalletCallback listener) {
      this.viewModel = viewModel;
      this.listener = listener;
   }

   @Override
   public final boolean success(HttpMapiResponse<MyUserWalletResponse> response) {
      viewModel.response = response.getContent();
      // With no content, response becomes null, bars keep any earlier value, and the listener is
      // not called.
      if (viewModel.response == null) {
         return false;
      }
      viewModel.bars = viewModel.response.getBars();
      listener.onComplete();
      // This is the only path that returns true.
      return true;
   }

   @Override
   public final boolean failure(boolean networkError, Object error) {
      return false;
   }

   @Override
   public final boolean isShowToast() {
      return true;
   }

   @Override
   public final boolean isShowLoading() {
      return true;
   }
}
