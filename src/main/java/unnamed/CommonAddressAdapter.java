/*
 * Binds a list of AddressListInfo entries to rows that show a name and a detail line, and gives
 * each row's tap to a CommonAddressClickListener tied to that entry. The listener reaches back
 * through the package-private fragment field. It uses toCityInfo to turn the chosen NormalLocation
 * into the BaseCityInfo it passes on with the selection.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.AddressListInfo;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;

import java.util.ArrayList;

public final class CommonAddressAdapter extends BaseAdapter {
    /**
     * Read by CommonAddressClickListener, which casts it to CommonAddressWidget.
     */
    BaseFragment fragment;
    private Context mContext = null;
    private ArrayList<AddressListInfo> addresses;

    /**
     * Copies fields one for one, and city fills both city_name and showCityName. lat and lng go
     * through Double.parseDouble, so "31.2" becomes 31.2, while a null string throws
     * NullPointerException and a non-numeric one NumberFormatException.
     */
    static BaseCityInfo toCityInfo(NormalLocation location) {
        BaseCityInfo cityInfo = new BaseCityInfo();
        cityInfo.poi_address = location.address;
        cityInfo.poi_name = location.name;
        cityInfo.city_lat = Double.parseDouble(location.lat);
        cityInfo.city_lng = Double.parseDouble(location.lng);
        cityInfo.city_name = location.city;
        cityInfo.snippet = location.snippet;
        cityInfo.district = location.district;
        cityInfo.poiCityCode = location.poiCityCode;
        cityInfo.poiId = location.poiId;
        cityInfo.typeDes = location.typeDes;
        cityInfo.cityId = location.cityId;
        cityInfo.showCityName = location.city;
        return cityInfo;
    }

    @Override
    public final int getCount() {
        // A null list shows as zero rows.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public final Object getItem(int position) {
        // No null or bounds check, so positions must run from 0 to getCount()-1.
        return addresses.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CommonAddressViewHolder holder;
        // Views are looked up only when a row is inflated; recycled rows reuse the holder kept in
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_address_widget_item, parent, false);
            holder = new CommonAddressViewHolder();
            holder.container = (LinearLayout) convertView.findViewById(R.id.address_item_layout);
            holder.nameText = (TextView) convertView.findViewById(R.id.address_name);
            holder.addressText = (TextView) convertView.findViewById(R.id.address_detail);
            convertView.setTag(holder);
        } else {
            holder = (CommonAddressViewHolder) convertView.getTag();
        }
        AddressListInfo info = addresses.get(position);
        holder.nameText.setText(info.address);
        holder.addressText.setText(info.addressDetail);
        // A new listener on each bind keeps the tap tied to the entry this recycled row now shows.
        holder.container.setOnClickListener(new CommonAddressClickListener(this, info));
        return convertView;
    }

    /**
     * The list is kept by reference, not copied.
     */
    public CommonAddressAdapter(BaseFragment fragment, Context context, ArrayList<AddressListInfo> addresses2) {
        this.fragment = fragment;
        this.mContext = context;
        this.addresses = addresses2;
    }

    final static class CommonAddressViewHolder {
        LinearLayout container;
        TextView nameText;
        TextView addressText;
    }

    static {
        ELibrary.getLibrary().i1("OTc5");
    }

}
