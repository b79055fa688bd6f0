package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

import java.util.ArrayList;

/**
 * Adapter for trip list rows. The delete, detail and item click listeners read its context.
 */
public final class TripListAdapter2 extends ArrayAdapter<TripListItemEntry> {
	Context context;

	static {
		ELibrary.getLibrary().i1("NzAy");
	}

	// Whether a trip in the given status may be deleted.
	static boolean canDelete(int status) {
		boolean result = false;
		// Statuses 5100, 5200, 7100, 7200 and 7300 return true. Any other value, including 0,
		// returns false.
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

	public TripListAdapter2(Context context) {
		super(context, 0);
		this.context = context;
	}

	public final void setData(ArrayList<TripListItemEntry> arraylist)
	{}

	public final void clearData() {
	}

	/** Appends a page of trips after the rows already shown. */
	public final void addItems(ArrayList<TripListItemEntry> items) {
		addAll(items);
	}

	public final int getViewTypeCount() {
		return 2;
	}

	/**
	 * This must stay below getViewTypeCount(), which is 2, so only 0 and 1 are valid.
	 */
	public final int getItemViewType(int position) {
		return 0;
	}

	/**
	 * Ids are positions, so an item's id changes when it moves.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertview, ViewGroup viewgroup)
	{
	   return null;}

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
