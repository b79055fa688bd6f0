/*
 * Requests a route between two car positions through a PilotRouteHelper built on the card
 * fragment's activity, and hands the result to DistanceCallback with this calculator, the order
 * and the fragment. DISTANCE is always 30.
 */
package unnamed;

import com.lorvalix.rollorder.fragement.DispatchCardFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

public final class RouteDistanceCalculator {
    public final int DISTANCE;

    public RouteDistanceCalculator() {
        DISTANCE = 30;
    }

    public final void computeDistance(DispatchCardFragement fragment, CarInfo start, CarInfo end, RollOrderModel model) {
        LogUtils.logInfo("call computeDistence");
        PilotRouteHelper pilotRouteHelper = new PilotRouteHelper(fragment.getActivity());
        pilotRouteHelper.requestRoute(start.latitude, start.longitude, end.latitude, end.longitude, new DistanceCallback(this, model, fragment));
    }
}
