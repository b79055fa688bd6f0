package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.company.mode.CompanyMemInfo;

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

    public final void createViews() {
    }

    @Override
    public final void loadUnpaidOrder() {
    }

    @Override
    public final void loadBankCards() {
    }

    @Override
    public final void loadInvitations() {
    }

    @Override
    public final void loadCompanyInfo() {
    }

    @Override
    public final void loadPromotions() {
    }

    @Override
    public final void showRechargeDialog() {
    }

    @Override
    public final void initContent() {
    }
}
