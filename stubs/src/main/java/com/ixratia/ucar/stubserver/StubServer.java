/*
 * Stand-in for the app's company servers (the mapi HTTP API, the push long connection and the
 * monitor's), on loopback only: a JDK HttpServer on 127.0.0.1 answers every mapi path the app calls in its wire
 * format ({"code","msg","content","timestamp","uid"}, GET query or POST form/multipart), computed
 * from the request and the in-memory Store, the update apks of a folder (/apk/<name>) and the images the
 * answers name (/img/<name>, a plain solid placeholder); PushServer
 * carries each order step to the app; a second PushServer takes the monitor client's events on the
 * next port. The app reaches it with -Ducar.developLevel=6 -Ducar.server=http://localhost:<httpPort>
 * -Ducar.push.port=<pushPort> -Ducar.monitor.port=<monitorPort> (EnvForLocal).
 *
 * Start: main(["httpPort", "pushPort"]) (defaults 8080, 9333; the monitor on pushPort + 1); tests call
 * start(httpPort, pushPort) (0 = any free port, for the monitor too), step(orderId),
 * expireDispatch(orderId), setPaidForTests(id), addMeeting(...) and stop().
 */
package com.ixratia.ucar.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public class StubServer {
  /** One request: its path and parameters, the signed-in account (or null), the session to answer. */
  static final class Call {
    final String path;
    final Map<String, String> p;
    Store.Account account;
    String session;
    /** The host name the app used to reach this server (from the Host header). */
    String host;

    Call(String path, Map<String, String> p) {
      this.path = path;
      this.p = p;
    }

    String s(String key) {
      return p.get(key);
    }

    String s(String key, String fallback) {
      String v = p.get(key);
      return v == null || v.isEmpty() ? fallback : v;
    }

    int i(String key, int fallback) {
      try {
        return (int) Double.parseDouble(p.get(key));
      } catch (RuntimeException e) {
        return fallback;
      }
    }

    double d(String key, double fallback) {
      try {
        return Double.parseDouble(p.get(key));
      } catch (RuntimeException e) {
        return fallback;
      }
    }

    boolean yes(String key) {
      String v = p.get(key);
      return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    String need(String key) {
      String v = p.get(key);
      if (v == null || v.isEmpty()) {
        throw new Fail(9, "缺少参数" + key);
      }
      return v;
    }
  }

  /** A failure answered as the envelope's code and msg (MAPIStatus). */
  static final class Fail extends RuntimeException {
    final int code;

    Fail(int code, String msg) {
      super(msg);
      this.code = code;
    }
  }

  interface Handler {
    Object handle(Call c);
  }

  final Store store = new Store();
  final PushServer push = new PushServer();
  /** The monitor server: the monitor client says "connect"+deviceId too, so it needs its own. */
  final PushServer monitor = new PushServer();
  private final Map<String, Handler> routes = new HashMap<>();
  private final Set<String> open = new HashSet<>();
  private final Orders orders = new Orders(this);
  private HttpServer http;
  private ScheduledExecutorService clock;
  private int httpPort;
  private int pushPort;
  private int monitorPort;
  /** Seconds an order stays in a state before the clock moves it on; 0 = only step() moves it. */
  private volatile int stepSeconds = Integer.getInteger("ucar.stub.stepSeconds", 8);

  public StubServer() {
    Routes.register(this);
    orders.register();
  }

  /** path: "u/..." = /resource/m/ucar/..., "t/..." = /resource/m/tcar/..., else as given. */
  void on(String path, boolean needsLogin, Handler handler) {
    String full = path.startsWith("u/") ? "/resource/m/ucar/" + path.substring(2)
        : path.startsWith("t/") ? "/resource/m/tcar/" + path.substring(2) : path;
    routes.put(full, handler);
    if (!needsLogin) {
      open.add(full);
    }
  }

  public static void main(String[] args) throws Exception {
    StubServer server = new StubServer();
    server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 9333);
    System.out.println("[stub] stand-in of the app's servers: mapi http://127.0.0.1:" + server.httpPort()
        + ", push 127.0.0.1:" + server.pushPort() + "; start the app with -Ducar.developLevel=6 -Ducar.server=http://localhost:"
        + server.httpPort() + " -Ducar.push.port=" + server.pushPort() + " -Ducar.monitor.port=" + server.monitorPort());
    Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
  }

  public synchronized void start(int httpPort, int pushPort) throws IOException {
    this.pushPort = push.start(pushPort);
    this.monitorPort = monitor.start(pushPort == 0 ? 0 : pushPort + 1);
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
    http.createContext("/", this::serve);
    http.createContext("/apk/", this::apk);
    http.createContext("/img/", this::img);
    http.setExecutor(Executors.newCachedThreadPool());
    http.start();
    this.httpPort = http.getAddress().getPort();
    clock = Executors.newSingleThreadScheduledExecutor();
    clock.scheduleWithFixedDelay(() -> {
      try {
        synchronized (store) {
          orders.tick(stepSeconds);
        }
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    }, 1, 1, TimeUnit.SECONDS);
  }

  public synchronized void stop() {
    if (http != null) {
      clock.shutdownNow();
      http.stop(0);
      ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
      push.stop();
      monitor.stop();
      http = null;
    }
  }

  public int httpPort() {
    return httpPort;
  }

  public int pushPort() {
    return pushPort;
  }

  public int monitorPort() {
    return monitorPort;
  }

  public void setStepSeconds(int seconds) {
    stepSeconds = seconds;
  }

  /** Moves the order to its next state now (and pushes it); answers the new allotResult. */
  public int step(String orderId) {
    synchronized (store) {
      return orders.step(orderId);
    }
  }

  /** Nobody takes the dispatching order: it fails now (as after its dispatch time); answers the new allotResult. */
  public int expireDispatch(String orderId) {
    synchronized (store) {
      return orders.expire(orderId);
    }
  }

  /** Test hook of the billing stand-in: the order or payment id answers paid from now on. */
  public void setPaidForTests(String orderOrPaymentId) {
    synchronized (store) {
      store.paidForTests.add(orderOrPaymentId);
      orders.settlePaid(orderOrPaymentId);
    }
  }

  /** The SMS code last issued to the phone (also printed on the console). */
  public String smsCode(String phone) {
    return store.smsCodes.get(phone);
  }

  public Set<String> redeemCodes() {
    return new HashSet<>(store.redeemCodes.keySet());
  }

  /** The value cards not used yet (also printed on the console). */
  public Set<String> valueCards() {
    return new HashSet<>(store.valueCards.keySet());
  }

  /**
   * An organizer sets up a meeting whose guests ride there and back up to the amount (yuan) each
   * way; the given phones are invited now, others join with the meeting id as their code. Answers
   * the meeting id.
   */
  public String addMeeting(String name, String addr, String position, double lat, double lon, long beginTime, long endTime,
      int amount, String... phones) {
    synchronized (store) {
      String id = store.newId();
      JSONObject meeting = Store.obj("meetingId", id, "name", name, "addr", addr, "position", position,
          "lat", String.valueOf(lat), "lon", String.valueOf(lon), "cityId", store.nearestCity(lat, lon).getString("cityId"),
          "beginTime", beginTime, "endTime", endTime, "amount", String.valueOf(amount));
      store.meetings.put(id, meeting);
      for (String phone : phones) {
        store.meetingInvitations(store.account(phone), meeting);
      }
      return id;
    }
  }

  private void serve(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
    if (path.length() > 1 && path.endsWith("/")) {
      path = path.substring(0, path.length() - 1);
    }
    Map<String, String> params = new HashMap<>();
    parseQuery(ex.getRequestURI().getRawQuery(), params);
    String token = ex.getRequestHeaders().getFirst("carAsyncToken");
    if (token != null) {
      params.put("carAsyncToken", token);
    }
    if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
      readBody(ex, params);
    }
    String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
    Call call = new Call(path, params);
    call.host = host;
    JSONObject envelope = new JSONObject(true);
    Handler handler = routes.get(path);
    try {
      String uid = params.get("uid");
      call.account = uid == null ? null : store.sessions.get(uid);
      if (call.account != null && params.get("deviceId") != null) {
        call.account.deviceId = params.get("deviceId");
      }
      if (handler == null) {
        System.out.println("[stub] unknown path " + ex.getRequestMethod() + " " + path + " " + params.keySet());
        throw new Fail(2, "API not found: " + path);
      }
      if (call.account == null && !open.contains(path)) {
        throw new Fail(5, "请先登录");
      }
      Object content;
      synchronized (store) {
        content = handler.handle(call);
      }
      envelope.put("code", 1);
      envelope.put("msg", "");
      if (content instanceof TopLevel) {
        envelope.putAll((TopLevel) content);
      }
      envelope.put("content", content);
    } catch (Fail f) {
      envelope.put("code", f.code);
      envelope.put("msg", f.getMessage());
      envelope.put("content", null);
    } catch (RuntimeException e) {
      e.printStackTrace();
      envelope.put("code", 6);
      envelope.put("msg", "服务异常: " + e);
      envelope.put("content", null);
    }
    envelope.put("timestamp", System.currentTimeMillis());
    envelope.put("uid", call.session != null ? call.session : call.account != null ? params.get("uid") : "");
    byte[] body = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue,
        SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
    ex.sendResponseHeaders(200, body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }

  /** The folder whose app-<version>.apk files the stand-in offers and serves (-Ducar.stub.apkDir). */
  static File apkDir() {
    return new File(System.getProperty("ucar.stub.apkDir", "target/stub-apk"));
  }

  /** GET /apk/<name>: the bytes of that file in the apk folder, or 404. */
  private void apk(HttpExchange ex) throws IOException {
    File file = new File(apkDir(), ex.getRequestURI().getPath().substring("/apk/".length()));
    if (!file.isFile() || !file.getParentFile().equals(apkDir())) {
      ex.sendResponseHeaders(404, -1);
      ex.close();
      return;
    }
    ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
    ex.sendResponseHeaders(200, file.length());
    try (OutputStream out = ex.getResponseBody()) {
      Files.copy(file.toPath(), out);
    }
  }

  /** GET /img/<name>: the image an answer names (promotions, map marks, logos), a plain solid placeholder PNG. */
  private void img(HttpExchange ex) throws IOException {
    BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < 64 * 64; i++) {
      image.setRGB(i % 64, i / 64, 0xFFC000);
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    ex.getResponseHeaders().set("Content-Type", "image/png");
    ex.sendResponseHeaders(200, png.size());
    try (OutputStream out = ex.getResponseBody()) {
      png.writeTo(out);
    }
  }

  /** Content whose keys the app reads at the envelope's top level (the response extends the envelope). */
  static final class TopLevel extends JSONObject {
  }

  private static void parseQuery(String raw, Map<String, String> into) {
    if (raw == null) {
      return;
    }
    for (String pair : raw.replaceFirst("^\\?+", "").split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
    }
  }

  /** Form bodies become parameters; in multipart bodies text parts do, and a file part gives "<part>.size". */
  private static void readBody(HttpExchange ex, Map<String, String> into) throws IOException {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    try (InputStream in = ex.getRequestBody()) {
      in.transferTo(buf);
    }
    String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
    String body = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
    int b = type.indexOf("boundary=");
    if (!type.startsWith("multipart/") || b < 0) {
      parseQuery(new String(buf.toByteArray(), StandardCharsets.UTF_8), into);
      return;
    }
    String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0];
    for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
      int headEnd = part.indexOf("\r\n\r\n");
      java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
      if (headEnd < 0 || !name.find() || name.start() > headEnd) {
        continue;
      }
      String value = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
      if (part.substring(0, headEnd).contains("filename=")) {
        into.put(name.group(1) + ".size", String.valueOf(value.length()));
      } else {
        into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
      }
    }
  }

  /** A push to the devices of the account (its last device). */
  void pushTo(Store.Account account, String deviceId, int busType, String text) {
    String to = deviceId != null ? deviceId : account == null ? null : account.deviceId;
    push.send(to, busType, text);
  }
}
