package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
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
    private int limit = 0;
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
        // Starts with an empty BaseCityInfo, so the field is non-null before setCityInfo is
        // called.
        this.cityInfo = new BaseCityInfo();
    }

    public void setCityInfo(BaseCityInfo cityInfo) {
        
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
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
