/*
 * Completes an EstimateRequest once route planning returns, then sends it through
 * presenter.requestEstimate with the caller's callback and params. Estimated time and distance are
 * written both to the request and to presenter.orderCreateInfos, so the stored values always match
 * what was sent.
 */
package unnamed;

import com.lorvalix.base.mode.RouteInfo;
import com.lorvalix.order.mapi.estimate.EstimateRequest;

import java.util.Map;

final class RouteEstimateCallback implements PilotRouteHelper.RouteCallback {

    final BaseOrderPresenter presenter;
    final EstimateRequest request;
    final BaseOrderPresenter.OrderRequestParams coords;
    final BaseOrderPresenter.BooleanResultCallback callback;
    final Map params;

    RouteEstimateCallback(BaseOrderPresenter baseorderpresenter, EstimateRequest estimaterequest, BaseOrderPresenter.OrderRequestParams orderrequestparams, BaseOrderPresenter.BooleanResultCallback booleanresultcallback, Map map)
    {
        presenter = baseorderpresenter;
        request = estimaterequest;
        coords = orderrequestparams;
        callback = booleanresultcallback;
        params = map;
    }

    @Override
    public final void onRouteResult(RouteInfo routeinfo)
    {
        if(routeinfo != null)
        {
            // Route time and trace are converted to strings unchanged, with degrade false.
            presenter.orderCreateInfos.estimateTime = String.valueOf(routeinfo.time);
            presenter.orderCreateInfos.estimateKilometer = String.valueOf(routeinfo.trace);
            request.setEstimateKilometer(presenter.orderCreateInfos.estimateKilometer);
            request.setEstimateTime(presenter.orderCreateInfos.estimateTime);
            request.setDegrade(false);
        }
        else
        {
            // Without a route, the straight-line distance between the start and end coordinates is
            // used; each coordinate string goes through Double.parseDouble, which throws
            // NumberFormatException on non-numeric text.
            double d = MapSdkFactory.getInstance().createDistanceCalculator(0).calculateDistance(new CarInfo(Double.parseDouble(coords.startLat), Double.parseDouble(coords.startLng)), new CarInfo(Double.parseDouble(coords.endLat), Double.parseDouble(coords.endLng)));
            String s = String.valueOf(Math.round(d));
            // Both values are rounded to whole numbers: a distance of 1650 gives estimateKilometer
            // "1650" and estimateTime "5", from Math.round(1650 / 330).
            String s1 = String.valueOf(Math.round(d / 330D));
            presenter.orderCreateInfos.estimateTime = s1;
            presenter.orderCreateInfos.estimateKilometer = s;
            request.setEstimateKilometer(presenter.orderCreateInfos.estimateKilometer);
            request.setEstimateTime(presenter.orderCreateInfos.estimateTime);
            request.setDegrade(true);
        }
        // In both branches the coordinates are encrypted with FieldEncryptor from the raw strings
        // in coords, which the fallback above parsed in plain form.
        request.setStartLat(FieldEncryptor.encrypt(coords.startLat));
        request.setStartLon(FieldEncryptor.encrypt(coords.startLng));
        request.setEndLat(FieldEncryptor.encrypt(coords.endLat));
        request.setEndLon(FieldEncryptor.encrypt(coords.endLng));
        presenter.requestEstimate(request, true, callback, params);
    }
}
