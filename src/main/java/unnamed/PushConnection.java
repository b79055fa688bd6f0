/*
 * Runs one push session over two channels: a Netty socket connection and an optional HTTP polling
 * loop on a single-thread scheduler. Both channels feed onMessage, which drops repeated uuids
 * using a 50-entry FIFO cache mirrored into client.tagSource. It then hands each message to the
 * listener on a new thread. NettyClient calls back into this object for connect success,
 * disconnects, reconnects and errors. The running, first and httpRunning flags record which
 * channel is active.
 */
package unnamed;

import com.lorvalix.ucardsdk.common.config.NetMsgType;
import com.lorvalix.ucardsdk.common.dto.TransportDTO;
import com.lorvalix.ucardsdk.pushclient.exception.CNetException;
import com.lorvalix.ucardsdk.pushclient.netty.NettyClient;
import com.lorvalix.UCARDeviceSDK.utils.SimpleFIFOList;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jboss.netty.channel.ExceptionEvent;

public final class PushConnection implements SecondaryPushCallback {
  protected NettyClient nettyClient;
  protected CPushClient2 client;
  /**
   * Recently seen message uuids, capped at UUID_LENGTH, restored from and written back to
   * client.tagSource.
   */
  protected SimpleFIFOList<String> uuidCache;
  protected final int UUID_LENGTH = 50;
  protected boolean first = false;
  protected boolean running = false;
  protected boolean httpRunning = false;
  private ScheduledExecutorService scheduler;

  protected PushConnection(CPushClient2 client) {
    uuidCache = new SimpleFIFOList<>(UUID_LENGTH);
    this.client = client;
    // This must follow the client assignment because loadUuidCache reads client.tagSource, and it
    // replaces the empty list built above.
    uuidCache = loadUuidCache();
    nettyClient = NettyClient.create(this);
  }

  public final synchronized void startSocket() {
    if (client == null) {
      Logger.error("CCorePush#startSocket  cPushClient is null");
      return;
    } else if (client.getNetInfo() == null) {
      Logger.error("CCorePush#startSocket  cPushClient.getNetInfo is null");
      return;
    }

    NodeInfo netNodeInfo = client.getNetInfo().socketNodes.next();
    if (netNodeInfo != null) {
      // The state and flags are set before connect, so isStarted and isFirst already report true
      // when NettyClient's callbacks run.
      nettyClient.state = NettyClient.ENUM_STATE.START;
      running = true;
      first = true;
      nettyClient.connect(netNodeInfo);
    } else {
      Logger.error("CCorePush#startSocket  停止启动,因为netNodeInfo是 null");
    }
    Logger.debug("CCorePush#startSocket success");
  }

  public final synchronized void stopSocket() {
    running = false;
    if (nettyClient != null) {
      // The server is told the session is ending before the Netty client is stopped.
      TransportDTO closeDto = new TransportDTO();
      closeDto.setMsgType(NetMsgType.SESSION_STOP_REQ.value());
      nettyClient.send(closeDto);
      nettyClient.stop();
    }
  }

  public final synchronized void startHttp() {
    // A frequency of zero or less disables polling; otherwise the value is the poll period in
    // seconds.
    if (client.getNetInfo().messageFrequency <= 0) {
      Logger.debug("messageFrequency 频率 为零 ,不进行轮询");
      return;
    }
    // A null from the node pool is taken to mean no HTTP node exists, and this is reported to the
    // listener as an error.
    if (client.getNetInfo().httpNodes.next() == null) {
      client.listener.onError(new CNetException("netmessage NodeInfoList 长度为0"));
      Logger.error("netmessage NodeInfoList 长度为零 ,无法进行轮询");
      return;
    }
    httpRunning = true;
    // A new executor is created on each start because stopHttp shuts the old one down and clears
    // it; the first poll runs immediately.
    scheduler = new ScheduledThreadPoolExecutor(1);
    scheduler.scheduleAtFixedRate(new HttpPollTask(this), 0, client.getNetInfo().messageFrequency, TimeUnit.SECONDS);
    Logger.debug("CCorePush#startHttp success " + client.getNetInfo().messageFrequency);
  }

  public final synchronized void stopHttp() {
    Logger.debug("CCorePush#stopHttp");
    httpRunning = false;
    if (scheduler != null) {
      try {
        // shutdownNow interrupts a poll in progress, and HttpPollTask also rechecks httpRunning
        // between messages.
        scheduler.shutdownNow();
        Logger.debug("corePush stopHttp success");
      } catch (Exception e) {
        Logger.logException("corePush stopHttp error", e);
      }
      scheduler = null;
    }
  }

  @Override public final synchronized void markNotFirst() {
    first = false;
    if (client != null) {
      client.listener.onConnectSuccess();
    }
  }

  @Override public final void onDisconnected() {
    if (client != null) {
      client.listener.onConnectLost();
      if (CPushClient2.running) {
        try {
          // reconnect() waits reconnectInterval itself, without holding the monitor.
          reconnect();
        } catch (Exception e) {
          Logger.logException("corePush  disConnected error", e);
        }
      }
    }
  }

  @Override public final synchronized void onMessage(TransportDTO msg) {
    // level 3 messages skip the duplicate check
    if (msg.getLevel() != 3) {
      if (uuidCache != null && uuidCache.contains(msg.getUuid())) {
        return;
      }

      try {
        // The whole list is saved to tagSource after each add, so a later loadUuidCache can
        // restore it.
        uuidCache.add(msg.getUuid());
        client.tagSource.setTags(uuidCache.getList());
      } catch (Exception e) {
        Logger.logException("CCorePush#dealMessageReceived uuid error ", e);
      }
    }

    try {
      // Each message gets its own thread, so listener callbacks may run concurrently and in any
      // order.
      new Thread(new DispatchTask(this, msg)).start();
    } catch (Exception e) {
      Logger.logException("CCorePush#dealMessageReceived error ", e);
    }
  }

  @Override public final void reconnect() {
    if (client.shouldReconnect()) {
      try {
        // An interrupted wait is only logged, and the connection attempt to the next socket node
        // still goes ahead.
        Thread.sleep(client.reconnectInterval);
      } catch (InterruptedException e) {
        Logger.logException("CPushClient#start 2 error", e);
      }
      nettyClient.connect(client.getNetInfo().socketNodes.next());
    }
  }

  @Override public final void onException(ExceptionEvent exceptionEvent) {
    client.listener.onError(exceptionEvent.getCause());
  }

  private synchronized SimpleFIFOList<String> loadUuidCache() {
    List list = client.tagSource.getTags();
    try {
      // Any failure while building the list from saved tags falls back to an empty cache.
      return new SimpleFIFOList<String>(UUID_LENGTH, list);
    } catch (Exception e) {
    }
    return new SimpleFIFOList<String>(UUID_LENGTH);
  }

  @Override public final boolean isStarted() {
    return running;
  }

  @Override public final boolean isFirst() {
    return first;
  }

  @Override public final String getDeviceId() {
    return client.deviceId;
  }

  @Override public final String getAppVersion() {
    return client.appVersion;
  }

  @Override public final String getSystemName() {
    return client.systemName;
  }

  @Override public final String getNetworkType() {
    return NetType.getCurrentNetType(client.context);
  }
}
