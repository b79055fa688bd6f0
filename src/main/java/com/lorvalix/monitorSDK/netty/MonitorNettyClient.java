/*
 * Wraps a Netty 3 ClientBootstrap for one host and port. Its pipeline runs idle detection,
 * idle-event handling, decoding, a NettyClientChannelHandler given this object, and
 * MonitorMessageEncoder. The connect, receive, close and exception callbacks below record the
 * channel, send a start notice, and route events and incoming DTOs by type to the NettyListener
 * passed to build. The channel field is null until channelConnected runs, so sends before then
 * return false. Every client shares one static NIO channel factory and one wheel timer.
 */
package com.lorvalix.monitorSDK.netty;

import com.lorvalix.monitorSDK.utils.CMonitorLog;
import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.exception.NettyException;
import com.renbeto.framework.netty.facade.NettyClientInterface;
import com.renbeto.framework.netty.handler.client.NettyClientChannelHandler;
import com.renbeto.framework.netty.handler.client.NettyClientIdleStateAwareChannelHandler;
import com.renbeto.framework.netty.handler.common.MessageDecoder;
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

public class MonitorNettyClient implements NettyClientInterface {

    private String host;
    private int port;
    private String clientId;
    private org.jboss.netty.channel.Channel channel;
    private ClientBootstrap bootstrap;
    private NettyListener nettyListener;
    private static Map<Channel, MonitorNettyClient> nettyClientMap = new HashMap<Channel, MonitorNettyClient>();
    /**
     * Static, so boss and worker threads from the two cached pools are shared by every client
     * instance.
     */
    private static final NioClientSocketChannelFactory NIOCLIENT_SOCKETCHANNEL_FACTORY = new NioClientSocketChannelFactory(
            Executors.newCachedThreadPool(), Executors.newCachedThreadPool());

    /**
     * Passed to IdleStateHandler as seconds: a reader-idle event after 50 s with no reads, a
     * writer-idle event after 10 s with no writes, and 0 disables the all-idle event.
     */
    private static final int TIME_OUT = 50;
    private static final int TIME_HEARTBEAT_INTERVAL = 10;

    static HashedWheelTimer hashedWheelTimer = new HashedWheelTimer();

    private MonitorNettyClient() {

    }

    /**
     * 构造nioClient
     */
    public static MonitorNettyClient build(String clientId,
                                    String host,
                                    int port,
                                    NettyListener nettyListener) {
        MonitorNettyClient nettyClient = new MonitorNettyClient();
        nettyClient.clientId = clientId;
        nettyClient.host = host;
        nettyClient.port = port;
        nettyClient.nettyListener = nettyListener;
        return nettyClient;
    }

    /**
     * 发起连接
     */
    public void connect() {
        // A new bootstrap is built on each call. bootstrap.connect returns without waiting, and
        // the channel field is filled later by channelConnected, not from the returned future.
        bootstrap = new ClientBootstrap(NIOCLIENT_SOCKETCHANNEL_FACTORY);
        bootstrap.setPipelineFactory(new ChannelPipelineFactory() {

            public ChannelPipeline getPipeline() throws Exception {
                return Channels.pipeline(
                        new IdleStateHandler(hashedWheelTimer, TIME_OUT, TIME_HEARTBEAT_INTERVAL, 0),
                        new NettyClientIdleStateAwareChannelHandler(), new MessageDecoder(),
                        new NettyClientChannelHandler(MonitorNettyClient.this), new MonitorMessageEncoder());
            }
        });
        bootstrap.connect(new InetSocketAddress(host, port));
    }

    /**
     * 发送消息
     *
     * @param dto
     * @return 是否发送成功
     */
    public boolean sendMessage(MessageDTO dto) {
        boolean sendSuccess = false;
        try {
            // Any exception from write is logged and reported as false. A true result only means
            // the DTO was handed to the pipeline.
            if (channel != null && channel.isOpen() && channel.isConnected() && channel.isWritable()) {
                channel.write(dto);
                sendSuccess = true;
            }
        } catch (Exception e) {
            CMonitorLog.e("发送日志消息失败：", e);
        }
        return sendSuccess;
    }

    public org.jboss.netty.channel.Channel getNettyChannel() {
        return channel;
    }

    /**
     * 判断是否已经连接
     */
    public boolean isConnected() {
        // Checks only isConnected, which is weaker than the open, connected and writable test used
        // by sendMessage.
        return channel != null ? channel.isConnected() : false;
    }

    /**
     * 获取连接状态
     * 0: null
     * 1: channel not open
     * 2: channel not connected
     * 3: channel not writable
     * 4: channel normal
     */
    public int getConnectState() {
        // The checks run in order and the first failure decides the result. For example, an open
        // channel that is not connected gives 2 even if it is also not writable.
        int state = 0;
        if (channel == null) {
            state = 0;
        } else if (!channel.isOpen()) {
            state = 1;
        } else if (!channel.isConnected()) {
            state = 2;
        } else if (!channel.isWritable()) {
            state = 3;
        } else {
            state = 4;
        }
        return state;
    }

    /**
     * 关闭连接
     */
    public void close() {
        if (channel != null) {
            try {
                // Blocks until the close completes. The field is not cleared, so getNettyChannel
                // still returns the closed channel, and its readiness checks then fail.
                channel.close().awaitUninterruptibly();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
        // DTOs whose type is none of the three handled types are dropped without a callback.
        MessageDTO messageDto = (MessageDTO) e.getMessage();
        if (messageDto.getType() == MessageType.MESSAGE_REQ.value()) {
            nettyListener.messageRequestReceived(messageDto);
        } else if (messageDto.getType() == MessageType.MESSAGE_RESP.value()) {
            nettyListener.messageResponseReceived(messageDto);
        } else if (messageDto.getType() == MessageType.HEARTBEAT_RESP.value()) {
            nettyListener.heartBeatResponseReceived(messageDto);
        }
    }

    @Override
    public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) {
        // Must be stored before sendMessage below, which reads this field to decide whether the
        // channel is ready.
        channel = ctx.getChannel();
        MessageDTO messageDTO = new MessageDTO();
        messageDTO.setType(MessageType.CHANNEL_START_NOTIFY_REQ.value());
        // The start notice carries "connect" followed by the client id, and the listener is told
        // of the connection only after it has been queued.
        messageDTO.setMessage("connect" +clientId);
        sendMessage(messageDTO);
        nettyListener.channelConnected();
    }

    @Override
    public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) {
        nettyListener.channelClosed();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
        nettyListener.exceptionCaught(new NettyException(e.getCause()));
    }
}
