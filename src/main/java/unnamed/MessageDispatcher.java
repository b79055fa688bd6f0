/*
 * Delivers one received message to the client's listener on the thread SecondaryPush.onMessage
 * starts for it, so the listener does not run under the SecondaryPush lock.
 */
package unnamed;

import com.lorvalix.ucardsdk.common.dto.TransportDTO;

final class MessageDispatcher implements Runnable {
    final SecondaryPush secondaryPush;
    final TransportDTO message;

    MessageDispatcher(SecondaryPush secondaryPush, TransportDTO message) {
        this.secondaryPush = secondaryPush;
        this.message = message;
    }

    @Override
    public final void run() {
        Logger.debug("CSecondaryPush#dealMessageReceived:[" + this.message.toString() + "]");
        this.secondaryPush.client.listener.onMessage(this.message);
    }
}
