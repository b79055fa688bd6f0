package unnamed;

import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.company.activity.EnterpriseCreditCardDepictActivity;
import com.lorvalix.biz.mine.company.mode.CompanyMemInfo;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

/**
 * Presenter for company info. companyMemInfo, context and companyId are public fields that
 * collaborators read and write directly.
 */
public final class CompanyInfoPresenter<V extends WalletView> extends WalletBasePresenter<V> {
    static {
        ELibrary.getLibrary().i1("NTMx");
    }

    public CompanyMemInfo companyMemInfo;
    public Context context;
    public String companyId;

    public CompanyInfoPresenter(Context context) {
        super(context);
        // Keeps its own reference to the same context it passes to the superclass.
        this.context = context;
    }

    @Override
    public final void loadUserDetail() {
    }

    /** With the member info at hand: the bound-card layout when a card is bound, else the bind row. */
    public final void createViews() {
        if (companyMemInfo != null && "1".equals(companyMemInfo.isBindCard)) {
            getView().showErrorView();
        } else {
            showProgress();
        }
    }

    /** The bind row: the card number screen binds a card for this company (pay mode 3). */
    @Override
    public final void loadUnpaidOrder() {
        Intent intent = new Intent(context, CreditcardInputCardNumber.class);
        intent.putExtra("bindSource", 1);
        intent.putExtra("payMode", 3);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }

    @Override
    public final void loadBankCards() {
        super.loadBankCards();
    }

    @Override
    public final void loadInvitations() {
    }

    @Override
    public final void loadCompanyInfo() {
    }

    /** The title's note button opens the company card notes. */
    @Override
    public final void loadPromotions() {
        context.startActivity(new Intent(context, EnterpriseCreditCardDepictActivity.class));
    }

    @Override
    public final void showRechargeDialog() {
    }

    @Override
    public final void initContent() {
    }
}
