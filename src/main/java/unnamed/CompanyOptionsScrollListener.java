/*
 * Asks for the next 100-option page when the last row is in view, the list holds whole pages and
 * no load is running. Before asking, it sets the loading flag and adds the footer.
 */
package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;

public final class CompanyOptionsScrollListener implements AbsListView.OnScrollListener {
    final CompanyOptionsMngActivity activity;

    static {
        ELibrary.getLibrary().i1("OTk1");
    }

    public CompanyOptionsScrollListener(CompanyOptionsMngActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // At the end of a list of full pages (100 each) the next page is asked for, once at a time.
        OptionAdapter adapter = CompanyOptionsMngActivity.getOptionAdapter(activity);
        // For example, 200 options with rows 185 to 199 in view (185 + 15 = 200) loads the next
        // page, while 150 options stops here because 150 % 100 is 50.
        if (adapter == null || adapter.getCount() == 0 || adapter.getCount() % 100 != 0
                || CompanyOptionsMngActivity.isLoading(activity) || firstVisibleItem + visibleItemCount < totalItemCount) {
            return;
        }
        // Set first so later onScroll calls return early until a page callback clears the flag.
        CompanyOptionsMngActivity.setLoading(activity, true);
        CompanyOptionsMngActivity.getOptionListView(activity).addFooterView(CompanyOptionsMngActivity.getLoadingView(activity));
        CompanyOptionsMngActivity.loadMoreOptions(activity);
    }
}
