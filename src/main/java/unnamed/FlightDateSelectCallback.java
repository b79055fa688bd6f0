/*
 * Receives the date chosen for the flight search. When the result is a Date, it stores it as the
 * activity's start date and refreshes the displayed date; any other result is ignored.
 */
package unnamed;

import com.ixratia.ucar.activity.flight.FlightSearchActivity;

import java.util.Date;

public final class FlightDateSelectCallback implements ResultCallback {
  final FlightSearchActivity activity;

  public FlightDateSelectCallback(FlightSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object data) {
    if (data instanceof Date) {
      FlightSearchActivity.setStartDate(activity, (Date) data);
      if (FlightSearchActivity.getStartDate(activity) != null) {
        FlightSearchActivity.updateStartDate(activity, FlightSearchActivity.getStartDate(activity));
      }
    }
  }
}
