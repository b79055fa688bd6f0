package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.mapi.userdriver.Driver;

import java.util.ArrayList;

/**
 * Adapter over the user's drivers, with flags for checkable mode and delete mode. selectLimit
 * comes from the constructor.
 */
public final class UserDriversAdapter extends BaseAdapter {
    public boolean isCheckable;
    public boolean isDeleteMode;
    Context mContext = null;
    public ArrayList<Driver> drivers;
    public String serverDesc;
    private int selectLimit = 0;
    /**
     * Optional. The delete click handler checks it for null before calling it.
     */
    public OnDriverRemoveListener onDriverRemoveListener = null;

    static {
        ELibrary.getLibrary().i1("NjQ4");
    }

    public UserDriversAdapter(Context context, ArrayList<Driver> arrayList, int i) {
        this.mContext = context;
        this.drivers = arrayList;
        this.selectLimit = i;
    }

    /**
     * Receives the row position and that driver's id when the row's delete control is clicked.
     */
    public interface OnDriverRemoveListener {
        void onDriverRemove(int position, String driverId);
    }

    public final void setDrivers(ArrayList<Driver> arrayList) {
    }

    public final void removeAll() {

    }

    public final void setCheckable(boolean z) {

    }

    public final void setDeleteMode(boolean z) {

    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final Object getItem(int i) {
        // getItem returns whatever getDriver returns for the position.
        return getDriver(i);
    }

    private Driver getDriver(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        // The position is the id, so ids change whenever drivers changes.
        return (long) i;
    }

    static final class ViewHolder {
        TextView titleView;
        RelativeLayout headerLayout;
        RelativeLayout footerLayout;
        TextView subtitleView;
        ImageView avatarView;
        TextView dateView;
        TextView startView;
        TextView endView;
        TextView statusView;
        TextView priceView;
        TextView timeView;
        TextView countView;
    }

    @Override
    public final View getView(int i, View view, final ViewGroup viewGroup) {
        return null;
    }
}
