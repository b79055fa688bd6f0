/*
 * Manages one connection from the device to a push server node through Netty 3. connect moves the
 * client to CONNECTING and hands the socket work to a ConnectTask thread; onConnected stores the
 * channel, sends the opening handshake and starts a heartbeat; handleMessage acknowledges incoming
 * messages and forwards them to the SecondaryPushCallback; onDisconnected clears the channel so
 * connect can run again. State is kept in fields shared with the connect and heartbeat threads,
 * and stop, send and handleMessage run without the lock that the other state changes take.
 */
package com.lorvalix.ucardsdk.pushclient.netty;

import com.lorvalix.ucardsdk.common.config.NetMsgType;
import com.lorvalix.ucardsdk.common.dto.TransportDTO;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;

import unnamed.ConnectTask;
import unnamed.CPushClient2;
import unnamed.HeartbeatTask;
import unnamed.Logger;
import unnamed.NodeInfo;
import unnamed.SecondaryPushCallback;

public final class NettyClient {

	private String clientName;
	private String host;
	private Integer port;
	public ClientBootstrap bootstrap;
	/**
	 * One channel factory, with its two cached thread pools, serves every client instance.
	 */
	private static final NioClientSocketChannelFactory NIOCLIENT_SOCKETCHANNEL_FACTORY;
	protected ScheduledExecutorService scheduledExecutorService;
	/**
	 * The heartbeat task runs every heartbeatPeriod / 2 = 2500 ms, and the timeout equals one
	 * period, 5000 ms.
	 */
	private int heartbeatPeriod = 5 * 1000;
	private int timeout = 1 * heartbeatPeriod;
	public SecondaryPushCallback pushClient;
	public Channel channel;
	/**
	 * Refreshed on every incoming message and set at creation, so it never holds 0 once a client
	 * exists.
	 */
	public volatile Long lastReceiveTime = 0L;
	public volatile Long createTime = 0L;
	public enum ENUM_STATE {
		STOP, START, DISCONNECT, CONNECTING, CONNECTED
	}
	
	/**
	 * Declared as Enum but holds only ENUM_STATE values, which the code compares by identity.
	 */
	public volatile Enum state = ENUM_STATE.STOP;

	/**
	 * 静态的线程池，所有链接均需要使用此线程池
	 */
	static {
		NIOCLIENT_SOCKETCHANNEL_FACTORY = new NioClientSocketChannelFactory(Executors.newCachedThreadPool(), Executors.newCachedThreadPool());
	}

	public static String getHost(NettyClient cNetwork) {
		return cNetwork.host;
	}

	public static Integer getPort(NettyClient cNetwork) {
		return cNetwork.port;
	}

	public static int getTimeout(NettyClient client) {
		return client.timeout;
	}

	public static int getHeartbeatPeriod(NettyClient client) {
		return client.heartbeatPeriod;
	}

	public static NioClientSocketChannelFactory getChannelFactory() {
		return NIOCLIENT_SOCKETCHANNEL_FACTORY;
	}

	/**
	 * 创建网络链接对象
	 */
	public static NettyClient create(SecondaryPushCallback pushClient) {
		// Starting in START is what lets connect accept the first call; the callback's class name
		// is used only as a log label.
		NettyClient cNetwork = new NettyClient();
		cNetwork.lastReceiveTime = System.currentTimeMillis();
		cNetwork.createTime = System.currentTimeMillis();
		cNetwork.channel = null;
		cNetwork.pushClient = pushClient;
		cNetwork.state = ENUM_STATE.START;
		cNetwork.clientName = pushClient.getClass().getSimpleName();
		return cNetwork;
	}

	/**
	 * 连接服务器
	 */
	public final synchronized boolean connect(NodeInfo nodeInfo) {
		// Only START and DISCONNECT go on to connect: a null node, a stopped callback, STOP or
		// CONNECTING return false, and CONNECTED returns true with nothing done. Because the
		// method is synchronized, two callers cannot both pass this check.
		if (null == nodeInfo) {
			Logger.error("NettyClient#" + clientName + "#connect netNodeInfo is null");
			return false;
		} else if (!this.pushClient.isStarted()) {
			Logger.error("NettyClient#" + clientName + "#connect cPushClient is not Running");
			return false;
		} else if (this.state == ENUM_STATE.STOP) {
			Logger.error("NettyClient#" + clientName + "#connect 未开始");
			return false;
		} else if (this.state == ENUM_STATE.CONNECTING) {
			Logger.error("NettyClient#" + clientName + "#connect 连接中");
			return false;
		} else if (this.state == ENUM_STATE.CONNECTED) {
			Logger.error("NettyClient#" + clientName + "#connect 已连接");
			return true;
		}

		Logger.debug("NettyClient#" + clientName + "#connect 开始连接 " + nodeInfo.ip + ":" + nodeInfo.port);
		this.state = ENUM_STATE.CONNECTING;
		this.host = nodeInfo.ip;
		this.port = nodeInfo.port;
		Logger.debug("NettyClient#" + clientName + "#connect 开始连接  判断channel :" + channel);
		// The socket work runs on a new thread, so this returns before the connection exists; when
		// a channel is still held, no attempt starts.
		if (null == channel ) {
			Logger.debug("NettyClient#" + clientName + "#connect 开始连接  判断channel is null ");
			new Thread(new ConnectTask(this)).start();
			Logger.debug("NettyClient#connect 开始连接   end  end");
		} else {
			Logger.error("NettyClient#" + clientName + "#connect channel is not null ");
		}
		return true;
	}

