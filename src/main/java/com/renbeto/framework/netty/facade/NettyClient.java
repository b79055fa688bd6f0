/*
 * Wraps one Netty 3 client connection to a host and port and hands its events to a NettyListener.
 * build fills an instance, and connect creates a bootstrap whose pipeline detects idle time,
 * decodes, routes events into this object through NettyClientChannelHandler and encodes writes.
 * channelConnected then stores the channel that the send, state and close methods read. Received
 * messages go to the listener by type, as do connect, close and exception events. The socket
 * factory, its thread pools and the idle timer are static, so all instances share them.
 */
package com.renbeto.framework.netty.facade;

import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.exception.NettyException;
import com.renbeto.framework.netty.handler.client.NettyClientChannelHandler;
import com.renbeto.framework.netty.handler.client.NettyClientIdleStateAwareChannelHandler;
import com.renbeto.framework.netty.handler.common.MessageDecoder;
import com.renbeto.framework.netty.handler.common.MessageEncoder;
import com.renbeto.framework.netty.listener.NettyListener;

import java.net.InetSocketAddress;
import java.nio.channels.Channel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.ChannelFuture;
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
public class NettyClient implements NettyClientInterface{

	/**
	 * 心跳检测时间
	 */
	private static final int TIME_HEARTBEAT_INTERVAL = 10;
	
	/**
	 * 心跳超时 超过该时间没读到数据就认为超时
	 */
	private static final int TIME_OUT = 50;

	private static Map<Channel, NettyClient> nettyClientMap = new HashMap<Channel, NettyClient>();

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
	 * 客户端bootstrap
	 */
	private ClientBootstrap bootstrap;
	/**
	 * 客户端channel
	 */
	private org.jboss.netty.channel.Channel channel;
	/**
	 * 客户端监听实现
	 */
	private NettyListener nettyListener;

	/**
	 * 构建一个要连接的client
	 */
	private NettyClient() {

	}

	/**
	 * 生产client
	 * @param clientId 标志
	 * @param host ip
	 * @param port 端口
	 * @param nettyListener 监听实现
	 */
	public static NettyClient build(String clientId, String host, int port,
			NettyListener nettyListener) {
		// The constructor is private, so build is the only way to get an instance; no argument is
		// checked, and a null listener fails only later, inside the first event callback.
		NettyClient client = new NettyClient();
		
		client.clientId = clientId;
		client.host = host;
		client.port = port;
		client.nettyListener = nettyListener;
		return client;
	}

	/**
	 * Only changes where the next connect goes, since connect reads host and port when it runs; a
	 * port string that is not a number throws NumberFormatException after host has already been
	 * changed.
	 */
	public void setHostAndPort(String host, String port) {
		this.host = host;
		this.port = Integer.valueOf(port);
	}
	
	/**
	 * 客户端发起连接请求
	 * @return true when the connection is open; waits for the connect to finish
	 */
	public boolean connect() {
		// Each call makes a fresh bootstrap but reuses the static factory; reader idle fires after
		// 50 seconds without reads and writer idle after 10 seconds without writes, and 0 turns
		// the all-idle check off.
		bootstrap = new ClientBootstrap(NIOCLIENT_SOCKETCHANNEL_FACTORY);
		bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
			public ChannelPipeline getPipeline() throws Exception {
				// Order matters: upstream events pass the idle handlers and the decoder before
				// NettyClientChannelHandler, so messageReceived gets objects it can cast to
				// MessageDTO, while writes start at the tail and pass MessageEncoder.
				return Channels.pipeline(
						//设置读写超时，空闲超时将由 NettyClientIdleStateAwareChannelHandler 处理
						new IdleStateHandler(hashedWheelTimer, TIME_OUT, TIME_HEARTBEAT_INTERVAL, 0),
						new NettyClientIdleStateAwareChannelHandler(),
						new MessageDecoder(),
						new NettyClientChannelHandler(NettyClient.this),
						new MessageEncoder()
					);
			}
		});
		// Waits for the connect, then for channelConnected, which runs on the I/O thread right
		// after it: a no-op queued there behind it ends once the channel is set and the start
		// notice is on its way, so a message sent after true never goes before the notice.
		ChannelFuture future = bootstrap.connect(new InetSocketAddress(host, port)).awaitUninterruptibly();
		if (future.isSuccess()) {
			future.getChannel().getPipeline().execute(new Runnable() {
				public void run() {
				}
			}).awaitUninterruptibly();
		}
		// On failure channelConnected never ran, so channel keeps its old value, which is null on
		// a first attempt.
		return future.isSuccess();
	}
	
	/**
	 * 发送消息
	 * @param dto 消息
	 * @return true发送成功
	 */
	public boolean sendMessage(MessageDTO dto) {
		// True means the write was queued while the channel was open, connected and writable, not
		// that it arrived; before channelConnected, or after close, it returns false.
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
	 * 发送消息并有返回值
	 * @param dto 消息
	 * @return 返回值没监听时返回null
	 */
	public ChannelFuture sendMessageWithFuture(MessageDTO dto){
		// Returns the write future, or null in the same cases where sendMessage returns false, so
		// callers must check for null before adding listeners.
		ChannelFuture cf = null;	
		if (channel != null) {
			if (channel.isOpen() && channel.isConnected() && channel.isWritable()) {
				return channel.write(dto);
			}
		}	
		return cf;
	}
	
	/**
	 * 判断连接状态
	 * @return 连接true 否false
	 */
	public boolean isConnected(){
		return channel != null ? channel.isConnected() : false ;
    }
	
	/**
	 * 获取连接状态
	 * @return 通道状态  0：表示通道尚未创建 1:打开通道失败 2:连接失败 3:读写失败 4:连接成功
	 */
	public int getConnectState(){
        // Checks run from the earliest stage on, so the first one that fails names the state;
        // after close the field stays set but the channel is no longer open, so the result is 1,
        // not 0.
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
		// Types other than these three are dropped without any notice.
		if(dto.getType() == MessageType.MESSAGE_REQ.value()){
			nettyListener.messageRequestReceived(dto);
		}else if(dto.getType() == MessageType.MESSAGE_RESP.value()){
			nettyListener.messageResponseReceived(dto);
		}else if(dto.getType() == MessageType.HEARTBEAT_RESP.value()){
			nettyListener.heartBeatResponseReceived(dto);
		}
	}

	public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) {
		// Set before sendMessage, which returns false while channel is null and would drop the
		// start notice.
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

	public static Map<Channel, NettyClient> getNettyClientMap() {
		return nettyClientMap;
	}

	public static void setNettyClientMap(Map<Channel, NettyClient> nettyClientMap) {
		NettyClient.nettyClientMap = nettyClientMap;
	}
	
	
}
