package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserWallet;

/**
 * Item click listener for the wallet list. The handler body is empty, so position and id are
 * ignored.
 */
public final class WalletItemClickListener implements AdapterView.OnItemClickListener {
    final MyUserWallet wallet;

    static {
        ELibrary.getLibrary().i1("Nzkz");
    }

    public WalletItemClickListener(final MyUserWallet wallet) {
        super();
        this.wallet = wallet;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
    }
}
