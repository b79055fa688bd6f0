/*
 * Stand-in for the app's company servers: orders and their life (ucar and taxi). Estimate from
 * haversine distance and the car type's rates, near cars around the given point, create (one order
 * per carAsyncToken), then on the server's clock or by step(): 2 dispatching -> 1 driver assigned ->
 * 3 driver on the way -> 4 driver arrived -> 5 on trip -> 11 finished (fee from the distance,
 * unpaid); a dispatch nobody takes in time (or expireDispatch()) fails (0), and a failed ucar order
 * offers a re-dispatch that the rider accepts by creating the order again with its preOrderId. Each step goes to the app as push busType 2 ORDER_STATUS (11/12/13 for the voice
 * prompts, 3 for driver positions). Cancel is free while dispatching and costs the base fare once a
 * driver is on the way for more than two minutes or has arrived; a cancelled order is closed (7). Payment is the billing stand-in:
 * unpaid unless a test called StubServer.setPaidForTests.
 */
package com.ixratia.ucar.stubserver;

import static com.ixratia.ucar.stubserver.Store.money;
import static com.ixratia.ucar.stubserver.Store.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixratia.ucar.stubserver.StubServer.Call;
import com.ixratia.ucar.stubserver.StubServer.Fail;
import com.ixratia.ucar.stubserver.Store.Account;
import com.ixratia.ucar.stubserver.Store.Order;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Orders {
  private static final int[] NEXT_FROM = {2, 1, 3, 4, 5};
  private static final int[] NEXT_TO = {1, 3, 4, 5, 11};
  /** Seconds a new order waits for a driver before it fails (0); then seconds the rider has to accept a re-dispatch. */
  static final int DISPATCH_SECONDS = 180, REDISPATCH_SECONDS = 30;

  private final StubServer server;
  private final Store s;

  Orders(StubServer server) {
    this.server = server;
    this.s = server.store;
  }

  void register() {
    server.on("u/price/product/estimatefee", false, this::estimate);
    server.on("u/cdms/order/nearCar", false, c -> nearCars(c, false));
    server.on("u/cdms/order/dispatch/nearCar", true, c -> nearCars(c, false));
    server.on("t/cdms/order/nearCar", false, c -> nearCars(c, true));
    server.on("u/cdms/order/create", true, c -> create(c, false));
    server.on("t/cdms/order/create", true, c -> create(c, true));
    server.on("u/cdms/order/servingOrder", true, c -> serving(c, false));
    server.on("t/cdms/order/servingOrder", true, c -> serving(c, true));
    server.on("u/cdms/order/rollOrder", true, c -> roll(order(c)));
    server.on("t/cdms/order/rollOrder", true, c -> roll(order(c)));
    server.on("u/cdms/order/needPay", true, this::needPay);
    server.on("u/cdms/order/cancelFee", true, c -> {
      Order o = order(c);
      double fee = cancelFee(o);
      JSONArray desc = new JSONArray();
      desc.add(fee > 0 ? "司机已为您出发，现在取消需支付" + money(fee) + "元取消费" : "现在取消不收取费用");
      return obj("isPayment", fee > 0, "descList", desc);
    });
    server.on("u/cdms/order/cancelReason", true, c -> obj("title", "请选择取消原因", "descList", s.cancelReasons));
    server.on("t/misc/order/cancelReasonList/get", true, c -> {
      JSONArray list = new JSONArray();
      for (Object r : s.cancelReasons) {
        list.add(obj("reasonId", ((JSONObject) r).getString("id"), "reasonDesc", ((JSONObject) r).getString("value")));
      }
      return obj("title", "请选择取消原因", "descList", list);
    });
    server.on("u/cdms/order/cancel", true, this::cancel);
    server.on("t/cdms/order/cancel", true, this::cancel);
    server.on("u/cdms/order/modifyBoardPosition", true, c -> {
      Order o = order(c);
      if (o.allotResult != 2 && o.allotResult != 1 && o.allotResult != 3) {
        return obj("isSuccess", false, "msg", "司机已到达，不能修改上车地点");
      }
      o.sLat = c.d("estimateBoardLat", o.sLat);
      o.sLon = c.d("estimateBoardLon", o.sLon);
      o.start = c.s("estimateBoardPosition", o.start);
      o.startDetail = c.s("estimateBoardPositionDetail", o.startDetail);
      reestimate(o);
      pushState(o);
      return obj("isSuccess", true, "msg", "上车地点已修改，预估" + money(o.estFee) + "元");
    });
    server.on("u/cdms/order/modifyDestination", true, c -> {
      Order o = order(c);
      if (o.allotResult == 11 || o.allotResult == 7) {
        return obj("isSuccess", false, "isOutCity", 0, "msg", "订单已结束");
      }
      double lat = c.d("actualOffLat", o.eLat);
      double lon = c.d("actualOffLon", o.eLon);
      int endCity = s.nearestCity(lat, lon).getIntValue("cityId");
      // With the check on, a destination outside the city is refused until the rider confirms.
      if (endCity != o.cityId && c.yes("checkOutCityFlag")) {
        return obj("isSuccess", false, "isOutCity", 1, "msg", "目的地不在出发城市，确认后按跨城计费");
      }
      o.eLat = lat;
      o.eLon = lon;
      o.endCityId = endCity;
      o.end = c.s("actualOffPosition", o.end);
      o.endDetail = c.s("actualOffPositionDetail", o.endDetail);
      reestimate(o);
      pushState(o);
      return obj("isSuccess", true, "isOutCity", 0, "msg", "目的地已修改，预估" + money(o.estFee) + "元");
    });
    server.on("u/cdms/order/payOffline", true, c -> {
      Order o = order(c);
      // Paying the driver off line is settled by the billing side, which answers unpaid until told.
      return o.paid;
    });
    server.on("u/cdms/order/positionSwitch", true, c -> {
      Order o = s.orders.get(c.need("orderid"));
      if (o == null || o.account != c.account) {
        throw new Fail(7, "订单不存在");
      }
      o.positionOpen = c.yes("isOpen");
      return new JSONObject();
    });
    server.on("u/cdms/order/share/travel", true, c -> {
      // ShareTravelResponse reads the texts at its top level; the dialog's copy goes along.
      JSONObject answer = shareDialog(order(c));
      answer.put("dialogdto", shareDialog(order(c)));
      return answer;
    });
    server.on("u/cdms/order/share/info", true, c -> {
      // OrderShareInfoResponse reads the share texts at its top level (and keeps the dialog's copy).
      JSONObject answer = shareDialog(order(c));
      answer.put("shareContentWXT", answer.getString("shareContentWXMoments"));
      answer.put("dialogdto", shareDialog(order(c)));
      return answer;
    });
    server.on("u/cdms/order/share/commit", true, c -> {
      Order o = order(c);
      JSONObject coupon = s.coupon(5, "分享行程奖励券");
      c.account.coupons.add(coupon);
      return obj("orderId", o.id, "cashCouponId", coupon.getString("cashCouponId"), "amount", coupon.getString("amount"));
    });
    server.on("u/cdms/order/share/popup", true, c -> {
      Order o = order(c);
      JSONArray desc = new JSONArray();
      desc.add("本次行程" + money(o.actualDistance > 0 ? o.actualDistance : o.estDistance) + "公里");
      desc.add("分享行程可得5元优惠券");
      return obj("icon", "", "desc", desc, "confirmButton", "去分享", "cancelButton", "不了");
    });
    server.on("u/cdms/order/message/driver/verify", true, c -> {
      // 1: a message may be left now (the order is dispatched and the trip not begun), 0: not.
      Order o = order(c);
      boolean open = isActive(o) && o.allotResult != 5;
      JSONObject status = obj("status", open ? 1 : 0, "tips", open ? "" : "行程中不能再给司机留言");
      // the card's request reads status and tips at the top, the message page's under messageStatus
      JSONObject answer = obj("messageStatus", status);
      answer.putAll(status);
      return answer;
    });
    server.on("u/cdms/order/message/driver/push", true, c -> {
      Order o = order(c);
      if (o.allotResult == 11 || o.allotResult == 7 || o.allotResult == 5) {
        throw new Fail(7, "行程中不能再给司机留言");
      }
      o.messageToDriver = c.need("mesageToDriver");
      o.messageStatus = 1;
      return obj("messageStatus", messageStatus(o));
    });
    server.on("u/cdms/order/message/driver/get", true, c -> obj("message", order(c).messageToDriver));
    server.on("u/cdms/order/message/driver/revoke", true, c -> {
      Order o = order(c);
      o.messageToDriver = null;
      o.messageStatus = 0;
      return obj("messageStatus", messageStatus(o));
    });
    server.on("u/cdms/order/list", true, c -> obj("isShowParty", false, "isShowCompany", !c.account.companyIds.isEmpty(),
        "isShowFamily", !c.account.family.isEmpty(), "transform", tripList(c, c.account, false)));
    server.on("t/cdms/order/list", true, c -> obj("isShowParty", false, "isShowCompany", false, "isShowFamily", false,
        "transform", tripList(c, c.account, true)));
    server.on("u/cdms/order/familyList", true, c -> {
      JSONArray all = new JSONArray();
      for (JSONObject f : c.account.family) {
        Account member = s.accountsByPhone.get(f.getString("mobile"));
        if (member != null) {
          all.addAll(tripList(c, member, false));
        }
      }
      return obj("isShowParty", false, "isShowCompany", false, "isShowFamily", true, "transform", all);
    });
    server.on("u/cdms/order/partyList", true, c -> obj("transform", new JSONArray()));
    server.on("u/cdms/order/detail", true, c -> detail(order(c)));
    server.on("t/cdms/order/detail", true, c -> taxiDetail(order(c)));
    server.on("u/cdms/order/feeStructure", true, c -> {
      Order o = order(c);
      JSONObject calc = calc(o, c.s("cashCouponId", o.couponId));
      return obj("carType", calc.get("carType"), "feeStrucDesc", calc.get("feeStrucDesc"), "cashCouponId", calc.get("cashCouponId"),
          "status", o.allotResult, "price", calc.get("price"), "abnormalable", o.allotResult == 11,
          "abnormalDispName", "费用疑问", "abnormalDesc", "", "top", feeLines(o), "bottom", bottomLines(o, calc),
          "feeList", feeLines(o), "waitPayDesc", o.paid ? "" : "待支付" + calc.get("price") + "元",
          "isCompany", o.companyId != null, "partyPayType", -1, "isParty", false, "isPassenger", true,
          "payMode", o.payMode, "isPayer", true, "companyId", o.companyId);
    });
    server.on("t/cdms/order/feeStructure", true, c -> {
      Order o = order(c);
      JSONArray lines = kv(feeLines(o));
      return obj("payType", 1, "tip", obj("k", "调度费", "v", money(o.tip) + "元"), "detailFeeList", lines,
          "totalFeeList", lines, "finalAccountPayKey", "应付", "finalAccountPayValue", money(due(o)) + "元",
          "tipKey", "调度费", "tipValue", money(o.tip) + "元");
    });
    server.on("u/cdms/order/calcFee", true, c -> calc(order(c), c.s("cashCouponId")));
    server.on("u/cdms/order/pay", true, c -> pay(c, order(c)));
    server.on("t/cdms/order/pay", true, c -> pay(c, order(c)));
    server.on("u/cdms/order/onlineRecharge", true, c -> {
      Order o = order(c);
      double need = Math.max(0, due(o) - c.account.balance);
      return obj("creditStatus", need > 0 ? 1 : 0, "creditStatusDesc", need > 0 ? "余额不足，还需充值" + money(need) + "元" : "余额足够支付",
          "buttonDesc", need > 0 ? "充值" + money(need) + "元" : "确认支付", "payableAmount", money(need));
    });
    server.on("u/cdms/order/unpaid", true, c -> {
      JSONArray list = new JSONArray();
      for (Order o : mine(c.account, null)) {
        if (due(o) > 0) {
          list.add(obj("orderId", o.id, "orderNo", o.no, "price", money(due(o))));
        }
      }
      return obj("list", list, "count", list.size());
    });
    server.on("u/cdms/order/delete", true, c -> deleteOrder(order(c)));
    server.on("t/cdms/order/delete", true, c -> deleteOrder(order(c)));
    server.on("u/cdms/order/allCancelRedPoint", true, c -> {
      int n = 0;
      for (Order o : mine(c.account, null)) {
        n += o.redPoint ? 1 : 0;
        o.redPoint = false;
      }
      return obj("count", n);
    });
    server.on("u/cdms/order/abnor/type", true, c -> {
      JSONArray types = new JSONArray();
      String[] names = {"费用有误", "路线绕远", "多收了过路费", "其他"};
      for (int i = 0; i < names.length; i++) {
        types.add(obj("abnorTypeId", String.valueOf(i + 1), "abnorTypeName", names[i]));
      }
      return obj("abnorDesc", "请选择疑问类型，客服将在24小时内处理", "abnorTypes", types);
    });
    server.on("u/cdms/order/abnor", true, c -> {
      Order o = order(c);
      o.complaint = "费用疑问" + c.need("abnorTypeId");
      message(o.account, "费用疑问已受理", "订单" + o.no + "的费用疑问已提交，客服将尽快处理", o.id);
      return true;
    });
    server.on("u/crm/member/comment", true, this::appraise);
    server.on("t/crm/member/comment", true, this::appraise);
    server.on("t/crm/member/commentList", true, c -> obj("descList", s.driverLabels));
    server.on("t/cdms/tipsList/get", true, c -> obj("tipStart", "0", "tipStep", "5", "tipEnd", "30"));
    server.on("t/misc/order/messageList/get", true, c -> {
      JSONArray list = new JSONArray();
      list.add("我在路边等您");
      list.add("我带了较多行李");
      list.add("请尽快到达");
      list.add("我在门口等您");
      list.add("有老人小孩同行");
      list.add("请打电话联系我");
      return obj("messageList", list);
    });
  }

  private Order order(Call c) {
    Order o = s.orders.get(c.need("orderId"));
    if (o == null || o.account != c.account) {
      throw new Fail(7, "订单不存在");
    }
    return o;
  }

  private Object estimate(Call c) {
    double sLat = c.d("startLat", 0), sLon = c.d("startLon", 0), eLat = c.d("endLat", 0), eLon = c.d("endLon", 0);
    // The app sends the route's length in metres under estimateKilometer (RouteInfo.trace).
    double km = c.d("estimateKilometer", 0) > 0 ? Math.round(c.d("estimateKilometer", 0) / 100) / 10.0 : Store.roadKm(sLat, sLon, eLat, eLon);
    double minutes = c.d("estimateTime", 0) > 0 ? c.d("estimateTime", 0) : Store.minutes(km);
    List<Integer> types = new ArrayList<>();
    for (String t : c.s("carTypeIds", "").split("[,\\[\\]\" ]+")) {
      if (!t.isEmpty()) {
        types.add(Integer.parseInt(t));
      }
    }
    if (types.isEmpty()) {
      for (Object g : s.carGroups) {
        types.add(((JSONObject) g).getIntValue("id"));
      }
    }
    JSONObject coupon = "2".equals(c.s("cashCouponType")) ? null : bestCoupon(c.account, c.s("cashCouponId"));
    JSONArray list = new JSONArray();
    for (int type : types) {
      JSONObject g = s.carGroup(type);
      double fee = s.fare(type, km, minutes);
      double off = coupon == null ? 0 : Math.min(fee, coupon.getDoubleValue("amount"));
      JSONArray fees = new JSONArray();
      fees.add(obj("k", "起步价", "v", money(g.getDoubleValue("basePrice")) + "元"));
      fees.add(obj("k", "里程费(" + money(km) + "公里)", "v", money(g.getDoubleValue("perKm") * km) + "元"));
      fees.add(obj("k", "时长费(" + money(minutes) + "分钟)", "v", money(g.getDoubleValue("perMinute") * minutes) + "元"));
      list.add(obj("carTypeId", String.valueOf(type), "carTypeName", g.getString("name"), "imageUrl", g.getString("imageUrl"),
          "estimateTitle", "预估", "estimateValue", money(fee - off), "estimateOriginValue", money(fee),
          "estimateCouponId", coupon == null ? null : coupon.getString("cashCouponId"), "estimateCouponAmount", money(off),
          "estimateCouponkind", 1, "estimateCouponTitle", coupon == null ? "" : coupon.getString("title"), "floatFactor", "1.0",
          "isFloatPrice", false, "feeList", fees, "priceList", new JSONArray(), "feeDesc", g.getString("desc"),
          "carTypeDesc", g.getString("desc"), "activityDiscount", new JSONArray(), "isShowOutCity",
          c.i("endCityId", 0) != 0 && c.i("endCityId", 0) != c.i("cityId", 0)));
    }
    JSONObject first = list.getJSONObject(0);
    return obj("carTypeId", first.getString("carTypeId"), "title", "预估" + money(km) + "公里，约" + money(minutes) + "分钟",
        "tip", "", "priceType", 1, "estimateResult", first.getString("estimateValue"), "listContent", list,
        "cooperationDisplay", false, "cooperationEdit", false, "acceptCooperation", true);
  }

  private static JSONObject bestCoupon(Account a, String wanted) {
    if (a == null) {
      return null;
    }
    if (wanted != null && !wanted.isEmpty()) {
      return Store.usableCoupon(a, wanted);
    }
    JSONObject best = null;
    for (JSONObject c : a.coupons) {
      if (Store.usableCoupon(a, c.getString("cashCouponId")) != null
          && (best == null || c.getDoubleValue("amount") > best.getDoubleValue("amount"))) {
        best = c;
      }
    }
    return best;
  }

  /** Cars placed around the point: a count and their positions, seeded by the point so a place keeps its cars. */
  private Object nearCars(Call c, boolean taxi) {
    double lat = c.d("lat", 0), lon = c.d("lon", 0);
    java.util.Random r = new java.util.Random(Math.round(lat * 1000) * 31 + Math.round(lon * 1000) + (taxi ? 7 : 0));
    JSONArray items = new JSONArray();
    int count = 3 + r.nextInt(6);
    double nearest = Double.MAX_VALUE;
    for (int i = 0; i < count; i++) {
      double km = 0.3 + r.nextDouble() * 2.7, angle = r.nextDouble() * 2 * Math.PI;
      double cLat = Store.round6(lat + km / 111.0 * Math.cos(angle));
      double cLon = Store.round6(lon + km / (111.0 * Math.cos(Math.toRadians(lat))) * Math.sin(angle));
      items.add(obj("carid", 8000L + Math.abs(r.nextInt(1000)), "lat", cLat, "lon", cLon));
      nearest = Math.min(nearest, km);
    }
    int shortMinutes = (int) Math.max(1, Math.ceil(nearest * 1.3 * 2));
    if (taxi) {
      return obj("carNumber", count, "carList", items, "shortMinutes", shortMinutes);
    }
    return obj("list", obj("carNumber", count, "shortMinutes", shortMinutes, "items", items),
        "carList", items, "shortMinutes", shortMinutes);
  }

  private Object create(Call c, boolean taxi) {
    Account a = c.account;
    for (Order old : mine(a, null)) {
      if (old.taxi == taxi && due(old) > 0) {
        throw new Fail(7, "您有未支付的订单，请先支付");
      }
      if (c.yes("checkDuplicate") && isActive(old)) {
        return createAnswer(old, taxi, true);
      }
    }
    String token = c.s("carAsyncToken", c.s("event_id"));
    Order o = token == null ? null : s.ordersByToken.get(token);
    if (o != null) {
      return createAnswer(o, taxi, false);
    }
    o = new Order();
    o.id = s.newId();
    o.no = "P" + o.id;
    o.asyncToken = token;
    o.account = a;
    o.deviceId = c.s("deviceId", a.deviceId);
    o.taxi = taxi;
    o.sLat = c.d("startlatitude", 0);
    o.sLon = c.d("startlongitude", 0);
    o.eLat = c.d("endlatitude", o.sLat);
    o.eLon = c.d("endlongitude", o.sLon);
    o.start = c.s("startpoint", "");
    o.startDetail = c.s("startPositionDetail", "");
    o.end = c.s("endPoint", "");
    o.endDetail = c.s("endPositionDetail", "");
    o.cityId = c.i("startCityId", s.nearestCity(o.sLat, o.sLon).getIntValue("cityId"));
    o.endCityId = c.i("endCityId", o.cityId);
    String types = c.s("carTypeIds", "2").replaceAll("[^0-9,]", "");
    o.carTypeId = Integer.parseInt(types.isEmpty() ? "2" : types.split(",")[0]);
    o.couponId = c.s("cashCouponId");
    o.companyId = c.s("companyId", null); // the app sends "" for a personal order
    o.payMode = c.i("payMode", 0);
    o.riding = c.s("riding", a.name);
    o.ridingTel = c.s("ridingTel", a.phone);
    o.planTime = c.s("planTime", c.s("orderTime"));
    o.serviceType = c.i("serviceType", taxi ? 20 : 14);
    o.tip = c.d("tip", 0);
    o.messageToDriver = c.s("driver_message", c.s("driverMessage"));
    o.preOrderId = c.s("preOrderId", null); // the failed order the rider agreed to dispatch again
    o.created = System.currentTimeMillis();
    o.stateAt = o.created;
    reestimate(o);
    s.orders.put(o.id, o);
    if (token != null) {
      s.ordersByToken.put(token, o);
    }
    System.out.println("[stub] order " + o.id + (taxi ? " (taxi)" : "") + " for " + a.phone + ": " + o.start + " -> " + o.end
        + ", " + money(o.estDistance) + " km, estimate " + money(o.estFee));
    pushState(o);
    return createAnswer(o, taxi, false);
  }

  private static Object createAnswer(Order o, boolean taxi, boolean duplicate) {
    JSONObject m = obj("orderId", o.id, "orderNo", o.no, "createStatus", 0, "orderFlag", 1, "countDownSec", "180",
        "orderFlagDesc", "正在为您派车", "isDuplicate", duplicate, "duplicateDesc", duplicate ? "您已有进行中的订单" : "",
        "message", "");
    if (taxi) {
      m.put("serviceTypeDesc", "出租车");
      return m;
    }
    m.putAll(obj("descList", new JSONArray(), "onlinePay", false, "bindCreditCard", false, "isSuccessCustomService", false));
    return obj("model", m);
  }

  private Object serving(Call c, boolean taxi) {
    for (Order o : mine(c.account, null)) {
      if (o.taxi == taxi && (isActive(o) || due(o) > 0)) {
        return obj("allotResult", String.valueOf(o.allotResult), "orderId", o.id, "lat", String.valueOf(o.sLat),
            "lon", String.valueOf(o.sLon), "cityId", String.valueOf(o.cityId), "estimateOffLat", String.valueOf(o.eLat),
            "estimateOffLon", String.valueOf(o.eLon), "isMulti", false, "isCompany", o.companyId != null,
            "forwardType", due(o) > 0 ? 2 : 1, "servingOrderDesc", due(o) > 0 ? "您有待支付的行程" : "您有进行中的行程");
      }
    }
    return obj("allotResult", "", "orderId", "", "isMulti", false, "isCompany", false, "forwardType", 0, "servingOrderDesc", "");
  }

  private Object needPay(Call c) {
    for (Order o : mine(c.account, null)) {
      if (due(o) > 0) {
        JSONArray buttons = new JSONArray();
        buttons.add("去支付");
        return obj("isNeedPay", true, "title", "您有待支付订单", "desc", "订单" + o.no + "待支付" + money(due(o)) + "元",
            "picLocation", "", "buttonDesc", buttons, "forwardType", 2, "orderId", o.id);
      }
    }
    return obj("isNeedPay", false, "title", "", "desc", "", "buttonDesc", new JSONArray(), "forwardType", 0);
  }

  private Object cancel(Call c) {
    Order o = order(c);
    if (!isActive(o)) {
      throw new Fail(7, "订单当前状态不能取消");
    }
    o.cancelFee = cancelFee(o);
    o.cancelReason = c.s("desc", "") + (c.s("remark") == null ? "" : " " + c.s("remark"));
    setState(o, 7);
    return obj("orderId", o.id, "cancelFee", money(o.cancelFee), "isPayment", o.cancelFee > 0);
  }

  private double cancelFee(Order o) {
    boolean late = o.allotResult == 4 || ((o.allotResult == 1 || o.allotResult == 3)
        && System.currentTimeMillis() - o.stateAt > 120_000);
    return late ? s.carGroup(o.carTypeId).getDoubleValue("basePrice") : 0;
  }

  private Object appraise(Call c) {
    Order o = order(c);
    if (o.allotResult != 11) {
      throw new Fail(7, "行程结束后才能评价");
    }
    if (o.score > 0) {
      throw new Fail(7, "您已评价过该行程");
    }
    o.score = Math.max(1, Math.min(5, c.i("score", 5)));
    o.remark = c.s("remark", "");
    if (o.driver != null) {
      o.driver.rating = Math.round((o.driver.rating * 9 + o.score) / 10 * 10) / 10f;
    }
    // commentLabelId: the chosen label ids, comma-separated; the trip keeps their names.
    for (String id : c.s("commentLabelId", "").split(",")) {
      for (int i = 0; i < s.driverLabels.size(); i++) {
        if (id.trim().equals(s.driverLabels.getJSONObject(i).getString("labelId"))) {
          o.labels.add(s.driverLabels.getJSONObject(i).getString("desc"));
        }
      }
    }
    return obj("orderId", o.id, "score", o.score);
  }

  private Object pay(Call c, Order o) {
    if (due(o) <= 0) {
      throw new Fail(7, o.allotResult == 11 || o.allotResult == 7 ? "订单已支付" : "行程未结束");
    }
    if (c.s("cashCouponId") != null) {
      applyCoupon(o, c.s("cashCouponId"));
    }
    if (!s.paidForTests.contains(o.id)) {
      throw new Fail(7, "支付未完成，请稍后重试");
    }
    settlePaid(o.id);
    return obj("orderId", o.id, "payState", 1, "price", money(o.fee));
  }

  /** Billing stand-in said paid: the order is settled, its coupon used, the ledger and mileage written. */
  void settlePaid(String id) {
    Order o = s.orders.get(id);
    if (o != null && !o.paid && due(o) > 0) {
      o.paid = true;
      double amount = o.allotResult == 7 ? o.cancelFee : o.fee - o.couponAmount;
      JSONObject coupon = Store.usableCoupon(o.account, o.couponId);
      if (coupon != null && o.allotResult == 11) {
        coupon.put("used", true);
      }
      o.account.ledger.add(0, obj("id", s.newId(), "flag", 2, "time", Store.now(), "balanceDesc", "行程支付 " + o.no,
          "moneyDesc", "-" + money(amount), "payMode", o.payMode));
      o.account.mileage += o.actualDistance;
      o.account.mileageLog.add(0, obj("mileageId", s.newId(), "mileage", money(o.actualDistance), "time", Store.now(), "orderNo", o.no));
      message(o.account, "支付成功", "订单" + o.no + "已支付" + money(amount) + "元", o.id);
      pushState(o);
    }
    JSONObject payment = s.payments.remove(id);
    if (payment != null && payment.getString("orderId") != null) {
      settlePaid(payment.getString("orderId"));
    } else if (payment != null) {
      Account a = s.accountsByPhone.get(payment.getString("phone"));
      double amount = payment.getDoubleValue("amount");
      String forOther = payment.getString("mobile");
      if (forOther != null && !forOther.isEmpty() && !forOther.equals(a.phone)) {
        s.account(forOther).balance += amount;
        a.rechargeOthers.add(0, obj("rechargeId", s.newId(), "mobile", forOther, "telephone", forOther, "amount", money(amount),
            "recharge", money(amount), "gift", "0", "moneyDesc", "+" + money(amount), "time", Store.now()));
      } else {
        a.balance += amount;
      }
      a.ledger.add(0, obj("id", s.newId(), "flag", 1, "time", Store.now(), "balanceDesc", "充值", "moneyDesc", "+" + money(amount), "payMode", 1));
      message(a, "充值成功", "充值" + money(amount) + "元已到账", null);
      server.pushTo(a, null, 4, obj("amount", money(amount)).toJSONString());
    }
  }

  private Object deleteOrder(Order o) {
    if (isActive(o) || due(o) > 0) {
      throw new Fail(7, "进行中或未支付的订单不能删除");
    }
    o.deleted = true;
    return true;
  }

  /** Clock: moves each order whose state is older than stepSeconds, and the driver every third second. */
  void tick(int stepSeconds) {
    long now = System.currentTimeMillis();
    for (Order o : new ArrayList<>(s.orders.values())) {
      if (o.allotResult == 2 && now - o.created >= DISPATCH_SECONDS * 1000L) {
        expire(o.id);
      } else if (stepSeconds > 0 && isActive(o) && now - o.stateAt >= stepSeconds * 1000L) {
        step(o.id);
      } else if (stepSeconds > 0 && (now / 1000) % 3 == 0 && (o.allotResult == 3 || o.allotResult == 5) && o.driver != null) {
        boolean toStart = o.allotResult == 3;
        o.driver.lat += ((toStart ? o.sLat : o.eLat) - o.driver.lat) / 3;
        o.driver.lon += ((toStart ? o.sLon : o.eLon) - o.driver.lon) / 3;
        pushPosition(o);
      }
    }
  }

  int step(String orderId) {
    Order o = s.orders.get(orderId);
    if (o == null) {
      throw new IllegalArgumentException("no order " + orderId);
    }
    for (int i = 0; i < NEXT_FROM.length; i++) {
      if (o.allotResult == NEXT_FROM[i]) {
        setState(o, NEXT_TO[i]);
        break;
      }
    }
    return o.allotResult;
  }

  /** Nobody takes the dispatching order: it fails now (0), as the clock fails it after DISPATCH_SECONDS. */
  int expire(String orderId) {
    Order o = s.orders.get(orderId);
    if (o == null) {
      throw new IllegalArgumentException("no order " + orderId);
    }
    if (o.allotResult == 2) {
      setState(o, 0);
    }
    return o.allotResult;
  }

  /**
   * Seconds left to offer the failed order's re-dispatch: a ucar order that is not itself a
   * re-dispatch and that no later order re-dispatched yet, for REDISPATCH_SECONDS after it failed.
   */
  private long reDispatchSec(Order o) {
    if (o.allotResult != 0 || o.taxi || o.preOrderId != null) {
      return 0;
    }
    for (Order later : s.orders.values()) {
      if (o.id.equals(later.preOrderId)) {
        return 0;
      }
    }
    return Math.max(0, REDISPATCH_SECONDS - (System.currentTimeMillis() - o.stateAt) / 1000);
  }

  private void setState(Order o, int state) {
    o.allotResult = state;
    o.stateAt = System.currentTimeMillis();
    o.redPoint = true;
    if (state == 1) {
      o.driver = s.driverNear(o.cityId, o.sLat, o.sLon);
      server.pushTo(o.account, o.deviceId, 11, "");
    } else if (state == 3) {
      server.pushTo(o.account, o.deviceId, 12, "");
    } else if (state == 4) {
      o.driver.lat = o.sLat;
      o.driver.lon = o.sLon;
      server.pushTo(o.account, o.deviceId, 13, "");
    } else if (state == 5) {
      o.boardedAt = o.stateAt;
    } else if (state == 11) {
      o.finishedAt = o.stateAt;
      o.driver.lat = o.eLat;
      o.driver.lon = o.eLon;
      o.actualDistance = Store.roadKm(o.sLat, o.sLon, o.eLat, o.eLon);
      o.fee = s.fare(o.carTypeId, o.actualDistance, Store.minutes(o.actualDistance)) + o.tip;
      applyCoupon(o, o.couponId);
      message(o.account, "行程已结束", "订单" + o.no + "行驶" + money(o.actualDistance) + "公里，费用" + money(o.fee) + "元，待支付"
          + money(due(o)) + "元", o.id);
    } else if (state == 7) {
      message(o.account, "订单已取消", "订单" + o.no + "已取消" + (o.cancelFee > 0 ? "，需支付取消费" + money(o.cancelFee) + "元" : ""), o.id);
    }
    System.out.println("[stub] order " + o.id + " -> " + state + " " + statusText(o));
    pushState(o);
    if (state == 1 || state == 3 || state == 4 || state == 11) {
      pushPosition(o);
    }
  }

  private void applyCoupon(Order o, String couponId) {
    JSONObject coupon = Store.usableCoupon(o.account, couponId);
    if (coupon != null) {
      o.couponId = couponId;
      if (o.fee > 0) {
        o.couponAmount = Math.min(o.fee, coupon.getDoubleValue("amount"));
      }
    }
  }

  private void pushState(Order o) {
    server.pushTo(o.account, o.deviceId, 2, obj("orderId", o.id, "orderState", String.valueOf(o.allotResult),
        "allotResult", o.allotResult, "orderStatusDesc", statusText(o)).toJSONString());
  }

  private void pushPosition(Order o) {
    if (o.driver != null && o.positionOpen) {
      server.pushTo(o.account, o.deviceId, 3, obj("orderId", o.id, "lat", Store.round6(o.driver.lat), "lon", Store.round6(o.driver.lon),
          "blat", Store.round6(o.driver.lat + 0.006), "blon", Store.round6(o.driver.lon + 0.0065)).toJSONString());
    }
  }

  private void reestimate(Order o) {
    o.estDistance = Store.roadKm(o.sLat, o.sLon, o.eLat, o.eLon);
    o.estMinutes = Store.minutes(o.estDistance);
    o.estFee = s.fare(o.carTypeId, o.estDistance, o.estMinutes);
  }

  /** A message kept in the member's message centre (about the order, if any) and pushed. */
  private void message(Account a, String title, String text, String orderId) {
    a.messages.add(0, obj("messageId", s.newId(), "orderId", orderId, "title", title, "content", text, "time", Store.now(), "isRead", false));
    server.pushTo(a, null, 0, text);
  }

  static boolean isActive(Order o) {
    return o.allotResult == 2 || o.allotResult == 1 || o.allotResult == 3 || o.allotResult == 4 || o.allotResult == 5;
  }

  /** What the member still owes: the fee less coupon once finished, the cancel fee once cancelled late. */
  static double due(Order o) {
    if (o.paid) {
      return 0;
    }
    return o.allotResult == 11 ? Math.max(0, o.fee - o.couponAmount) : o.allotResult == 7 ? o.cancelFee : 0;
  }

  private List<Order> mine(Account a, Boolean taxi) {
    List<Order> list = new ArrayList<>();
    for (Order o : s.orders.values()) {
      if (o.account == a && !o.deleted && (taxi == null || o.taxi == taxi)) {
        list.add(o);
      }
    }
    list.sort(Comparator.comparingLong((Order o) -> o.created).reversed());
    return list;
  }

  /**
   * The status of a trip in the list and the detail: 3210 finished and unpaid, 5100 paid and not
   * rated, 5200 rated, 7100 cancelled for free, 7110 cancelled with a fee to pay, 7300 cancelled
   * and the fee paid; an order still on the road keeps its allotResult.
   */
  static int tripStatus(Order o) {
    if (o.allotResult == 11) {
      return due(o) > 0 ? 3210 : o.score > 0 ? 5200 : 5100;
    }
    if (o.allotResult == 7) {
      return o.cancelFee <= 0 ? 7100 : due(o) > 0 ? 7110 : 7300;
    }
    return o.allotResult;
  }

  static String statusText(Order o) {
    switch (o.allotResult) {
      case 2: return "正在为您派车";
      case 1: return "已为您派车，司机" + o.driver.name + "，" + o.driver.plate;
      case 3: return "司机正在赶来";
      case 4: return "司机已到达上车地点";
      case 5: return "行程中";
      case 11: return o.paid ? "已完成" : "待支付";
      case 7: return "已取消";
      case 0: return "附近暂无可用车辆";
      default: return "";
    }
  }

  private JSONObject roll(Order o) {
    JSONObject d = o.driver == null ? new JSONObject() : obj("driverId", o.driver.id, "driverName", o.driver.name,
        "driverPhone", o.driver.phone, "driverOriginalPhone", o.driver.phone, "vehicleNo", o.driver.plate,
        "carbrand", o.driver.brand, "carColor", o.driver.color, "rating", o.driver.rating, "driverGradeF", String.valueOf(o.driver.rating),
        "driverCompany", "本机车队", "lat", String.valueOf(Store.round6(o.driver.lat)), "lon", String.valueOf(Store.round6(o.driver.lon)),
        "isCollect", o.account.favoriteDrivers.contains(o.driver.id), "driverHotLabels", new JSONArray());
    double live = o.allotResult == 5 ? s.fare(o.carTypeId, Store.roadKm(o.sLat, o.sLon, o.driver.lat, o.driver.lon),
        (System.currentTimeMillis() - o.boardedAt) / 60000.0) : o.allotResult == 11 ? o.fee : o.estFee;
    long countDown = o.allotResult == 2 ? Math.max(0, DISPATCH_SECONDS - (System.currentTimeMillis() - o.created) / 1000) : 0;
    long reDispatch = reDispatchSec(o);
    return obj("orderNo", o.no, "orderId", o.id, "serviceType", o.serviceType, "allotResult", o.allotResult, "allotSubResult", 0,
        "allotDesc", statusText(o), "tips", statusText(o), "orderStatusDesc", statusText(o),
        "orderStatusTips", o.allotResult == 11 && due(o) > 0 ? "待支付" + money(due(o)) + "元" : "",
        "driverInfo", d, "dispatchFlag", 1, "ddriverNum", o.allotResult == 2 ? 3 : 0, "notifyDriverNum", o.allotResult == 2 ? 3 : 0,
        "startLat", String.valueOf(o.sLat), "startLon", String.valueOf(o.sLon), "endLat", String.valueOf(o.eLat), "endLon", String.valueOf(o.eLon),
        "startPoint", o.start, "endPoint", o.end, "startCityId", String.valueOf(o.cityId), "endCityId", String.valueOf(o.endCityId),
        "estimateTime", money(o.estMinutes), "estimateDistance", money(o.estDistance), "price", money(live),
        "isDisplayPayInfo", o.allotResult == 5 || due(o) > 0, "isShowOffPayButton", o.allotResult == 11 && due(o) > 0,
        "remainFee", money(due(o)), "remainFeeDesc", due(o) > 0 ? "待支付" : "", "remainSec", "0", "remainSecDesc", "",
        "orderFlag", 1, "countDownSec", countDown, "dialogRemainSec", (int) (o.allotResult == 0 ? reDispatch : countDown), "orderType", o.taxi ? 20 : o.serviceType == 7 || o.serviceType == 8 ? o.serviceType : 1, "orderTypeDesc", "",
        "isShowEndPoint", true, "isShowPoint", true, "canBeReOrder", !isActive(o),
        "canModifyEndPoint", isActive(o), "canModifyStartPoint", o.allotResult == 2 || o.allotResult == 1 || o.allotResult == 3,
        "isHaveMessage", o.messageToDriver != null, "companyId", o.companyId, "payMode", o.payMode, "isPayer", true,
        "partyPayType", -1, "isParty", false, "isPassenger", true, "isReDispatch", reDispatch > 0,
        "reDispatchDesc", reDispatch > 0 ? "附近暂无可用车辆，是否接受合作车队为您派车？" : "", "payType", 1, "message", "");
  }

  private JSONArray tripList(Call c, Account a, boolean taxi) {
    int state = c.i("orderState", 0);
    JSONArray list = new JSONArray();
    List<Order> all = new ArrayList<>();
    for (Order o : mine(a, taxi)) {
      if (state == 0 || (state == 1 && isActive(o)) || (state == 2 && due(o) > 0) || (state == 3 && !isActive(o) && due(o) == 0)) {
        all.add(o);
      }
    }
    for (Order o : Store.page(all, c.i("pageNo", 1), c.i("pageSize", 15))) {
      list.add(obj("orderid", o.id, "orderNo", o.no, "status", tripStatus(o), "statusDesc", statusText(o), "subStatus", 0,
          "remainSec", 0, "time", new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.ROOT).format(o.created),
          "startPoint", o.start, "endPoint", o.end, "boardLat", o.sLat, "boardLon", o.sLon, "offLat", o.eLat, "offLon", o.eLon,
          "passangerDesc", o.riding, "isShowMap", isActive(o), "isShowRedPoint", o.redPoint, "payState", o.paid ? 1 : 0,
          "payStateDesc", due(o) > 0 ? "待支付" : o.paid ? "已支付" : "", "price", money(o.allotResult == 7 ? o.cancelFee : o.fee),
          "isShowEndPoint", true, "cityId", o.cityId, "hasReceipt", o.invoiced, "companyId", o.companyId, "payMode", o.payMode,
          "subTitle", s.carGroup(o.carTypeId).getString("name")));
    }
    return list;
  }

  private JSONObject detail(Order o) {
    JSONObject g = s.carGroup(o.carTypeId);
    JSONObject coupon = Store.usableCoupon(o.account, o.couponId);
    return obj("id", o.id, "orderNo", o.no, "status", tripStatus(o), "statusDesc", statusText(o), "type", o.serviceType, "typeDesc", g.getString("name"),
        "abnormalable", o.allotResult == 11, "abnormalDispName", "费用疑问", "abnormalDesc", o.complaint == null ? "" : o.complaint,
        "cancelable", isActive(o), "cashCouponId", o.couponId, "cashCouponAmount", money(o.couponAmount),
        "cashCouponDesc", coupon == null ? "" : coupon.getString("couponDesc"), "cashDeductionAmount", (int) Math.round(o.couponAmount),
        "car_type_id", o.carTypeId, "cityName", s.city(o.cityId) == null ? "" : s.city(o.cityId).getString("cityName"),
        "cityId", String.valueOf(o.cityId), "driverInfo", o.driver == null ? null : obj("orderId", o.id, "driverId", Integer.parseInt(o.driver.id),
            "dirverName", o.driver.name, "vehicleNo", o.driver.plate, "brand", o.driver.brand, "carColor", o.driver.color,
            "phoneNumber", o.driver.phone, "driverOriginalPhone", o.driver.phone, "isCollect", o.account.favoriteDrivers.contains(o.driver.id)),
        "isHaveDriverInfo", o.driver != null, "isCompany", o.companyId != null, "remainFee", money(due(o)),
        "remainFeeDesc", due(o) > 0 ? "待支付" : "", "remainSec", "0", "remainSecDesc", "", "isDisplayPayInfo", due(o) > 0,
        "isShowShare", o.allotResult == 11, "isShowRedPoint", o.redPoint, "isShowBack", true,
        // "Save as home icon": while the member has room (12 shown + 20 hidden) and no icon for this route yet.
        "isShowCustomization", o.account.speedy.size() < 32 && o.account.speedy.stream().noneMatch(i ->
            o.start.equals(i.getString("estimateBoardPosition")) && o.end.equals(i.getString("endPosition"))),
        "startpoint", o.start, "endPoint", o.end, "orderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(o.created),
        "orderScore", o.score, "time", money(o.estMinutes), "distance", o.actualDistance > 0 ? o.actualDistance : o.estDistance,
        "boardLon", o.sLon, "boardLat", o.sLat, "offLon", o.eLon, "offLat", o.eLat, "payStateDesc", due(o) > 0 ? "待支付" : o.paid ? "已支付" : "",
        "moneySign", "¥", "originalPrice", o.fee, "price", (int) Math.round(o.allotResult == 7 ? o.cancelFee : o.fee - o.couponAmount),
        "priceDesc", money(o.allotResult == 7 ? o.cancelFee : o.fee) + "元", "priceColor", "#333333",
        "boardPositionDetail", o.startDetail, "offPositionDetail", o.endDetail, "startCityId", o.cityId, "endCityId", o.endCityId,
        "passangerName", o.riding, "passangerMobile", o.ridingTel, "tips", "", "orderDriverLabel", o.labels,
        "isShowEndPoint", true, "countryCode", o.account.countryCode, "companyId", o.companyId, "promotionDesc", "",
        "cashCouponTitle", coupon == null ? "" : coupon.getString("title"), "isMeetingOrder", false, "partyPayType", -1,
        "isParty", false, "isPassenger", true, "hasReceipt", o.invoiced,
        "actualBoardTime", o.boardedAt == 0 ? "" : new java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT).format(o.boardedAt),
        "actualOffTime", o.finishedAt == 0 ? "" : new java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT).format(o.finishedAt));
  }

  private JSONObject taxiDetail(Order o) {
    JSONArray lines = kv(feeLines(o));
    JSONObject d = o.driver == null ? null : obj("driverId", o.driver.id, "driverName", o.driver.name, "vehicleNo", o.driver.plate,
        "driverPhone", o.driver.phone, "driverOriginalPhone", o.driver.phone, "driverGradeF", String.valueOf(o.driver.rating),
        "driverCompany", "本机车队", "lat", String.valueOf(o.driver.lat), "lon", String.valueOf(o.driver.lon),
        "driverHotLabels", new JSONArray(), "orderDriverLabelName", o.labels, "driverHeadImg", "");
    return obj("orderNo", o.no, "orderId", o.id, "orderScore", o.score, "payableMoney", money(due(o)), "payableMoneyUnSingle", money(due(o)),
        "payType", "1", "status", taxiStatus(o), "payStatusDesc", due(o) > 0 ? "待支付" : o.paid ? "已支付" : "", "nonePay", "",
        "totalFeeUnSigle", money(o.fee), "totalFee", money(o.fee) + "元", "isShowPhone", isActive(o), "isOutTimePay", false,
        "detailFeeList", lines, "driverInfo", d);
  }

  /**
   * The taxi detail's status: 3210 to pay, 5100 paid and to rate, 5200 rated, 7100 cancelled for free, 7110 cancelled
   * with a fee to pay, 7300 cancelled and the fee paid; else the order's state.
   */
  private static int taxiStatus(Order o) {
    if (o.allotResult == 7) {
      return o.cancelFee <= 0 ? 7100 : due(o) > 0 ? 7110 : 7300;
    }
    if (o.allotResult != 11) {
      return o.allotResult;
    }
    return due(o) > 0 ? 3210 : o.score > 0 ? 5200 : 5100;
  }

  private JSONObject calc(Order o, String couponId) {
    JSONObject coupon = Store.usableCoupon(o.account, couponId);
    double off = coupon == null ? o.couponAmount : Math.min(o.fee, coupon.getDoubleValue("amount"));
    double price = o.allotResult == 7 ? o.cancelFee : Math.max(0, o.fee - off);
    return obj("carType", s.carGroup(o.carTypeId).getString("name"), "feeStrucDesc", "费用明细", "cashCouponId", coupon == null ? o.couponId : couponId,
        "status", o.allotResult, "cashCouponAmount", (int) Math.round(off), "cashDeductionAmount", (int) Math.round(off),
        "cashCouponDesc", coupon == null ? "" : coupon.getString("couponDesc"), "moneySign", "¥", "price", (int) Math.round(price),
        "payStateDesc", o.paid ? "已支付" : "待支付", "cashCouponTitle", coupon == null ? "" : coupon.getString("title"), "promotionDesc", "");
  }

  private JSONArray feeLines(Order o) {
    JSONArray lines = new JSONArray();
    if (o.allotResult == 7) {
      lines.add("取消费 " + money(o.cancelFee) + "元");
      return lines;
    }
    JSONObject g = s.carGroup(o.carTypeId);
    double km = o.actualDistance > 0 ? o.actualDistance : o.estDistance;
    lines.add("起步价 " + money(g.getDoubleValue("basePrice")) + "元");
    lines.add("里程费(" + money(km) + "公里) " + money(g.getDoubleValue("perKm") * km) + "元");
    lines.add("时长费(" + money(Store.minutes(km)) + "分钟) " + money(g.getDoubleValue("perMinute") * Store.minutes(km)) + "元");
    if (o.tip > 0) {
      lines.add("调度费 " + money(o.tip) + "元");
    }
    return lines;
  }

  private static JSONArray bottomLines(Order o, JSONObject calc) {
    JSONArray lines = new JSONArray();
    lines.add("优惠券抵扣 " + calc.get("cashCouponAmount") + "元");
    lines.add("合计 " + calc.get("price") + "元");
    return lines;
  }

  private static JSONArray kv(JSONArray lines) {
    JSONArray out = new JSONArray();
    for (Object l : lines) {
      String[] parts = ((String) l).split(" ", 2);
      out.add(obj("k", parts[0], "v", parts.length > 1 ? parts[1] : ""));
    }
    return out;
  }

  private static JSONObject messageStatus(Order o) {
    return obj("status", o.messageStatus, "tips", o.messageToDriver == null ? "可以给司机留言" : "已留言：" + o.messageToDriver);
  }

  private JSONObject shareDialog(Order o) {
    String text = o.riding + "正在乘车，从" + o.start + "到" + o.end + (o.driver == null ? "" : "，司机" + o.driver.name + "，" + o.driver.plate);
    String url = "http://localhost:" + server.httpPort() + "/app/share/180/index.do?orderId=" + o.id;
    return obj("carBrand", o.driver == null ? "" : o.driver.brand, "driverName", o.driver == null ? "" : o.driver.name,
        "drivergrade", o.driver == null ? "" : String.valueOf(o.driver.rating), "offLocation", o.end, "upLocation", o.start,
        "serviceTime", money(o.estMinutes) + "分钟", "vehicleNo", o.driver == null ? "" : o.driver.plate, "orderid", o.id,
        "shareContentQQ", text, "shareContentQQZone", text, "shareContentSMS", text + " " + url, "shareContentWB", text,
        "shareContentWX", text, "shareContentWXMoments", text, "shareLogo", "", "shareTitle", "我的行程", "shareUrl", url);
  }
}
