/*
 * Sends API requests through the shared ImageLoader and holds back those that need a dynamic key
 * while that key is not valid. send takes the request tag from the context when it is a
 * RequestListener, binds the request and context to the callback, and then either sends at once or
 * queues a PendingRequest. For a queued request it registers KeyRefreshReceiver for the
 * key-refresh broadcast and asks DynamicKeyManager for a new key. The receiver drains the queue
 * and calls unregisterKeyReceiver; the registered flag, handled under the class lock, keeps
 * registration and removal paired. Multi requests go out without the key check.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.HttpMapiRequest;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mapi.HttpMultiMapiRequest;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class MapiRequestDispatcher {

    /**
     * Requests waiting for a valid key, each with its callback and tag. The queue is concurrent,
     * so senders can offer while the receiver polls without any extra lock.
     */
    private static final ConcurrentLinkedQueue<PendingRequest> pendingRequests = new ConcurrentLinkedQueue<>();
    /**
     * One receiver instance serves every queued request; it is registered and removed only through
     * keyReceiverRegistered.
     */
    private static BroadcastReceiver keyReceiver = new KeyRefreshReceiver();
    /** Every queued request starts a refresh, so a broadcast can arrive after the receiver is gone. */
    private static boolean keyReceiverRegistered;

    /**
     * Raw-typed view of the queue for KeyRefreshReceiver, which casts each polled element back to
     * PendingRequest.
     */
    static ConcurrentLinkedQueue getPendingRequests() {
        return pendingRequests;
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * so only a registered receiver is removed.
     */
    static synchronized void unregisterKeyReceiver() {
        if (keyReceiverRegistered) {
            keyReceiverRegistered = false;
            PilotApp.getInstance().unregisterReceiver(keyReceiver);
        }
    }

    /**
     * When the context is also a RequestListener, its getRequestTag value goes out with the
     * request; any other context sends with the empty tag.
     */
    public static void send(Context context, HttpMapiRequest request,
                            MapiCallback<? extends HttpMapiResponse<?>> callback) {
        if (context instanceof RequestListener) {
            MapiRequestDispatcher.sendInternal(context, request, callback, (RequestListener) context);
        } else {
            MapiRequestDispatcher.sendInternal(context, request, callback, null);
        }
    }

    /** The same as send, under the names some callers use. */
    public static void request(Context context, HttpMapiRequest request,
                               MapiCallback<? extends HttpMapiResponse<?>> callback) {
        send(context, request, callback);
    }

    /**
     * Another alias that only forwards to send.
     */
    public static void dispatch(Context context, HttpMapiRequest request,
                                MapiCallback<? extends HttpMapiResponse<?>> callback) {
        send(context, request, callback);
    }

    public static void execute(Context context, HttpMapiRequest request,
                               MapiCallback<? extends HttpMapiResponse<?>> callback) {
        send(context, request, callback);
    }

    public static void sendRequest(Context context, HttpMapiRequest request,
                                   MapiCallback<? extends HttpMapiResponse<?>> callback) {
        send(context, request, callback);
    }

    /**
     * The callback gets the request and context before anything is sent or queued, because
     * MapiCallback resends this same request on an expired key and reads that context for its
     * messages. A null callback is passed on as it is.
     */
    private static void sendInternal(Context context, HttpMapiRequest request,
                                     MapiCallback<? extends HttpMapiResponse<?>> callback,
                                     RequestListener listener) {
        if (callback != null) {
            callback.setRequest(request);
            callback.setContext(context);
        }
        String tag = "";
        if (listener != null) {
            tag = listener.getRequestTag();
        }
        // Example: with an invalid key, a request whose skipCheckKeyAvalid() is true goes out now,
        // while one whose skipCheckKeyAvalid() is false is queued; with a valid key, every request
        // goes out now.
        if (!DynamicKeyManager.valid()) {
            if (request.skipCheckKeyAvalid()) {
                ImageLoader.getInstance().sendRequest(request, callback, tag);
            } else {
                // Queue the request until the key has been refreshed
                PendingRequest pending = new PendingRequest(request, callback, tag);
                // Queued before the receiver is registered and the refresh starts, so the
                // broadcast that ends this refresh finds the request already waiting.
                pendingRequests.offer(pending);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.lorvalix.action.refreshKey");
                // From Android 13 an app's own broadcasts need a receiver registered as not
                // exported; Android 14 refuses a registration that names neither.
                synchronized (MapiRequestDispatcher.class) {
                    // One registration serves every queued request: KeyRefreshReceiver sends them all.
                    if (!keyReceiverRegistered) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            PilotApp.getInstance().registerReceiver(keyReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                        } else {
                            PilotApp.getInstance().registerReceiver(keyReceiver, intentFilter);
                        }
                        // Set inside the same lock as the check, so two threads queuing at once
                        // register the receiver only once.
                        keyReceiverRegistered = true;
                    }
                }
                // Started only after the receiver is in place, so the broadcast that ends this
                // refresh cannot arrive unheard.
                DynamicKeyManager.refreshKey();
            }
        } else {
            ImageLoader.getInstance().sendRequest(request, callback, tag);
        }
    }

    /**
     * Chooses the tag as send does, but for multi requests.
     */
    public static void sendMulti(Context context, HttpMultiMapiRequest request,
                                 MapiCallback<? extends HttpMapiResponse> callback) {
        if (context instanceof RequestListener) {
            MapiRequestDispatcher.sendMultiInternal(context, request, callback, (RequestListener) context);
        } else {
            MapiRequestDispatcher.sendMultiInternal(context, request, callback, null);
        }
    }

    /**
     * There is no key check here: a multi request goes to ImageLoader.sendMultiRequest at once,
     * even while the dynamic key is invalid.
     */
    private static void sendMultiInternal(Context context, HttpMultiMapiRequest request,
                                           MapiCallback<? extends HttpMapiResponse> callback,
                                           RequestListener listener) {
        if (callback != null) {
            callback.setRequest(request);
            callback.setContext(context);
        }
        String tag = "";
        if (listener != null) {
            tag = listener.getRequestTag();
        }
        ImageLoader.getInstance().sendMultiRequest(request, callback, tag);
    }

    /**
     * Passed straight to ImageLoader, which decides which requests belong to the listener.
     */
    public static void cancelRequests(RequestListener listener) {
        ImageLoader.getInstance().cancelRequests(listener);
    }

    /**
     * A request held until the key-refresh broadcast. Its tag is kept so that the resend in
     * KeyRefreshReceiver carries the same tag as the original call.
     */
    static final class PendingRequest {
        HttpMapiRequest request;
        MapiCallback<? extends HttpMapiResponse<?>> callback;
        String tag;

        public PendingRequest(HttpMapiRequest request, MapiCallback<? extends HttpMapiResponse<?>> callback, String tag) {
            this.request = request;
            this.callback = callback;
            this.tag = tag;
        }
    }
}
