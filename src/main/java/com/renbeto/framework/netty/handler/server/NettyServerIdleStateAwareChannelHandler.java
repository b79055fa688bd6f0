/*
 * Turns idle-state events into ReadTimeoutException. After passing the event on, a reader-idle or
 * writer-idle state throws with the channel id appended to the message, and other states return
 * normally.
 */
package com.renbeto.framework.netty.handler.server;

import com.renbeto.framework.netty.handler.common.INettyMultipleChannelHandler;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.timeout.IdleStateAwareChannelHandler;
import org.jboss.netty.handler.timeout.IdleStateEvent;
import org.jboss.netty.handler.timeout.ReadTimeoutException;

/**
 * Netty 服务端连接空闲超时检测 Handler
 */
public class NettyServerIdleStateAwareChannelHandler extends IdleStateAwareChannelHandler implements INettyMultipleChannelHandler {

    @Override
    public void channelIdle(ChannelHandlerContext ctx, IdleStateEvent e) throws Exception {
        // Runs first, so handlers further along still see the idle event before the throw.
        super.channelIdle(ctx, e);

        switch (e.getState()) {
            case READER_IDLE: {
                throw new ReadTimeoutException("读空闲超时，抛出超时异常。" + e.getChannel().getId());
            }
            case WRITER_IDLE: {
                throw new ReadTimeoutException("写空闲超时，抛出超时异常。" + e.getChannel().getId());
            }
            default: {}
        }
    }

}
