/*
 * Polls the HTTP nodes for pending messages on each scheduler tick and feeds them into
 * PushConnection.onMessage, which drops repeats and dispatches them. Before delivering a message
 * whose level isn't 3, it posts an AES-encrypted acknowledgement of deviceId, uuid and busType to
 * an HTTP node. The httpRunning flag is checked before the fetch and again before each message, so
 * a stop takes effect partway through a batch.
 */
package unnamed;

import com.lorvalix.ucardsdk.common.dto.TransportDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class HttpPollTask implements Runnable {
  final PushConnection client;

  HttpPollTask(PushConnection client) {
    this.client = client;
  }

  @Override public final void run() {
    if(!client.httpRunning){
      client.stopHttp();
      return;
    }

    List<TransportDTO> msgs = HttpApi.getMessageList(client.client.clientParams, client.client);
    if (msgs != null) {
      for (TransportDTO msg : msgs) {
        if(!client.httpRunning){
          client.stopHttp();
          return;
        }
        if (msg.getLevel() != 3) {
          // acknowledge receipt to the HTTP node
          CPushClient2 pushClient = client.client;
          Logger.debug("CHttpClient#postMessageSuccess  success");
          // Each acknowledgement asks the pool for a node; a null node skips the acknowledgement,
          // but the message is still delivered.
          NodeInfo node = pushClient.getNetInfo().httpNodes.next();
          if (node != null) {
            try {
              String url = "http://" + node.ip + ":" + node.port + "/submitSucess.do";
              JSONObject body = new JSONObject();
              body.put("deviceId", pushClient.getDeviceId());
              body.put("uuid", msg.getUuid());
              body.put("busType", msg.getBusType());
              Map<String, String> params = new HashMap<>();
              AesUtil.getInstance();
              params.put("param", AesUtil.encrypt(body.toString(), pushClient.getNetInfo().secretKey));
              HttpApi.post(url, params, pushClient, pushClient.getNetInfo().secretKey);
            } catch (Exception e) {
              Logger.logException("getMessageList error", e);
            }
          }
        }
        client.onMessage(msg);
      }
    }
  }
}
