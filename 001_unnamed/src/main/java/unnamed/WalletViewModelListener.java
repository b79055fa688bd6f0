package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserWallet;
import com.lorvalix.biz.mine.wallet.mapi.myuserwallet.MyUserWalletViewModel;

/**
 * Completion callback from MyUserWalletViewModel for the wallet screen. onComplete has an empty
 * body.
 */
public final class WalletViewModelListener implements MyUserWalletViewModel.MyUserWalletCallback {
    final MyUserWallet wallet;

    static {
        ELibrary.getLibrary().i1("Nzk0");
    }

    public WalletViewModelListener(final MyUserWallet wallet) {
        super();
        this.wallet = wallet;
    }

    @Override
    public final void onComplete() {
    }
}
