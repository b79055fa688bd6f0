package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.config.EnvConfig;
import com.renbeto.framework.netty.exception.NettyException;

public final class ConnectionListener implements NettyChannelListener {
    private int reconnectAttempts;
    private int maxReconnects;

    /**
     * Each listener keeps its own attempt count, starting at zero, against a limit of 20.
     */
    public ConnectionListener() {
        this.reconnectAttempts = 0;
        this.maxReconnects = 20;
    }

    /**
     * A closed channel is one more failed connection of the monitor.
     */
    @Override
    public final void channelClosed() {
        countFailure();
    }

    @Override
    public final void exceptionCaught(NettyException exception) {
        countFailure();
    }

    /**
     * After maxReconnects failures the server is asked for another monitor host ("1": too many
     * reconnects, with the host and port that failed); HostResultAdapter moves the monitor there.
     */
    private synchronized void countFailure() {
        reconnectAttempts++;
        if (reconnectAttempts >= maxReconnects) {
            reconnectAttempts = 0;
            HostChangeHelper.fetchHost(ImageLoader.getContext(), "1", PilotApp.getMonitorHost(),
                    String.valueOf(EnvConfig.MONITOR_PORT), new HostResultAdapter(this));
        }
    }

    /**
     * The server's reconnect limit for the next round.
     */
    final synchronized void setMaxReconnects(int times) {
        if (times > 0) {
            maxReconnects = times;
        }
    }

    static {
        ELibrary.getLibrary().i1("MjMx");
    }

}
