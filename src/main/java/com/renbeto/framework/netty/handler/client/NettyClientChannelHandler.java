/*
 * Pipeline handler that passes received messages, connect and close events and exceptions,
 * unchanged, to the NettyClientInterface given at construction. Events it does not override keep
 * SimpleChannelHandler's default of passing them on.
 */
package com.renbeto.framework.netty.handler.client;

import com.renbeto.framework.netty.facade.NettyClientInterface;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

public class NettyClientChannelHandler extends SimpleChannelHandler {
	 
	private NettyClientInterface nettyClient;

	public NettyClientChannelHandler(NettyClientInterface nettyClient) {
		this.nettyClient = nettyClient;
	}

	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
		// Runs on the Netty I/O thread, so slow listener work here delays later events on this
		// channel.
		nettyClient.messageReceived(ctx, e);
	}

	@Override
	public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		nettyClient.channelConnected(ctx, e);
	}
	
	@Override
	public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		nettyClient.channelClosed(ctx, e);
	}
	
	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
		nettyClient.exceptionCaught(ctx, e);
	}

}
