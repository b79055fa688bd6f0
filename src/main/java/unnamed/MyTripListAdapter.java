/*
 * Binds trip entries into list rows and wires each row's tap targets. Every row inflates the same
 * layout. The view type is 1 when the entry shows its end point and 0 otherwise, and it decides
 * whether the route line shows the start only or the start and the end. getView caches the row's
 * widgets in a TripListViewHolder stored as the view's tag, resets every text and visibility on
 * each bind, and attaches fresh listeners that carry the current entry. canDelete is shared with
 * TripListDeleteClickListener, which uses it to decide whether deletion is offered.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

import java.util.ArrayList;

public final class MyTripListAdapter extends ArrayAdapter<TripListItemEntry> {
	/**
	 * Also read by the row listeners, which test its type to pick the activity they call.
	 */
	Context context;

	static {
		ELibrary.getLibrary().i1("NzAy");
	}

	// Whether a trip in the given status may be deleted.
	static boolean canDelete(int status) {
		// Returns true only for 5100, 5200, 7100, 7200 and 7300, and both case groups give the
		// same answer. For example, canDelete(7200) is true, while canDelete(5300) falls to
		// default and is false.
		boolean result = false;
		switch (status) {
			case 5100:
			case 5200:
			case 7100:
				result = true;
				break;
			case 7200:
			case 7300:
				result = true;
				break;
			default:
				break;
		}
		return result;
	}

	public MyTripListAdapter(Context context) {
		super(context, 0);
		this.context = context;
	}

	public final void setData(ArrayList<TripListItemEntry> arraylist)
	{
		// Clearing first makes this a full replace; a null list leaves the adapter empty.
		clear();
		if (arraylist != null) {
			addAll(arraylist);
		}
	}

	public final void clearData() {
		clear();
	}

	/** Appends a page of trips after the rows already shown. */
	public final void addItems(ArrayList<TripListItemEntry> items) {
		addAll(items);
	}

	public final int getViewTypeCount() {
		// Must stay at 2 because getItemViewType returns only 0 or 1, and the list keeps a
		// separate recycling pool for each type.
		return 2;
	}

	/**
	 * Boolean.TRUE.equals treats a null flag as false, so such entries get type 0.
	 */
	public final int getItemViewType(int position) {
		// Trips that show their destination use the route row; the others show only the start.
		return Boolean.TRUE.equals(getItem(position).getIsShowEndPoint()) ? 1 : 0;
	}

	public final long getItemId(int position) {
		// Ids are positions, so they change whenever rows are added, cleared or replaced.
		return position;
	}

	public final View getView(int position, View convertview, ViewGroup viewgroup)
	{
		TripListViewHolder holder;
		if (convertview == null) {
			// The row is inflated against the parent with attachToRoot false, so layout params
			// come from the parent while the list view attaches the row itself.
			convertview = LayoutInflater.from(context).inflate(R.layout.trip_list_item, viewgroup, false);
			holder = new TripListViewHolder();
			holder.layoutTop = (RelativeLayout) convertview.findViewById(R.id.trip_item_top);
			holder.layoutBottom = (RelativeLayout) convertview.findViewById(R.id.trip_item_bottom);
			holder.iconImage = (ImageView) convertview.findViewById(R.id.trip_item_delete);
			holder.titleText = (TextView) convertview.findViewById(R.id.trip_item_title);
			holder.timeText = (TextView) convertview.findViewById(R.id.trip_item_remain);
			holder.dateText = (TextView) convertview.findViewById(R.id.trip_item_time);
			holder.remarkText = (TextView) convertview.findViewById(R.id.trip_item_passenger);
			holder.priceText = (TextView) convertview.findViewById(R.id.trip_item_price);
			holder.driverText = (TextView) convertview.findViewById(R.id.trip_item_driver);
			holder.phoneText = (TextView) convertview.findViewById(R.id.trip_item_phone);
			holder.statusText = (TextView) convertview.findViewById(R.id.trip_item_status);
			holder.orderText = (TextView) convertview.findViewById(R.id.trip_item_pay_state);
			holder.routeText = (TextView) convertview.findViewById(R.id.trip_item_route);
			holder.arrowImage = (ImageView) convertview.findViewById(R.id.trip_item_red_point);
			convertview.setTag(holder);
		} else {
			holder = (TripListViewHolder) convertview.getTag();
		}
		TripListItemEntry entry = getItem(position);
		holder.titleText.setText(entry.getSubTitle());
		holder.dateText.setText(entry.getTime());
		holder.statusText.setText(entry.getStatusDesc());
		holder.orderText.setText(entry.getPayStateDesc());
		// Each visibility is set in both directions because a recycled row may still carry the
		// state of the entry it showed before.
		holder.orderText.setVisibility(TextUtils.isEmpty(entry.getPayStateDesc()) ? View.GONE : View.VISIBLE);
		holder.priceText.setText(entry.getPrice());
		holder.priceText.setVisibility(TextUtils.isEmpty(entry.getPrice()) ? View.GONE : View.VISIBLE);
		holder.remarkText.setText(entry.getPassangerDesc());
		holder.remarkText.setVisibility(TextUtils.isEmpty(entry.getPassangerDesc()) ? View.GONE : View.VISIBLE);
		// The list entry carries no driver, so those fields stay hidden.
		holder.driverText.setVisibility(View.GONE);
		holder.phoneText.setVisibility(View.GONE);
		if (getItemViewType(position) == 1) {
			holder.routeText.setText(entry.getStartPoint() + " - " + entry.getEndPoint());
		} else {
			holder.routeText.setText(entry.getStartPoint());
		}
		// A waiting trip counts down (the list's timer lowers remainSec every second).
		if (entry.getRemainSec() > 0) {
			holder.timeText.setVisibility(View.VISIBLE);
			// Seconds become minutes and seconds: 125 gives 02:05, and 3725 gives 62:05 because
			// minutes are not capped.
			holder.timeText.setText(String.format("%02d:%02d", entry.getRemainSec() / 60, entry.getRemainSec() % 60));
		} else {
			holder.timeText.setVisibility(View.GONE);
		}
		holder.arrowImage.setVisibility(Boolean.TRUE.equals(entry.getIsShowRedPoint()) ? View.VISIBLE : View.GONE);
		// New listeners on every bind tie the row to the entry now shown, not the one a recycled
		// view held before.
		holder.layoutTop.setOnClickListener(new TripListItemClickListener(this, entry));
		holder.layoutBottom.setOnClickListener(new TripListDetailClickListener(this, entry));
		holder.iconImage.setOnClickListener(new TripListDeleteClickListener(this, entry));
		return convertview;
	}

	final class TripListViewHolder {

		RelativeLayout layoutBottom;
		RelativeLayout layoutTop;
		ImageView iconImage;
		TextView titleText;
		TextView timeText;
		TextView dateText;
		TextView remarkText;
		TextView priceText;
		TextView driverText;
		TextView phoneText;
		TextView statusText;
		TextView orderText;
		TextView routeText;
		ImageView arrowImage;

	}
}
