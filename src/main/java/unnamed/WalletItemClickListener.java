/*
 * Turns a tap on a wallet row into opening that row's page. It looks the row up by position in the
 * wallet screen's adapter and switches on the row's function id string.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.CreditcardActivity;
import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;
import com.lorvalix.biz.mine.wallet.activity.MyUserWallet;
import com.lorvalix.biz.mine.wallet.activity.RechargeActivity;

/**
 * Item click listener for the wallet list: each row opens its function's page (0 balance and
 * recharge, 1 coupons, 3 credit card), the ids applyPromotionTexts fills.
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
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        Class<?> page;
        // A String switch compares with equals, so "0" matches but " 0" does not. A null id throws
        // NullPointerException.
        switch (MyUserWallet.getAdapter(wallet).getItem(position).getFunctionId()) {
            case "0":
                page = RechargeActivity.class;
                break;
            case "1":
                page = MyUserCoupons.class;
                break;
            case "3":
                page = CreditcardActivity.class;
                break;
            // Any other id, such as "2", ignores the tap and opens nothing.
            default:
                return;
        }
        // Uses an explicit intent with the wallet screen as context, so the page opens on top of
        // the wallet.
        wallet.startActivity(new Intent(wallet, page));
    }
}
