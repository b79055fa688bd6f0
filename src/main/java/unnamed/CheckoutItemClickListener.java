/*
 * Starts a payment when a pay channel row in the checkout list is tapped. A new RechargeHandler
 * for the page's type gets the channel's type, the order id, an empty string, and the page's pay
 * mode and company id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.UCarPayType;
import com.lorvalix.biz.mine.trip.activity.CheckoutActivity;

public final class CheckoutItemClickListener implements AdapterView.OnItemClickListener {

    final CheckoutActivity activity;

    public CheckoutItemClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picked channel pays what the order still owes.
        Object row = parent.getItemAtPosition(position);
        // Rows that are not UCarPayType, and taps before pay info has loaded, start nothing.
        if (row instanceof UCarPayType && CheckoutActivity.getPayInfo(activity) != null) {
            new RechargeHandler(activity, CheckoutActivity.getType(activity)).startPayment(((UCarPayType) row).type,
                    CheckoutActivity.getPayInfo(activity).payableAmount, CheckoutActivity.getOrderId(activity), "",
                    CheckoutActivity.getPayMode(activity), CheckoutActivity.getCompanyId(activity));
        }
    }

    static {
        ELibrary.getLibrary().i1("NjY3");
    }

}
