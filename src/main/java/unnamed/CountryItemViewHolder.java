/*
 * Keeps the title, subtitle and check box views of one country row.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

final class CountryItemViewHolder
{
	TextView titleView;
	TextView subtitleView;
	CheckBox checkBox;
}
