package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.PartyCarUseEntry;
import com.lorvalix.order.mapi.estimate.EstimateRequest;

public final class PartyCarUsePresenter<V extends OrderCreateView> extends OrderBasePresenter<V> {

    @Override
    public final void initData(Bundle bundle) {
        // partyCarUse is read before super.initData, so the field is already set while the base
        // setup runs.
        partyCarUse = (PartyCarUseEntry)bundle.getSerializable("partyInfo");
        super.initData(bundle);

        if (partyCarUse != null && isViewAttached()) {
            ((OrderCreateView) getView()).setPriceRightVisible(true);
            ((OrderCreateView) getView()).hideExtras();
            // Extras are hidden first, and only pay type 2 shows them again.
            if (partyCarUse.payType == 2) {
                ((OrderCreateView) getView()).showExtras();
            }
        }

        setCallback(null);
    }

    @Override
    protected final void onResumeRefresh() {
        if (isViewAttached()) {
            // Pay type 1 shows fee detail and pay type 2 hides it. Other types, or no party, keep
            // the current visibility.
            if (partyCarUse != null && partyCarUse.payType == 1) {
                ((OrderCreateView) getView()).setPriceRightVisible(true);
            } else if (partyCarUse != null && partyCarUse.payType == 2) {
                ((OrderCreateView) getView()).setPriceRightVisible(false);
            }
        }
    }

    public PartyCarUsePresenter(Context context) {
        super(context);
    }

    @Override
    protected final CreateOrderData fillOrderData(CreateOrderData orderData) {
        // The form's places and time, as every order of this form (OrderBasePresenter), then the
        // party's invitation.
        super.fillOrderData(orderData);
        // The invitation id is set only when present. Otherwise orderData is returned as filled.
        if (partyCarUse != null && !TextUtils.isEmpty(partyCarUse.partyInvitationId)) {
            orderData.partyInvitationId = partyCarUse.partyInvitationId;
        }
        return orderData;
    }

    @Override
    protected final int applyCoupon(EstimateRequest estimateRequest) {
        // Pay type 2 clears the selected coupon and forces cash coupon type 2. The return always
        // reflects the request's current value.
        if (partyCarUse != null && partyCarUse.payType == 2) {
            orderCreateInfos.selectCoupon2 = null;
            estimateRequest.setCashCouponType(2);
        }
        return estimateRequest.getCashCouponType();
    }
}
