/*
 * Handles the list of companies returned for the company service page. The list is stored on the
 * activity; a null or empty list switches the page to the email join fragment. Otherwise one
 * company is chosen, shown, and used to load the member's info.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.company.activity.CompanyServiceActivity;
import com.lorvalix.biz.mine.company.mode.CompanyInfo;

import java.util.ArrayList;

public final class CompanyInfoListCallback extends MapiCallback<HttpMapiResponse<ArrayList<CompanyInfo>>> {

    final CompanyServiceActivity activity;

    public CompanyInfoListCallback(CompanyServiceActivity activity) {
        this.activity = activity;
    }

    static {
        ELibrary.getLibrary().i1("NTE1");
    }

    @Override
    public final boolean success(HttpMapiResponse<ArrayList<CompanyInfo>> result) {
        ArrayList<CompanyInfo> list = result.getContent();
        // Stored before the empty check, so the activity's copy can be null or empty.
        CompanyServiceActivity.setCompanyList(activity, list);
        // No company yet: the page asks for a company email to join one.
        if (list == null || list.isEmpty()) {
            CompanyServiceActivity.showEmailJoinFragment(activity);
            return false;
        }
        // The default company is shown, else the first one.
        CompanyInfo current = list.get(0);
        // The loop does not stop at a match, so with several default entries the last wins; e.g.
        // [A, B default, C default] gives C, and no default keeps A.
        for (CompanyInfo info : list) {
            if (info.isDefault) {
                current = info;
            }
        }
        CompanyServiceActivity.setCurrentCompany(activity, current);
        CompanyServiceActivity.updateCompanyInfo(activity, current);
        activity.loadMemberInfo(current);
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
