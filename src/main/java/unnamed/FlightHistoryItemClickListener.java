/*
 * Puts a tapped history entry into the flight number field and places the cursor after its last
 * character. It then forces the soft keyboard open so the number can be edited or searched at
 * once.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.ixratia.ucar.activity.flight.FlightSearchActivity;

public final class FlightHistoryItemClickListener implements AdapterView.OnItemClickListener {
  final FlightSearchActivity activity;

  public FlightHistoryItemClickListener(FlightSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position indexes the activity's history list, so that list must line up with the adapter's
    // rows.
    FlightSearchActivity.getFlightNumberInput(activity).setText(FlightSearchActivity.getHistoryList(activity).get(position));
    FlightSearchActivity.getFlightNumberInput(activity).setSelection(FlightSearchActivity.getHistoryList(activity).get(position).length());
    InputMethodManager imm =
            (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // SHOW_FORCED is used because the tap lands on the list and not on the input field.
    imm.showSoftInput(FlightSearchActivity.getFlightNumberInput(activity), InputMethodManager.SHOW_FORCED);
  }
}
