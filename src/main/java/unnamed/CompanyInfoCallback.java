/*
 * Stores the company member info from a successful response in the presenter's public
 * companyMemInfo field, then has the presenter rebuild its views from that field. A failed request
 * leaves the presenter as it was.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.company.mode.CompanyMemInfo;

/**
 * Handles the company member info response for the presenter held in view.
 */
public final class CompanyInfoCallback extends MapiCallback<HttpMapiResponse<CompanyMemInfo>> {
    static {
        ELibrary.getLibrary().i1("NTMy");
    }

    final CompanyInfoPresenter view;

    public CompanyInfoCallback(CompanyInfoPresenter presenter) {
        this.view = presenter;
    }

    @Override
    public final boolean isShowToast() {
        // Always true for this request.
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<CompanyMemInfo> response) {
        // A null content is stored as well. createViews then takes its bind-row branch, the same
        // as for an unbound card.
        view.companyMemInfo = response.getContent();
        view.createViews();
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object data) {
        return false;
    }
}
