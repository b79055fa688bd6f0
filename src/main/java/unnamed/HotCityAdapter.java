/*
 * Supplies one button per city in the given list, labelled with the city's showCityName. The
 * adapter reads the caller's list directly on each call rather than a copy. Each bind attaches a
 * HotCityClickListener built from the adapter and the row index. citiesOf and listenerOf give that
 * code, and any other, the list and the current listener without direct field access.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.ixratia.ucar.pilot.R;

import java.util.List;

/**
 * Grid of hot-city buttons; taps are reported through the listener field.
 */
public final class HotCityAdapter extends BaseAdapter {
  private List<City> list;
  private Context context;
  /**
   * The constructor never sets this, so it stays null until a caller assigns it.
   */
  public HotCityAdapter.OnHotCityClickListener listener;

  /**
   * The list is kept by reference, so later changes to it appear after notifyDataSetChanged.
   */
  public HotCityAdapter(Context ct, List<City> list) {
    context = ct;
    this.list = list;
  }

  @Override
  public final int getCount() {
    return list.size();
  }

  @Override
  public final Object getItem(int i) {
    return list.get(i);
  }

  @Override
  public final long getItemId(int i) {
    // The row index is the id, so an id follows the position and not the city if the list order
    // changes.
    return i;
  }

  @Override
  public final View getView(int i, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_city, null);
      HotCityViewHolder holder = new HotCityViewHolder();
      // Only the button is looked up and kept in the holder, because the row shows nothing else.
      holder.cityButton = (Button) convertView.findViewById(R.id.hot_city_name);
      // Every button gets a fixed size from the two dimension resources.
      AbsListView.LayoutParams params = new AbsListView.LayoutParams(
              context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_196px),
              context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_80px));
      holder.cityButton.setLayoutParams(params);
      convertView.setTag(holder);
    }
    HotCityViewHolder holder = (HotCityViewHolder) convertView.getTag();
    // Runs for new and reused views alike, so a recycled button always shows the city at this
    // index.
    holder.cityButton.setText(list.get(i).showCityName);
    // Set on every call, so a reused view reports the city it now shows.
    holder.cityButton.setOnClickListener(new HotCityClickListener(this, i));
    return convertView;
  }

  /**
   * Returns the live list, not a copy, so changes made through it affect this adapter.
   */
  public static List<City> citiesOf(HotCityAdapter adapter) {
    return adapter.list;
  }

  public static HotCityAdapter.OnHotCityClickListener listenerOf(HotCityAdapter adapter) {
    return adapter.listener;
  }

  /**
   * Receives the tapped city.
   */
  public interface OnHotCityClickListener {
    void onCityClick(City getCityData);
  }
}
