/*
 * Handles taps on list headers in SelectCityActivity by smoothly scrolling its list view, obtained
 * through the static getListView accessor, to the tapped header's position.
 */
package unnamed;

import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.ixratia.ucar.third.stickylistheaders.StickyListHeadersListView;

public final class IndexScrollListener implements StickyListHeadersListView.OnHeaderClickListener {
    final SelectCityActivity cityActivity;

    public IndexScrollListener(SelectCityActivity activity) {
        this.cityActivity = activity;
    }

    @Override
    public final void onHeaderClick(int position) {
        SelectCityActivity.getListView(this.cityActivity).smoothScrollToPosition(position);
    }
}
