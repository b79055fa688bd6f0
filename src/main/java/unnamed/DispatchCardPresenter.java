/*
 * Starts a route distance calculation for the dispatch card. When the attached view is a
 * DispatchCardFragement, it reads the shared order from RollOrderManager and picks the destination
 * by allotResult. It then hands the driver position, the destination and the order to a new
 * RouteDistanceCalculator. Allot results 1 and 4 measure from the driver to the pickup point, 5
 * and 11 from the driver to the end point, and any other value only logs.
 */
package unnamed;

import android.content.Context;

import com.lorvalix.rollorder.fragement.DispatchCardFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

public final class DispatchCardPresenter<V extends DispatchCardView> extends BasePresenter<V> {

    public DispatchCardPresenter(Context context) {
        super(context);
    }

    /**
     * Needs an attached view; with no view, or a view of another type, the call does nothing but
     * log.
     */
    public final void computeDistance() {
        if (isViewAttached()) {
            if (!(getView() instanceof DispatchCardFragement)) {
                LogUtils.logInfo("computeDistence");
            } else {
                LogUtils.logInfo("computeDistence sucess");
                LogUtils.logInfo("computeDistence ");
                RouteDistanceCalculator calculator = new RouteDistanceCalculator();
                RollOrderModel orderModel = RollOrderManager.get().rollOrder;

                if (1 == orderModel.allotResult
                        || 4 == orderModel.allotResult) {
                    CarInfo driverInfo = new CarInfo(NumberUtils.toDouble(orderModel.driverInfo.lat),
                            NumberUtils.toDouble(orderModel.driverInfo.lon));

                    // Double.parseDouble throws when startLat or startLon is null or not a number,
                    // and nothing here catches it.
                    CarInfo startPoint = new CarInfo(
                            Double.parseDouble(orderModel.startLat),
                            Double.parseDouble(orderModel.startLon));

                    // A coordinate of exactly 0.0 is treated as an unknown position, so no route
                    // is requested; attachment is checked again right before the view is cast and
                    // passed on.
                    if (driverInfo.latitude != 0.0 && driverInfo.longitude != 0.0
                            && startPoint.latitude != 0.0 && startPoint.longitude != 0.0 && isViewAttached()) {
                        V view = getView();
                        calculator.computeDistance((DispatchCardFragement) view, driverInfo, startPoint, orderModel);
                    }
                    LogUtils.logInfo("computeDistence SUCESS_DISPATCH || CUSTOMER_ACCESS");
                } else if (5 == orderModel.allotResult
                        || 11 == orderModel.allotResult) {
                    CarInfo driverInfo = new CarInfo(
                            NumberUtils.toDouble(orderModel.driverInfo.lat),
                            NumberUtils.toDouble(orderModel.driverInfo.lon));
                    CarInfo endPoint = new CarInfo(
                            Double.parseDouble(orderModel.endLat),
                            Double.parseDouble(orderModel.endLon));
                    // Only the driver position is checked for zero here; the end point is used as
                    // parsed.
                    if (driverInfo.latitude != 0.0 && driverInfo.longitude != 0.0) {
                        calculator.computeDistance((DispatchCardFragement) getView(), driverInfo, endPoint, orderModel);
                    }
                    LogUtils.logInfo("computeDistence SERVICEING || SERVICE_FINISH");
                }

            }
        }
    }
}
