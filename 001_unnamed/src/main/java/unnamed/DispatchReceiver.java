package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

/**
 * Broadcast receiver that DispatchBasePresenterView creates for itself. It keeps that presenter so
 * a broadcast can reach it.
 */
final class DispatchReceiver
        extends BroadcastReceiver {
    final DispatchBasePresenterView presenter;

    static {
        ELibrary.getLibrary().i1("OQ==");
    }

    DispatchReceiver(DispatchBasePresenterView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
