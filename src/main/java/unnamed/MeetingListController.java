/*
 * BaseAdapter over the public items list; count, lookup and row text all read that list directly.
 * A caller that changes items must therefore notify the adapter itself. Rows use the platform's
 * one-line layout, with the item name in text1.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvalix.biz.mine.wallet.activity.InvitationListActivity;
import com.lorvalix.biz.mine.wallet.mode.InvitationListMeetingItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the meeting invitation list, one line per invitation.
 */
public final class MeetingListController extends BaseAdapter {
    final InvitationListActivity activity;
    public final List<InvitationListMeetingItemInfo> items = new ArrayList<InvitationListMeetingItemInfo>();

    public MeetingListController(InvitationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public InvitationListMeetingItemInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when rows are inserted or removed above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated against the parent but not attached, because the ListView adds
            // it itself. Recycled rows skip this step and only get new text.
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).name);
        return convertView;
    }
}
