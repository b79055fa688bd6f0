/*
 * Tests the request queue against a com.sun HttpServer on a free loopback port, started before and
 * stopped after each test. A GET's body is decoded by its charset and delivered on the main
 * thread, with the request's header sent. A 404 reaches the error listener with its status, and a
 * request cancelled before the queue starts is never delivered. A last case has fastjson fill
 * HttpMapiResponse's generic content from a TypeReference. Results arrive through the Robolectric
 * main looper, so waiting means idling it while polling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixratia.minivolley.VolleyError;
import com.ixratia.ucar.AppTestRunner;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

/** The request queue against a loopback HTTP server, and the mapi envelope as fastjson reads it. */
@RunWith(AppTestRunner.class)
public class RequestQueueTest {
  private HttpServer server;
  private String base;
  /**
   * Written by the /text handler on the server's thread and read by the test thread, hence an
   * AtomicReference.
   */
  private final AtomicReference<String> userAgent = new AtomicReference<>();

  public static class Item {
    public String name;
    public int count;
  }

  @Before
  public void startServer() throws Exception {
    // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/text", exchange -> {
      userAgent.set(exchange.getRequestHeaders().getFirst("User-Agent"));
      answer(exchange, 200, "text/plain; charset=UTF-8", "你好 ucar");
    });
    server.createContext("/missing", exchange -> answer(exchange, 404, "text/plain", "none"));
    server.start();
    // The chosen port is only known after binding, so it is read back here.
    base = "http://localhost:" + server.getAddress().getPort();
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  private static void answer(HttpExchange exchange, int status, String type, String body) throws java.io.IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", type);
    // The length sent must be the byte count, not the char count: "你好 ucar" is 7 chars but 2×3+5 =
    // 11 UTF-8 bytes.
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static void waitFor(AtomicReference<?> result) throws InterruptedException {
    // Up to 3000 rounds of about 10 ms, roughly 30 seconds. Each round first runs pending
    // main-looper tasks, where responses are delivered. On timeout it returns quietly and leaves
    // the following assertion to fail.
    for (int i = 0; i < 3000 && result.get() == null; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
  }

  @Test
  public void getDeliversTheBodyInItsCharsetOnTheMainThread() throws Exception {
    // The test never calls start here, so the queue this returns must already be running for
    // anything to be delivered.
    RequestQueue queue = Volley.newRequestQueue(null, -1);
    AtomicReference<String> body = new AtomicReference<>();
    AtomicReference<Thread> thread = new AtomicReference<>();
    StringRequest request = new StringRequest(base + "/text", new VolleyRequest.ResponseListener<String>() {
      @Override
      public void onResponse(String response) {
        thread.set(Thread.currentThread());
        body.set(response);
      }
    }, error -> body.set("error " + error), (byte) 0);
    // The /text handler records this header, so the assertion below shows that the request's own
    // headers reach the server.
    request.addHeader("User-Agent", "ucar");
    queue.add(request);
    waitFor(body);
    assertEquals("你好 ucar", body.get());
    assertEquals("ucar", userAgent.get());
    // The listener must have run on the main looper's thread, not on a network thread.
    assertEquals(android.os.Looper.getMainLooper().getThread(), thread.get());
    queue.stop();
  }

  @Test
  public void anErrorStatusReachesTheErrorListener() throws Exception {
    RequestQueue queue = Volley.newRequestQueue(null, -1);
    AtomicReference<VolleyError> failure = new AtomicReference<>();
    queue.add(new StringRequest(base + "/missing", new VolleyRequest.ResponseListener<String>() {
      @Override
      public void onResponse(String response) {
      }
    }, failure::set, (byte) 0));
    waitFor(failure);
    assertNotNull(failure.get().networkResponse);
    assertEquals(404, failure.get().networkResponse.statusCode);
    queue.stop();
  }

  @Test
  public void aCancelledRequestIsNotDelivered() throws Exception {
    // Built directly and not started, so the request waits in the queue when cancelAll marks it.
    RequestQueue queue = new RequestQueue(null, 1);
    AtomicReference<String> body = new AtomicReference<>();
    StringRequest request = new StringRequest(base + "/text", new VolleyRequest.ResponseListener<String>() {
      @Override
      public void onResponse(String response) {
        body.set(response);
      }
    }, error -> body.set("error"), (byte) 0);
    request.mTag = "page";
    queue.add(request);
    queue.cancelAll(r -> "page".equals(r.mTag));
    queue.start();
    // With no result to wait for, it idles a fixed 30 rounds, about 300 ms, to give a wrongly
    // delivered response time to arrive.
    for (int i = 0; i < 30; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
    assertTrue(request.isCanceled());
    assertNull(body.get());
    queue.stop();
  }

  @Test
  public void theEnvelopeParsesWithTheCallbacksTypeArgument() {
    // The anonymous TypeReference subclass keeps Item as HttpMapiResponse's type argument, so
    // content is built as an Item rather than a plain JSON object.
    HttpMapiResponse<Item> response = JSON.parseObject(
        "{\"code\":1,\"msg\":\"\",\"content\":{\"name\":\"n\",\"count\":2},\"timestamp\":5,\"uid\":\"u1\"}",
        new TypeReference<HttpMapiResponse<Item>>() {}.getType());
    assertEquals(1, response.getCode());
    assertEquals("n", response.getContent().name);
    assertEquals(2, response.getContent().count);
    assertEquals("u1", response.getUid());
    assertEquals(5L, response.getTimestamp());
  }
}
