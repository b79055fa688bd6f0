package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.mode.InvoiveOrderItemInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Resource id 0 is passed to ArrayAdapter, so its default row inflation must not be relied on;
 * getView is overridden.
 */
public final class InvoiceOrderItemAdapter extends ArrayAdapter {
    private Context context;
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
        return null;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    private static boolean checkText(String str) {
        return false;
    }

    @Override
    public final Object getItem(int i) {
        // Routes through getOrderItem, so both return the same object for a position.
        return getOrderItem(i);
    }

    @Override
    public final long getItemId(int i) {
        // Item ids are positions, so an id shifts when items are inserted or removed before it.
        return (long) i;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    public final void setItems(ArrayList<InvoiveOrderItemInfo> arrayList) {
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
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
