/*
 * Turns a payment-type choice into a payment on one recharge layout: onResult takes the pay type
 * stored under "paytype" in the result Bundle and passes its type to that layout's payWithType.
 */
package unnamed;

import android.os.Bundle;

import com.lorvalix.base.biz.basedata.UCarPayType;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout;

/**
 * Result callback bound to a single RechargeCommonLayout, which is set once at construction.
 */
public final class RechargeLayoutCallback implements ResultCallback {
    final RechargeCommonLayout layout;

    static {
        ELibrary.getLibrary().i1("ODM1");
    }

    public RechargeLayoutCallback(RechargeCommonLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onResult(Object object) {
        // The result must be a Bundle; if "paytype" is missing, payType is null and the next line
        // throws.
        UCarPayType payType = (UCarPayType) ((Bundle) object).getSerializable("paytype");
        layout.payWithType(payType.type);
    }
}
