/*
 * Handles the reply to the first request for cost centers on CompanyOptionsMngActivity. It clears
 * the loading flag, then either hands the options to showOptionList or, when there are none,
 * empties the adapter and shows one of two empty states. A failure shows the no-information state.
 * Unlike CostCenterCallback, it leaves the list footer alone.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;


import com.edog.ELibrary;
import com.lorvalix.order.companyoptions.mode.OptionData;

import java.util.ArrayList;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;
import com.lorvalix.order.companyoptions.mapi.CostCenter.CostCenterResponse;

public final class CostCenterCallbackWithFlag extends MapiCallback<HttpMapiResponse<CostCenterResponse>> {
    final CompanyOptionsMngActivity activity;

    /**
     * Passed unchanged to showOptionList and read nowhere else in this class.
     */
    final boolean silent;

    static {
        ELibrary.getLibrary().i1("OTk4");
    }

    public CostCenterCallbackWithFlag(CompanyOptionsMngActivity activity, boolean flag) {
        this.activity = activity;
        this.silent = flag;
    }

    @Override
    public final boolean isShowLoading() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<CostCenterResponse> response) {
        // The first page: the options found, or a note that there are none (for the typed text).
        CompanyOptionsMngActivity.setLoading(activity, false);
        // Null content and an empty list lead to the same branch.
        ArrayList<OptionData> options = response.getContent() == null ? null : response.getContent().getCostCenters();
        if (options == null || options.isEmpty()) {
            if (CompanyOptionsMngActivity.getOptionAdapter(activity) != null) {
                // Clearing drops rows from an earlier reply so they do not show under the empty
                // notice.
                CompanyOptionsMngActivity.getOptionAdapter(activity).clear();
            }
            // The trimmed box text picks the notice: "  " counts as empty and gives showNoInfo,
            // while "ab" gives showNoSearchResult.
            if (TextUtils.isEmpty(CompanyOptionsMngActivity.getSearchEditText(activity).getText().toString().trim())) {
                CompanyOptionsMngActivity.showNoInfo(activity);
            } else {
                CompanyOptionsMngActivity.showNoSearchResult(activity);
            }
        } else {
            CompanyOptionsMngActivity.getEmptyLayout(activity).setVisibility(View.GONE);
            CompanyOptionsMngActivity.showOptionList(activity, options, silent);
        }
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object obj) {
        CompanyOptionsMngActivity.setLoading(activity, false);
        CompanyOptionsMngActivity.showNoInfo(activity);
        return false;
    }
}
