package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.mapi.userdetail.UserDetailViewModel;

/**
 * Routes UserDetailViewModel results to a presenter; both outcomes are empty, so a result changes
 * no state.
 */
final class UserDetailListenerAdapter implements UserDetailViewModel.DetailCallback {
   final WalletBasePresenter presenter;
   final UserDetailViewModel viewModel;

   static {
      ELibrary.getLibrary().i1("ODEy");
   }

   UserDetailListenerAdapter(final WalletBasePresenter presenter, final UserDetailViewModel viewModel) {
      this.presenter = presenter;
      this.viewModel = viewModel;
   }

   @Override
   public final void onSuccess() {
   }

   @Override
   public final void onFailure() {
   }
}
