/*
 * Order-creation presenter for cooperative orders. Restoring the arguments reads the cooperation
 * flag and broadcasts the start location, and each request built afterwards carries channel 1 and
 * that flag.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvalix.base.biz.orderdata.CreateOrderInformation;

public final class CooperativeOrderPresenter<V extends OrderCreateView> extends OrderBasePresenter<V> {
    private boolean cooperationAccepted;

    public CooperativeOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public final void restoreArgs(Bundle bundle) {
        super.restoreArgs(bundle);
        CreateOrderInformation createOrderInformation = (CreateOrderInformation) bundle.getSerializable("information");
        this.cooperationAccepted = bundle.getBoolean("acceptCooperation");
        // The start point is posted on the default EventBus only when the order information, its
        // start location and both coordinates are present; a non-numeric coordinate throws
        // NumberFormatException.
        if (!(createOrderInformation == null || createOrderInformation.getStartLocation() == null || TextUtils.isEmpty(createOrderInformation.getStartLocation().lat) || TextUtils.isEmpty(createOrderInformation.getStartLocation().lng))) {
            LocationEvent event = new LocationEvent();
            event.latitude = Double.parseDouble(createOrderInformation.getStartLocation().lat);
            event.longitude = Double.parseDouble(createOrderInformation.getStartLocation().lng);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected final OrderRequestParams buildRequest() {
        OrderRequestParams params = super.buildRequest();
        params.requestChannel = 1;
        params.acceptCooperation = this.cooperationAccepted;
        return params;
    }

    @Override
    public final void onPayModeChanged() {
        // Drops the current callback whenever the pay mode changes.
        setCallback((BooleanResultCallback) null);
    }
}
