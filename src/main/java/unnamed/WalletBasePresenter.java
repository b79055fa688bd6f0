package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.basecommon.pay.mapi.unbindCreditcard.UnbindCreditcardRequest;
import com.lorvalix.basecommon.pay.mode.BankcardInfoEntry;
import com.lorvalix.biz.mine.vip.mode.UserDetailEntry;
import com.lorvalix.biz.mine.wallet.activity.CreditCardDepictActivity;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;
import com.lorvalix.biz.mine.wallet.fragment.ChooseBankFragment;
import com.lorvalix.biz.mine.wallet.mapi.userdetail.UserDetailViewModel;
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
     * Hooks of the wallet screens; all but refreshWallet can be overridden, and refreshWallet
     * is final. The card screen starts with the bind row and the member's detail.
     */
    public void initContent() {
        userDetail = getView().getUserDetail();
        showProgress();
        if (userDetail == null) loadUserDetail(); else refreshWallet();
    }

    /** Shows the member's bound card, or the bind row with empty card lines when none is bound. */
    public final void refreshWallet() {
        if (!isViewAttached()) return;
        BankcardInfoEntry card = userDetail == null ? null : userDetail.creditCard;
        if (card == null) {
            showProgress();
            getView().showPaymentResult("", "", null);
        } else {
            getView().showErrorView();
            getView().showPaymentResult(card.cardNo, card.bankName, null);
        }
    }

    public void loadUserDetail() {
        UserDetailViewModel model = new UserDetailViewModel(context, PilotApp.isLogin());
        model.loadDetail(new UserDetailListenerAdapter(this, model));
    }

    /** The bind-card row: the card number screen starts the binding. */
    public void loadUnpaidOrder() {
        Intent intent = new Intent(context, CreditcardInputCardNumber.class);
        intent.putExtra("bindSource", 1);
        context.startActivity(intent);
    }

    /** The support-bank link: the bank list in the view's extra layout. */
    public void loadBankCards() {
        Bundle bundle = new Bundle();
        bundle.putInt("support_list_type", 5);
        bundle.putInt("source_type", 1);
        getView().navigateTo(ChooseBankFragment.class, bundle);
    }

    public void loadPromotions() {
        // The title's note button opens the credit card notes.
        context.startActivity(new Intent(context, CreditCardDepictActivity.class));
    }

    public void loadInvitations() {

    }

    public void loadCompanyInfo() {

    }

    public void showRechargeDialog() {

    }

    /** Shows the view's loading state while a request is out. */
    public final void showProgress() {
        if (isViewAttached()) getView().showLoading();
    }
}
