package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

/**
 * Receiver registered for the key refresh broadcast while requests are queued.
 */
final class KeyRefreshReceiver extends BroadcastReceiver {

    static {
        ELibrary.getLibrary().i1("MTEz");
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
