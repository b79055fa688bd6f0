package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.fragment.SelectAirportFragment;
import com.lorvalix.rollorder.mapi.position.ModifyDestinationResponse;

/**
 * Response callback for a modify-destination request made from SelectAirportFragment.
 */
public final class ModifyDestinationCallback extends MapiCallback<HttpMapiResponse<ModifyDestinationResponse>> {
    final SelectAirportFragment fragment;
    final AirportInfo airport;
    final boolean showDialog;
    final float distance;

    static {
        // Runs once, when the class first loads.
        ELibrary.getLibrary().i1("MTA0MA==");
    }

    /**
     * The airport reference, dialog flag and distance are fixed here, when the request is made.
     */
    public ModifyDestinationCallback(SelectAirportFragment fragment, AirportInfo airport, boolean showDialog, float distance) {
        super();
        this.fragment = fragment;
        this.airport = airport;
        this.showDialog = showDialog;
        this.distance = distance;
    }

    @Override
    public final boolean failure(boolean handled, Object error) {
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<ModifyDestinationResponse> response) {
        return false;
    }
}
