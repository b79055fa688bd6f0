/*
 * Android Handler that keeps a reference to the MonitorEventHub it was built for; its
 * handleMessage takes no action on any message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

public final class EventHubHandler extends Handler {

    final MonitorEventHub owner;

    static {
        ELibrary.getLibrary().i1("ODUw");
    }

    public EventHubHandler(MonitorEventHub hub) {
        this.owner = hub;
    }

    @Override
    public final void handleMessage(Message msg) {
    }
}
