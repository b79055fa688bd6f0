/*
 * Runnable that logs a received message and passes it to the client listener's onMessage;
 * PushConnection runs each one on its own thread.
 */
package unnamed;

import com.lorvalix.ucardsdk.common.dto.TransportDTO;

final class DispatchTask implements Runnable {
  final PushConnection client;
  final TransportDTO message;

  DispatchTask(PushConnection client, TransportDTO message) {
    this.client = client;
    this.message = message;
  }

  @Override public final void run() {
    Logger.debug("CCorePush#dealMessageReceived:[" + message.toString() + "]");
    client.client.listener.onMessage(message);
  }
}
