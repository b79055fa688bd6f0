/*
 * List adapter for selectable electronic-invoice orders, each an ElectronicOrderItemInfo kept in
 * the ArrayAdapter's own storage. A row is inflated once, and its views are kept in a holder set
 * as the row's tag, so recycled rows are refilled without lookups. The check box only mirrors the
 * item's isChecked flag; toggling is up to whoever handles row clicks.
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
import com.lorvalix.biz.mine.invoice.mode.ElectronicOrderItemInfo;

public final class ElectronicOrderItemAdapter extends ArrayAdapter {
    private Context mContext;

    /**
     * View cache for one row. The field names do not match what the fields show: quantity holds
     * the start address, tax the end address, price the amount description and total the amount.
     */
    public static final class ElectronicOrderItemViewHolder {
        TextView date;
        public CheckBox checkBox;
        TextView name;
        TextView price;
        TextView quantity;
        TextView tax;
        TextView title;
        TextView total;
    }

    static {
        ELibrary.getLibrary().i1("NTg1");
    }

    /** A text worth showing: neither empty nor the literal "null" a server may send. */
    private static boolean isValidText(String text) {
        return !TextUtils.isEmpty(text) && !"null".equals(text);
    }

    public ElectronicOrderItemAdapter(Context context) {
        super(context, 0);
        this.mContext = context;
    }

    @Override
    public final int getCount() {
        return super.getCount();
    }

    /**
     * Ids are plain positions, so an id moves to another order when the list changes.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final Object getItem(int position) {
        return getOrderItem(position);
    }

    /**
     * Every item must be an ElectronicOrderItemInfo; anything else added to the adapter throws
     * ClassCastException here.
     */
    public final ElectronicOrderItemInfo getOrderItem(int position) {
        return (ElectronicOrderItemInfo) super.getItem(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ElectronicOrderItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.electronic_order_item, parent, false);
            holder = new ElectronicOrderItemViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.elec_order_check);
            holder.title = (TextView) convertView.findViewById(R.id.elec_order_no);
            holder.date = (TextView) convertView.findViewById(R.id.elec_order_time);
            holder.name = (TextView) convertView.findViewById(R.id.elec_order_passenger);
            holder.quantity = (TextView) convertView.findViewById(R.id.elec_order_start);
            holder.tax = (TextView) convertView.findViewById(R.id.elec_order_end);
            holder.price = (TextView) convertView.findViewById(R.id.elec_order_amount_desc);
            holder.total = (TextView) convertView.findViewById(R.id.elec_order_amount);
            // The row click (the list's item listener) toggles the order, not the box itself.
            holder.checkBox.setFocusable(false);
            holder.checkBox.setClickable(false);
            convertView.setTag(holder);
        } else {
            holder = (ElectronicOrderItemViewHolder) convertView.getTag();
        }
        ElectronicOrderItemInfo item = getOrderItem(position);
        holder.checkBox.setChecked(item.isChecked);
        // A valid orderNoDesc goes before the number with no space, so "No." and "123" show
        // "No.123". An empty or "null" description shows "123" alone.
        holder.title.setText(isValidText(item.orderNoDesc) ? item.orderNoDesc + item.orderNo : item.orderNo);
        holder.date.setText(item.orderTime);
        // The phone is added after a space only when it is valid: name "A" and tel "138" show "A
        // 138", while an empty or "null" tel shows "A".
        holder.name.setText(isValidText(item.passengerTel) ? item.passengerName + " " + item.passengerTel : item.passengerName);
        holder.quantity.setText(item.startAddress);
        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's state. GONE makes a missing end address take no space.
        if (item.isShowEndPoint && isValidText(item.endAddress)) {
            holder.tax.setVisibility(View.VISIBLE);
            holder.tax.setText(item.endAddress);
        } else {
            holder.tax.setVisibility(View.GONE);
        }
        holder.price.setText(item.orderAmountDesc);
        holder.total.setText(item.orderAmount);
        return convertView;
    }
}
