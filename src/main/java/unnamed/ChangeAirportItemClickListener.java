/*
 * Handles a tap on a pick-up airport row. It moves the check mark from the previously selected row
 * to the tapped one and turns the matching Station into the activity's selected station. It calls
 * onStationChanged only once the activity reports that it is initialized.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.activity.flight.SelectAirportActivity;
import com.ixratia.ucar.pilot.R;

import java.util.ArrayList;

/**
 * 飞机可接驾点击监听器
 */
public class ChangeAirportItemClickListener implements View.OnClickListener {

    final SelectAirportActivity activity;
    final ArrayList airports;

    public ChangeAirportItemClickListener(SelectAirportActivity activity, ArrayList airports) {
        this.activity = activity;
        this.airports = airports;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer that indexes both the activity's holder list and airports. A
        // null tag fails when it is unboxed for get.
        Integer index = (Integer) v.getTag();
        if (SelectAirportActivity.getSelectedHolder(activity) != null && SelectAirportActivity.getSelectedHolder(activity).checkIcon != null) {
            SelectAirportActivity.getSelectedHolder(activity).checkIcon.setImageResource(R.drawable.icon_unselected);
        }
        // Only the old holder's icon is null-checked, so the newly selected holder must have a
        // checkIcon.
        SelectAirportActivity.setSelectedHolder(activity, SelectAirportActivity.getHolderList(activity).get(index));
        SelectAirportActivity.getSelectedHolder(activity).checkIcon.setImageResource(R.drawable.check_car_btn);
        SelectAirportActivity.setSelectedStation(activity,
                SelectAirportActivity.toSelectedStation(activity, ((Station) airports.get(index))));
        // The row index is stored on the converted station so the selection remembers which row it
        // came from.
        SelectAirportActivity.getSelectedStation(activity).index = index;
        // During setup the selection is applied without triggering onStationChanged.
        if (SelectAirportActivity.isInitialized(activity)) {
            SelectAirportActivity.onStationChanged(activity);
        }
    }
}
