package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.edog.ELibrary;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;

/**
 * Final variant of OrderPresenter. Its three private flags start as null, false and false for
 * every new instance.
 */
public final class DownCityOrderPresenter<V extends OrderView> extends OrderPresenter<V> {
    private BaseCityInfo downCityInfo = null;
    private boolean pickerVisible = false;
    private boolean couponsLoaded = false;

    static {
        // Runs once, when the class is first loaded, before the constructor.
        ELibrary.getLibrary().i1("MTA0OA==");
    }

    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);
    }

    public final void hideCityPicker() {}

    @Override
    /**
     * The page's clicks go to BookClickListener.
     */
    protected final void initView() {
        this.estimateHelper = new BookClickListener(this, getView());
    }

    public final void loadCoupons() {}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public final void onCarTypeChanged() {}

    @Override
    public final void onCityChanged() {}

    @Override
    public final void onCouponChanged() {}

    @Override
    public final void onCreateOrder() {}

    @Override
    public final void onLocationChanged() {}

    @Override
    public final void onPassengerChanged() {}

    @Override
    public final void onPayModeChanged() {}

    @Override
    public final void onTimeChanged() {}

    public final void resetOrder() {}

    public final void showCityPicker() {}

    /**
     * The context goes to OrderPresenter unchanged. No private field is set here, so downCityInfo
     * stays null until assigned.
     */
    public DownCityOrderPresenter(Context context) {
        super(context);
    }

    @Override
    protected final OrderPresenter.OrderRequestParams buildRequest() {
        return null;
    }

    @Override
    protected final CreateOrderData fillOrderData(CreateOrderData data) {
        return null;
    }
}
