/*
 * Shows invoice preset entries as list rows: getView inflates or reuses a row, fills its text
 * fields from the entry at that position and binds new edit and delete listeners to that entry.
 * The listeners reach the hosting screen through the activity field. The edit listener removes its
 * entry from the activity adapter's items and calls notifyDataSetChanged, so the rows redraw from
 * the shortened list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over invoice preset entries kept in items. The click listeners reach the hosting screen
 * through the activity field.
 */
public final class InvoicePriorSetInfoAdapter extends BaseAdapter {

    private Context context;
    BaseActivity activity;
    public List<InvoicePriorSetData> items;

    // Native library hook for this class
    static {
        ELibrary.getLibrary().i1("NTg4");
    }

    /**
     * The stored context is the application context. The activity is kept separately because the
     * click listeners cast it to InvoicePriorSetInfoActivity.
     */
    public InvoicePriorSetInfoAdapter(BaseActivity activity) {
        this.items = new ArrayList();
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    @Override
    public final int getCount() {
        // A null items counts as zero rows, so the list then asks for no item or view.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so an entry's id drops by one when an earlier entry is removed, as
        // the edit listener does.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        InvoicePriorSetViewHolder holder;
        if (view == null) {
            // Inflated with the activity rather than the application context, so the row takes the
            // activity's theme; passing the parent with attachToRoot false gives layout params
            // without adding the row yet.
            view = LayoutInflater.from(activity).inflate(R.layout.invoice_prior_set_item, viewGroup, false);
            holder = new InvoicePriorSetViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.prior_set_head);
            holder.phoneView = (TextView) view.findViewById(R.id.prior_set_receiver);
            holder.cityView = (TextView) view.findViewById(R.id.prior_set_city);
            holder.addressView = (TextView) view.findViewById(R.id.prior_set_address);
            holder.taxNoView = (TextView) view.findViewById(R.id.prior_set_tax_no);
            holder.bankView = (TextView) view.findViewById(R.id.prior_set_bank);
            holder.accountView = (TextView) view.findViewById(R.id.prior_set_account);
            holder.remarkView = (TextView) view.findViewById(R.id.prior_set_remark);
            view.setTag(holder);
        } else {
            holder = (InvoicePriorSetViewHolder) view.getTag();
        }
        InvoicePriorSetData data = items.get(i);
        holder.nameView.setText(data.invoiceHead);
        // Two spaces separate person and phone; a null in either shows as the text null, since
        // string concatenation writes it that way.
        holder.phoneView.setText(data.receivePerson + "  " + data.receivePhone);
        holder.cityView.setText(data.invoiceCity);
        holder.addressView.setText(data.invoiceAddress);
        bindOptional(holder.taxNoView, data.taxpayerIdentiNumber);
        bindOptional(holder.bankView, data.openBank);
        bindOptional(holder.accountView, data.bankAccount);
        bindOptional(holder.remarkView, data.remark);
        // New listeners on every bind keep a recycled row from acting on the entry it showed
        // before.
        view.findViewById(R.id.prior_set_edit).setOnClickListener(new InvoicePriorSetEditClickListener(this, data));
        view.findViewById(R.id.prior_set_delete).setOnClickListener(new InvoicePriorSetDeleteClickListener(this, data));
        return view;
    }

    /** The optional fields (tax number, bank, account, remark) hide when empty. */
    private static void bindOptional(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the view; the literal string null is still shown, unlike the
        // order item adapter's check.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Row view references for the eight text fields of one preset entry.
     */
    public static final class InvoicePriorSetViewHolder {
        TextView accountView;
        TextView addressView;
        TextView bankView;
        TextView cityView;
        TextView nameView;
        TextView phoneView;
        TextView remarkView;
        TextView taxNoView;
    }
}
