package com.renbeto.framework.netty.handler.common;

import org.jboss.netty.channel.ChannelHandler;

/**
 * Marks the codec handlers of the frame format.
 */
public interface INettyMultipleChannelHandler extends ChannelHandler {
}
