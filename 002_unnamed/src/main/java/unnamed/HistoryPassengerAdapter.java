package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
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

	public HistoryPassengerAdapter(Context context0, boolean flag, BaseFragment basefragment)
	{
		// Passes 0 as the layout resource, because getView is overridden here.
		super(context0, 0);
		context = context0;
		// Boxed once here; callers pass a plain boolean.
		showHeader = Boolean.valueOf(flag);
		fragment = basefragment;
	}

	public final void setPassengers(ArrayList<PassengerEntry> arraylist)
	{

	}

	public final void setSelectedIndex(int i)
	{

	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		return null;
	}

	static final class HistoryPassengerViewHolder
	{
		ImageView avatarView;
		TextView nameView;
		RelativeLayout layout;
		TextView phoneView;

	}
}
