package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.mode.ElectronicOrderItemInfo;

/**
 * Adapter for electronic order items. It supplies its own count, items and views.
 */
public final class ElectronicOrderItemAdapter extends ArrayAdapter {
    private Context mContext;

    /**
     * Holds one row's views so a recycled row can skip the lookups.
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

    private static boolean isValidText(String text) {
        return false;
    }

    public ElectronicOrderItemAdapter(Context context) {
        // Resource id 0 is never inflated, because getView is overridden and the base inflation
        // path is not used.
        super(context, 0);
        this.mContext = context;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items shift.
        return position;
    }

    @Override
    public final Object getItem(int position) {
        // Delegates to getOrderItem, so both return the same object.
        return getOrderItem(position);
    }

    public final ElectronicOrderItemInfo getOrderItem(int position) {
        return null;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
