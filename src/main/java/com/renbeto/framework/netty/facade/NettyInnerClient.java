/*
 * Manages one Netty 3 client connection to a host and port and forwards its events to a
 * NettyListener, using MessageInnerDecoder and MessageInnerEncoder for the wire format. build
 * fills an instance; connect starts the connection without waiting, and channelConnected, run
 * later on an I/O thread, stores the channel, sends a start notice and tells the listener. Sends
 * and state checks read that stored channel. The socket factory, its thread pools and the idle
 * timer are static and shared by all instances.
 */
package com.renbeto.framework.netty.facade;

import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.exception.NettyException;
import com.renbeto.framework.netty.handler.client.NettyClientChannelHandler;
import com.renbeto.framework.netty.handler.client.NettyClientIdleStateAwareChannelHandler;
import com.renbeto.framework.netty.handler.common.MessageInnerDecoder;
import com.renbeto.framework.netty.handler.common.MessageInnerEncoder;
import com.renbeto.framework.netty.listener.NettyListener;

import java.net.InetSocketAddress;
import java.nio.channels.Channel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.handler.timeout.IdleStateHandler;
import org.jboss.netty.util.HashedWheelTimer;

/**
 * nettyServer client<br>
 */
public class NettyInnerClient implements NettyClientInterface{

	/**
	 * 心跳检测时间
	 */
	private static final int TIME_HEARTBEAT_INTERVAL = 10;
	
	/**
	 * 心跳超时 超过该时间没读到数据就认为超时
	 */
	private static final int TIME_OUT = 50;

	private static Map<Channel, NettyInnerClient> nettyClientMap = new HashMap<Channel, NettyInnerClient>();

	/**
	 * factory 启动
	 */
	private static final NioClientSocketChannelFactory NIOCLIENT_SOCKETCHANNEL_FACTORY = new NioClientSocketChannelFactory(
			Executors.newCachedThreadPool(), Executors.newCachedThreadPool());

	static HashedWheelTimer hashedWheelTimer = new HashedWheelTimer();
	
	/**
	 * 服务器IP
	 */
	private String host;
	/**
	 * 服务器端口
	 */
	private int port;
	/**
	 * 客户端标识
	 */
	private String clientId;
	/**
	 * 客户端Bootstrap
	 */
	private ClientBootstrap bootstrap;
	/**
	 * 客户端Channel
	 */
	private org.jboss.netty.channel.Channel channel;
	/**
	 * 客户端监听实现
	 */
	private NettyListener nettyListener;

	/**
	 * 构建一个要连接的client
	 */
	private NettyInnerClient() {

	}

	/**
	 * 生产client
	 * @param clientId 标志
	 * @param host ip
	 * @param port 端口
	 * @param nettyListener 监听实现
	 */
	public static NettyInnerClient build(String clientId, String host, int port,
			NettyListener nettyListener) {
		// The private constructor leaves build as the only factory; none of the arguments are
		// checked.
		NettyInnerClient client = new NettyInnerClient();
		
		client.clientId = clientId;
		client.host = host;
		client.port = port;
		client.nettyListener = nettyListener;
		return client;
	}

	/**
	 * 客户端发起连接请求
	 */
	public void connect() {
		// Reader idle is raised after 50 seconds with no reads, writer idle after 10 seconds with
		// no writes, and 0 disables the all-idle check.
		bootstrap = new ClientBootstrap(NIOCLIENT_SOCKETCHANNEL_FACTORY);
		bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
			public ChannelPipeline getPipeline() throws Exception {
				// The decoder sits before NettyClientChannelHandler so messageReceived gets
				// objects it can cast to MessageDTO; writes start at the tail and pass
				// MessageInnerEncoder.
				return Channels.pipeline(
						//设置读写超时，空闲超时将由 NettyClientIdleStateAwareChannelHandler 处理
						new IdleStateHandler(hashedWheelTimer, TIME_OUT, TIME_HEARTBEAT_INTERVAL, 0),
						new NettyClientIdleStateAwareChannelHandler(),
						new MessageInnerDecoder(),
						new NettyClientChannelHandler(NettyInnerClient.this),
						new MessageInnerEncoder()
					);
			}
		});
		// The returned future is dropped, so connect returns before the socket is up and never
		// reports failure; sendMessage returns false until channelConnected has stored the
		// channel, and callers can poll getConnectState or wait for the listener's
		// channelConnected.
		bootstrap.connect(new InetSocketAddress(host, port));
	}
	
	/**
	 * 发送消息
	 * @param dto 消息
	 * @return true发送成功
	 */
	public boolean sendMessage(MessageDTO dto) {
		// True only means the write was queued on an open, connected, writable channel.
		boolean flag = false;	
		if (channel != null) {
			if (channel.isOpen() && channel.isConnected() && channel.isWritable()) {
				channel.write(dto);
				flag = true;
			}
		}
		return flag;
	}
	
	/**
	 * 获取连接状态
	 * @return 通道状态  0：表示通道尚未创建 1:打开通道失败 2:连接失败 3:读写失败 4:连接成功
	 */
	public int getConnectState(){
        // The first failing check gives the result, so a channel shut by close stays stored and
        // reports 1.
        if (channel == null) 
        	return 0;
        if (!channel.isOpen())
        	return 1;

        if (!channel.isConnected())
        	return 2;

        if (!channel.isWritable())
        	return 3;	
        return 4;
    }

	/**
	 * 客户端关闭连接
	 */
	public void close(){
		// Does nothing before the first connection; otherwise waits until the close completes.
		if (channel != null) {
			try {
				// 阻塞等待关闭
				channel.close().awaitUninterruptibly();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
		MessageDTO dto = (MessageDTO) e.getMessage();
		// Any other type is ignored.
		if(dto.getType() == MessageType.MESSAGE_REQ.value()){
			nettyListener.messageRequestReceived(dto);
		}else if(dto.getType() == MessageType.MESSAGE_RESP.value()){
			nettyListener.messageResponseReceived(dto);
		}else if(dto.getType() == MessageType.HEARTBEAT_RESP.value()){
			nettyListener.heartBeatResponseReceived(dto);
		}
	}

	public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) {
		// Assigned first because sendMessage drops the message while channel is null.
		this.channel = ctx.getChannel();
		MessageDTO dto = new MessageDTO();
		dto.setType(MessageType.CHANNEL_START_NOTIFY_REQ.value());
		dto.setMessage("connect" + clientId);
		this.sendMessage(dto);
		nettyListener.channelConnected();
	}
	
	public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) {
		nettyListener.channelClosed();
	}
	
	/**
	 * 异常发生时通知监听
	 */
	public void exceptionCaught(final ChannelHandlerContext ctx, final ExceptionEvent e){
		nettyListener.exceptionCaught(new NettyException(e.getCause()) );
	}

	public static Map<Channel, NettyInnerClient> getNettyClientMap() {
		return nettyClientMap;
	}

	public static void setNettyClientMap(Map<Channel, NettyInnerClient> nettyClientMap) {
		NettyInnerClient.nettyClientMap = nettyClientMap;
	}
	
	
}
