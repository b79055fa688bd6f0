/*
 * Handles the reply to a further-page request for settle centers on CompanyOptionsMngActivity.
 * Both outcomes clear the loading flag and remove the footer that CompanyOptionsScrollListener
 * added; success also appends the page's options to the adapter.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.order.companyoptions.mode.OptionData;

import java.util.ArrayList;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;
import com.lorvalix.order.companyoptions.mapi.SettleCenter.SettleCenterResponse;

public final class SettleCenterCallback extends MapiCallback<HttpMapiResponse<SettleCenterResponse>> {
    final CompanyOptionsMngActivity activity;

    static {
        ELibrary.getLibrary().i1("OTg5");
    }

    public SettleCenterCallback(CompanyOptionsMngActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isShowLoading() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<SettleCenterResponse> response) {
        // A further page: its options join the list, and the loading row goes.
        CompanyOptionsMngActivity.setLoading(activity, false);
        // Also done in failure, so the loading row goes whichever way the request ends.
        CompanyOptionsMngActivity.getOptionListView(activity).removeFooterView(CompanyOptionsMngActivity.getLoadingView(activity));
        ArrayList<OptionData> options = response.getContent() == null ? null : response.getContent().getSettleCenters();
        if (options != null && CompanyOptionsMngActivity.getOptionAdapter(activity) != null) {
            // Appending keeps paging going: 100 options plus a full page of 100 gives 200, still a
            // multiple of 100, so the scroll listener may ask again; a page of 30 gives 130 and
            // stops it.
            CompanyOptionsMngActivity.getOptionAdapter(activity).addAll(options);
        }
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object obj) {
        CompanyOptionsMngActivity.setLoading(activity, false);
        CompanyOptionsMngActivity.getOptionListView(activity).removeFooterView(CompanyOptionsMngActivity.getLoadingView(activity));
        return false;
    }
}
