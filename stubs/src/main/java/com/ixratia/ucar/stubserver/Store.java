/*
 * Stand-in for the app's company servers: their in-memory state (base data, accounts, drivers,
 * orders, payments, redeem codes), seeded at start and changed only by requests and the order clock.
 * Nothing is kept on disk.
 */
package com.ixratia.ucar.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

class Store {
  final long seededAt = System.currentTimeMillis();
  final Random random = new Random();
  final AtomicLong ids = new AtomicLong(100000);

  final JSONArray cities = new JSONArray();
  final JSONArray carGroups = new JSONArray();
  final JSONArray airports = new JSONArray();
  final JSONArray countryCodes = new JSONArray();
  final JSONArray driverLabels = new JSONArray();
  final JSONArray cancelReasons = new JSONArray();
  final JSONArray banners = new JSONArray();
  final JSONArray banks = new JSONArray();
  /** The app version this server offers and the lowest it still serves without a forced update. */
  final int currentVersion = 600351;
  final int lowestVersion = 600300;
  final int patchVersion = 1;

  final Map<String, Account> accountsByPhone = new ConcurrentHashMap<>();
  final Map<String, Account> sessions = new ConcurrentHashMap<>();
  final Map<String, String> smsCodes = new ConcurrentHashMap<>();
  final Map<String, Order> orders = new ConcurrentHashMap<>();
  final Map<String, Order> ordersByToken = new ConcurrentHashMap<>();
  final Map<String, JSONObject> companies = new ConcurrentHashMap<>();
  /** redeem code -> coupon amount (yuan); a code is removed once used. */
  final Map<String, Integer> redeemCodes = new ConcurrentHashMap<>();
  /** value card number -> amount (yuan) it recharges; a card is removed once used. */
  final Map<String, Integer> valueCards = new ConcurrentHashMap<>();
  /** payment id (prepay id) -> pending recharge: account phone, amount. */
  final Map<String, JSONObject> payments = new ConcurrentHashMap<>();
  /** order ids and payment ids a test has declared paid. */
  final Set<String> paidForTests = ConcurrentHashMap.newKeySet();
  /** meeting id (the code the organizer hands out) -> meeting: name, place, times, ride allowance. */
  final Map<String, JSONObject> meetings = new ConcurrentHashMap<>();

  static class Account {
    final String id;
    final String phone;
    String name = "";
    String countryCode = "86";
    String email = "";
    int sex;
    boolean isNew = true;
    String deviceId;
    double balance;
    int payTypeId = 0; // the default payment: 0 balance, 1 credit card
    int grade = 1;
    double mileage;
    String realName;
    String identityCard;
    String avatar = "";
    String defaultAccountId;
    final JSONObject settings = new JSONObject();
    final Set<String> hobbies = new LinkedHashSet<>();
    final Set<String> favoriteDrivers = new LinkedHashSet<>();
    final List<JSONObject> addresses = new ArrayList<>();
    final List<JSONObject> passengers = new ArrayList<>();
    final List<JSONObject> cards = new ArrayList<>();
    final List<JSONObject> coupons = new ArrayList<>();
    final List<JSONObject> ledger = new ArrayList<>();
    final List<JSONObject> rechargeOthers = new ArrayList<>();
    final List<JSONObject> invoiceDefaults = new ArrayList<>();
    final List<JSONObject> invoices = new ArrayList<>();
    final List<JSONObject> family = new ArrayList<>();
    final List<JSONObject> messages = new ArrayList<>();
    final List<JSONObject> speedy = new ArrayList<>();
    final List<JSONObject> mileageLog = new ArrayList<>();
    final List<JSONObject> parties = new ArrayList<>();
    final List<JSONObject> meetingInvitations = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final List<String> companyIds = new ArrayList<>();

    Account(String id, String phone) {
      this.id = id;
      this.phone = phone;
      // Every member's home icons start with the fixed entries (type 1 call now, 2 booking, 3
      // airport), shown, neither deleted nor edited; the member's own follow them.
      String[] fixed = {"立即用车", "预约用车", "接送机"};
      for (int i = 0; i < fixed.length; i++) {
        speedy.add(obj("speedyId", String.valueOf(i), "memberId", id, "type", String.valueOf(i + 1), "name", fixed[i],
            "isDisplay", "1", "sortId", String.valueOf(i), "isDelete", "0", "isEdit", "0"));
      }
    }
  }

  static class Driver {
    String id, name, phone, plate, brand, color;
    float rating;
    double lat, lon;
  }

