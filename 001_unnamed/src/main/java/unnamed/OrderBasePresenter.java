package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.edog.ELibrary;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderRequest;
import com.lorvalix.rollorder.model.CreateOrderResponseModel;

/**
 * Not final, so subclasses can still override initData, readExtras, buildRequest and
 * fillOrderData. All other overrides here are final.
 */
public class OrderBasePresenter<V extends OrderCreateView> extends OrderPresenter<V> {
    /**
     * The Handler is built with no Looper argument, so it binds to the constructing thread's
     * Looper. The presenter must therefore be created on a thread that has one, such as the main
     * thread.
     */
    public Handler handler = new OrderHandler(this);
    /**
     * Starts false for every new instance.
     */
    private boolean isCouponBusy;

    static {
        ELibrary.getLibrary().i1("MTA1Mg==");
    }

    public final String getCouponStatus() {
        return null;
    }

    public final void refreshCouponList() {}

    private void updateCityState(boolean flag, BaseCityInfo cityInfo) {}

    private static void addStringExtra(Bundle bundle, String key) {}

    /**
     * Keeps the page's arguments and restores the order they carry (OrderPresenter.initData).
     */
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    protected void readExtras(Bundle bundle) {
        super.readExtras(bundle);
    }

    @Override
    public final void onCarTypeChanged() {}

    @Override
    public final void onCityChanged() {}

    @Override
    public final void onCouponChanged() {}

    @Override
    public final void onCreateOrder() {}

    @Override
    public final void onLoad() {}

    /**
     * Field initializers, including handler, run only after super(context) returns. While the
     * OrderPresenter constructor runs, handler is still null.
     */
    public OrderBasePresenter(Context context) {
        super(context);
    }

    @Override
    protected OrderPresenter.OrderRequestParams buildRequest() {
        return null;
    }

    @Override
    /**
     * The page's clicks go to ExpressClickListener.
     */
    protected final void initView() {
        this.estimateHelper = new ExpressClickListener(this, getView());
    }

    @Override
    public final void onLocationChanged() {}

    @Override
    public final void onPassengerChanged() {}

    @Override
    public final void onTimeChanged() {}

    @Override
    protected final void setPhone(String phone) {}

    @Override
    protected final void setRefresh(boolean refresh) {}

    @Override
    protected final void setUserName(String userName) {}

    @Override
    protected CreateOrderData fillOrderData(CreateOrderData data) {
        return null;
    }

    @Override
    protected final void checkOrder() {}

    protected final void onCouponListResult(CouponListOrderResponse response, CouponListOrderRequest request, String value) {}

    @Override
    protected final void onCityResult(boolean flag, BaseCityInfo cityInfo) {}

    @Override
    protected final void onOrderCreated(CreateOrderResponseModel model, CreateOrderData data, CreateOrderRequest request) {}

    @Override
    public final void setUserNameText(String text) {}
}
