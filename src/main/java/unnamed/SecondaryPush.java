/*
 * Runs the secondary socket connection for a CPushClient2 through a NettyClient and answers that
 * NettyClient's callbacks. startSocket connects to the next backup node from the client's NetInfo.
 * When the link drops, onDisconnected tells the listener, and while the client is running,
 * reconnect waits reconnectInterval and tries the next backup node if shouldReconnect allows.
 * Received messages go to the listener on separate threads.
 */
package unnamed;

import com.lorvalix.ucardsdk.common.config.NetMsgType;
import com.lorvalix.ucardsdk.common.dto.TransportDTO;
import com.lorvalix.ucardsdk.pushclient.netty.NettyClient;

import java.util.concurrent.ScheduledExecutorService;

import org.jboss.netty.channel.ExceptionEvent;

public final class SecondaryPush implements SecondaryPushCallback{
    private ScheduledExecutorService scheduler;
    protected CPushClient2 client;
    protected NettyClient nettyClient;
    /**
     * firstConnect is set by each startSocket and cleared by markNotFirst; started is true from
     * startSocket until stopSocket.
     */
    protected volatile boolean firstConnect = false, started = false, positionActive = false;

    protected SecondaryPush(CPushClient2 c) {
        this.client = c;
        this.nettyClient = NettyClient.create(this);
    }

    public final synchronized void startSocket() {
        // Needs the netInfo that init loads; with no backup node nothing starts and only an error
        // is logged.
        NodeInfo netNodeInfo = this.client.getNetInfo().backupNodes.next();
        if (netNodeInfo != null) {
            nettyClient.state =  NettyClient.ENUM_STATE.START;
            this.started = true;
            this.firstConnect = true;
            nettyClient.connect(netNodeInfo);
        } else {
            Logger.error("CSecondaryPush#startSocket  停止启动,因为netNodeInfo是 null");
        }
    }

    public final synchronized void stopSocket() {
        this.started = false;
        if (nettyClient != null) {
            // A stop request is sent before the connection is stopped.
            TransportDTO msg = new TransportDTO();
            msg.setMsgType(NetMsgType.SESSION_STOP_REQ.value());
            nettyClient.send(msg);
            nettyClient.stop();
        }
    }

    public final synchronized void stopPosition() {
        this.positionActive = false;
        // The field is nulled after shutdown, so repeat calls do nothing; errors from shutdownNow
        // are ignored.
        if (scheduler != null) {
            try {
                scheduler.shutdownNow();
            } catch (Exception e) {
            }
            scheduler = null;
        }
    }

    @Override
    public final synchronized void markNotFirst() {
        this.firstConnect = false;
        if (this.client != null)
            client.listener.onConnectSuccess();
    }

    @Override
    public final void onDisconnected() {
        // onConnectLost is reported even after stop; only the reconnect depends on running.
        if (this.client != null){
            client.listener.onConnectLost();
            // reconnect() waits reconnectInterval itself when shouldReconnect is true; this
            // object is not locked while waiting.
            if (this.client.running) {
                try {
                    reconnect();
                } catch (Exception e) {
                    Logger.logException("nettyClient disConnected error", e);
                }
            }
        }
    }


    @Override
    public final synchronized void onMessage(TransportDTO msg) {
        try {
            // One thread per message, so listener calls may overlap and finish out of order.
            new Thread(new MessageDispatcher(this, msg)).start();
        } catch (Exception e) {
            Logger.logException("CSecondaryPush#dealMessageReceived error ", e);
        }
    }

    @Override
    public final void reconnect() {
        // Returns false before the first successful start, and on the call where CPushClient2
        // restarts everything instead; no connect happens then.
        if (this.client.shouldReconnect()) {
            try {
                Thread.sleep(this.client.reconnectInterval);
            } catch (InterruptedException e1) {
                Logger.logException("CPushClient#start 2 error", e1);
            }
            // Each reconnect moves on to the next backup node.
            nettyClient.connect(client.getNetInfo().backupNodes.next());
        }
    }

    @Override
    public final void onException(ExceptionEvent event) {
        client.listener.onError(event.getCause());
    }
    @Override
    public final boolean isStarted() {
        return this.started;
    }
    @Override
    public final boolean isFirst() {
        return this.firstConnect;
    }

    @Override
    public final String getDeviceId() {
        return this.client.deviceId;
    }

    @Override
    public final String getAppVersion() {
        return this.client.appVersion;
    }

    @Override
    public final String getSystemName() {
        return this.client.systemName;
    }

    @Override
    public final String getNetworkType() {
        // Read from the context on each call rather than taken from the values given at init.
        return NetType.getCurrentNetType(this.client.context);
    }
}
