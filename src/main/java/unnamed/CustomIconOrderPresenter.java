package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.base.mode.PassengerEntry;

/**
 * The form of a home icon (CustomizedFragment). Overrides only initData, onPayModeChanged,
 * buildRequest and refreshUser. All other order handling comes from OrderBasePresenter.
 */
public final class CustomIconOrderPresenter<V extends OrderView> extends OrderBasePresenter<V> {
    /**
     * There is no initializer, so this is null until assigned.
     */
    private CustomIconInfo customIconInfo;

    static {
        ELibrary.getLibrary().i1("MTA1Mw==");
    }

    /** The form of a home icon: the icon ("icon_info") says who rides (refreshUser). */
    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);
        customIconInfo = bundle == null ? null : (CustomIconInfo) bundle.getSerializable("icon_info");
        refreshUser();
    }

    @Override
    public final void onPayModeChanged() {}

    public CustomIconOrderPresenter(Context context) {
        super(context);
    }

    @Override
    protected final OrderPresenter.OrderRequestParams buildRequest() {
        return super.buildRequest();
    }

    /** The icon's passenger rides, with the icon's message and notice; without one, the member. */
    @Override
    protected final void refreshUser() {
        if (customIconInfo == null || TextUtils.isEmpty(customIconInfo.passengerMobile)) {
            super.refreshUser();
            return;
        }
        PassengerEntry passenger = new PassengerEntry();
        passenger.name = customIconInfo.passengerName;
        passenger.phone = customIconInfo.passengerMobile;
        passenger.countryCode = customIconInfo.passengerCountryCode;
        passenger.messageForDriver = customIconInfo.driverMessage;
        passenger.isMessageNotify = customIconInfo.isPassengerSms;
        setPassenger(passenger);
    }
}
