/*
 * Adapter of the invoice history list, whose rows are swipe rows: a content part as wide as the
 * screen, with a delete part to its right. The public invoiceItems list is the data source and may
 * be replaced from outside, after which notifyDataSetChanged is needed. Each bind attaches a fresh
 * InvoiceItemDeleteClickListener carrying that row's entry to the delete part.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.widget.SwipeLayout;
import com.lorvalix.biz.mine.invoice.mode.InvoiceItemInfo;

import java.util.ArrayList;
import java.util.List;

public final class InvoiceItemAdapter extends BaseAdapter {
    /**
     * The list is public and replaceable. getCount treats null as empty, but getItem and getView
     * need it to be non-null.
     */
    public List<InvoiceItemInfo> invoiceItems = new ArrayList<InvoiceItemInfo>();
    Context context;

    static {
        ELibrary.getLibrary().i1("NTg3");
    }

    public InvoiceItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return invoiceItems == null ? 0 : invoiceItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return invoiceItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The entry's own id is used, so an id stays with its entry when the list is reordered. A
        // null list gives 0.
        return this.invoiceItems != null ? this.invoiceItems.get(position).id : 0L;
    }

    public static final class InvoiceItemViewHolder {
        RelativeLayout layout;
        TextView countView;
        TextView titleView;
        TextView priceView;
        TextView dateView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        InvoiceItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.invoice_list_item, parent, false);
            holder = new InvoiceItemViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.invoice_item_status);
            holder.priceView = (TextView) convertView.findViewById(R.id.invoice_item_amount);
            holder.dateView = (TextView) convertView.findViewById(R.id.invoice_item_time);
            holder.countView = (TextView) convertView.findViewById(R.id.invoice_item_type);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.item_right);
            convertView.setTag(holder);
        } else {
            holder = (InvoiceItemViewHolder) convertView.getTag();
        }
        // The content fills the row; the delete part is as wide as the swipe list's menu.
        convertView.findViewById(R.id.item_left).setLayoutParams(new LinearLayout.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels, LinearLayout.LayoutParams.MATCH_PARENT));
        // Outside a SwipeLayout the delete part gets width 0, so it cannot be seen.
        int menuWidth = parent instanceof SwipeLayout ? ((SwipeLayout) parent).rightWidth : 0;
        holder.layout.setLayoutParams(new LinearLayout.LayoutParams(menuWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        InvoiceItemInfo info = invoiceItems.get(position);
        holder.titleView.setText(info.invoiceStatusDesc);
        holder.priceView.setText(info.invoiceAmount);
        holder.dateView.setText(info.invoiceTime);
        // A null invoiceType shows as empty text instead of "null".
        holder.countView.setText(info.invoiceType == null ? "" : String.valueOf(info.invoiceType));
        // The listener is set on every bind, so a recycled row deletes the entry it now shows and
        // not the one it showed before.
        holder.layout.setOnClickListener(new InvoiceItemDeleteClickListener(this, info));
        return convertView;
    }
}