	/**
	 * 停止客户端
	 */
	public final void stop() {
		Logger.debug("NettyClient" + clientName + " stop");
		// STOP is set first so that connect refuses new attempts while this shuts down; errors
		// from closing the channel are printed and ignored.
		this.state = ENUM_STATE.STOP;
		if (this.scheduledExecutorService != null) {
			this.scheduledExecutorService.shutdownNow();
		}
		if (null != this.channel) {
			try {
				this.channel.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		channel = null;
	}

	/**
	 * 发送消息
	 */
	public final boolean send(TransportDTO trasportInfo) {
		try {
			// Netty writes are asynchronous, so true means the message was handed to the open
			// channel, not that it arrived; with no connected channel this returns false.
			if (null != channel && channel.isConnected()) {
				channel.write(trasportInfo);
				return true;
			}
		} catch (Exception e) {
			Logger.logException("NettyClient#" + clientName + "#sendMessage error", e);
			return false;
		}

		return false;
	}


	/**
	 * 处理链接成功的消息
	 */
	public final synchronized void onConnected(Channel channel) {
		Logger.debug("NettyClient#" + clientName + " dealConnected:" + channel.getRemoteAddress().toString());
		this.state = ENUM_STATE.CONNECTED;
		this.channel = channel;
		TransportDTO transportInfo = new TransportDTO();
		// The first connection opens a session, and later reconnects send a channel-start notice;
		// markNotFirst at the end switches this for next time.
		if (pushClient.isFirst()) {
			transportInfo.setMsgType(NetMsgType.SESSION_START_REQ.value());
		} else {
			transportInfo.setMsgType(NetMsgType.CHANNEL_START_NOTIFY_REQ.value());

		}

		// Takes the second and third characters of the network type code, e.g. "abcd" gives "bc";
		// a code shorter than three characters throws here.
		String netType = CPushClient2.getInstance().getNetInfo().netTypeCode.substring(1, 3);
		// The form is "connect" joined directly to the device id, then app version, system name,
		// network type and the two-character code, separated by "#".
		String content = "connect"+pushClient.getDeviceId() + "#" + pushClient.getAppVersion() + "#" + pushClient.getSystemName() + "#" + pushClient.getNetworkType() + "#" + netType;
		transportInfo.setContent(content);
		this.channel.write(transportInfo);

		// The heartbeat starts only after the handshake has been written.
		startHeartBeat();
		pushClient.markNotFirst();
	}


	/**
	 * 处理链接断开消息
	 */
	public final synchronized void onDisconnected() throws InterruptedException {
		Logger.debug("NettyClient#" + clientName + " dealDisConnected");
		// DISCONNECT, unlike STOP, lets a later connect call start again.
		this.state = ENUM_STATE.DISCONNECT;
		channel = null;
		stopHeartBeat();
		pushClient.onDisconnected();
	}

	/**
	 * 处理接收到的消息
	 */
	public final void handleMessage(Channel channel, TransportDTO info) {
		// Every incoming message refreshes this timestamp, including the types that are otherwise
		// ignored, such as MESSAGE_ERROR or the channel-close types.
		lastReceiveTime = System.currentTimeMillis();
		if (info.getMsgType() == NetMsgType.CHANNEL_START_NOTIFY_RESP.value()
				|| info.getMsgType() == NetMsgType.SESSION_START_RESP.value()
				|| info.getMsgType() == NetMsgType.MESSAGE_RESP.value())
		{
			// 响应消息不做处理
		} else if (info.getMsgType() == NetMsgType.MESSAGE_REQ.value()) {
			// The acknowledgement reuses the request's uuid and busType; level-3 messages get
			// none, and a failed acknowledgement is logged while the message is still passed on
			// below.
			if (info.getLevel() != 3) {
				try {
					TransportDTO resp = new TransportDTO();
					resp.setMsgType(NetMsgType.MESSAGE_RESP.value());
					resp.setUuid(info.getUuid());
					resp.setBusType(info.getBusType());
					channel.write(resp);
				} catch (Exception e) {
					Logger.logException("NettyClient#" + clientName + " error", e);
				}
			}
			pushClient.onMessage(info);
		} else if (info.getMsgType() == NetMsgType.HEARTBEAT_RESP.value()) {
			Logger.debug("NettyClient#" + clientName + "心跳响应");
		}
	}

	private synchronized void startHeartBeat() {
		// A new executor is made only when there is none or it was shut down, so reconnecting does
		// not stack a second heartbeat; the first beat runs at once.
		if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
			scheduledExecutorService = Executors.newScheduledThreadPool(1);
			scheduledExecutorService.scheduleAtFixedRate(new HeartbeatTask(this), 0, heartbeatPeriod / 2, TimeUnit.MILLISECONDS);
		}
	}

	private synchronized void stopHeartBeat() {
		try{
			Logger.debug("NettyClient#" + clientName + " stopHeartBeat");
			// If the heartbeat never started, the executor is null and the exception this raises
			// is swallowed.
			scheduledExecutorService.shutdownNow();
		}
		catch (Exception e){

		}
	}

}
