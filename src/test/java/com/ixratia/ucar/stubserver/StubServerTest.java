/*
 * Exercises StubServer over both of its ports: plain HTTP GETs built and signed the way get builds
 * them, and a Netty 3 client on the push port that queues each pushed frame and acknowledges most
 * of them. Each test gets a new server, started after its step seconds are set to zero and stopped
 * afterwards, so no state carries between tests. The first test runs one signed-in session through
 * many areas, where earlier requests (a redeemed code, an added family account, an invoice head)
 * change later answers. The second test opens the push channel first, then signs in, creates an
 * order and advances it with server.step, reading one order-state push per step.
 */
package com.ixratia.ucar.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixratia.ucar.AppTestRunner;
import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.handler.common.MessageDecoder;
import com.renbeto.framework.netty.handler.common.MessageEncoder;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The server stand-in answered as the app asks it: signed GET queries and the push frames. */
@RunWith(AppTestRunner.class)
public class StubServerTest {
  private static final String U = "/resource/m/ucar/";
  private final StubServer server = new StubServer();
  /**
   * Null until signIn sets it; get adds a uid parameter only once it is set, so calls made before
   * signIn go out as a signed-out member.
   */
  private String uid;

  @Before
  public void start() throws Exception {
    // Set before start; the order test advances every state itself through server.step and then
    // waits on the pushes.
    server.setStepSeconds(0);
    // The tests never use fixed ports: they read them back through httpPort and pushPort.
    server.start(0, 0);
  }

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void answersEachAreaFromRequestAndState() throws Exception {
    // With uid still null the wallet call answers code 5; once signed in, an unknown path answers
    // code 2.
    assertEquals(5, get(U + "crm/member/myWallet").getIntValue("code"));
    signIn("13800001111", "device-a");
    assertEquals(2, get(U + "no/such/path").getIntValue("code"));

    // Both timestamps are sent as 0; the answer must hold three car groups and a first city with
    // the asserted name.
    JSONObject base = get(U + "base/data", "cityTs", "0", "carGroupTs", "0").getJSONObject("content");
    assertEquals("北京", base.getJSONArray("city").getJSONObject(0).getString("cityName"));
    assertEquals(3, base.getJSONArray("carGroup").size());

    // The first nearby car must lie within 0.05 degrees of the sent point in both latitude and
    // longitude.
    JSONObject near = get(U + "cdms/order/nearCar", "cityId", "1", "lat", "39.9", "lon", "116.4").getJSONObject("content");
    JSONObject car = near.getJSONObject("list").getJSONArray("items").getJSONObject(0);
    assertTrue(Math.abs(car.getDoubleValue("lat") - 39.9) < 0.05 && Math.abs(car.getDoubleValue("lon") - 116.4) < 0.05);

    // Fare of type 2 over a given 10 km (sent in metres) and 20 minutes: 12 + 2.5 * 10 + 0.4 * 20 = 45, less the 10 yuan welcome coupon.
    JSONObject fee = get(U + "price/product/estimatefee", "carTypeIds", "2", "estimateKilometer", "10000", "estimateTime", "20")
        .getJSONObject("content").getJSONArray("listContent").getJSONObject(0);
    // Both fares come back as whole-number strings, so a value such as 45.0 would not match.
    assertEquals("45", fee.getString("estimateOriginValue"));
    assertEquals("35", fee.getString("estimateValue"));

    // Any one code from the server's set works; the first exchange answers 1 and the same code
    // again answers 7, so each use is kept in server state.
    String code = server.redeemCodes().iterator().next();
    assertEquals(1, get(U + "crm/conference/exchange", "invitationCode", code).getIntValue("code"));
    assertEquals(7, get(U + "crm/conference/exchange", "invitationCode", code).getIntValue("code"));
    assertEquals(2, get(U + "crm/coupon/list", "pageNo", "1", "pageSize", "15").getJSONObject("content").getJSONArray("list").size());

    get(U + "crm/member/addFamilyAccount", "authorizedMemberMobile", "13900002222", "authorizedMemberName", "妈妈");
    // The list must show the account added by the request just before, so the server keeps it for
    // this member.
    JSONObject family = get(U + "crm/member/familyAccountList", "offset", "0", "limit", "10").getJSONObject("content");
    assertEquals("妈妈", family.getJSONArray("familyAccountList").getJSONObject(0).getString("name"));

    get(U + "crm/invoice/default/add", "invoiceHead", "测试公司", "receivePerson", "张三");
    // The first default name must be the invoice head added just before.
    assertEquals("测试公司", get(U + "crm/invoice/default/list").getJSONObject("content").getJSONArray("defaultNames").get(0));

    // An appVersion of 600300 must get upgrade true; the push-result list answers code 1.
    JSONObject update = get(U + "base/versionUpGrade", "appVersion", "600300").getJSONObject("content");
    assertTrue(update.getBooleanValue("upgrade"));
    assertEquals(1, get(U + "message/pushResult", "pageNo", "1", "pageSize", "15").getIntValue("code"));
  }

