/*
 * Package-private route callback tied to a SelectAirportDialogListener; onRouteResult ignores the
 * RouteInfo it is given, so route results have no effect through it.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mode.RouteInfo;

final class SelectAirportRouteCallback implements PilotRouteHelper.RouteCallback {
    final SelectAirportDialogListener listener;

    static {
        ELibrary.getLibrary().i1("MTAzOQ==");
    }

    SelectAirportRouteCallback(SelectAirportDialogListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onRouteResult(RouteInfo info) {}
}
