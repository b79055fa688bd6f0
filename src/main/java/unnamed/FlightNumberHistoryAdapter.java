/*
 * ArrayAdapter for saved flight numbers. refresh clears the rows and reloads the list stored under
 * the flighthistory key through HistoryStorage. Each row shows one number and has a delete area
 * whose FlightHistoryDeleteClickListener receives this adapter and that number. contextOf gives
 * other classes the adapter's context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;

import java.util.List;

public final class FlightNumberHistoryAdapter extends ArrayAdapter<String> {
  private Context context;

  public FlightNumberHistoryAdapter(Context context) {
    super(context, 0);
    this.context = context;
  }

  public final void addAll(List<String> cities) {
    // Adds the entries one at a time while holding the incoming list's lock, so other code that
    // locks the same list can't change it during the loop.
    synchronized (cities) {
      for (String city : cities) {
        super.add(city);
      }
    }
  }

  public static Context contextOf(FlightNumberHistoryAdapter adapter) {
    return adapter.context;
  }

  /** Reloads the saved flight numbers, so the rows match storage after a delete. */
  public final void refresh() {
    clear();
    // The list is read back from storage, so the rows always match what was last saved.
    addAll(HistoryStorage.loadList(context, "flighthistory"));
    notifyDataSetChanged();
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    String city = getItem(position);
    FlightSearchViewHolder viewHolder;
    if (convertView == null) {
      viewHolder = new FlightSearchViewHolder((byte) 0);
      convertView = LayoutInflater.from(context).inflate(R.layout.item_flight_number_history, null);
      viewHolder.titleView = (TextView) convertView.findViewById(R.id.number_text);
      viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.item_right);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (FlightSearchViewHolder) convertView.getTag();
    }
    viewHolder.titleView.setText(city);
    // A new delete listener is set on every bind because a recycled row may now show a different
    // number.
    viewHolder.layout.setOnClickListener(new FlightHistoryDeleteClickListener(this, city));
    return convertView;
  }
}
