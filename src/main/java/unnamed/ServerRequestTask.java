/*
 * Runs the panel's server request with the stored key and params. The returned Bundle is posted to
 * the panel's UI handler as message 0, so the result is handled on that handler's thread.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

final class ServerRequestTask implements Runnable {
    final PayPanel panel;
    final HashMap params;
    final String key;

    @Override
    public final void run() {
        Bundle bundle = panel
                .requestServer(key, params);
        Handler handler = panel.uiHandler;
        // The bundle is passed as is, even when null.
        Message message = handler.obtainMessage(0,
                bundle);
        handler.sendMessage(message);
    }

    ServerRequestTask(final PayPanel payPanel, final String s,
                      final HashMap hashMap) {
        panel = payPanel;
        key = s;
        params = hashMap;
    }
}
