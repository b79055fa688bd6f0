/*
 * Adapter that turns TripListItemEntry objects into rows of the family_trip_list_item layout.
 * getView inflates a row only when the list has none to recycle, keeps the row's child views in a
 * ViewHolder stored as its tag, and then binds the entry's texts, route, countdown and red point.
 * Rows come in two view types chosen by getItemViewType, so the list recycles rows within each
 * type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

/**
 * Row adapter for trip entries. Row views come from this class's own getView, not from
 * ArrayAdapter's resource.
 */
public final class TripListAdapter extends ArrayAdapter<TripListItemEntry>
{
    private Context context;

    static
    {
        ELibrary.getLibrary().i1("NTQz");
    }

    public TripListAdapter(Context context)
    {
        super(context, 0);
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A null convertView means there is nothing to recycle: inflate once, look up the children
        // once and keep them in the tag. A recycled row skips these lookups and reads the holder
        // back.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.family_trip_list_item, parent, false);
            holder = new ViewHolder();
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.trip_item_top);
            holder.detailLayout = (RelativeLayout) convertView.findViewById(R.id.trip_item_bottom);
            holder.timeView = (TextView) convertView.findViewById(R.id.trip_item_remain);
            holder.categoryView = (TextView) convertView.findViewById(R.id.trip_item_category);
            holder.iconView = (ImageView) convertView.findViewById(R.id.trip_item_red_point);
            holder.titleView = (TextView) convertView.findViewById(R.id.trip_item_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.trip_item_time);
            holder.statusView = (TextView) convertView.findViewById(R.id.trip_item_status);
            holder.remarkView = (TextView) convertView.findViewById(R.id.trip_item_passenger);
            holder.payerView = (TextView) convertView.findViewById(R.id.trip_item_pay_state);
            holder.typeView = (TextView) convertView.findViewById(R.id.trip_item_order_no);
            holder.routeView = (TextView) convertView.findViewById(R.id.trip_item_route);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.trip_item_arrow);
            holder.amountView = (TextView) convertView.findViewById(R.id.trip_item_price);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every value below is set on each call, in both branches where there are two, because a
        // recycled row still shows the previous entry's text and visibility.
        TripListItemEntry entry = getItem(position);
        holder.titleView.setText(entry.getSubTitle());
        holder.dateView.setText(entry.getTime());
        holder.statusView.setText(entry.getStatusDesc());
        holder.payerView.setText(entry.getPayStateDesc());
        holder.amountView.setText(entry.getPrice());
        holder.remarkView.setText(entry.getPassangerDesc());
        holder.typeView.setText(entry.getOrderNo());
        holder.categoryView.setVisibility(View.GONE);
        // Type 1 shows start and end joined by a spaced dash; for example, start A and end B give
        // "A - B". Type 0 shows only the start point.
        if (getItemViewType(position) == 1)
            holder.routeView.setText(entry.getStartPoint() + " - " + entry.getEndPoint());
        else
            holder.routeView.setText(entry.getStartPoint());
        // A positive remaining time shows as minutes and seconds, each at least two digits. For
        // example, 125 gives 02:05, and 3725 gives 62:05, since minutes are not carried into
        // hours. Zero or less hides the view.
        if (entry.getRemainSec() > 0)
        {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(String.format("%02d:%02d", entry.getRemainSec() / 60, entry.getRemainSec() % 60));
        } else
        {
            holder.timeView.setVisibility(View.GONE);
        }
        // Only a true flag shows the red point; false or null hides it.
        holder.iconView.setVisibility(Boolean.TRUE.equals(entry.getIsShowRedPoint()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public final int getViewTypeCount()
    {
        // Must stay above the largest type getItemViewType returns, which is 1.
        return 2;
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Trips that show their destination use the route row; the others show only the start.
        return Boolean.TRUE.equals(getItem(position).getIsShowEndPoint()) ? 1 : 0;
    }

    @Override
    public final long getItemId(int position)
    {
        // The id is the row's position, so a row's id changes when entries are added or removed
        // before it.
        return position;
    }

    /**
     * Holds one row's child views so recycled rows skip findViewById; one instance lives in the
     * tag of each inflated row.
     */
    final class ViewHolder
    {
        RelativeLayout contentLayout;
        RelativeLayout detailLayout;
        TextView timeView;
        TextView categoryView;
        ImageView iconView;
        TextView titleView;
        TextView dateView;
        TextView statusView;
        TextView remarkView;
        TextView payerView;
        TextView typeView;
        TextView routeView;
        ImageView arrowView;
        TextView amountView;

        private ViewHolder()
        {
        }
    }
}
