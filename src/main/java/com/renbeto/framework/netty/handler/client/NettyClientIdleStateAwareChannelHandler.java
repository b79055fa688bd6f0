/*
 * Reacts to idle events from the IdleStateHandler placed before it: writer idle sends a heartbeat
 * request, and reader idle raises a ReadTimeoutException.
 */
package com.renbeto.framework.netty.handler.client;

import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.exception.NettyIOException;
import com.renbeto.framework.netty.handler.common.INettyMultipleChannelHandler;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.timeout.IdleStateAwareChannelHandler;
import org.jboss.netty.handler.timeout.IdleStateEvent;
import org.jboss.netty.handler.timeout.ReadTimeoutException;

/**
 * 用于检测channel的状态，写空闲时发送心跳消息，读空闲时抛出超时异常
 */
public class NettyClientIdleStateAwareChannelHandler extends IdleStateAwareChannelHandler implements INettyMultipleChannelHandler {

	@Override
	public void channelIdle(ChannelHandlerContext ctx, IdleStateEvent e) throws Exception {
		// The super call passes the idle event on to later handlers before it is handled here.
		super.channelIdle(ctx, e);
		Channel channel = e.getChannel();
		switch (e.getState()) {
		case WRITER_IDLE:
			if(channel == null || (!channel.isWritable())){
				throw new NettyIOException("channel无法写消息，心跳消息无法发送" + String.valueOf(e.getChannel().getId())); 
			}
			MessageDTO dto = new MessageDTO();
			dto.setType(MessageType.HEARTBEAT_REQ.value());
			dto.setMessage("");
			// Written on the channel, so the heartbeat passes down the whole pipeline through the
			// encoder, and a completed write restarts the 10-second writer idle count.
			channel.write(dto);
			break;
		//读超时抛出异常
		case READER_IDLE:
			// Netty turns an exception thrown from a handler into an exception event on the
			// pipeline, which NettyClientChannelHandler forwards to the client's exceptionCaught.
			throw new ReadTimeoutException("读空闲超时，抛出超时异常。" + String.valueOf(e.getChannel().getId()));
		default:
			break;
		}
	}

}
