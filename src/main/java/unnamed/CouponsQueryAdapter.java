/*
 * Lists coupons in rows inflated from a layout resource and cached in a ViewHolder. setCoupons
 * replaces the contents. getView fills in the amount, uses the first line of the description as
 * the title and lists the remaining non-blank lines below it. Each row's click targets get new
 * listeners that capture that row's coupon and reach the MyUserCoupons screen through mContext,
 * either to open the coupon or, from the delete area, to confirm deletion or explain why it cannot
 * be deleted.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.ArrayList;

public final class CouponsQueryAdapter extends ArrayAdapter<CouponsEntry> {
    /**
     * Package-visible so the click listeners can reach the hosting screen; each listener checks
     * that it is a MyUserCoupons before using it.
     */
    Context mContext;

    static {
        ELibrary.getLibrary().i1("Nzk4");
    }

    public CouponsQueryAdapter(final Context mContext) {
        // Resource 0 is passed because getView inflates its own layout and never falls back to
        // ArrayAdapter's default view.
        super(mContext, 0);
        this.mContext = mContext;
    }

    public final void setCoupons(final ArrayList<CouponsEntry> list) {
        // clear and addAll each notify observers unless notifyOnChange has been turned off; a null
        // list only empties the adapter.
        clear();
        if (list != null) {
            addAll(list);
        }
    }

    @Override
    public final long getItemId(final int n) {
        // Ids are positions, so they shift whenever the coupons are replaced.
        return n;
    }

    @Override
    public final View getView(final int n, View convertView, final ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.coupons_query_item, viewGroup, false);
            holder = new ViewHolder();
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.coupon_item_layout);
            holder.titleView = (TextView) convertView.findViewById(R.id.coupon_title);
            holder.valueView = (TextView) convertView.findViewById(R.id.coupon_amount);
            holder.rowOne = (LinearLayout) convertView.findViewById(R.id.coupon_desc_rows);
            holder.rowTwo = (LinearLayout) convertView.findViewById(R.id.coupon_limit_rows);
            holder.badgeLayout = (RelativeLayout) convertView.findViewById(R.id.coupon_delete_layout);
            holder.labelView = (TextView) convertView.findViewById(R.id.coupon_label);
            holder.statusView = (TextView) convertView.findViewById(R.id.coupon_status);
            holder.noteView = (TextView) convertView.findViewById(R.id.coupon_note);
            holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.coupon_detail_layout);
            holder.footerView = (TextView) convertView.findViewById(R.id.coupon_detail_text);
            // The holder is stored in the tag, so a recycled row skips every findViewById call.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CouponsEntry entry = getItem(n);
        holder.valueView.setText(entry.getAmount());
        // The first line of the description is the title; the other lines are listed below it.
        String desc = entry.getCouponDesc() == null ? "" : entry.getCouponDesc().trim();
        // The search runs on the trimmed text, so leading newlines never produce an empty title;
        // for example "10 off\nmin 50\n\nweekdays" gives the title "10 off".
        int lineEnd = desc.indexOf('\n');
        holder.titleView.setText(lineEnd < 0 ? desc : desc.substring(0, lineEnd));
        // Splits the same trimmed text; for the example above it lists "min 50" and "weekdays" and
        // nothing for the empty line.
        addCouponItem(entry, holder.rowOne);
        // These views are hidden on every bind, so a recycled row never shows them.
        holder.rowTwo.setVisibility(View.GONE);
        holder.labelView.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.GONE);
        holder.noteView.setVisibility(View.GONE);
        // New listeners are made on each bind so they hold this position's coupon, not the one a
        // recycled row showed before.
        holder.rootLayout.setOnClickListener(new CouponShowClickListener(this, entry));
        holder.footerLayout.setOnClickListener(new CouponDetailClickListener(this, entry));
        // A coupon without an id cannot be deleted on the server, so only the notice is shown.
        if (TextUtils.isEmpty(entry.getCashCouponId())) {
            // TextUtils.isEmpty treats a null id and an empty id alike.
            holder.badgeLayout.setOnClickListener(new CouponCannotDeleteClickListener(this));
        } else {
            holder.badgeLayout.setOnClickListener(new CouponDeleteClickListener(this, entry));
        }
        return convertView;
    }

    /**
     * One text row per string, replacing the layout's earlier rows; the layout hides when there are none.
     */
    private void addStringItems(final ArrayList<String> list, final LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        for (String item : list) {
            // Plain TextViews with default styling, created anew on every bind.
            TextView textView = new TextView(mContext);
            textView.setText(item);
            linearLayout.addView(textView);
        }
        linearLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Lists the description lines after the first (the title) in the layout.
     */
    private void addCouponItem(final CouponsEntry couponsEntry, final LinearLayout linearLayout) {
        ArrayList<String> lines = new ArrayList<String>();
        String desc = couponsEntry.getCouponDesc() == null ? "" : couponsEntry.getCouponDesc().trim();
        // split drops trailing empty strings but keeps inner ones, which the trim check skips.
        // Text without a newline gives a single part, so nothing is listed.
        String[] parts = desc.split("\n");
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].trim().length() > 0) {
                lines.add(parts[i].trim());
            }
        }
        addStringItems(lines, linearLayout);
    }

    /**
     * Caches a row's views in its tag so findViewById runs only when the row is first inflated.
     */
    static final class ViewHolder {
        RelativeLayout rootLayout;

        TextView titleView;

        TextView valueView;

        LinearLayout rowOne;

        LinearLayout rowTwo;

        RelativeLayout badgeLayout;

        TextView labelView;

        TextView statusView;

        TextView noteView;

        LinearLayout footerLayout;

        TextView footerView;
    }
}
