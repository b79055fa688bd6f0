/*
 * Callback interface for a channel closing and for exceptions raised on it; MonitorUploadClient
 * holds one.
 */
package unnamed;

import com.renbeto.framework.netty.exception.NettyException;

public interface NettyChannelListener {
    /**
     * 连接关掉
     */
    void channelClosed();

    /**
     * 异常
     */
    void exceptionCaught(NettyException exception);

}
