/*
 * Receives the four channel events a Netty 3 handler forwards: incoming messages, connect, close
 * and exceptions, each with the handler context and the event.
 */
package com.renbeto.framework.netty.facade;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;

/**
 * A client that the channel handler hands its events to.
 */
public interface NettyClientInterface {
    /**
     * e.getMessage() holds the object the pipeline's decoders produced.
     */
    void messageReceived(ChannelHandlerContext ctx, MessageEvent e);

    void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e);

    void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e);

    void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e);
}
