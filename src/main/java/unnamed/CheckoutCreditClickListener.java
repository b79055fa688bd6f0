/*
 * Handles a tap on the checkout page's credit card entry according to the order's credit status.
 * Status 1 opens card-number input to bind a card, status 3 opens the card page, and any other
 * status does nothing. Every value comes from the CheckoutActivity through its static getters.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.biz.mine.trip.activity.CheckoutActivity;
import com.lorvalix.biz.mine.wallet.activity.CreditcardActivity;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

public class CheckoutCreditClickListener implements View.OnClickListener {

    final CheckoutActivity activity;

    public CheckoutCreditClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (CheckoutActivity.getPayInfo(activity).creditStatus) {
            case 1:
                Intent bindCreditIntent = new Intent(activity.context, CreditcardInputCardNumber.class);
                bindCreditIntent.putExtra("rechargeType", CheckoutActivity.getType(activity));
                bindCreditIntent.putExtra("bindSource", 1);
                bindCreditIntent.putExtra("payMode", CheckoutActivity.getPayMode(activity));
                bindCreditIntent.putExtra("companyId", CheckoutActivity.getCompanyId(activity));
                activity.startActivity(bindCreditIntent);
                break;
            case 3:
                Intent manageCreditIntent = new Intent(activity.context, CreditcardActivity.class);
                manageCreditIntent.putExtra("type", CheckoutActivity.getType(activity));
                // When no user detail is stored yet, this tap opens nothing and loadUserDetail is
                // asked for it instead. A later tap opens the card page once setUserDetail has
                // stored a detail, which CheckoutUserDetailListener does on success.
                if (CheckoutActivity.getUserDetail(activity) != null) {
                    manageCreditIntent.putExtra("UserDetailEntry", CheckoutActivity.getUserDetail(activity));
                    activity.startActivity(manageCreditIntent);
                } else {
                    activity.loadUserDetail();
                }
                break;
        }
    }
}
