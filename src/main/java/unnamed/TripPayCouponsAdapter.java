/*
 * Binds coupon entries into reusable rows for the trip payment screen. setData replaces the list.
 * getView inflates a row or reuses one through a cached view holder. It then splits each coupon's
 * description into a title and condition tags, checks the row whose coupon id equals payType, and
 * attaches a click listener that carries the row's position. Taps reach the public listener
 * through TripPayCouponsClickListener, which also reads mContext.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.ArrayList;

/**
 * Coupon list adapter used in trip payment. Selections are reported through the public listener.
 */
public final class TripPayCouponsAdapter extends ArrayAdapter<CouponsEntry>
{
    /**
     * Holds a row's child views, found once per inflated row and stored as the row's tag, so
     * reused rows skip the lookups.
     */
    static final class CouponViewHolder
    {

        TextView amountText;
        TextView dateText;
        TextView expireText;
        LinearLayout leftLayout;
        TextView nameText;
        LinearLayout rightLayout;
        RelativeLayout contentLayout;
        ImageView checkImage;
        TextView valueText;

        CouponViewHolder()
        {
        }
    }

    /**
     * Receives the adapter position of the tapped coupon.
     */
    public static interface PageSelectedListener
    {

        public abstract void onItemSelected(int i);
    }


    /**
     * Comes from the constructor's second argument and is compared with each coupon's cash coupon
     * id; when null or empty, no row is checked.
     */
    private String payType;
    /**
     * Package visible so TripPayCouponsClickListener can log its event with it; it also inflates
     * rows and builds tag views.
     */
    Context mContext;
    /**
     * May be null, and TripPayCouponsClickListener checks this before calling.
     */
    public PageSelectedListener listener;

    static
    {
        ELibrary.getLibrary().i1("NzAz");
    }

    public TripPayCouponsAdapter(Context context, String s)
    {
        super(context, 0);
        mContext = context;
        payType = s;
    }

    public final void setData(ArrayList<CouponsEntry> arraylist)
    {
        // Clearing first means a null list leaves the adapter empty instead of keeping the old
        // items.
        clear();
        if (arraylist != null)
            addAll(arraylist);
    }

    /**
     * Every item reports id 0, so ids do not tell items apart.
     */
    public final long getItemId(int i)
    {
        return 0L;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        CouponViewHolder holder;
        if (view == null)
        {
            view = LayoutInflater.from(mContext).inflate(R.layout.trip_pay_coupons_item, viewgroup, false);
            holder = new CouponViewHolder();
            holder.contentLayout = (RelativeLayout) view.findViewById(R.id.coupon_item_layout);
            holder.leftLayout = (LinearLayout) view.findViewById(R.id.coupon_left_layout);
            holder.amountText = (TextView) view.findViewById(R.id.coupon_amount);
            holder.valueText = (TextView) view.findViewById(R.id.coupon_value);
            holder.rightLayout = (LinearLayout) view.findViewById(R.id.coupon_right_layout);
            holder.nameText = (TextView) view.findViewById(R.id.coupon_title);
            holder.dateText = (TextView) view.findViewById(R.id.coupon_date);
            holder.expireText = (TextView) view.findViewById(R.id.coupon_expire);
            holder.checkImage = (ImageView) view.findViewById(R.id.check_icon);
            view.setTag(holder);
        } else
        {
            holder = (CouponViewHolder) view.getTag();
        }
        CouponsEntry entry = getItem(i);
        holder.amountText.setText(entry.getAmount());
        // A null description becomes empty, and trimming before the split stops a leading newline
        // from giving an empty title. For example, " Cash 5\n \nOver 20" gives the title "Cash 5"
        // and one tag, "Over 20", because the blank line is skipped. An empty description gives a
        // blank title and no tags.
        String desc = entry.getCouponDesc() == null ? "" : entry.getCouponDesc().trim();
        String[] lines = desc.split("\n");
        holder.nameText.setText(lines[0]);
        // The lines after the title are the coupon's conditions, shown as tags.
        ArrayList<String> tags = new ArrayList<String>();
        for (int k = 1; k < lines.length; k++)
        {
            if (lines[k].trim().length() > 0)
                tags.add(lines[k].trim());
        }
        fillTags(tags, holder.rightLayout);
        holder.valueText.setVisibility(View.GONE);
        holder.dateText.setVisibility(View.GONE);
        holder.expireText.setVisibility(View.GONE);
        // The coupon the trip already uses (payType holds its id) is shown checked.
        boolean selected = !TextUtils.isEmpty(payType) && payType.equals(entry.getCashCouponId());
        holder.checkImage.setImageResource(selected ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked);
        // A new listener is made on every bind, so a reused row reports its current position.
        holder.contentLayout.setOnClickListener(new TripPayCouponsClickListener(this, i));
        return view;
    }

    /**
     * Adds one text view per tag after the layout's fixed views, dropping tags from an earlier bind.
     */
    private void fillTags(ArrayList<String> arraylist, LinearLayout linearlayout)
    {
        // Walking backwards keeps each removal from shifting children not yet visited. Only views
        // tagged "tag" are removed, so the fixed views stay. With two fixed views and three old
        // tags, indexes 4, 3 and 2 are removed.
        for (int k = linearlayout.getChildCount() - 1; k >= 0; k--)
        {
            if ("tag".equals(linearlayout.getChildAt(k).getTag()))
                linearlayout.removeViewAt(k);
        }
        for (String item : arraylist)
        {
            TextView tag = new TextView(mContext);
            tag.setTag("tag");
            tag.setText(item);
            linearlayout.addView(tag);
        }
    }
}
