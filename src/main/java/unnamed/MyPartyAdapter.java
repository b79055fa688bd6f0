/*
 * ArrayAdapter whose rows are built in code rather than from a layout resource. Each row is a
 * vertical LinearLayout with a 16sp name line and a 13sp detail line. getView fills in the name,
 * then joins the organizer with a status label from statusText.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalix.biz.mine.wallet.activity.InvitationMyPartyListActivity;
import com.lorvalix.biz.mine.wallet.mode.InvitationListMyPartyItemInfo;

/**
 * Rows of the user's own parties: the party name, then the organizer and the invitation status.
 */
public final class MyPartyAdapter extends ArrayAdapter<InvitationListMyPartyItemInfo> {

    public MyPartyAdapter(InvitationMyPartyListActivity activity) {
        // Resource id 0 is passed because getView builds its own rows and never inflates one.
        super(activity, 0);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // This converts 12dp to pixels; at density 1.5 it gives 18 px, and the int cast
            // truncates any fraction.
            int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
            row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            TextView name = new TextView(getContext());
            name.setTextSize(16);
            name.setTextColor(Color.BLACK);
            row.addView(name);
            TextView detail = new TextView(getContext());
            detail.setTextSize(13);
            row.addView(detail);
        }
        // Child 0 is the name line and child 1 the detail line, in the order they were added
        // above. Recycled rows keep that order.
        InvitationListMyPartyItemInfo info = getItem(position);
        ((TextView) row.getChildAt(0)).setText(info.getPartyName());
        ((TextView) row.getChildAt(1)).setText(info.getOrganizerName() + "  " + statusText(info.getPartyStatus()));
        return row;
    }

    private static String statusText(int status) {
        switch (status) {
            case InvitationListMyPartyItemInfo.INVITAION_STATUS_UNUSED:
                return "可使用";
            case InvitationListMyPartyItemInfo.INVITAION_STATUS_USING:
                return "已邀请";
            case InvitationListMyPartyItemInfo.INVITAION_STATUS_CLOSED:
                return "已关闭";
            // Any other status gives an empty label, so the detail line is then the organizer name
            // followed by two spaces.
            default:
                return "";
        }
    }
}
