/*
 * Receives a route result and hands it to SelectAirportActivity to reselect the airport.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.activity.flight.SelectAirportActivity;
import com.lorvalix.base.mode.RouteInfo;

final class RouteSelectedListener implements PilotRouteHelper.RouteCallback
{
    final AirportDialogListener owner;

    static
    {
        ELibrary.getLibrary().i1("MjY4NDM2OTIw");
    }

    RouteSelectedListener(AirportDialogListener airportdialoglistener)
    {
        this.owner = airportdialoglistener;
    }

    /**
     * Passes the route's trace, true and the currently selected station; a null routeinfo throws
     * before the activity is reached.
     */
    public final void onRouteResult(RouteInfo routeinfo)
    {
        // The estimated distance goes with the change; the server first checks the city.
        SelectAirportActivity.reselectAirport(owner.activity, routeinfo.trace, true,
                SelectAirportActivity.getSelectedStation(owner.activity));
    }
}
