/*
 * Handles taps on list headers in SelectPhoneActivity by smoothly scrolling its list view,
 * obtained through the static getListView accessor, to the tapped header's position.
 */
package unnamed;

import com.ixratia.ucar.activity.login.SelectPhoneActivity;
import com.ixratia.ucar.third.stickylistheaders.StickyListHeadersListView;

public final class PhoneIndexScrollListener implements StickyListHeadersListView.OnHeaderClickListener {
    final SelectPhoneActivity phoneActivity;

    public PhoneIndexScrollListener(SelectPhoneActivity activity) {
        this.phoneActivity = activity;
    }

    @Override
    public final void onHeaderClick(int position) {
        SelectPhoneActivity.getListView(this.phoneActivity).smoothScrollToPosition(position);
    }
}
