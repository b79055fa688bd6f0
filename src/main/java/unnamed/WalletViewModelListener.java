/*
 * When the wallet view model finishes loading, takes its bars list, fills in promotion texts, then
 * passes that list to the wallet screen's adapter.
 */
package unnamed;

import java.util.ArrayList;

import com.lorvalix.biz.mine.wallet.mode.MyWalletItemEntry;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserWallet;
import com.lorvalix.biz.mine.wallet.mapi.myuserwallet.MyUserWalletViewModel;

/**
 * Completion callback from MyUserWalletViewModel for the wallet screen: shows the loaded rows with
 * their promotion texts.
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
        ArrayList<MyWalletItemEntry> bars = MyUserWallet.getViewModel(wallet).bars;
        // Runs before setItems, so the list handed to the adapter already carries its texts.
        MyUserWallet.applyPromotionTexts(bars);
        MyUserWallet.getAdapter(wallet).setItems(bars);
    }
}
