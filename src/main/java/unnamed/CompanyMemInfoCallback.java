/*
 * Handles the member info reply for one company on the company service page. The info is stored on
 * the activity, then the company and member views are redrawn together.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.company.activity.CompanyServiceActivity;
import com.lorvalix.biz.mine.company.mode.CompanyInfo;
import com.lorvalix.biz.mine.company.mode.CompanyMemInfo;

public final class CompanyMemInfoCallback extends MapiCallback<HttpMapiResponse<CompanyMemInfo>> {

    final CompanyServiceActivity activity;
    /**
     * The company the request was made for; the company view is redrawn with it, even if another
     * company became current meanwhile.
     */
    final CompanyInfo companyInfo;

    public CompanyMemInfoCallback(CompanyServiceActivity activity, CompanyInfo companyInfo) {
        this.activity = activity;
        this.companyInfo = companyInfo;
    }

    static {
        ELibrary.getLibrary().i1("NTE3");
    }

    @Override
    public final boolean success(HttpMapiResponse<CompanyMemInfo> result) {
        // A reply with no content leaves the stored info and the views as they were.
        if (result.getContent() != null) {
            CompanyServiceActivity.setCurrentMemInfo(activity, result.getContent());
            CompanyServiceActivity.updateCompanyInfo(activity, companyInfo);
            CompanyServiceActivity.updateMemInfo(activity, result.getContent());
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
