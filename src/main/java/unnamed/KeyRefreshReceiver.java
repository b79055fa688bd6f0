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

    /**
     * The key is valid again: every queued request goes out with the tag it was sent with, and
     * the receiver is removed until the next request has to wait.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        MapiRequestDispatcher.PendingRequest pending;
        while ((pending = (MapiRequestDispatcher.PendingRequest) MapiRequestDispatcher.getPendingRequests().poll()) != null) {
            ImageLoader.getInstance().sendRequest(pending.request, pending.callback, pending.tag);
        }
        MapiRequestDispatcher.unregisterKeyReceiver();
    }
}