  static class Order {
    String id, no, asyncToken, deviceId, couponId, companyId, riding, ridingTel, cancelReason, preOrderId, complaint;
    String start = "", startDetail = "", end = "", endDetail = "", messageToDriver, remark, planTime;
    Account account;
    boolean taxi, paid, deleted, redPoint = true, positionOpen = true, invoiced;
    int carTypeId, cityId, endCityId, payMode, messageStatus, allotResult = 2, score, serviceType;
    double sLat, sLon, eLat, eLon, estDistance, estMinutes, estFee, actualDistance, fee, cancelFee, couponAmount, tip, invoicedAmount;
    long created, stateAt, boardedAt, finishedAt;
    Driver driver;
    /** The names of the labels chosen when the trip was rated. */
    final JSONArray labels = new JSONArray();
  }

  Store() {
    city(1, "北京", "beijing", 39.9042, 116.4074, true);
    city(2, "上海", "shanghai", 31.2304, 121.4737, true);
    city(3, "广州", "guangzhou", 23.1291, 113.2644, false);
    city(4, "深圳", "shenzhen", 22.5431, 114.0579, true);
    city(5, "杭州", "hangzhou", 30.2741, 120.1551, false);
    carGroup(2, "舒适型", 12, 2.5, 0.4);
    carGroup(3, "商务型", 20, 3.8, 0.6);
    carGroup(4, "豪华型", 30, 5.0, 0.8);
    airport(1, "PEK", "首都国际机场", 40.0799, 116.6031, "T3");
    airport(1, "PKX", "大兴国际机场", 39.5098, 116.4105, "T1");
    airport(2, "PVG", "浦东国际机场", 31.1443, 121.8083, "T2");
    airport(2, "SHA", "虹桥国际机场", 31.1979, 121.3363, "T2");
    airport(3, "CAN", "白云国际机场", 23.3924, 113.2988, "T2");
    airport(4, "SZX", "宝安国际机场", 22.6393, 113.8107, "T3");
    airport(5, "HGH", "萧山国际机场", 30.2295, 120.4344, "T3");
    String[][] countries = {{"86", "中国", "zhongguo"}, {"852", "中国香港", "xianggang"}, {"1", "美国", "meiguo"}};
    for (int i = 0; i < countries.length; i++) {
      countryCodes.add(obj("countryId", i + 1, "countryCode", countries[i][0], "countryName", countries[i][1],
          "countrySpell", countries[i][2], "isHot", i == 0 ? 1 : 0));
    }
    String[] labels = {"准时到达", "车内整洁", "服务热情", "驾驶平稳", "路线熟悉"};
    for (int i = 0; i < labels.length; i++) {
      driverLabels.add(obj("labelId", i + 1, "desc", labels[i], "type", 1));
    }
    // The labels offered below four stars (type 0).
    String[] lowLabels = {"迟到", "车内有异味", "绕路", "态度冷淡", "驾驶不稳"};
    for (int i = 0; i < lowLabels.length; i++) {
      driverLabels.add(obj("labelId", labels.length + i + 1, "desc", lowLabels[i], "type", 0));
    }
    String[] reasons = {"行程有变", "司机太远", "司机要求取消", "叫错车型", "其他原因"};
    for (int i = 0; i < reasons.length; i++) {
      cancelReasons.add(obj("id", String.valueOf(i + 1), "value", reasons[i]));
    }
    String[][] bankList = {{"ICBC", "工商银行"}, {"CCB", "建设银行"}, {"ABC", "农业银行"}, {"BOC", "中国银行"}, {"CMB", "招商银行"}};
    for (String[] b : bankList) {
      banks.add(obj("bankAbbr", b[0], "bankName", b[1], "bankFirstLetter", b[0].substring(0, 1),
          "imgPath", "", "singleDealLimit", "50000", "cardType", 2, "channel", 1));
    }
    for (int v = 600340; v <= currentVersion; v += 11) {
      banners.add(obj("versionCode", v, "title", "版本" + v + "新功能", "url", "/app/promotion/list?v=" + v));
    }
    for (int amount : new int[] {10, 20, 50}) {
      String code = String.format(Locale.ROOT, "RC%06d", random.nextInt(1000000));
      redeemCodes.put(code, amount);
      System.out.println("[stub] redeem code " + code + " = coupon of " + amount + " yuan");
    }
    for (int amount : new int[] {50, 100, 200}) {
      String card = String.format(Locale.ROOT, "8888%012d", (long) (random.nextDouble() * 1e12));
      valueCards.put(card, amount);
      System.out.println("[stub] value card " + card + " = recharge of " + amount + " yuan");
    }
  }

