/*
 * Holds the layout and title view of one row, created only through the byte constructor.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class FlightSearchViewHolder
{
	public RelativeLayout layout;
	public TextView titleView;
	
	private FlightSearchViewHolder(){}

	FlightSearchViewHolder(byte unused)
	{
		this();
	}
}
