/*
 * Binds a list of AddressListInfo entries to swipeable rows inflated from common_address_item,
 * with the child views of each row cached in a ViewHolder kept as the row's tag. In each row the
 * left part is as wide as the screen and the right part is limit pixels wide. The public type
 * field picks the icon for every row: 1 home, 2 work, anything else a generic icon. The city line
 * falls back to cityInfo.showCityName when an entry has no city. Taps on the left part go to
 * CommonAddressEditListener and taps on the right part go to CommonAddressDeleteListener, each
 * given this adapter and the row position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.AddressListInfo;
import com.lorvalix.base.mode.BaseCityInfo;

import java.util.ArrayList;

/**
 * List adapter for addresses; the list passed in is kept by reference, not copied.
 */
public final class AddressAdapter extends BaseAdapter {
    static {
        ELibrary.getLibrary().i1("NjQ1");
    }

    Activity activity;
    ArrayList<AddressListInfo> addressList;
    private BaseCityInfo cityInfo;
    Context mContext = null;
    /**
     * Width in pixels given to the right part of every row in getView; only the constructor sets
     * it.
     */
    private int limit = 0;
    /**
     * The constructor never sets this, so it stays 0 (the generic icon) until the caller assigns
     * it; getView reads it on each bind, so a new value shows on rows bound after the change.
     */
    public int type;
    /**
     * Both listeners start null; check for null before invoking them.
     */
    public AddressSelectListener selectListener = null;
    public AddressEditListener editListener = null;

    public AddressAdapter(Context ctx, ArrayList<AddressListInfo> addressList, int limit) {
        this.mContext = ctx;
        this.addressList = addressList;
        this.limit = limit;
        // ctx must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) ctx;
        // Starts with an empty BaseCityInfo, so the field is non-null before setCityInfo is
        // called.
        this.cityInfo = new BaseCityInfo();
    }

    /**
     * When any entry has an empty cityName, cityInfo must be non-null, because getView then reads
     * cityInfo.showCityName.
     */
    public void setCityInfo(BaseCityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    @Override
    public int getCount() {
        return addressList == null ? 0 : addressList.size();
    }

    @Override
    public Object getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with attachToRoot false, because the list view adds the row
        // itself; its child views are looked up only once here.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_address_item, parent, false);
            holder = new ViewHolder();
            holder.layoutLeft = (RelativeLayout) convertView.findViewById(R.id.item_left);
            holder.avatar = (ImageView) convertView.findViewById(R.id.address_type_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.address_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.address_detail);
            holder.titleView = (TextView) convertView.findViewById(R.id.address_city);
            holder.icon = (ImageView) convertView.findViewById(R.id.address_edit_icon);
            holder.layoutRight = (RelativeLayout) convertView.findViewById(R.id.item_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The left part fills the row and the delete part is as wide as the list's swipe width.
        holder.layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(
                mContext.getResources().getDisplayMetrics().widthPixels, LinearLayout.LayoutParams.MATCH_PARENT));
        holder.layoutRight.setLayoutParams(new LinearLayout.LayoutParams(limit, LinearLayout.LayoutParams.MATCH_PARENT));
        AddressListInfo info = addressList.get(position);
        if (type == 1) {
            holder.avatar.setImageResource(R.drawable.icon_home);
        } else if (type == 2) {
            holder.avatar.setImageResource(R.drawable.icon_work);
        } else {
            holder.avatar.setImageResource(R.drawable.get_off_address_icon);
        }
        holder.nameView.setText(info.address);
        holder.addressView.setText(info.addressDetail);
        // TextUtils.isEmpty counts both null and "" as missing, so in either case the row shows
        // cityInfo's name instead.
        holder.titleView.setText(TextUtils.isEmpty(info.cityName) ? cityInfo.showCityName : info.cityName);
        // New listeners are set on every bind, so a recycled row never keeps the entry or position
        // it showed before.
        holder.layoutLeft.setOnClickListener(new CommonAddressEditListener(this, info, position));
        holder.layoutRight.setOnClickListener(new CommonAddressDeleteListener(this, position));
        return convertView;
    }

    public interface AddressSelectListener {
        void onSelect(String text);
    }

    public interface AddressEditListener {
        void onEdit(String text);
    }

    /**
     * Caches a row's child views so getView can reuse convertView without looking them up again.
     */
    static final class ViewHolder {
        RelativeLayout layoutLeft;
        ImageView avatar;
        TextView nameView;
        TextView addressView;
        TextView titleView;
        ImageView icon;
        RelativeLayout layoutRight;
    }
}
