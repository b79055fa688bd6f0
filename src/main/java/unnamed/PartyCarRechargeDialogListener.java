package unnamed;

import android.content.Intent;

import com.lorvalix.biz.mine.wallet.activity.RechargeActivity;
import com.lorvalix.homepage.activity.PartyCarActivity;

/**
 * The balance notice: "I know" only closes it, "go to recharge" opens the recharge page.
 */
public final class PartyCarRechargeDialogListener extends DialogCallback {
    final PartyCarActivity activity;

    public PartyCarRechargeDialogListener(PartyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRightButtonClick(int index) {
        activity.startActivity(new Intent(activity, RechargeActivity.class));
    }
}
