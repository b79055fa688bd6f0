/*
 * Handles a two-button dialog on the airport picker. The left button does nothing. The right
 * button asks PilotRouteHelper for a route from the current position to the selected station, and
 * RouteSelectedListener receives the outcome.
 */
package unnamed;

import com.ixratia.ucar.activity.flight.SelectAirportActivity;

public final class AirportDialogListener extends DialogCallback {
  final SelectAirportActivity activity;

  public AirportDialogListener(SelectAirportActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLeftButtonClick(int requestId) {
  }

  @Override
  public final void onRightButtonClick(int requestId) {
    // All four coordinates are held as strings. Double.parseDouble throws if any of them is null
    // or not numeric, and then no route is requested.
    new PilotRouteHelper(activity.context).requestRoute(
            Double.parseDouble(SelectAirportActivity.getCurrentLat(activity)),
            Double.parseDouble(SelectAirportActivity.getCurrentLng(activity)),
            Double.parseDouble(SelectAirportActivity.getSelectedStation(activity).lat),
            Double.parseDouble(SelectAirportActivity.getSelectedStation(activity).lng),
            new RouteSelectedListener(this));
  }
}
