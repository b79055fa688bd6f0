/*
 * A callback for a company list reply on the company service page; both outcomes return false
 * without reading the reply or touching the activity.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.company.activity.CompanyServiceActivity;
import com.lorvalix.biz.mine.company.mode.CompanyInfo;

import java.util.ArrayList;

public final class CompanyServiceListCallback extends MapiCallback<HttpMapiResponse<ArrayList<CompanyInfo>>> {

    final CompanyServiceActivity activity;

    public CompanyServiceListCallback(CompanyServiceActivity activity) {
        this.activity = activity;
    }

    static {
        ELibrary.getLibrary().i1("NTE2");
    }

    @Override
    public final boolean success(HttpMapiResponse<ArrayList<CompanyInfo>> result) {
        // The list is not read here; CompanyInfoListCallback is the callback that stores and shows
        // companies.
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
