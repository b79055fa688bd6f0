/*
 * Relays Netty channel events to NettyClient: connects, disconnects, each decoded message and the
 * time of each outgoing write. Errors are reported through the client's pushClient and then either
 * close the channel or start a reconnect.
 */
package unnamed;

import com.lorvalix.ucardsdk.common.dto.TransportDTO;
import com.lorvalix.ucardsdk.pushclient.netty.NettyClient;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

public final class NettyHandler extends SimpleChannelHandler {
    private NettyClient nettyClient;

    public NettyHandler(NettyClient client) {
        this.nettyClient = client;
    }

    @Override
    public final void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        this.nettyClient.onConnected(ctx.getChannel());
    }

    @Override
    public final void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        ctx.getChannel();
        nettyClient.onDisconnected();
    }

    @Override
    public final void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
        NettyClient nettyClient = this.nettyClient;
        Channel channel = ctx.getChannel();
        // Reported first, so the listener hears of the error whichever branch follows.
        nettyClient.pushClient.onException(e);
        // 连接仍在时关闭通道,否则标记断开并重连
        if (channel != null && channel.isConnected()) {
            // Closing a connected channel makes Netty fire channelDisconnected, so the reconnect
            // then goes through onDisconnected instead of here.
            channel.close();
        } else {
            nettyClient.state = NettyClient.ENUM_STATE.DISCONNECT;
            nettyClient.pushClient.reconnect();
        }
    }

    @Override
    public final void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
        Channel clientChannel = ctx.getChannel();
        TransportDTO msg = (TransportDTO) e.getMessage();
        this.nettyClient.handleMessage(clientChannel, msg);
    }

    @Override
    public final void writeRequested(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
        super.writeRequested(ctx, e);
        // Set after the write is passed on, so it holds the time of the latest write request.
        this.nettyClient.createTime = System.currentTimeMillis();
    }
}
