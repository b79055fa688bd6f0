/*
 * Order form for cross-partner orders. After the parent restores the arguments, it keeps the
 * "acceptCooperation" flag and, when the restored start location has both coordinates, posts them
 * on EventBus as a LocationEvent. Each estimate's params carry request channel 3 and that flag,
 * and a change of pay mode asks the price again.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvalix.base.biz.orderdata.CreateOrderInformation;

/**
 * 跨界合作下单
 */
public final class CooperationOrderPresenter<V extends OrderCreateView> extends OrderBasePresenter<V> {

    private boolean acceptCooperation;

    public CooperationOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public final void restoreArgs(Bundle args) {
        super.restoreArgs(args);
        CreateOrderInformation info = (CreateOrderInformation) args.getSerializable("information");
        // Bundle.getBoolean answers false when the key is absent.
        acceptCooperation = args.getBoolean("acceptCooperation");
        if (info != null && info.getStartLocation() != null) {
            if (!TextUtils.isEmpty(info.getStartLocation().lat) && !TextUtils.isEmpty(info.getStartLocation().lng)) {
                LocationEvent event = new LocationEvent();
                event.latitude = Double.parseDouble(info.getStartLocation().lat);
                event.longitude = Double.parseDouble(info.getStartLocation().lng);
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    protected final OrderRequestParams buildRequest() {
        OrderRequestParams params = super.buildRequest();
        // Channel 3 replaces the OrderRequestParams default of 1.
        params.requestChannel = 3;
        params.acceptCooperation = acceptCooperation;
        return params;
    }

    @Override
    public final void onPayModeChanged() {
        setCallback(null);
    }

}
