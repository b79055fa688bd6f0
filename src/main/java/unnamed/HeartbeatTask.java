package unnamed;

import com.lorvalix.ucardsdk.common.config.NetMsgType;
import com.lorvalix.ucardsdk.common.dto.TransportDTO;
import com.lorvalix.ucardsdk.pushclient.netty.NettyClient;

/**
 * Scheduled task that closes a stale channel or sends a heartbeat request; it does nothing while
 * the channel is null.
 */
public final class HeartbeatTask   implements Runnable{
  final NettyClient client;
  // When this task last sent a heartbeat on the current connection; 0 before the first.
  private long heartbeatSentAt;
  public HeartbeatTask(NettyClient client){
      this.client = client;
  }
    public final void run() {
        if(client.channel!=null){
            // A heartbeat left unanswered for longer than the timeout marks the channel stale.
            if(heartbeatSentAt>client.lastReceiveTime && System.currentTimeMillis()>(heartbeatSentAt+NettyClient.getTimeout(client))){
                client.channel.close();
                // Closing skips the heartbeat for this run.
                return;
            }

        // Measured from createTime, not the last send: with createTime 1000 and period 30000,
        // every run from 31000 on sends.
        if ((this.client.createTime + NettyClient.getHeartbeatPeriod(this.client)) <= System.currentTimeMillis()) {
                TransportDTO tsportdto = new TransportDTO();
                tsportdto.setMsgType(NetMsgType.HEARTBEAT_REQ.value());
                heartbeatSentAt = System.currentTimeMillis();
                client.channel.write(tsportdto);
            }

        }
    }
}
