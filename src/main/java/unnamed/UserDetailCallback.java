/*
 * Hands the user detail result to a DetailCallback such as UserDetailListenerAdapter. success
 * stores the content in the view model's detailEntry before calling onSuccess, so the listener
 * reads it from there. Failure calls onFailure.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.vip.mode.UserDetailEntry;
import com.lorvalix.biz.mine.wallet.mapi.userdetail.UserDetailViewModel;

/**
 * User detail request callback; unlike the wallet callback it turns the loading flag off.
 */
public final class UserDetailCallback extends MapiCallback<HttpMapiResponse<UserDetailEntry>> {
   final UserDetailViewModel viewModel;
   final UserDetailViewModel.DetailCallback listener;

   static {
      ELibrary.getLibrary().i1("ODEx");
   }

   public UserDetailCallback(final UserDetailViewModel viewModel, final UserDetailViewModel.DetailCallback listener) {
      this.viewModel = viewModel;
      this.listener = listener;
   }

   @Override
   public final boolean success(HttpMapiResponse<UserDetailEntry> response) {
      // Stored even when null, and onSuccess still runs. Through UserDetailListenerAdapter, the
      // presenter's userDetail then becomes null, and refreshWallet shows the bind row.
      viewModel.detailEntry = response.getContent();
      listener.onSuccess();
      return false;
   }

   @Override
   public final boolean failure(boolean networkError, Object error) {
      listener.onFailure();
      return false;
   }

   @Override
   public final boolean isShowLoading() {
      return false;
   }

   @Override
   public final boolean isShowToast() {
      return true;
   }
}
