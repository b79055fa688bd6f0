/*
 * Shows ElectronicAddressEntry items as rows that each hold one TextView with the entry's address.
 * setAddressList replaces the contents. getView inflates a new row or reuses a recycled one, then
 * binds the entry and attaches a click listener for that entry. The listener reads mContext, so
 * the context given to the constructor is what the click handler casts.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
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
        return super.getCount();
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

    /**
     * getItem and getView both go through this cast, so a stored item of another type throws
     * ClassCastException here.
     */
    private ElectronicAddressEntry getAddressEntry(int position) {
        return (ElectronicAddressEntry) super.getItem(position);
    }

    @SuppressWarnings("unchecked")
    public final void setAddressList(ArrayList<ElectronicAddressEntry> list) {
        // clear runs first, so a null list empties the adapter. Example: three rows, then
        // setAddressList(null), gives getCount 0.
        clear();
        if (list != null) {
            addAll(list);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView addressView;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.electronic_address_item, parent, false);
            addressView = (TextView) convertView.findViewById(R.id.address_text);
            // The TextView itself is the tag, so the else branch casts the tag straight back to
            // it.
            convertView.setTag(addressView);
        } else {
            addressView = (TextView) convertView.getTag();
        }
        ElectronicAddressEntry entry = getAddressEntry(position);
        addressView.setText(entry.getAddress());
        // A new listener on every bind, since a recycled row would otherwise keep the entry of its
        // previous position.
        convertView.setOnClickListener(new ElectronicAddressClickListener(this, entry));
        return convertView;
    }
}
