/*
 * Reloads the member balance on its RechargeActivity whenever a broadcast arrives. Context and
 * intent are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.RechargeActivity;

/**
 * Broadcast receiver tied to one RechargeActivity: a recharge done elsewhere reloads its balance.
 */
public final class RechargeReceiver extends BroadcastReceiver {
    final RechargeActivity activity;

    static {
        ELibrary.getLibrary().i1("Nzk1");
    }

    public RechargeReceiver(final RechargeActivity threadActivity) {
        super();
        this.activity = threadActivity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Every delivered broadcast triggers one reload, so repeated broadcasts cause repeated
        // reloads.
        activity.loadMemberMoney();
    }
}
