/*
 * Shows saved passengers as rows with a name, a phone number and a check mark on the selected row.
 * setPassengers replaces the list contents, setSelectedIndex moves the mark and redraws, and
 * getView reuses recycled rows through a view holder kept in each row's tag. Each time a row is
 * bound it gets a new delete listener for that row's entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.PassengerEntry;

import java.util.ArrayList;

/**
 * Passenger list adapter. The fragment field decides which delete path
 * HistoryPassengerDeleteClickListener takes.
 */
public final class HistoryPassengerAdapter extends ArrayAdapter<PassengerEntry>
{
	private Context context;
	/**
	 * -1 means no row is selected.
	 */
	private int selectedPosition = -1;
	BaseFragment fragment;
	private Boolean showHeader;

	static
	{
		ELibrary.getLibrary().i1("MjY4NDM2OTE3");
	}

	public HistoryPassengerAdapter(Context context, boolean flag, BaseFragment basefragment)
	{
		// Passes 0 as the layout resource, because getView is overridden here.
		super(context, 0);
		this.context = context;
		// Boxed once here; callers pass a plain boolean.
		showHeader = Boolean.valueOf(flag);
		fragment = basefragment;
	}

	/**
	 * Clears first, so a null list leaves the adapter empty instead of keeping the old rows.
	 */
	public final void setPassengers(ArrayList<PassengerEntry> arraylist)
	{
		clear();
		if (arraylist != null)
		{
			addAll(arraylist);
		}
	}

	/**
	 * The index is stored as given, so a value that matches no row, such as -1, shows no check
	 * mark.
	 */
	public final void setSelectedIndex(int i)
	{
		selectedPosition = i;
		notifyDataSetChanged();
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		HistoryPassengerViewHolder holder;
		// Only new rows are inflated and looked up. Recycled rows reuse the holder from their tag,
		// so the tag must be set whenever a row is inflated.
		if (view == null)
		{
			view = LayoutInflater.from(context).inflate(R.layout.history_passenger_item, viewgroup, false);
			holder = new HistoryPassengerViewHolder();
			holder.avatarView = (ImageView) view.findViewById(R.id.check_icon);
			holder.nameView = (TextView) view.findViewById(R.id.passenger_item_name);
			holder.phoneView = (TextView) view.findViewById(R.id.passenger_item_phone);
			holder.layout = (RelativeLayout) view.findViewById(R.id.passenger_delete_layout);
			view.setTag(holder);
		} else
		{
			holder = (HistoryPassengerViewHolder) view.getTag();
		}
		PassengerEntry entry = getItem(i);
		holder.nameView.setText(entry.name);
		holder.phoneView.setText(entry.phone);
		// The chosen passenger carries the check mark.
		holder.avatarView.setVisibility(i == selectedPosition ? View.VISIBLE : View.INVISIBLE);
		holder.avatarView.setImageResource(R.drawable.checkbox_checked);
		// A new listener is attached on every bind, so a recycled row deletes the entry it now
		// shows.
		holder.layout.setOnClickListener(new HistoryPassengerDeleteClickListener(this, entry));
		return view;
	}

	/**
	 * Caches a row's child views so that rebinding skips findViewById.
	 */
	static final class HistoryPassengerViewHolder
	{
		ImageView avatarView;
		TextView nameView;
		RelativeLayout layout;
		TextView phoneView;

	}
}
