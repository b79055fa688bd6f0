/*
 * Singleton-style event hub that exposes a public Handler and has background-thread EventBus
 * handler methods for MessagePayload and MessageListHolder events; EventHubHandler keeps a
 * reference back to it.
 */
package unnamed;

import android.os.Handler;

import com.edog.ELibrary;

public final class MonitorEventHub {

    private static MonitorEventHub instance;

    public Handler handler;

    static {
        ELibrary.getLibrary().i1("ODQ5");
    }

    private MonitorEventHub() {

    }

    public static MonitorEventHub getInstance() {
        return null;
    }

    public final void init() {
    }

    public final void unregister() {
    }


    public final void onEventBackgroundThread(MessagePayload e) {
    }


    public final void onEventBackgroundThread(MessageListHolder e) {
    }

}
