/*
 * Backs the family account list. setItems swaps in a new set of items, and getView builds or
 * reuses a row for each position and fills it from that item. Each row caches its views in a
 * ViewHolder kept as the row's tag, so a recycled convertView skips the findViewById lookups. The
 * context kept here is what FamilyAccountItemClickListener uses to open the detail screen.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccountItem;

import java.util.ArrayList;

public final class FamilyAccountListAdapter extends ArrayAdapter<FamilyAccountItem> {
	static {
		ELibrary.getLibrary().i1("NTQy");
	}

	Context context;

	public FamilyAccountListAdapter(Context context) {
		// Resource id 0 gives ArrayAdapter no layout to inflate, so getView has to build rows
		// itself.
		super(context, 0);
		this.context = context;
	}

	@Override
	public final long getItemId(int position) {
		// An item's id is its position, so ids shift when items are removed or reordered.
		return (long) position;
	}

	public final void setItems(ArrayList<FamilyAccountItem> items) {
		// While the flag is off, clear and addAll send no change notice. A null list leaves the
		// adapter empty.
		setNotifyOnChange(false);
		clear();
		if (items != null) {
			addAll(items);
		}
		setNotifyOnChange(true);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.family_account_list_item, parent, false);
			// The byte argument only reaches the private constructor, and its value is not used.
			holder = new ViewHolder((byte) 0);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.family_account_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.family_account_name);
			holder.idText = (TextView) convertView.findViewById(R.id.family_account_id);
			holder.typeText = (TextView) convertView.findViewById(R.id.family_account_trip_id);
			holder.statusText = (TextView) convertView.findViewById(R.id.family_account_amount_id);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.arrow_right);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FamilyAccountItem item = getItem(position);
		holder.avatarImage.setImageResource(R.drawable.account_family_icon);
		holder.nameText.setText(item.getMessage());
		// A null id shows as empty text rather than the word "null".
		holder.idText.setText(item.getFamilyAccountId() == null ? "" : String.valueOf(item.getFamilyAccountId()));
		// The counters are wrapper types and may be absent.
		holder.typeText.setText(item.getAccumulatedOrders() == null ? "0" : String.valueOf(item.getAccumulatedOrders()));
		holder.statusText.setText(item.getAccumulatedConsumption());
		// A new listener is attached on every call, so a recycled row opens the item now at its
		// position, not the one it first showed.
		convertView.setOnClickListener(new FamilyAccountItemClickListener(this, item));
		return convertView;
	}

	/**
	 * Holds the views of one list row.
	 */
	final class ViewHolder {
		ImageView arrowImage;
		TextView idText;
		TextView typeText;
		TextView nameText;
		TextView statusText;
		ImageView avatarImage;

		private ViewHolder() {
		}

		ViewHolder(byte b) {
			this();
		}
	}
}