  @Test
  public void orderIsDispatchedAndPushedStepByStep() throws Exception {
    // Filled on Netty worker threads by the handler below and read by the test thread, which is
    // why a blocking queue is used.
    BlockingQueue<MessageDTO> pushed = new LinkedBlockingQueue<>();
    ClientBootstrap client = new ClientBootstrap(new NioClientSocketChannelFactory(
        Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
    client.setPipelineFactory(() -> Channels.pipeline(new MessageDecoder(), new SimpleChannelHandler() {
      @Override
      public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
        MessageDTO in = (MessageDTO) e.getMessage();
        if (in.getType() == MessageType.MESSAGE_REQ.value()) {
          pushed.add(in);
          // Every MESSAGE_REQ is queued, but only frames whose bus type is not 3 get an ack
          // carrying the same bus type and UUID; frames of any other type are ignored.
          if (in.getBusType() != 3) {
            MessageDTO ack = new MessageDTO();
            ack.setType(MessageType.MESSAGE_RESP.value());
            ack.setBusType(in.getBusType());
            ack.setUUID(in.getUUID());
            e.getChannel().write(ack);
          }
        }
      }
    }, new MessageEncoder()));
    Channel channel = client.connect(new InetSocketAddress("127.0.0.1", server.pushPort())).awaitUninterruptibly().getChannel();
    MessageDTO hello = new MessageDTO();
    // The hello names device-b, the same device id signIn uses below and the one whose unacked
    // count is checked at the end.
    hello.setType(MessageType.CHANNEL_START_NOTIFY_REQ.value());
    hello.setMessage("connect" + "device-b");
    channel.write(hello);
    try {
      signIn("13800003333", "device-b");
      JSONObject model = get(U + "cdms/order/create", "startlatitude", "39.9042", "startlongitude", "116.4074",
          "endlatitude", "39.99", "endlongitude", "116.31", "startCityId", "1", "carTypeIds", "3")
          .getJSONObject("content").getJSONObject("model");
      String orderId = model.getString("orderId");
      // The first push after create must carry state "2"; this overload fails if a frame of
      // another bus type comes first, because it returns null.
      assertEquals("2", nextState(pushed, orderId));
      List<Integer> prompts = new ArrayList<>();
      // Each step must bring the next state in this order; frames of other bus types that arrive
      // between them go into prompts.
      for (String expected : new String[] {"1", "3", "4", "5", "11"}) {
        server.step(orderId);
        String state;
        // This loop cannot spin forever: each call polls for at most 5 s and fails the test on
        // timeout.
        while ((state = nextState(pushed, orderId, prompts)) == null) {
        }
        assertEquals(expected, state);
      }
      // The prompts only have to include these bus types; their order and any extra ones are not
      // checked.
      assertTrue(prompts.containsAll(List.of(11, 12, 13, 3)));

      JSONObject roll = get(U + "cdms/order/rollOrder", "orderId", orderId).getJSONObject("content");
      assertEquals(11, roll.getIntValue("allotResult"));
      assertNotNull(roll.getJSONObject("driverInfo").getString("vehicleNo"));
      assertTrue(roll.getDoubleValue("remainFee") > 0);
      // Paying through the API answers 7; only after setPaidForTests does rollOrder show a
      // remainFee of "0".
      assertEquals(7, get(U + "cdms/order/pay", "orderId", orderId).getIntValue("code"));
      server.setPaidForTests(orderId);
      assertEquals("0", get(U + "cdms/order/rollOrder", "orderId", orderId).getJSONObject("content").getString("remainFee"));
      // Gives the acks written on Netty threads time to reach the server before its count of
      // unacked pushes is read.
      Thread.sleep(300);
      assertEquals(0, server.push.unackedCount("device-b"));
    } finally {
      // Runs even when an assertion fails, so the channel is closed and the client's thread pools
      // are released.
      channel.close().awaitUninterruptibly();
      client.releaseExternalResources();
    }
  }

  private static String nextState(BlockingQueue<MessageDTO> pushed, String orderId) throws InterruptedException {
    return nextState(pushed, orderId, new ArrayList<>());
  }

  /** The orderState of the next ORDER_STATUS push; other bus types are noted in prompts (null after one). */
  private static String nextState(BlockingQueue<MessageDTO> pushed, String orderId, List<Integer> prompts) throws InterruptedException {
    // Waits at most 5 s; a null means no push came and fails the test.
    MessageDTO m = pushed.poll(5, TimeUnit.SECONDS);
    assertNotNull("push expected", m);
    // Bus types other than 2 are recorded and answered with null, so the caller polls again.
    if (m.getBusType() != 2) {
      prompts.add((int) m.getBusType());
      return null;
    }
    JSONObject body = JSON.parseObject(m.getMessage());
    // Every state push must belong to the order being followed.
    assertEquals(orderId, body.getString("orderId"));
    return body.getString("orderState");
  }

  private void signIn(String phone, String deviceId) throws Exception {
    // refreshKey accepts any secret key and must answer 1 before the code request and the login.
    assertEquals(1, get("/resource/common/refreshKey", "deviceId", deviceId, "secretKey", "any").getIntValue("code"));
    get(U + "crm/base/validatecode", "mobile", phone, "type", "1", "deviceId", deviceId);
    // A wrong code must answer 7; the right one is read from the server with smsCode.
    assertEquals(7, get(U + "crm/base/login", "flag", phone, "verifycode", "wrong", "deviceId", deviceId).getIntValue("code"));
    JSONObject login = get(U + "crm/base/login", "flag", phone, "verifycode", server.smsCode(phone), "deviceId", deviceId);
    assertEquals(phone, login.getJSONObject("content").getString("tel"));
    // The uid is read from the top level of the login answer, not from content; every later get
    // call carries it.
    uid = login.getString("uid");
    assertTrue(uid.length() > 0);
  }

  /** A GET as the app sends it: parameters in key order, the common ones, sign last. */
  private JSONObject get(String path, String... kv) throws Exception {
    // A TreeMap keeps keys sorted, so the URL and the signed string list the parameters in the
    // same order, for example cid, deviceId, event_id, mapFlag.
    Map<String, String> params = new TreeMap<>();
    params.put("cid", "600350");
    // This is the default; a deviceId pair in kv is put later and replaces it, as signIn does with
    // device-a.
    params.put("deviceId", "device-b");
    // A new event_id for every request: a random UUID without its dashes, 32 hex characters.
    params.put("event_id", UUID.randomUUID().toString().replace("-", ""));
    params.put("mapFlag", "1");
    if (uid != null) {
      params.put("uid", uid);
    }
    // kv is read as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
    // last key.
    for (int i = 0; i < kv.length; i += 2) {
      params.put(kv[i], kv[i + 1]);
    }
    StringBuilder url = new StringBuilder("http://localhost:" + server.httpPort() + path);
    char sep = '?';
    for (Map.Entry<String, String> e : params.entrySet()) {
      // Only the URL values are percent-encoded; the signed string uses the raw values.
      url.append(sep).append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "utf-8"));
      sep = '&';
    }
    // The sign is an MD5 of the map's toString form, for example {cid=600350, deviceId=device-b,
    // ...}. It is added after the loop, so the sign is never part of what it signs, and it always
    // follows an '&' because the map holds at least four entries.
    url.append("&sign=").append(Routes.md5(params.toString()));
    HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
    c.setRequestProperty("User-Agent", "ucar");
    // The body is read fully as bytes and decoded as UTF-8, so the Chinese strings compare equal.
    assertEquals(200, c.getResponseCode());
    assertTrue(c.getContentType().contains("charset=UTF-8"));
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    try (InputStream in = c.getInputStream()) {
      in.transferTo(body);
    }
    return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
  }
}
