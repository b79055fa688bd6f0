/*
 * Builds the rows of the push message list: each row shows a message's date heading, time, title,
 * content and a read or unread marker, and gets click listeners for opening and deleting it. Row
 * views are reused through a ViewHolder kept in the view's tag, and the listeners share the
 * adapter's context, read color and request field.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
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

public final class PushMessageAdapter extends ArrayAdapter<PushMessageCenter> {
	private ColorStateList secondaryTextColor;

	/**
	 * Color for read rows; it is package-visible so that MessageItemClickListener can grey a row
	 * on tap.
	 */
	ColorStateList contentTintColor;

	private Resources resources;
	Context context;
	/**
	 * Holds the latest mark-read request, set by MessageItemClickListener.
	 */
	PushMessageHasReadRequest hasReadRequest;

	static {
		ELibrary.getLibrary().i1("NTk3");
	}

	public PushMessageAdapter(Context context) {
		super(context, 0);
		this.context = context;
		resources = context.getResources();
		contentTintColor = resources.getColorStateList(R.color.push_content_tint);
		secondaryTextColor = resources.getColorStateList(R.color.color_87per);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so ids shift when rows are removed.
		return position;
	}

	@Override
	public final boolean areAllItemsEnabled() {
		// No row is enabled for the list itself, so taps reach only the click listeners set on
		// each row view.
		return false;
	}

	@Override
	public final boolean isEnabled(int position) {
		return false;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A fresh view is inflated and its holder filled once; a recycled view brings its holder
		// back from the tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.push_message_item, parent, false);
			holder = new ViewHolder();
			holder.root = (RelativeLayout) view.findViewById(R.id.message_root);
			holder.dateText = (TextView) view.findViewById(R.id.message_date);
			holder.itemLayout = (RelativeLayout) view.findViewById(R.id.message_item_layout);
			holder.topDivider = view.findViewById(R.id.message_line_top);
			holder.statusCircle = (ImageView) view.findViewById(R.id.message_circle);
			holder.bottomDivider = view.findViewById(R.id.message_line_bottom);
			holder.contentLayout = (RelativeLayout) view.findViewById(R.id.message_content_layout);
			holder.iconView = (ImageView) view.findViewById(R.id.message_icon);
			holder.timeText = (TextView) view.findViewById(R.id.message_time);
			holder.orderText = (TextView) view.findViewById(R.id.message_title);
			holder.tripText = (TextView) view.findViewById(R.id.message_content);
			holder.actionLayout = (RelativeLayout) view.findViewById(R.id.message_action_layout);
			holder.divider = view.findViewById(R.id.message_divider);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		PushMessageCenter item = getItem(position);
		// time is "date time"; the date heads the first message of each day.
		String date = dayOf(item.time);
		// Only the previous row is compared, so each day gets a single heading only when the list
		// is grouped by day; for rows with times "A x" and "A y", the second row hides its
		// heading.
		boolean firstOfDay = position == 0 || !date.equals(dayOf(getItem(position - 1).time));
		holder.dateText.setVisibility(firstOfDay ? View.VISIBLE : View.GONE);
		holder.dateText.setText(date);
		// Drops the date part, so "A x" gives "x"; a time with no space equals its own date and
		// shows an empty time.
		holder.timeText.setText(item.time == null ? "" : item.time.substring(date.length()).trim());
		holder.orderText.setText(item.title);
		holder.tripText.setText(item.content);
		holder.iconView.setImageResource(R.drawable.push_icon);
		// The time line joins the rows: none above the first row, none below the last.
		holder.topDivider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
		holder.bottomDivider.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
		holder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
		// A read message is grey; MessageItemClickListener switches a row to this look on tap.
		if (item.hasRead) {
			holder.orderText.setTextColor(contentTintColor);
			holder.tripText.setTextColor(contentTintColor);
			holder.statusCircle.setBackgroundResource(R.drawable.push_message_circle_grey);
		} else {
			holder.orderText.setTextColor(secondaryTextColor);
			holder.tripText.setTextColor(secondaryTextColor);
			holder.statusCircle.setBackgroundResource(R.drawable.push_message_circle_yellow);
		}
		// New listeners are made on each bind, so a reused view always acts on its current item
		// and position.
		view.setOnClickListener(new MessageItemClickListener(this, item, position));
		// The row's action area (revealed by a swipe) deletes the message.
		holder.actionLayout.setOnClickListener(new DeleteMessageClickListener(this, item));
		return view;
	}

	/**
	 * Returns the text before the first space, the whole string when there is no space, and "" for
	 * null, which keeps the equals call in getView from failing.
	 */
	private static String dayOf(String time) {
		if (time == null) {
			return "";
		}
		int space = time.indexOf(' ');
		return space < 0 ? time : time.substring(0, space);
	}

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
