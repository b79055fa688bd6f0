/*
 * Shows the user's drivers in swipeable rows. Each row has a content part as wide as the screen
 * and a delete part as wide as the constructor's selectLimit. getView binds the driver's fields,
 * the hot labels, a service note on the first row, the portrait and, in delete mode, a check box
 * wired to UserDriverSelectListener; the delete part gets a UserDriverDeleteListener for the row's
 * position. setCheckable and setDeleteMode set flags that those listeners also read or write, then
 * redraw.
 */
package unnamed;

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
import com.lorvalix.biz.mine.more.mapi.userdriver.Driver;

import java.util.ArrayList;

/**
 * Adapter over the user's drivers, with flags for checkable mode and delete mode. selectLimit
 * comes from the constructor.
 */
public final class UserDriversAdapter extends BaseAdapter {
    /**
     * Select-all state. setCheckable sets it together with each driver's isSelected, and the
     * select listener clears it when a driver is unchecked in delete mode.
     */
    public boolean isCheckable;
    public boolean isDeleteMode;
    /**
     * Used to inflate rows and read the screen width. The listeners use it to track events and
     * check whether it is MyUserDrivers.
     */
    Context mContext = null;
    /**
     * The caller's list is held, not copied, so outside changes show on the next redraw. A null
     * list counts as empty in getCount.
     */
    public ArrayList<Driver> drivers;
    /**
     * Shown only under the first row. Null or empty hides it.
     */
    public String serverDesc;
    /**
     * Used in getView as the pixel width of each row's delete part.
     */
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
        // Replaces the list without notifyDataSetChanged, so rows change only on the next redraw.
        this.drivers = arrayList;
    }

    public final void removeAll() {
        // Clears the held list in place, so the list object the caller passed in is emptied too.
        if (drivers != null) {
            drivers.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Checks or unchecks every driver (the select-all toggle) and redraws the rows.
     */
    public final void setCheckable(boolean z) {
        this.isCheckable = z;
        // Example: with three drivers, setCheckable(true) marks all three selected, and if delete
        // mode is on, the redraw shows three checked boxes.
        if (drivers != null) {
            for (Driver driver : drivers) {
                driver.isSelected = z;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * In delete mode each row shows its check box.
     */
    public final void setDeleteMode(boolean z) {
        this.isDeleteMode = z;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return drivers == null ? 0 : drivers.size();
    }

    @Override
    public final Object getItem(int i) {
        // getItem returns whatever getDriver returns for the position.
        return getDriver(i);
    }

    private Driver getDriver(int i) {
        // No null check here. It relies on the list view asking only for positions below getCount,
        // which is 0 for a null list.
        return drivers.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position is the id, so ids change whenever drivers changes.
        return (long) i;
    }

    /**
     * Each field is bound to the view whose id is given in getView, for example statusView to
     * driver_check and countView to driver_server_desc.
     */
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
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.user_driver_item, viewGroup, false);
            holder = new ViewHolder();
            holder.headerLayout = (RelativeLayout) view.findViewById(R.id.item_left);
            holder.footerLayout = (RelativeLayout) view.findViewById(R.id.item_right);
            holder.statusView = (TextView) view.findViewById(R.id.driver_check);
            holder.avatarView = (ImageView) view.findViewById(R.id.driver_head);
            holder.titleView = (TextView) view.findViewById(R.id.driver_name);
            holder.subtitleView = (TextView) view.findViewById(R.id.driver_vehicle_no);
            holder.dateView = (TextView) view.findViewById(R.id.driver_vehicle_model);
            holder.startView = (TextView) view.findViewById(R.id.driver_city);
            holder.endView = (TextView) view.findViewById(R.id.driver_labels);
            holder.priceView = (TextView) view.findViewById(R.id.driver_score);
            holder.timeView = (TextView) view.findViewById(R.id.driver_server_times);
            holder.countView = (TextView) view.findViewById(R.id.driver_server_desc);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The content fills the row; the delete part is as wide as the list's swipe width.
        holder.headerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                mContext.getResources().getDisplayMetrics().widthPixels, LinearLayout.LayoutParams.MATCH_PARENT));
        // A selectLimit of 0 gives the delete part no width.
        holder.footerLayout.setLayoutParams(new LinearLayout.LayoutParams(selectLimit, LinearLayout.LayoutParams.MATCH_PARENT));
        Driver driver = getDriver(i);
        holder.titleView.setText(driver.driverName);
        holder.subtitleView.setText(driver.vehicleNo);
        holder.dateView.setText(driver.vehicleModelName);
        holder.startView.setText(driver.cityName);
        holder.priceView.setText(driver.driverScore);
        holder.timeView.setText(driver.serverTimes);
        // Example: labels ["quick", "polite"] show as "quick polite". A null or empty list hides
        // the view, so a recycled row keeps no old labels.
        if (driver.collectDriverHotLabels != null && !driver.collectDriverHotLabels.isEmpty()) {
            holder.endView.setVisibility(View.VISIBLE);
            holder.endView.setText(TextUtils.join(" ", driver.collectDriverHotLabels));
        } else {
            holder.endView.setVisibility(View.GONE);
        }
        // The list's service note shows once, under the first driver.
        if (i == 0 && !TextUtils.isEmpty(serverDesc)) {
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(serverDesc);
        } else {
            holder.countView.setVisibility(View.GONE);
        }
        // The default head is set first, so a recycled row never keeps another driver's portrait,
        // and the default stays when portraitUrl is empty.
        holder.avatarView.setImageResource(R.drawable.icon_driver_self_head);
        if (!TextUtils.isEmpty(driver.portraitUrl)) {
            ImageLoader.getInstance().displayImage(driver.portraitUrl, holder.avatarView);
        }
        // The box's background follows driver.isSelected, so a select-all or a single toggle shows
        // on the next redraw.
        if (isDeleteMode) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setBackgroundResource(driver.isSelected ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked);
            // The listener holds this row's Driver object rather than a position, so it toggles
            // that driver directly.
            holder.statusView.setOnClickListener(new UserDriverSelectListener(this, driver));
        } else {
            holder.statusView.setVisibility(View.GONE);
        }
        // Only the position is kept here, and the driver id is read from drivers when the click
        // happens.
        holder.footerLayout.setOnClickListener(new UserDriverDeleteListener(this, i));
        return view;
    }
}
