package unnamed;

import com.edog.ELibrary;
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

    @Override
    public final void channelClosed() {
    }

    @Override
    public final void exceptionCaught(NettyException exception) {
    }

    static {
        ELibrary.getLibrary().i1("MjMx");
    }

}
