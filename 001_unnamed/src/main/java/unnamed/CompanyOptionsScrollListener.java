package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;

/**
 * Scroll listener bound to one CompanyOptionsMngActivity, fixed at construction.
 */
public final class CompanyOptionsScrollListener implements AbsListView.OnScrollListener {
    final CompanyOptionsMngActivity activity;

    static {
        // Runs once, before the first instance exists; a throw here fails the class.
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
    }
}
