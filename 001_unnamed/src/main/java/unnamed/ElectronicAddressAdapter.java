package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.mode.ElectronicAddressEntry;

import java.util.ArrayList;

/**
 * Adapter for electronic address entries.
 */
public final class ElectronicAddressAdapter extends ArrayAdapter {
    /**
     * Package-private so the click listener can read this context and cast it to the filter
     * activity.
     */
    Context mContext;

    static {
        ELibrary.getLibrary().i1("NTg2");
    }

    public ElectronicAddressAdapter(Context context) {
        // Resource id 0 is never inflated, because getView is overridden.
        super(context, 0);
        this.mContext = context;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        // ArrayAdapter's id is the position, so ids follow row order.
        return super.getItemId(position);
    }

    @Override
    public final Object getItem(int position) {
        return getAddressEntry(position);
    }

    private ElectronicAddressEntry getAddressEntry(int position) {
        return null;
    }

    public final void setAddressList(ArrayList<ElectronicAddressEntry> list) {
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
