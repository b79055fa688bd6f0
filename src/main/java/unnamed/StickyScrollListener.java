/*
 * Scrolls the sticky-header contacts list to the position reported for a tapped header.
 */
package unnamed;

import com.ixratia.ucar.activity.flight.ContactsSelectActivity;
import com.ixratia.ucar.third.stickylistheaders.StickyListHeadersListView;

public final class StickyScrollListener implements StickyListHeadersListView.OnHeaderClickListener {

    final ContactsSelectActivity activity;

    public StickyScrollListener(ContactsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHeaderClick(int position) {
        // Scrolls smoothly to the given position instead of jumping there.
        ContactsSelectActivity.getStickyListView(activity).smoothScrollToPosition(position);
    }
}