  private void city(int id, String name, String spell, double lat, double lon, boolean taxi) {
    cities.add(obj("cityId", id, "cityName", name, "citySpell", spell, "showCityName", name, "isHot", id <= 2 ? 1 : 0,
        "latitude", String.valueOf(lat), "longitude", String.valueOf(lon), "baiduLatitude", String.valueOf(lat + 0.006),
        "baiduLongitude", String.valueOf(lon + 0.0065), "isBusiness", 1, "isTaxi", taxi ? 1 : 0, "status", 2));
  }

  private void carGroup(int id, String name, double base, double perKm, double perMin) {
    carGroups.add(obj("id", id, "name", name, "desc", "起步价" + money(base) + "元，" + money(perKm) + "元/公里，"
        + money(perMin) + "元/分钟", "imageUrl", "", "basePrice", base, "perKm", perKm, "perMinute", perMin));
  }

  private void airport(int cityId, String code, String name, double lat, double lon, String terminal) {
    JSONObject group = null;
    for (Object o : airports) {
      if (((JSONObject) o).getIntValue("cityId") == cityId) {
        group = (JSONObject) o;
      }
    }
    if (group == null) {
      group = obj("cityId", cityId, "list", new JSONArray());
      airports.add(group);
    }
    group.getJSONArray("list").add(obj("code", code, "name", name, "latitude", String.valueOf(lat),
        "longitude", String.valueOf(lon), "baiduLatitude", String.valueOf(lat + 0.006),
        "baiduLongitude", String.valueOf(lon + 0.0065), "terminalCode", terminal));
  }

  JSONObject city(int id) {
    for (Object o : cities) {
      if (((JSONObject) o).getIntValue("cityId") == id) {
        return (JSONObject) o;
      }
    }
    return null;
  }

  /** The city whose centre is nearest to the point. */
  JSONObject nearestCity(double lat, double lon) {
    JSONObject best = null;
    double bestKm = Double.MAX_VALUE;
    for (Object o : cities) {
      JSONObject c = (JSONObject) o;
      double km = km(lat, lon, c.getDoubleValue("latitude"), c.getDoubleValue("longitude"));
      if (km < bestKm) {
        bestKm = km;
        best = c;
      }
    }
    return best;
  }

  JSONObject carGroup(int id) {
    for (Object o : carGroups) {
      if (((JSONObject) o).getIntValue("id") == id) {
        return (JSONObject) o;
      }
    }
    return (JSONObject) carGroups.get(0);
  }

  JSONObject airport(String code) {
    for (Object g : airports) {
      for (Object a : ((JSONObject) g).getJSONArray("list")) {
        if (((JSONObject) a).getString("code").equalsIgnoreCase(code)) {
          JSONObject found = (JSONObject) ((JSONObject) a).clone();
          found.put("cityId", ((JSONObject) g).getIntValue("cityId"));
          return found;
        }
      }
    }
    return null;
  }

  /** Fare of a car type: base + perKm * km + perMin * minutes, never less than the base. */
  double fare(int carTypeId, double km, double minutes) {
    JSONObject g = carGroup(carTypeId);
    double fee = g.getDoubleValue("basePrice") + g.getDoubleValue("perKm") * km + g.getDoubleValue("perMinute") * minutes;
    return Math.round(Math.max(fee, g.getDoubleValue("basePrice")) * 10) / 10.0;
  }

  /** Road distance estimate: great-circle distance times 1.3. */
  static double roadKm(double lat1, double lon1, double lat2, double lon2) {
    return Math.round(km(lat1, lon1, lat2, lon2) * 1.3 * 10) / 10.0;
  }

  /** Minutes at an average city speed of 30 km/h. */
  static double minutes(double km) {
    return Math.ceil(km * 2);
  }

