/*
 * A ListAdapter that also exposes item ids and item views through index-based methods.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface ItemViewAdapter extends ListAdapter {

    public long getItemIdAt(int index);

    public View getItemView(int index, View convertView, ViewGroup container);
}
