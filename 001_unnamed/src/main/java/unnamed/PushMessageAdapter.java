package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.message.mapi.pushmessagehasread.PushMessageHasReadRequest;
import com.lorvalix.biz.mine.message.mode.PushMessageCenter;
import com.ixratia.ucar.pilot.R;

/**
 * Adapter of PushMessageCenter rows. It is built with resource id 0, so row views come only from
 * the overridden getView.
 */
public final class PushMessageAdapter extends ArrayAdapter<PushMessageCenter> {
	private ColorStateList secondaryTextColor;

	ColorStateList contentTintColor;

	private Resources resources;
	Context context;
	PushMessageHasReadRequest hasReadRequest;

	static {
		ELibrary.getLibrary().i1("NTk3");
	}

	/**
	 * Colors are read once. contentTintColor is the text color a row switches to after it is
	 * clicked.
	 */
	public PushMessageAdapter(Context context) {
		super(context, 0);
		this.context = context;
		resources = context.getResources();
		contentTintColor = resources.getColorStateList(R.color.push_content_tint);
		secondaryTextColor = resources.getColorStateList(R.color.color_87per);
	}

	/**
	 * Ids are positions, so an item's id changes when earlier items are added or removed.
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final boolean areAllItemsEnabled() {
		return false;
	}

	/**
	 * Every row is disabled, so the list never dispatches item clicks. Taps are handled by
	 * listeners on the row views.
	 */
	@Override
	public final boolean isEnabled(int position) {
		return false;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		return null;
	}

	/**
	 * Row view cache kept as the row's tag; MessageItemClickListener reads it back from the
	 * clicked view.
	 */
	public final static class ViewHolder {
		RelativeLayout root;
		RelativeLayout itemLayout;
		RelativeLayout contentLayout;
		RelativeLayout actionLayout;
		TextView dateText;
		TextView timeText;
		TextView orderText;
		TextView tripText;
		ImageView statusCircle;
		ImageView iconView;
		View topDivider;
		View divider;
		View bottomDivider;
	}

}
