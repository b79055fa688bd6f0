/*
 * Backs a list view with the public items list, which callers fill directly. Each row uses the
 * platform's two-line item layout, which is inflated only when there is no recycled row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvalix.biz.mine.wallet.activity.InvitationListActivity;
import com.lorvalix.biz.mine.wallet.mode.InvitationListPartyItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the party invitation list: the party's name over its organizer.
 */
public final class PartyListController extends BaseAdapter {
    final InvitationListActivity activity;
    /**
     * The adapter only reads this list, so after it changes, notifyDataSetChanged is needed for
     * the list view to redraw.
     */
    public final List<InvitationListPartyItemInfo> items = new ArrayList<InvitationListPartyItemInfo>();

    public PartyListController(InvitationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public InvitationListPartyItemInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so a given item's id shifts when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already contains text1 and text2, and both are overwritten below, so no
        // value from its old row remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        InvitationListPartyItemInfo item = items.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.partyName);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.organizerName);
        return convertView;
    }
}
