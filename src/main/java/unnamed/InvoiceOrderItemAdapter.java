/*
 * Shows a list of invoice orders, one row per InvoiveOrderItemInfo, with a check box that mirrors
 * each order's isChecked flag. setItems replaces the whole list. getView fills a recycled or new
 * row through a view holder stored in the row's tag, and records the row for its position in
 * itemViews. Optional texts are shown only when checkText accepts them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.invoice.mode.InvoiveOrderItemInfo;

import java.util.ArrayList;
import java.util.HashMap;

public final class InvoiceOrderItemAdapter extends ArrayAdapter {
    private Context context;
    /**
     * Maps each position to the last row view drawn for it. The map is emptied by setItems, so
     * entries never outlive the list they came from.
     */
    HashMap<Integer, View> itemViews;

    // Native library hook for this class
    static {
        ELibrary.getLibrary().i1("NTg5");
    }

    public InvoiceOrderItemAdapter(Context context) {
        super(context, 0);
        this.itemViews = new HashMap();
        this.context = context;
    }

    public final InvoiveOrderItemInfo getOrderItem(int i) {
        return (InvoiveOrderItemInfo) super.getItem(i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        InvoiceOrderItemViewHolder holder;
        // A new row is inflated and its holder stored in the tag only once. A recycled row reuses
        // that holder, so a recycled view must come from this adapter.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.invoice_order_item, viewGroup, false);
            holder = new InvoiceOrderItemViewHolder();
            holder.checkBox = (CheckBox) view.findViewById(R.id.invoice_order_check);
            holder.titleView = (TextView) view.findViewById(R.id.invoice_order_start);
            holder.codeView = (TextView) view.findViewById(R.id.invoice_order_end);
            holder.dateView = (TextView) view.findViewById(R.id.invoice_order_time);
            holder.nameView = (TextView) view.findViewById(R.id.invoice_order_passenger);
            holder.statusView = (TextView) view.findViewById(R.id.invoice_order_status);
            holder.amountView = (TextView) view.findViewById(R.id.invoice_order_amount);
            holder.remarkView = (TextView) view.findViewById(R.id.invoice_order_may_amount);
            // The row click (the list's item listener) toggles the order, not the box itself.
            holder.checkBox.setFocusable(false);
            holder.checkBox.setClickable(false);
            view.setTag(holder);
        } else {
            holder = (InvoiceOrderItemViewHolder) view.getTag();
        }
        InvoiveOrderItemInfo item = getOrderItem(i);
        holder.checkBox.setChecked(item.isChecked);
        holder.titleView.setText(item.startAddress);
        // The end address row shows only when the item asks for it and the text passes checkText.
        // Otherwise the row is removed from layout with GONE.
        if (item.isShowEndPoint && checkText(item.endAddress)) {
            holder.codeView.setVisibility(View.VISIBLE);
            holder.codeView.setText(item.endAddress);
        } else {
            holder.codeView.setVisibility(View.GONE);
        }
        holder.dateView.setText(item.orderTime);
        // The phone is appended after a space only when it passes checkText. A name "N" with phone
        // "T" shows "N T", and with phone "null" shows just "N".
        holder.nameView.setText(checkText(item.passengerTel) ? item.passengerName + " " + item.passengerTel : item.passengerName);
        holder.statusView.setText(item.statusDesc);
        // The description and amount are joined with no separator, so "Total: " and "12.5" show as
        // "Total: 12.5".
        holder.amountView.setText(item.orderAmountDesc + item.orderAmount);
        // The second amount line appears only when mayOrderAmount passes checkText.
        if (checkText(item.mayOrderAmount)) {
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText(item.mayOrderAmountDesc + item.mayOrderAmount);
        } else {
            holder.remarkView.setVisibility(View.GONE);
        }
        // The row now shown for this position, for callers that update one row in place.
        itemViews.put(i, view);
        return view;
    }

    /** A text worth showing: neither empty nor the literal "null" a server may send. */
    private static boolean checkText(String str) {
        // A null string counts as empty here, because TextUtils.isEmpty returns true for null.
        return !TextUtils.isEmpty(str) && !"null".equals(str);
    }

    @Override
    public final Object getItem(int i) {
        return getOrderItem(i);
    }

    @Override
    public final long getItemId(int i) {
        // Positions double as ids, so an id means nothing once setItems replaces the list.
        return (long) i;
    }

    @Override
    public final int getCount() {
        return super.getCount();
    }

    @SuppressWarnings("unchecked")
    public final void setItems(ArrayList<InvoiveOrderItemInfo> arrayList) {
        // The row map is emptied before the data, so no row from the old list stays mapped. A null
        // list leaves the adapter empty.
        itemViews.clear();
        clear();
        if (arrayList != null) {
            addAll(arrayList);
        }
    }

    /**
     * Holds the views found once in each inflated row, so getView does not look them up again. The
     * names do not all match the layout ids: codeView shows the end address and remarkView the
     * second amount.
     */
    public final class InvoiceOrderItemViewHolder {
        public CheckBox checkBox;
        TextView codeView;
        TextView dateView;
        TextView nameView;
        TextView remarkView;
        TextView statusView;
        TextView titleView;
        TextView amountView;
    }
}
