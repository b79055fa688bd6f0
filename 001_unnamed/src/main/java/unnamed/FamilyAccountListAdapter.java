package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;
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

	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return null;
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
