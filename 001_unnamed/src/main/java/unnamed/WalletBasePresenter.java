package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.mapi.unbindCreditcard.UnbindCreditcardRequest;
import com.lorvalix.biz.mine.vip.mode.UserDetailEntry;
import com.lorvalix.biz.mine.wallet.mapi.unpaidorder.UnpaidOrderRequest;

/**
 * Base presenter for wallet screens; V fixes which WalletView it drives.
 */
public class WalletBasePresenter<V extends WalletView> extends BasePresenter<V> {

    public Context context;
    
    UserDetailEntry userDetail;

    public UnpaidOrderRequest unpaidOrderRequest;
    public UnbindCreditcardRequest unbindCreditcardRequest;

    static {
        ELibrary.getLibrary().i1("NTMw");
    }

    public WalletBasePresenter(Context context) {
        super(context);
        // Kept in a public field as well as passed to super, so callers can read it directly.
        this.context = context;
    }

    /**
     * The hooks below do nothing here; all but refreshWallet can be overridden, and refreshWallet
     * is final.
     */
    public void initContent() {
    }

    public final void refreshWallet() {
    }

    public void loadUserDetail() {

    }

    public void loadUnpaidOrder() {

    }

    public void loadBankCards() {

    }

    public void loadPromotions() {

    }

    public void loadInvitations() {

    }

    public void loadCompanyInfo() {

    }

    public void showRechargeDialog() {

    }

    /** Shows the view's loading state while a request is out. */
    public final void showProgress() {
        if (isViewAttached()) getView().showLoading4();
    }
}
