/*
 * Stand-in for the app's company push server (the old long connection the app's NettyClient speaks),
 * on loopback. Same frames as the app (MessageDecoder / MessageEncoder): a client says
 * CHANNEL_START_NOTIFY_REQ "connect"+clientId, sends HEARTBEAT_REQ (answered HEARTBEAT_RESP) and acks
 * each MESSAGE_REQ with MESSAGE_RESP. Messages for a client that is away, or not yet acked, wait and
 * go out again when it connects; the app drops repeated uuids itself. A second one stands in for the
 * monitor server, which the monitor client (CMonitorService) reaches the same way.
 */
package com.ixratia.ucar.stubserver;

import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.handler.common.MessageDecoder;
import com.renbeto.framework.netty.handler.common.MessageEncoder;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;

public class PushServer {
  private final Map<String, Channel> clients = new ConcurrentHashMap<>();
  /** clientId -> messages sent and not yet acked (by uuid), in sending order. */
  private final Map<String, Map<String, MessageDTO>> unacked = new ConcurrentHashMap<>();
  private ServerBootstrap bootstrap;
  private Channel listener;

  /** Binds 127.0.0.1:port (0 = any free port) and answers the port bound. */
  public int start(int port) {
    bootstrap = new ServerBootstrap(new NioServerSocketChannelFactory(
        Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
    bootstrap.setPipelineFactory(() -> Channels.pipeline(new MessageDecoder(), new Handler(), new MessageEncoder()));
    listener = bootstrap.bind(new InetSocketAddress("127.0.0.1", port));
    return ((InetSocketAddress) listener.getLocalAddress()).getPort();
  }

  public void stop() {
    if (listener != null) {
      listener.close().awaitUninterruptibly();
      for (Channel c : clients.values()) {
        c.close().awaitUninterruptibly();
      }
      bootstrap.releaseExternalResources();
      listener = null;
    }
  }

  public boolean isConnected(String clientId) {
    return clientId != null && clients.containsKey(clientId);
  }

  /** A MESSAGE_REQ of busType with text to clientId; kept until acked (busType 3 is never acked). */
  public void send(String clientId, int busType, String text) {
    if (clientId == null) {
      return;
    }
    MessageDTO dto = new MessageDTO();
    dto.setType(MessageType.MESSAGE_REQ.value());
    dto.setBusType((byte) busType);
    dto.setMessage(text);
    if (busType != 3) {
      unacked.computeIfAbsent(clientId, k -> Collections.synchronizedMap(new LinkedHashMap<>())).put(dto.getUUID(), dto);
    }
    Channel channel = clients.get(clientId);
    if (channel != null) {
      channel.write(dto);
    }
    System.out.println("[push] to " + clientId + (channel == null ? " (away, kept)" : "") + " busType " + busType + ": " + text);
  }

  public int unackedCount(String clientId) {
    Map<String, MessageDTO> waiting = unacked.get(clientId);
    return waiting == null ? 0 : waiting.size();
  }

  private class Handler extends SimpleChannelHandler {
    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
      MessageDTO in = (MessageDTO) e.getMessage();
      Channel channel = e.getChannel();
      String clientId = (String) channel.getAttachment();
      int type = in.getType();
      if (type == MessageType.CHANNEL_START_NOTIFY_REQ.value()) {
        String text = in.getMessage() == null ? "" : in.getMessage();
        clientId = text.startsWith("connect") ? text.substring("connect".length()) : text;
        channel.setAttachment(clientId);
        Channel old = clients.put(clientId, channel);
        if (old != null && old != channel) {
          old.close();
        }
        System.out.println("[push] client " + clientId + " connected from " + channel.getRemoteAddress());
        Map<String, MessageDTO> waiting = unacked.get(clientId);
        if (waiting != null) {
          synchronized (waiting) {
            for (MessageDTO dto : new ArrayList<>(waiting.values())) {
              channel.write(dto);
            }
          }
        }
      } else if (type == MessageType.HEARTBEAT_REQ.value()) {
        reply(channel, in, MessageType.HEARTBEAT_RESP.value());
      } else if (type == MessageType.MESSAGE_RESP.value()) {
        Map<String, MessageDTO> waiting = clientId == null ? null : unacked.get(clientId);
        if (waiting != null) {
          waiting.remove(in.getUUID());
        }
      } else if (type == MessageType.MESSAGE_REQ.value()) {
        // Monitor events and other client messages: acknowledged and dropped.
        reply(channel, in, MessageType.MESSAGE_RESP.value());
      }
      // SYSTEM_HEARTBEAT_REQ (monitor) and anything else: nothing to answer.
    }

    @Override
    public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) {
      String clientId = (String) e.getChannel().getAttachment();
      if (clientId != null) {
        clients.remove(clientId, e.getChannel());
      }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
      System.out.println("[push] " + e.getCause());
      e.getChannel().close();
    }
  }

  private static void reply(Channel channel, MessageDTO in, byte type) {
    MessageDTO out = new MessageDTO();
    out.setType(type);
    out.setBusType(in.getBusType());
    out.setUUID(in.getUUID());
    out.setMessage("");
    channel.write(out);
  }
}
