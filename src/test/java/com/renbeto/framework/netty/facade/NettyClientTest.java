/*
 * Runs NettyClient and NettyInnerClient against a Netty 3 server bound on a free loopback port.
 * The peer decodes frames with MessageDecoder, stores each message in atServer and remembers the
 * channel in peer so the test can write back through MessageEncoder. Messages the client receives
 * as requests reach atClient through Recorder. Every wait polls a queue for at most 15 seconds, so
 * a lost message fails the test rather than hanging it.
 */
package com.renbeto.framework.netty.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixratia.ucar.AppTestRunner;
import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.exception.NettyException;
import com.renbeto.framework.netty.handler.common.MessageDecoder;
import com.renbeto.framework.netty.handler.common.MessageEncoder;
import com.renbeto.framework.netty.handler.common.MessageInnerDecoder;
import com.renbeto.framework.netty.listener.NettyListener;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The push client against a loopback peer that speaks its frames. */
@RunWith(AppTestRunner.class)
public class NettyClientTest {
  /**
   * Filled on Netty worker threads and read by the test thread; the blocking queues give polls
   * with a timeout.
   */
  private final BlockingQueue<MessageDTO> atServer = new LinkedBlockingQueue<>();
  private final BlockingQueue<MessageDTO> atClient = new LinkedBlockingQueue<>();
  private ServerBootstrap server;
  private Channel serverChannel;
  /**
   * Volatile because it is set on an I/O thread and read on the test thread.
   */
  private volatile Channel peer;

  @Before
  public void startPeer() {
    // One cached pool accepts connections and the other runs the channels' I/O.
    server = new ServerBootstrap(new NioServerSocketChannelFactory(
        Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
    // Incoming data goes through MessageDecoder before the handler; writes from the test go out
    // through MessageEncoder.
    server.setPipelineFactory(() -> Channels.pipeline(new MessageDecoder(), new SimpleChannelHandler() {
      @Override
      public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
        // Set on the first message, so peer is non-null only after the start notice has been
        // polled.
        peer = e.getChannel();
        atServer.add((MessageDTO) e.getMessage());
      }
    }, new MessageEncoder()));
    serverChannel = server.bind(new InetSocketAddress("127.0.0.1", 0));
  }

  @After
  public void stopPeer() {
    // The channel is closed before releasing the executors, which would otherwise keep threads
    // alive.
    serverChannel.close().awaitUninterruptibly();
    server.releaseExternalResources();
  }

  @Test
  public void connectsSendsHeartbeatAndDeliversMessages() throws Exception {
    int port = ((InetSocketAddress) serverChannel.getLocalAddress()).getPort();
    NettyClient client = NettyClient.build("device-1", "127.0.0.1", port, new Recorder());
    client.connect();

    MessageDTO hello = atServer.poll(15, TimeUnit.SECONDS);
    assertNotNull(hello);
    assertEquals(MessageType.CHANNEL_START_NOTIFY_REQ.value(), hello.getType());
    // The start notice carries "connect" followed by the device id given to build.
    assertEquals("connect" + "device-1", hello.getMessage());

    MessageDTO push = new MessageDTO();
    push.setType(MessageType.MESSAGE_REQ.value());
    push.setBusType((byte) 2);
    push.setMessage("{\"orderState\":\"3\"}");
    // Written through the peer's encoder; the client must hand it to messageRequestReceived, which
    // queues it in atClient.
    peer.write(push);
    MessageDTO received = atClient.poll(15, TimeUnit.SECONDS);
    assertNotNull(received);
    assertEquals(2, received.getBusType());
    // Bus type, UUID and body must all survive the round trip unchanged.
    assertEquals(push.getUUID(), received.getUUID());
    assertEquals("{\"orderState\":\"3\"}", received.getMessage());

    // Ten seconds without a write send a heartbeat.
    MessageDTO heartbeat = atServer.poll(15, TimeUnit.SECONDS);
    // The 15-second poll leaves margin over the ten-second idle period, and no other message is
    // expected in between.
    assertNotNull(heartbeat);
    assertEquals(MessageType.HEARTBEAT_REQ.value(), heartbeat.getType());
    assertTrue(client.isConnected());
    client.close();
  }

  @Test
  public void sendsRightAfterConnectBehindTheStartNotice() throws Exception {
    int port = ((InetSocketAddress) serverChannel.getLocalAddress()).getPort();
    NettyClient client = NettyClient.build("device-1", "127.0.0.1", port, new Recorder());
    // sendMessage is called at once after connect to check it is not lost or reordered.
    assertTrue(client.connect());
    MessageDTO message = new MessageDTO();
    message.setType(MessageType.MESSAGE_REQ.value());
    message.setMessage("hello");
    assertTrue(client.sendMessage(message));

    // The start notice must arrive first and the message second; a message sent before the notice
    // would fail both checks.
    assertEquals(MessageType.CHANNEL_START_NOTIFY_REQ.value(), atServer.poll(15, TimeUnit.SECONDS).getType());
    MessageDTO received = atServer.poll(15, TimeUnit.SECONDS);
    assertEquals(MessageType.MESSAGE_REQ.value(), received.getType());
    assertEquals("hello", received.getMessage());
    client.close();
  }

  /** The inner client writes plain frames: its start notice reaches a peer that reads them. */
  @Test
  public void innerClientSendsTheStartNotice() throws Exception {
    // A separate server that only reads, so its pipeline has MessageInnerDecoder and no encoder.
    ServerBootstrap inner = new ServerBootstrap(new NioServerSocketChannelFactory(
        Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
    inner.setPipelineFactory(() -> Channels.pipeline(new MessageInnerDecoder(), new SimpleChannelHandler() {
      @Override
      public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
        atServer.add((MessageDTO) e.getMessage());
      }
    }));
    Channel bound = inner.bind(new InetSocketAddress("127.0.0.1", 0));
    try {
      int port = ((InetSocketAddress) bound.getLocalAddress()).getPort();
      NettyInnerClient client = NettyInnerClient.build("device-1", "127.0.0.1", port, new Recorder());
      client.connect();
      MessageDTO hello = atServer.poll(15, TimeUnit.SECONDS);
      assertNotNull(hello);
      assertEquals(MessageType.CHANNEL_START_NOTIFY_REQ.value(), hello.getType());
      assertEquals("connect" + "device-1", hello.getMessage());
      client.close();
    } finally {
      bound.close().awaitUninterruptibly();
      inner.releaseExternalResources();
    }
  }

  /**
   * An inner class so it can reach atClient; only request messages are recorded and all other
   * events are ignored.
   */
  private class Recorder implements NettyListener {
    @Override public void messageRequestReceived(MessageDTO dto) { atClient.add(dto); }
    @Override public void messageResponseReceived(MessageDTO dto) {}
    @Override public void heartBeatResponseReceived(MessageDTO dto) {}
    @Override public void channelConnected() {}
    @Override public void channelClosed() {}
    @Override public void exceptionCaught(NettyException e) {}
  }
}
