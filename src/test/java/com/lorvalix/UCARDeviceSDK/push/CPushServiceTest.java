/*
 * Runs a Netty 3 server on a loopback port chosen by the system; it queues each decoded frame and
 * keeps the channel it came on. The test points CPushClient at that server and creates
 * CPushService, then reads the hello. Next it writes a MESSAGE_REQ and checks the ack, writes the
 * same frame again and waits for a second ack, and finally counts push_receive_message broadcasts,
 * which must be exactly one. After each test the service is destroyed, the client is stopped and
 * the server is closed with its thread pools released.
 */
package com.lorvalix.UCARDeviceSDK.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ixratia.ucar.AppTestRunner;
import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.handler.common.MessageDecoder;
import com.renbeto.framework.netty.handler.common.MessageEncoder;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The old push path against a loopback peer that speaks its frames: CPushClient.init, the
 * service connects and says hello, acks each pushed message and hands it to the app as the
 * push_receive_message broadcast, once per uuid.
 */
@RunWith(AppTestRunner.class)
@Config(application = UCarApplication.class)
public class CPushServiceTest {
  /**
   * Frames sent by the service, added on Netty worker threads and polled by the test with a 15 s
   * timeout.
   */
  private final BlockingQueue<MessageDTO> atServer = new LinkedBlockingQueue<>();
  private ServerBootstrap server;
  private Channel serverChannel;
  /**
   * Volatile because a worker thread sets it and the test thread reads it; it is set by the first
   * frame (the hello), so it is present once the hello has been polled.
   */
  private volatile Channel peer;
  private ServiceController<CPushService> service;

  @Before
  public void startPeer() {
    server = new ServerBootstrap(new NioServerSocketChannelFactory(
        Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
    server.setPipelineFactory(() -> Channels.pipeline(new MessageDecoder(), new SimpleChannelHandler() {
      @Override
      public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
        peer = e.getChannel();
        atServer.add((MessageDTO) e.getMessage());
      }
    }, new MessageEncoder()));
    // Port 0 lets the system choose; the test reads the real port back from getLocalAddress.
    serverChannel = server.bind(new InetSocketAddress("127.0.0.1", 0));
  }

  @After
  public void stop() {
    // Stays null when the test fails before creating the service.
    if (service != null) {
      service.destroy();
    }
    // CPushClient is set up through static calls, so it is stopped after each test whether or not
    // init ran.
    CPushClient.stop("-1", "test");
    serverChannel.close().awaitUninterruptibly();
    server.releaseExternalResources();
  }

  @Test
  public void deliversPushedMessageToTheApp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    int port = ((InetSocketAddress) serverChannel.getLocalAddress()).getPort();
    // The device id given here comes back in the hello as "connectdevice-1"; host and port point
    // at the peer above.
    CPushClient.init("1", "", "device-1", app, null, new byte[] {3}, "127.0.0.1", port);
    service = Robolectric.buildService(CPushService.class).create();

    // The service is only created, not started; the connection and the hello must arrive within 15
    // s.
    MessageDTO hello = atServer.poll(15, TimeUnit.SECONDS);
    assertNotNull(hello);
    assertEquals(MessageType.CHANNEL_START_NOTIFY_REQ.value(), hello.getType());
    assertEquals("connectdevice-1", hello.getMessage());

    MessageDTO push = new MessageDTO();
    push.setType(MessageType.MESSAGE_REQ.value());
    push.setBusType((byte) 2);
    push.setUUID("uuid-1");
    push.setMessage("{\"orderState\":\"3\"}");
    peer.write(push);
    MessageDTO ack = atServer.poll(15, TimeUnit.SECONDS);
    assertNotNull(ack);
    assertEquals(MessageType.MESSAGE_RESP.value(), ack.getType());
    assertEquals("uuid-1", ack.getUUID());
    // The ack must echo the pushed frame's UUID and bus type, as MESSAGE_RESP.
    assertEquals(2, ack.getBusType());

    // the same uuid again is acked but not handed on a second time
    peer.write(push);
    // Waiting for the second ack proves the duplicate was handled before the broadcasts are
    // counted.
    assertNotNull(atServer.poll(15, TimeUnit.SECONDS));

    List<MessageDTO> delivered = new ArrayList<>();
    for (Intent intent : shadowOf(app).getBroadcastIntents()) {
      if ("push_receive_message".equals(intent.getAction())) {
        // The MessageDTO is nested: a bundle extra named push_receive_data holds it under that
        // same key.
        Bundle bundle = intent.getBundleExtra("push_receive_data");
        delivered.add((MessageDTO) bundle.get("push_receive_data"));
      }
    }
    // Two frames were pushed with one uuid, but only one broadcast may come out.
    assertEquals(1, delivered.size());
    assertEquals(2, delivered.get(0).getBusType());
    assertEquals("{\"orderState\":\"3\"}", delivered.get(0).getMessage());
  }
}
