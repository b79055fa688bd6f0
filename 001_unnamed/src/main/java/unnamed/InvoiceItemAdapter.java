package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.mode.InvoiceItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for invoice list rows, backed by the public invoiceItems list.
 */
public final class InvoiceItemAdapter extends BaseAdapter {
    /**
     * Public and mutable, so other classes can replace or edit the list directly.
     */
    public List<InvoiceItemInfo> invoiceItems = new ArrayList<InvoiceItemInfo>();
    Context context;

    static {
        ELibrary.getLibrary().i1("NTg3");
    }

    public InvoiceItemAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The id comes from the item's own id field, not its position. The position has to be in
        // range or get throws. A null list gives 0.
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
        return null;
    }
}
