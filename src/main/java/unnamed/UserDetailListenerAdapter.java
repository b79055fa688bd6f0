package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.mapi.userdetail.UserDetailViewModel;

/**
 * Routes UserDetailViewModel results to a presenter: the loaded detail is kept and shown, a failure shows
 * the view's error state.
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
      presenter.userDetail = viewModel.detailEntry;
      presenter.refreshWallet();
   }

   @Override
   public final void onFailure() {
      if (presenter.isViewAttached()) ((WalletView) presenter.getView()).showErrorView();
   }
}