  static double km(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  static String money(double yuan) {
    return yuan == Math.rint(yuan) ? String.valueOf((long) yuan) : String.format(Locale.ROOT, "%.1f", yuan);
  }

  static JSONObject obj(Object... kv) {
    JSONObject o = new JSONObject(true);
    for (int i = 0; i + 1 < kv.length; i += 2) {
      o.put((String) kv[i], kv[i + 1]);
    }
    return o;
  }

  String newId() {
    return String.valueOf(ids.incrementAndGet());
  }

  Account account(String phone) {
    return accountsByPhone.computeIfAbsent(phone, p -> {
      Account a = new Account(newId(), p);
      a.settings.putAll(obj("pushSwitch", true, "soundSwitch", true, "quietSwitch", false,
          "quietBeginTime", "23:00", "quietEndTime", "07:00", "acceptCooperation", true));
      // A new member gets one welcome coupon, valid 30 days.
      a.coupons.add(coupon(10, "新用户专享券"));
      return a;
    });
  }

  JSONObject coupon(int amount, String title) {
    long until = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
    return obj("cashCouponId", newId(), "amount", String.valueOf(amount), "couponDesc", title + "，"
        + amount + "元，有效期至" + new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(until),
        "title", title, "validUntil", until, "used", false);
  }

  /** The account's unused coupon with this id, or null. */
  static JSONObject usableCoupon(Account a, String id) {
    if (a == null || id == null) {
      return null;
    }
    for (JSONObject c : a.coupons) {
      if (c.getString("cashCouponId").equals(id) && !c.getBooleanValue("used")
          && c.getLongValue("validUntil") > System.currentTimeMillis()) {
        return c;
      }
    }
    return null;
  }

  /** A driver placed 0.5 to 3 km from the point, derived from a new id. */
  Driver driverNear(int cityId, double lat, double lon) {
    String[] surnames = {"王", "李", "张", "刘", "陈", "杨", "赵", "黄"};
    String[] brands = {"别克GL8", "奥迪A6L", "丰田凯美瑞", "奔驰E级"};
    String[] colors = {"黑色", "白色", "银色"};
    String[] plates = {"", "京A", "沪A", "粤A", "粤B", "浙A"};
    Driver d = new Driver();
    d.id = newId();
    int n = Integer.parseInt(d.id);
    d.name = surnames[n % surnames.length] + "师傅";
    d.phone = "1390000" + d.id.substring(d.id.length() - 4);
    d.plate = (cityId > 0 && cityId < plates.length ? plates[cityId] : "京A") + d.id.substring(d.id.length() - 5);
    d.brand = brands[n % brands.length];
    d.color = colors[n % colors.length];
    d.rating = 4.5f + (n % 5) / 10f;
    double[] p = around(lat, lon, 0.5 + random.nextDouble() * 2.5);
    d.lat = p[0];
    d.lon = p[1];
    return d;
  }

  /** A point about km away from (lat, lon) in a random direction. */
  double[] around(double lat, double lon, double km) {
    double angle = random.nextDouble() * 2 * Math.PI;
    return new double[] {round6(lat + km / 111.0 * Math.cos(angle)),
        round6(lon + km / (111.0 * Math.cos(Math.toRadians(lat))) * Math.sin(angle))};
  }

  static double round6(double v) {
    return Math.round(v * 1e6) / 1e6;
  }

  static String now() {
    return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date());
  }

  /**
   * The member's invitations to the meeting, made when first asked for: one to ride there (type 1,
   * the meeting place is the destination) and one to ride back (type 2, picked up there).
   */
  List<JSONObject> meetingInvitations(Account a, JSONObject meeting) {
    String meetingId = meeting.getString("meetingId");
    List<JSONObject> mine = new ArrayList<>();
    for (JSONObject inv : a.meetingInvitations) {
      if (meetingId.equals(inv.getString("meetingId"))) {
        mine.add(inv);
      }
    }
    if (mine.isEmpty()) {
      String name = meeting.getString("name"), amount = meeting.getString("amount");
      for (int type = 1; type <= 2; type++) {
        JSONObject inv = obj("invitationId", newId(), "meetingId", meetingId, "type", type, "name", name,
            "cityId", meeting.getString("cityId"), "postion", meeting.getString("position"), "addr", meeting.getString("addr"),
            "addrLat", meeting.getString("lat"), "addrLon", meeting.getString("lon"), "amount", amount,
            "beginTime", meeting.getLongValue("beginTime"), "endTime", meeting.getLongValue("endTime"), "isLockAddr", 1,
            "descLine1", (a.name == null || a.name.isEmpty() ? "尊敬的会员" : a.name) + "：",
            "descLine2", type == 1 ? "诚邀您出席" + name + "，乘车前往会场，每程最高" + amount + "元由主办方支付。"
                : name + "期间，您可从会场乘车离开，每程最高" + amount + "元由主办方支付。");
        a.meetingInvitations.add(inv);
        mine.add(inv);
      }
    }
    return mine;
  }

  /** One page of a list; pageNo counts from 1. */
  static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
    int from = Math.max(0, (Math.max(pageNo, 1) - 1) * Math.max(pageSize, 1));
    return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
  }
}
