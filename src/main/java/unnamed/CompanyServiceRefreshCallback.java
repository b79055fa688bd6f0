/*
 * Receives the company chosen in the company list and makes it the service page's current company.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.company.activity.CompanyServiceActivity;
import com.lorvalix.biz.mine.company.mode.CompanyInfo;

public final class CompanyServiceRefreshCallback implements ResultCallback {
    final CompanyServiceActivity activity;

    public CompanyServiceRefreshCallback(CompanyServiceActivity activity) {
        this.activity = activity;
    }

    static {
        ELibrary.getLibrary().i1("NTE5");
    }

    @Override
    public final void onResult(Object obj) {
        // A company picked in the list becomes the current one and its member info is loaded.
        if (obj instanceof CompanyInfo) {
            // Anything that is not a CompanyInfo, null included, is ignored. The three steps match
            // those CompanyInfoListCallback runs after a load, keeping the page consistent.
            CompanyServiceActivity.setCurrentCompany(activity, (CompanyInfo) obj);
            CompanyServiceActivity.updateCompanyInfo(activity, (CompanyInfo) obj);
            activity.loadMemberInfo((CompanyInfo) obj);
        }
    }
}
