/*
 * Callbacks through which the client reports incoming messages, errors and connection changes;
 * onMessage is called on a separate thread for each message.
 */
package unnamed;

import com.lorvalix.ucardsdk.common.dto.TransportDTO;

public abstract interface PushListener
{
    public abstract void onInit();

    public abstract void onStop();

    public abstract void onMessage(TransportDTO message);

    public abstract void onError(Throwable paramThrowable);

    public abstract void onConnectSuccess();

    public abstract void onConnectLost();
}
