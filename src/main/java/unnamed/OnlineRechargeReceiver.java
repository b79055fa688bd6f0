/*
 * Broadcast receiver holding one OnlineRechargeCallback; onReceive takes no action for any intent.
 * Loading the class calls ELibrary's i1 once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

final class OnlineRechargeReceiver extends BroadcastReceiver {

    final OnlineRechargeCallback callback;

    OnlineRechargeReceiver(OnlineRechargeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    static {
        ELibrary.getLibrary().i1("NjY5");
    }

}
