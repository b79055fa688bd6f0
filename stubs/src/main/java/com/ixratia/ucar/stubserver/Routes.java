/*
 * Stand-in for the app's company servers: every mapi path outside the order life (Orders), grouped
 * by area: key and sign-in, profile, base data and home content, update and patch, wallet, cards,
 * coupons and redeem codes, invoices, family and company accounts, messages, gatekeeper and LBS.
 * Each answer is computed from the request and the Store; writes change the Store.
 */
package com.ixratia.ucar.stubserver;

import static com.ixratia.ucar.stubserver.Store.money;
import static com.ixratia.ucar.stubserver.Store.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixratia.ucar.stubserver.StubServer.Call;
import com.ixratia.ucar.stubserver.StubServer.Fail;
import com.ixratia.ucar.stubserver.StubServer.TopLevel;
import com.ixratia.ucar.stubserver.Store.Account;
import com.ixratia.ucar.stubserver.Store.Order;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class Routes {
  private Routes() {
  }

  static void register(StubServer srv) {
    Store s = srv.store;

    // ---- key, sign-in, profile ----
    srv.on("/resource/common/refreshKey", false, c -> true);
    StubServer.Handler sms = c -> {
      String phone = c.need("mobile");
      if (!phone.matches("\\d{5,15}")) {
        throw new Fail(9, "手机号格式不正确");
      }
      // The code is only printed to standard output, and the reply carries an empty verifyCode; no
      // text message is sent, unlike a real sign-in SMS service, which delivers the code to the
      // phone.
      String code = String.format(Locale.ROOT, "%04d", s.random.nextInt(10000));
      s.smsCodes.put(phone, code);
      System.out.println("[stub] SMS code for " + phone + ": " + code);
      return obj("verifyCodeMsg", "验证码已发送至" + phone.substring(0, Math.min(3, phone.length())) + "****"
          + phone.substring(Math.max(0, phone.length() - 4)), "verifyCode", "", "channelNum", "");
    };
    srv.on("u/crm/base/validatecode", false, sms);
    srv.on("u/base/validCode4Login", false, sms);
    srv.on("u/crm/base/login", false, c -> {
      String phone = c.need("flag");
      String code = s.smsCodes.get(phone);
      if (code == null || !code.equals(c.s("verifycode"))) {
        throw new Fail(7, "验证码错误");
      }
      s.smsCodes.remove(phone);
      Account a = s.account(phone);
      a.countryCode = c.s("countryCode", a.countryCode);
      a.deviceId = c.s("deviceId", a.deviceId);
      JSONObject answer = obj("id", a.id, "name", a.name, "tel", phone, "isNew", a.isNew ? 1 : 0);
      a.isNew = false;
      c.session = "S" + UUID.randomUUID().toString().replace("-", "");
      s.sessions.put(c.session, a);
      return answer;
    });
    srv.on("u/crm/base/logout", true, c -> {
      s.sessions.remove(c.s("uid"));
      return new JSONObject();
    });
    srv.on("u/crm/member/info", true, c -> {
      Account a = c.account;
      // The drawer's rows: each id is the page MyUserHomeFragment.onItemClick opens for it.
      JSONArray bars = new JSONArray();
      bars.add(obj("functionId", 0, "title", "钱包", "status", money(a.balance) + "元"));
      bars.add(obj("functionId", 1, "title", "行程"));
      bars.add(obj("functionId", 2, "title", "发票"));
      bars.add(obj("functionId", 3, "title", "兑换优惠券"));
      bars.add(obj("functionId", 4, "title", "邀请有礼"));
      bars.add(obj("functionId", 6, "title", "消息", "status", a.messages.stream().filter(m -> !m.getBooleanValue("isRead")).count() + "条未读"));
      bars.add(obj("functionId", 7, "title", "更多"));
      bars.add(obj("functionId", 8, "title", "企业账户", "status", a.companyIds.size() + "个"));
      bars.add(obj("functionId", 9, "title", "亲情账户", "status", a.family.size() + "个"));
      return obj("name", a.name, "tel", a.phone, "email", a.email, "countryCode", a.countryCode, "picUrl", a.avatar,
          "sex", a.sex, "grade", grade(a), "isFamily", !a.family.isEmpty(), "barList", bars, "creditCard", boundCard(a));
    });
    srv.on("u/crm/member/simpleinfo", true, c -> obj("name", c.account.name, "tel", c.account.phone, "countryCode", c.account.countryCode));
    srv.on("u/crm/member/updateInfo", true, c -> {
      c.account.name = c.s("name", c.account.name);
      c.account.sex = c.i("sex", c.account.sex);
      return true;
    });
    srv.on("u/crm/member/memberImageUpload", true, c -> {
      String size = null;
      for (String k : c.p.keySet()) {
        size = k.endsWith(".size") ? c.p.get(k) : size;
      }
      if (size == null) {
        throw new Fail(9, "没有收到图片");
      }
      c.account.avatar = "http://" + c.host + ":" + srv.httpPort() + "/avatar/" + c.account.id + "-" + s.newId() + ".jpg";
      return obj("picUrl", c.account.avatar, "size", Integer.parseInt(size));
    });
    srv.on("u/crm/member/getsettings", true, c -> c.account.settings);
    srv.on("u/crm/member/submitsettings", true, c -> {
      for (String k : Arrays.asList("pushSwitch", "soundSwitch", "quietSwitch", "acceptCooperation")) {
        if (c.s(k) != null) {
          c.account.settings.put(k, c.yes(k));
        }
      }
      for (String k : Arrays.asList("quietBeginTime", "quietEndTime")) {
        c.account.settings.put(k, c.s(k, c.account.settings.getString(k)));
      }
      return c.account.settings;
    });
    String[] hobbies = {"安静", "空调偏冷", "不要播放音乐", "帮忙拿行李"};
    srv.on("u/crm/member/get/myHobbiesList", true, c -> {
      JSONArray list = new JSONArray();
      for (int i = 0; i < hobbies.length; i++) {
        String id = String.valueOf(i + 1);
        list.add(obj("id", id, "hobbyName", hobbies[i], "describtion", hobbies[i], "option", c.account.hobbies.contains(id) ? 1 : 0,
            "yesMessage", "已告知司机：" + hobbies[i], "noMessage", "", "backgroudImageUrlYes", "", "backgroudImageUrlNo", ""));
      }
      return obj("hobbiesList", list);
    });
    srv.on("u/crm/member/put/myHobbiesList", true, c -> {
      c.account.hobbies.clear();
      for (String id : c.s("hobbyIdsList", "").split("[,\\[\\]\" ]+")) {
        if (!id.isEmpty()) {
          c.account.hobbies.add(id);
        }
      }
      return new ArrayList<>(c.account.hobbies);
    });
    srv.on("u/crm/member/advice", true, c -> {
      c.account.feedback.add(obj("content", c.need("content"), "time", Store.now()));
      return obj("count", c.account.feedback.size());
    });
    // Only the GB 11643 check digit and a non-empty realName are tested here, so any well-formed
    // number passes with any name; a real identity check also matches the name to the number.
    srv.on("u/crm/member/identification", true, c -> {
      String id = c.need("identityCard").toUpperCase(Locale.ROOT);
      boolean ok = idCardValid(id) && !c.need("realName").isEmpty();
      if (ok) {
        c.account.realName = c.s("realName");
        c.account.identityCard = id;
      }
      return obj("certificationUserMode", obj("resCode", ok ? 1 : 0, "status", ok ? 1 : 0, "statusDesc", ok ? "已认证" : "认证失败",
          "errorMsg", ok ? "" : "身份证号码有误", "realName", c.s("realName"),
          "identityCard", id.length() > 8 ? id.substring(0, 4) + "**********" + id.substring(id.length() - 4) : id));
    });
    srv.on("u/crmsupport/member/grade", true, c -> {
      Account a = c.account;
      JSONArray grades = new JSONArray();
      // Each grade keeps the authorities of the grades below it and adds one.
      String[] authorities = {"积分兑换", "优先派车", "专属客服", "免费升舱"};
      for (int g = 1; g <= 4; g++) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < g; i++) {
          list.add(obj("authorityName", authorities[i], "authorityPicUrl", "http://" + c.host + ":" + srv.httpPort() + "/img/authority_" + (i + 1) + ".png",
              "authorityDescUrl", "http://" + c.host + ":" + srv.httpPort() + "/app/memberRule?authority=" + (i + 1)));
        }
        grades.add(obj("grade", g, "name", "V" + g, "mileage", (g - 1) * 500, "limitMileage", g * 500, "authorityList", list));
      }
      int grade = grade(a);
      return obj("grade", grade, "gradeDesc", "V" + grade, "mileage", a.mileage, "totalMileage", a.mileage,
          "upState", grade < 4 ? 1 : 0, "upStateDesc", grade < 4 ? "再行驶" + money(grade * 500 - a.mileage) + "公里升级" : "已是最高等级",
          "mobile", a.phone, "gradeList", grades);
    });
    srv.on("u/crmsupport/mileage/list", true, c -> {
      // Each trip's mileage as the list reads it (mileageTime, mileageName, mileageNum), and this month's sum.
      List<JSONObject> rows = new ArrayList<>();
      double month = 0;
      for (JSONObject m : c.account.mileageLog) {
        rows.add(obj("mileageId", m.getString("mileageId"), "mileageTime", m.getString("time"), "mileageName", "行程" + m.getString("orderNo"),
            "mileageNum", m.getString("mileage")));
        month += m.getString("time").startsWith(Store.now().substring(0, 7)) ? m.getDoubleValue("mileage") : 0;
      }
      return obj("mileageList", Store.page(rows, c.i("pageNo", 1), c.i("pageSize", 15)), "totalMileage", money(c.account.mileage),
          "monthMileage", money(month));
    });
    srv.on("u/crmsupport/mileage/increment", true, c -> {
      double since = 0;
      for (JSONObject m : c.account.mileageLog) {
        since += m.getBooleanValue("seen") ? 0 : m.getDoubleValue("mileage");
        m.put("seen", true);
      }
      return obj("incrementMileage", money(since));
    });
    srv.on("u/crmsupport/mileage/delete", true, c -> remove(c.account.mileageLog, "mileageId", c.need("mileageId")));
    srv.on("u/crm/member/getPassengers", true, c -> {
      for (Order o : s.orders.values()) {
        if (o.account == c.account && o.ridingTel != null && !o.ridingTel.equals(c.account.phone)
            && c.account.passengers.stream().noneMatch(p -> o.ridingTel.equals(p.getString("phone")))) {
          c.account.passengers.add(obj("id", s.newId(), "name", o.riding, "phone", o.ridingTel, "countryCode", c.account.countryCode));
        }
      }
      List<JSONObject> list = new ArrayList<>(c.account.passengers);
      list.removeIf(p -> p.getBooleanValue("deleted"));
      return list;
    });
    // A deleted rider stays known (marked), so the orders don't bring the entry back.
    srv.on("u/crm/member/deletePassenger", true, c -> {
      List<JSONObject> found = filter(c.account.passengers, "id", c.need("id"));
      if (found.isEmpty() || found.get(0).getBooleanValue("deleted")) {
        throw new Fail(7, "记录不存在");
      }
      found.get(0).put("deleted", true);
      return obj("id", c.need("id"), "message", "已删除");
    });
    srv.on("u/crm/member/memberAddressList", true, c -> {
      int city = c.i("cityId", 0);
      // One list: the app splits it into home (type 1), work (2) and the others itself.
      JSONArray all = new JSONArray();
      for (JSONObject a : c.account.addresses) {
        if (city == 0 || a.getIntValue("cityId") == city || a.getIntValue("type") != 3) {
          all.add(a);
        }
      }
      return obj("addressList", all);
    });
    srv.on("u/crm/member/addMemberAddress", true, c -> {
      int type = c.i("type", 3);
      String id = c.s("addressId");
      c.account.addresses.removeIf(a -> a.getString("addressId").equals(id) || (type != 3 && a.getIntValue("type") == type));
      JSONObject city = s.city(c.i("cityId", 0));
      JSONObject a = obj("addressId", id == null || id.isEmpty() ? s.newId() : id, "address", c.need("address"),
          "addressDetail", c.s("addressDetail", ""), "lat", c.need("lat"), "lon", c.need("lon"), "type", type,
          "cityId", c.s("cityId", ""), "cityCode", c.s("cityCode", ""), "poiId", c.s("poiId", ""),
          "cityName", city == null ? "" : city.getString("cityName"), "cityPy", city == null ? "" : city.getString("citySpell"));
      c.account.addresses.add(a);
      return obj("addressId", a.getString("addressId"));
    });
    srv.on("u/crm/member/deleteMemberAddress", true, c -> remove(c.account.addresses, "addressId", c.need("addressId")));
    srv.on("u/crm/member/addFavoriteDriver", true, c -> {
      c.account.favoriteDrivers.add(c.need("driverId"));
      return obj("driverId", c.s("driverId"), "isCollect", true);
    });
    srv.on("u/crm/member/cancelFavoriteDriver", true, c -> {
      for (String id : c.need("driverIds").split("[,\\[\\]\" ]+")) {
        c.account.favoriteDrivers.remove(id);
      }
      return obj("count", c.account.favoriteDrivers.size());
    });
    srv.on("u/crm/member/favoriteDriverList", true, c -> {
      List<JSONObject> list = new ArrayList<>();
      for (Order o : s.orders.values()) {
        if (o.account == c.account && o.driver != null && c.account.favoriteDrivers.contains(o.driver.id)
            && list.stream().noneMatch(d -> d.getString("driverId").equals(o.driver.id))) {
          JSONObject city = s.city(o.cityId);
          list.add(obj("id", o.driver.id, "driverId", o.driver.id, "driverName", o.driver.name, "vehicleNo", o.driver.plate,
              "driverScore", String.valueOf(o.driver.rating), "cityId", String.valueOf(o.cityId),
              "cityName", city == null ? "" : city.getString("cityName"), "vehicleModelName", o.driver.brand,
              "carGroupName", s.carGroup(o.carTypeId).getString("name"), "memberId", c.account.id, "status", "1",
              "serverTimes", String.valueOf(s.orders.values().stream().filter(x -> x.driver == o.driver).count())));
        }
      }
      return obj("list", Store.page(list, c.i("pageNo", 1), c.i("pageSize", 15)), "serverDesc", "收藏的司机会优先为您服务");
    });

    // ---- base data, home content, update, patch ----
    srv.on("u/base/appStart", false, c -> obj("website", "http://" + c.host + ":" + srv.httpPort(), "countDownSec", "3",
        "defaultIp", "", "date", System.currentTimeMillis(), "encrypty", false, "timeAfter", "0", "servicePhone", "4000000000"));
    srv.on("u/base/data", false, c -> {
      JSONObject out = new JSONObject(true);
      Object[][] tables = {{"city", s.cities}, {"serviceCity", s.cities}, {"carGroup", s.carGroups},
          {"carGroupService", carGroupServices(s)}, {"airport", s.airports}, {"countryCode", s.countryCodes},
          {"driverLabel", driverLabels(s)}, {"faceValue", faceValues()}, {"invoiceCount", invoiceCounts()},
          {"rule", rules()}, {"text", texts(s)}};
      for (Object[] t : tables) {
        String ts = t[0] + "Ts";
        if (c.p.containsKey(ts)) {
          out.put(ts, s.seededAt);
          if (c.d(ts, 0) < s.seededAt) {
            out.put((String) t[0], t[1]);
          }
        }
      }
      return out;
    });
    srv.on("u/base/flightInfo", false, c -> flight(s, c));
    srv.on("u/base/getMonitorOpenStatus", false, c -> false);
    srv.on("u/base/getPluginList", false, c -> new JSONArray());
    srv.on("u/base/getUpgradePatchForAndroid", false, c -> {
      boolean current = c.i("appVersion", 0) == s.currentVersion;
      return obj("upgradeStrategy", 0, "patchVersion", current ? String.valueOf(s.patchVersion) : "", "downloadUrl", "");
    });
    srv.on("u/base/hostPushMonitorData", false, c -> {
      return obj("pushServerIP", obj("ip", c.host, "port", srv.pushPort()), "monitorServerIP", obj("ip", c.host, "port", srv.monitorPort()),
          "reconnectTimes", 20);
    });
    srv.on("u/base/versionUpGrade", false, c -> update(s, c.i("appVersion", 0), c.host, srv.httpPort()));
    srv.on("u/base/mainnew", false, c -> {
      int seen = c.i("versionCode", 0);
      JSONArray fresh = new JSONArray();
      for (Object b : s.banners) {
        if (((JSONObject) b).getIntValue("versionCode") > seen) {
          fresh.add(b);
        }
      }
      int latest = ((JSONObject) s.banners.get(s.banners.size() - 1)).getIntValue("versionCode");
      return obj("versionCode", latest, "isHaveNew", !fresh.isEmpty(), "bannerUrl", fresh, "isShowRedPoint", !fresh.isEmpty(),
          "insuranceDesc", "每位乘客享有乘车意外险");
    });
    srv.on("u/base/promotion", false, c -> {
      Account a = c.account;
      String size = c.s("imageWidth", "720") + "x" + c.s("imageHeight", "1280");
      JSONArray items = new JSONArray();
      items.add(obj("name", "splash", "title", c.s("cityName", "") + "出行", "content", a != null && a.mileage > 0
          ? "您已累计行驶" + money(a.mileage) + "公里" : "首单立减10元", "imgUrl", "http://" + c.host + ":" + srv.httpPort() + "/img/splash_" + size + ".jpg",
          "linkUrl", "/app/promotion/list", "versionTs", s.seededAt, "isShowShare", false, "shareList", new JSONArray(),
          "rechargeCode", 0, "isRecommend", false));
      JSONArray out = new JSONArray();
      out.add(obj("positionProperty", 1, "positionValue", 1, "isNewMember", a == null || a.mileage == 0, "showType", 1,
          "imageInterval", 3, "itemReList", items, "memberTs", s.seededAt));
      // Slot 26: the recharge channels (rechargeCode is the pay type: 2 WeChat, 3 Alipay, 5 bank card, 9 UnionPay).
      JSONArray channels = new JSONArray();
      channels.add(obj("name", "微信", "content", "微信支付", "rechargeCode", 2, "isRecommend", true));
      channels.add(obj("name", "支付宝", "content", "支付宝支付", "rechargeCode", 3, "isRecommend", false));
      channels.add(obj("name", "银联云闪付", "content", "银联支付", "rechargeCode", 9, "isRecommend", false));
      channels.add(obj("name", "银行卡", "content", "银行卡快捷支付", "rechargeCode", 5, "isRecommend", false));
      out.add(obj("positionProperty", 1, "positionValue", 26, "showType", 1, "itemReList", channels, "memberTs", s.seededAt));
      // Slot 0: the promotions of the mall page, one per banner, as a list (showType 2).
      String web = "http://" + c.host + ":" + srv.httpPort();
      JSONArray mall = new JSONArray();
      for (Object b : s.banners) {
        JSONObject banner = (JSONObject) b;
        mall.add(obj("name", "mall", "title", banner.getString("title"), "content", banner.getString("title"),
            "imgUrl", web + "/img/promotion_" + banner.getIntValue("versionCode") + "_" + size + ".jpg", "linkUrl", banner.getString("url"),
            "versionTs", s.seededAt, "isShowShare", false, "shareList", new JSONArray()));
      }
      out.add(obj("positionProperty", 1, "positionValue", 0, "showType", 2, "itemReList", mall, "memberTs", s.seededAt));
      // Slot 35: the invitation the more page shares, one entry per share type (0 WeChat friend ... 5 QQ zone).
      String invite = web + "/app/invite?from=" + (a == null ? "" : a.id);
      JSONArray shares = new JSONArray();
      for (int type = 0; type <= 5; type++) {
        shares.add(obj("shareType", type, "shareTitle", "邀请好友", "shareSummary", "送你一张用车券", "content", "送你一张用车券 " + invite,
            "shareUrl", invite, "shareImgUrl", ""));
      }
      JSONArray inviteItems = new JSONArray();
      inviteItems.add(obj("name", "invite", "title", "邀请好友", "content", "送你一张用车券", "linkUrl", "/app/invite",
          "isShowShare", true, "shareList", shares));
      out.add(obj("positionProperty", 1, "positionValue", 35, "showType", 1, "itemReList", inviteItems, "memberTs", s.seededAt));
      // Each other slot the app reads, one entry apiece: 2, 3, 4 the wallet's and drawer's row notes (content);
      // 20 the trip's share label; 5 the drawer's banner, which opens the invitation as slot 35 shares it.
      int coupons = a == null ? 0 : usable(a).size();
      out.add(slot(s, 2, obj("name", "credit", "content", a == null || a.cards.isEmpty() ? "绑卡免密支付" : "已绑" + a.cards.size() + "张卡")));
      out.add(slot(s, 3, obj("name", "coupon", "content", coupons > 0 ? coupons + "张可用" : "兑换优惠券")));
      out.add(slot(s, 4, obj("name", "invite", "content", "送你一张用车券")));
      out.add(slot(s, 20, obj("name", "share", "content", "分享行程，好友得用车券")));
      out.add(slot(s, 5, obj("name", "invite", "title", "邀请好友", "content", "送你一张用车券", "imgUrl", web + "/img/promotion_5_" + size + ".jpg",
          "linkUrl", web + "/app/invite", "isShowShare", true, "shareList", shares)));
      // 6 and 10 the top-up notes (for oneself, for another), 12 the checkout's and 34 the pay page's note: a text
      // that opens its rule page.
      String[][] notes = {{"6", "充值优惠", "/app/recharge/rule"}, {"10", "为亲友充值", "/app/recharge/rule?for=other"},
          {"12", "支付说明", "/app/pay/rule"}, {"34", "支付说明", "/app/pay/rule"}};
      for (String[] n : notes) {
        out.add(slot(s, Integer.parseInt(n[0]), obj("name", "note", "title", n[1], "content", n[1], "linkUrl", web + n[2],
            "isShowShare", false, "shareList", new JSONArray())));
      }
      // 25 the image list, 39 the card page's slide show, 41 the pay channel list's ad: images that open a page.
      for (int position : new int[] {25, 39, 41}) {
        out.add(slot(s, position, obj("name", "ad", "title", c.s("cityName", "") + "出行", "imgUrl", web + "/img/promotion_" + position + "_" + size + ".jpg",
            "linkUrl", web + "/app/promotion/list", "isShowShare", false, "shareList", new JSONArray())));
      }
      // 30 the home map's centre mark, 31 the car on the maps, 32 and 33 the dispatch map's pick-up and drop-off marks.
      for (int position : new int[] {30, 31, 32, 33}) {
        out.add(slot(s, position, obj("name", "mark", "imgUrl", web + "/img/mark_" + position + ".png")));
      }
      // 27 the banks' notes, by bankAbbr.
      JSONArray bankNotes = new JSONArray();
      for (Object b : s.banks) {
        bankNotes.add(obj("name", ((JSONObject) b).getString("bankAbbr"), "content", ((JSONObject) b).getString("bankName") + "快捷支付"));
      }
      out.add(obj("positionProperty", 1, "positionValue", 27, "showType", 1, "itemReList", bankNotes, "memberTs", s.seededAt));
      return out;
    });
    srv.on("u/base/popup", true, c -> {
      Account a = c.account;
      JSONObject order = null;
      for (Order o : s.orders.values()) {
        if (o.account == a && (Orders.isActive(o) || Orders.due(o) > 0)) {
          order = obj("allotResult", String.valueOf(o.allotResult), "orderId", o.id, "lat", String.valueOf(o.sLat),
              "lon", String.valueOf(o.sLon), "cityId", String.valueOf(o.cityId), "isMulti", false, "isCompany", o.companyId != null,
              "servingOrderDesc", Orders.statusText(o), "forwardType", Orders.due(o) > 0 ? 2 : 1);
        }
      }
      JSONObject up = update(s, c.i("appVersion", c.i("version", s.currentVersion)), c.host, srv.httpPort());
      return obj("upgrade", up.getBooleanValue("upgrade") ? up : null, "order", order, "invitations", new JSONArray(),
          "partys", new ArrayList<>(a.parties), "advertisement", new JSONArray(), "shareOrder", null, "homePageKey", String.valueOf(s.seededAt),
          "familyAccountNotice", a.family.isEmpty() ? "" : "您有" + a.family.size() + "个亲情账户", "creditCardDiscount", null);
    });
    srv.on("/ucarmapiproxy/extrainfo/hosturlnavigator", false, c -> {
      TopLevel t = new TopLevel();
      for (String k : Arrays.asList("hostUrl", "hostMapiProxyIp", "hostPushServerIp", "hostPushServerDomain", "hostNetManagerIp",
          "hostNetManagerDomain", "hostInteractDomain", "hostInteractIp")) {
        t.put(k, "");
      }
      return t;
    });
    srv.on("/lbscontrol", false, c -> "{}");
    srv.on("/batchcontrol", false, c -> "{}");
    // The address is made up from the nearest seeded city's name and the rounded coordinates, with
    // one POI at the point itself, unlike a real reverse-geocoding service, which answers the
    // street address and the surrounding POIs.
    srv.on("/ucarlbsservice/v1/inverseGeography", false, c -> {
      JSONObject city = s.nearestCity(c.d("lat", 0), c.d("lng", 0));
      double lat = Store.round6(c.d("lat", 0));
      double lng = Store.round6(c.d("lng", 0));
      String address = city.getString("cityName") + "(" + money(lat) + "," + money(lng) + ")";
      // The place at the point itself is the first POI.
      JSONArray pois = new JSONArray();
      pois.add(obj("id", "P" + lat + "," + lng, "location", lng + "," + lat, "name", address, "address", address, "distance", 0, "type", ""));
      TopLevel t = new TopLevel();
      t.put("status", 0);
      t.put("cp", "");
      t.put("result", obj("cp", "", "formatted_address", address, "addressComponent", obj("adcode", "", "city", city.getString("cityName"),
          "citycode", String.valueOf(city.getIntValue("cityId")), "district", "", "province", "", "street", "", "streetnumber", ""),
          "pois", pois, "subpois", new JSONArray()));
      return t;
    });
    srv.on("u/crmsupport/speedyOrder/list", true, c -> {
      JSONArray shown = new JSONArray(), hidden = new JSONArray();
      c.account.speedy.sort((x, y) -> x.getIntValue("sortId") - y.getIntValue("sortId"));
      for (JSONObject o : c.account.speedy) {
        if (c.i("cityId", 0) == 0 || o.getIntValue("cityId") == 0 || o.getIntValue("cityId") == c.i("cityId", 0)) {
          ("1".equals(o.getString("isDisplay")) ? shown : hidden).add(o);
        }
      }
      return obj("displaySpeedyOrderList", shown, "displayNoneSpeedyOrderList", hidden);
    });
    srv.on("u/crmsupport/speedyOrder/createOrUpdate", true, c -> {
      String id = c.s("speedyId", s.newId());
      c.account.speedy.removeIf(o -> o.getString("speedyId").equals(id));
      JSONObject o = new JSONObject(true);
      o.putAll(c.p);
      for (String k : Arrays.asList("uid", "cid", "event_id", "sign", "deviceId", "mapFlag")) {
        o.remove(k);
      }
      if (o.keySet().removeIf(k -> k.endsWith(".size"))) {
        o.put("url", "http://" + c.host + ":" + srv.httpPort() + "/speedy/" + id + ".jpg");
      }
      o.put("speedyId", id);
      o.put("memberId", c.account.id);
      o.putIfAbsent("isDisplay", "1");
      o.putIfAbsent("sortId", String.valueOf(c.account.speedy.size() + 1));
      o.put("isEdit", "1");
      o.put("isDelete", "1");
      c.account.speedy.add(o);
      return obj("speedyId", id);
    });
    srv.on("u/crmsupport/speedyOrder/sort", true, c -> {
      int sort = 0;
      for (String[] list : new String[][] {{"displaySpeedyOrderList", "1"}, {"displayNoneSpeedyOrderList", "0"}}) {
        for (Object item : JSON.parseArray(c.s(list[0], "[]"))) {
          String id = item instanceof JSONObject ? ((JSONObject) item).getString("speedyId") : String.valueOf(item);
          for (JSONObject o : c.account.speedy) {
            if (o.getString("speedyId").equals(id)) {
              o.put("isDisplay", list[1]);
              o.put("sortId", String.valueOf(++sort));
            }
          }
        }
      }
      for (String list : Arrays.asList("deleteSpeedyOrderList", "deleteUnSavedSpeedyOrderList")) {
        for (Object item : JSON.parseArray(c.s(list, "[]"))) {
          String id = item instanceof JSONObject ? ((JSONObject) item).getString("speedyId") : String.valueOf(item);
          c.account.speedy.removeIf(o -> o.getString("speedyId").equals(id));
        }
      }
      return obj("count", c.account.speedy.size());
    });

    // ---- wallet, payment, cards, coupons, redeem codes ----
    srv.on("u/crm/member/myWallet", true, c -> {
      JSONArray bars = new JSONArray();
      bars.add(obj("functionId", "0", "invite", money(c.account.balance) + "元"));
      bars.add(obj("functionId", "1", "invite", usable(c.account).size() + "张"));
      bars.add(obj("functionId", "3", "invite", c.account.cards.size() + "张"));
      return obj("bars", bars, "creditCardStatus", c.account.cards.isEmpty() ? 0 : 1);
    });
    srv.on("u/cdms/order/memberAvailableMoney", true, c -> {
      double owed = 0;
      for (Order o : s.orders.values()) {
        owed += o.account == c.account ? Orders.due(o) : 0;
      }
      return obj("memberAccountMoney", money(c.account.balance), "memberAccountRemainMoney", money(Math.max(0, c.account.balance - owed)),
          "memberAvailableMoney", money(Math.max(0, c.account.balance - owed)));
    });
    srv.on("u/crm/member/balanceDetail", true, c -> obj("accountBalanceList", Store.page(ledger(c.account, false), c.i("pageNo", 1), c.i("pageSize", 15))));
    srv.on("t/crm/member/balanceDetail", true, c -> obj("accountBalanceList", Store.page(ledger(c.account, true), c.i("pageNo", 1), c.i("pageSize", 15))));
    srv.on("u/crm/member/deleteMemberBanlance", true, c -> remove(c.account.ledger, "id", c.need("id")));
    srv.on("u/crm/member/rechargeOtherList", true, c -> obj("list", Store.page(c.account.rechargeOthers, c.i("pageNo", 1), c.i("pageSize", 15))));
    srv.on("u/crm/member/deleteRechargeOther", true, c -> remove(c.account.rechargeOthers, "rechargeId", c.need("rechargeId")));
    srv.on("u/crm/getDiscountPlan", true, c -> {
      JSONArray plans = new JSONArray();
      int[][] steps = {{100, 0}, {300, 20}, {500, 50}, {1000, 150}};
      for (int[] p : steps) {
        plans.add(obj("id", String.valueOf(p[0]), "priceName", "充" + p[0] + (p[1] > 0 ? "送" + p[1] : ""), "priceOnline", p[0],
            "priceOffline", p[0], "pricePercent", (double) p[1] / p[0], "priceAmount", p[0] + p[1], "priceType", 1));
      }
      return obj("discountPlanList", plans, "roundMethod", 1);
    });
    srv.on("u/crm/member/rechargeval", true, c -> {
      String phone = bare(c.need("mobile"));
      boolean member = s.accountsByPhone.containsKey(phone);
      return obj("isSupport", member, "msg", member ? "" : "该手机号尚未注册");
    });
    srv.on("u/crm/pay/toPay", true, c -> {
      // A value card (channel 6) is held here like a redeem code: used once, its amount is credited at once.
      if (c.i("payChannel", 0) == 6) {
        Integer value = s.valueCards.remove(c.need("valueCard"));
        if (value == null) {
          throw new Fail(7, "充值卡无效或已使用");
        }
        Account to = c.s("mobile", null) == null ? c.account : s.account(bare(c.s("mobile")));
        to.balance += value;
        to.ledger.add(0, obj("id", s.newId(), "flag", 1, "time", Store.now(), "balanceDesc", "充值卡充值", "moneyDesc", "+" + value, "payMode", 1));
        return obj("amount", value);
      }
      double amount = c.d("amount", 0);
      String orderId = c.s("orderId");
      if (orderId != null && s.orders.get(orderId) != null) {
        amount = Orders.due(s.orders.get(orderId));
      }
      if (amount <= 0) {
        throw new Fail(9, "金额不正确");
      }
      // Quick pay with a bound card: the card is the member's and the code is the one the card's SMS step sent (used once).
      if (c.s("verifyCode") != null) {
        String code = s.smsCodes.get("card:" + c.account.phone);
        if (filter(c.account.cards, "bindId", c.need("bindId")).isEmpty() || code == null || !code.equals(c.s("verifyCode"))) {
          throw new Fail(7, "验证码错误");
        }
        s.smsCodes.remove("card:" + c.account.phone);
      }
      // No payment provider is contacted: the payment is only recorded in the Store and stays
      // unpaid until something else marks it paid. The WeChat-style fields are fixed values
      // ("stub-app", "stub-partner") and an MD5 of prepay, nonce and timestamp, so the WeChat SDK
      // cannot complete a real payment with them, as it can with the signed fields a merchant
      // server returns.
      String prepay = "PP" + s.newId();
      s.payments.put(prepay, obj("phone", c.account.phone, "amount", amount, "mobile", c.s("mobile") == null ? null : bare(c.s("mobile")), "orderId", orderId));
      System.out.println("[stub] payment " + prepay + " of " + money(amount) + " waits (billing stand-in: unpaid until a test marks it paid)");
      long ts = System.currentTimeMillis() / 1000;
      String nonce = UUID.randomUUID().toString().replace("-", "");
      return obj("appid", "stub-app", "partnerid", "stub-partner", "prepayid", prepay, "packageValue", "Sign=WXPay",
          "noncestr", nonce, "timestamp", String.valueOf(ts), "sign", md5(prepay + nonce + ts), "amount", money(amount));
    });
    srv.on("u/crm/bankcard/verrifycode", true, c -> {
      String phone = c.s("cardMobile", c.account.phone);
      // As with the sign-in code, the six-digit card code is only printed, never texted. It is
      // stored under "card:" plus the phone, which is the key that bindCreditcard and the
      // quick-pay branch of toPay read and then consume.
      String code = String.format(Locale.ROOT, "%06d", s.random.nextInt(1000000));
      s.smsCodes.put("card:" + phone, code);
      System.out.println("[stub] card SMS code for " + phone + ": " + code);
      return obj("token", md5(phone + code), "recordId", s.newId(), "msg", "验证码已发送");
    });
    srv.on("u/crm/bankcard/bindCreditcard", true, c -> {
      String phone = c.s("cardMobile", c.account.phone);
      String code = s.smsCodes.get("card:" + phone);
      if (code == null || !code.equals(c.s("verifycode"))) {
        throw new Fail(7, "验证码错误");
      }
      String no = c.need("cardNo");
      JSONObject bank = bank(s, c.s("bankAbbr"), no);
      c.account.cards.removeIf(k -> k.getString("cardNoFull").equals(no));
      c.account.cards.add(obj("bindId", s.newId(), "cardType", creditCard(no) ? 1 : 2, "channel", 1, "source", 1, "bankAbbr", bank.getString("bankAbbr"),
          "bankName", bank.getString("bankName"), "cardNo", "**** " + no.substring(Math.max(0, no.length() - 4)), "cardNoFull", no));
      return obj("bindId", c.account.cards.get(c.account.cards.size() - 1).getString("bindId"), "message", "绑定成功");
    });
    srv.on("u/crm/bankcard/queryCardInfo", true, c -> {
      String no = c.need("cardNo").replace(" ", "");
      boolean ok = luhn(no);
      JSONObject bank = bank(s, null, no);
      JSONArray required = new JSONArray();
      required.addAll(Arrays.asList(1, 2, 3, 4));
      return obj("busiCode", ok ? 1 : 0, "msg", ok ? "" : "卡号有误", "channel", 1, "abbr", bank.getString("bankAbbr"),
          "name", bank.getString("bankName"), "limitMoneyDesc", "单笔限额" + bank.getString("singleDealLimit") + "元",
          "requiredText", required, "cardType", creditCard(no) ? 1 : 2);
    });
    srv.on("u/crm/base/bankcards", true, c -> {
      JSONArray hots = new JSONArray();
      for (Object b : s.banks) {
        if (c.i("type", 0) == 0 || ((JSONObject) b).getIntValue("cardType") == c.i("type", 0)) {
          hots.add(b);
        }
      }
      return obj("hots", hots, "pys", hots);
    });
    srv.on("u/crm/bankcard/list", true, c -> {
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject k : c.account.cards) {
        list.add(shownCard(k));
      }
      return list;
    });
    srv.on("u/crm/bankcard/unbingcreaitcard", true, c -> {
      String card = c.need("creditcard");
      boolean removed = c.account.cards.removeIf(k -> k.getString("bindId").equals(card) || k.getString("cardNoFull").equals(card));
      if (!removed) {
        throw new Fail(7, "没有这张卡");
      }
      return obj("count", c.account.cards.size());
    });
    srv.on("u/crm/bankcard/getPaymentMethod", true, c -> obj("isBindCreditCard", !c.account.cards.isEmpty(), "payTypeId", c.account.payTypeId));
    srv.on("u/crm/bankcard/setPaymentMethod", true, c -> {
      int type = c.i("payTypeId", 0);
      if (type == 1 && c.account.cards.isEmpty()) {
        throw new Fail(7, "请先绑定信用卡");
      }
      c.account.payTypeId = type;
      return obj("payTypeId", type);
    });
    srv.on("u/crm/coupon/list", true, c -> obj("list", Store.page(usable(c.account), c.i("pageNo", 1), c.i("pageSize", 15)), "promotion", null));
    srv.on("u/crm/coupon/orderList", true, c -> {
      double amount = c.d("amount", 0);
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject k : usable(c.account)) {
        if (amount <= 0 || k.getDoubleValue("amount") <= amount * 2) {
          list.add(k);
        }
      }
      list.sort((x, y) -> Double.compare(y.getDoubleValue("amount"), x.getDoubleValue("amount")));
      return obj("list", Store.page(list, c.i("pageNo", 1), c.i("pageSize", 15)));
    });
    srv.on("u/crm/deleteCoupon", true, c -> remove(c.account.coupons, "cashCouponId", c.need("id")));
    srv.on("u/crm/conference/exchange", true, c -> {
      String code = c.need("invitationCode").trim().toUpperCase(Locale.ROOT);
      Integer amount = s.redeemCodes.remove(code);
      if (amount == null) {
        throw new Fail(7, "兑换码无效或已使用");
      }
      JSONObject coupon = s.coupon(amount, "兑换券");
      c.account.coupons.add(coupon);
      return obj("cashCouponId", coupon.getString("cashCouponId"), "amount", coupon.getString("amount"), "msg", "兑换成功，获得" + amount + "元优惠券");
    });
    srv.on("u/crm/creditCard/discount/pushStatus", true, c -> {
      c.account.settings.put("creditCardPush:" + c.s("code", ""), c.s("pushStatus", "0"));
      return obj("pushStatus", c.s("pushStatus", "0"));
    });

    // ---- parties and meeting invitations ----
    srv.on("u/crmsupport/party/config", true, c -> obj("hourOffset", 2, "dayRange", 7));
    srv.on("u/crmsupport/party/add", true, c -> {
      JSONObject party = obj("partyId", s.newId(), "name", c.need("name"), "cityId", c.s("cityId", ""), "position", c.s("position", ""),
          "detail", c.s("detail", ""), "lat", c.s("lat", ""), "lon", c.s("lon", ""), "time", c.s("time", ""),
          "payTypeDesc", c.i("payType", 0) == 0 ? "主人支付" : "各自支付", "descLine1", c.s("count", "0") + "辆车",
          "descLine2", "每辆车最高" + c.s("perMaxPrice", "0") + "元", "endDesc", "");
      c.account.parties.add(party);
      return party;
    });
    srv.on("u/crmsupport/party/list", true, c -> obj("partys", filter(c.account.parties, "partyId", c.s("partyId"))));
    srv.on("u/crmsupport/party/share", true, c -> {
      List<JSONObject> p = filter(c.account.parties, "partyId", c.need("partyId"));
      if (p.isEmpty()) {
        throw new Fail(7, "派对不存在");
      }
      String url = "http://" + c.host + ":" + srv.httpPort() + "/app/party/agreement?partyId=" + p.get(0).getString("partyId");
      return obj("title", p.get(0).getString("name"), "content", c.account.name + "邀请您参加" + p.get(0).getString("name"),
          "url", url, "forwardUrl", url, "forwardTitle", p.get(0).getString("name"));
    });
    srv.on("u/crmsupport/member/party/list", true, c -> {
      int offset = c.i("offset", 0), limit = c.i("limit", 15);
      List<JSONObject> mine = new ArrayList<>();
      for (JSONObject p : c.account.parties) {
        mine.add(obj("partyId", p.getString("partyId"), "partyName", p.getString("name"), "organizerName", c.account.name, "partyStatus", 1,
            "wapURL", "http://" + c.host + ":" + srv.httpPort() + "/app/party/agreement?partyId=" + p.getString("partyId")));
      }
      return obj("invitations", mine.subList(Math.min(offset, mine.size()), Math.min(mine.size(), offset + limit)), "total", mine.size());
    });
    // the member rides to their own parties: one invitation per party, as the party letters (party/list) hold them
    srv.on("u/crmsupport/member/party/invitationList", true, c -> {
      List<JSONObject> invitations = new ArrayList<>();
      for (JSONObject p : c.account.parties) {
        invitations.add(obj("invitationId", p.getString("partyId"), "partyId", p.getString("partyId"), "invitationStatus", 1,
            "partyName", p.getString("name"), "organizerName", c.account.name, "orderId", "", "slat", "", "slng", "",
            "xlat", p.getString("lat"), "xlng", p.getString("lon"), "isShowMap", false));
      }
      return obj("invitations", Store.page(invitations, c.i("pageNo", 1), c.i("pageSize", 15)));
    });
    srv.on("u/crm/member/meeting/invitationList", true,
        c -> obj("invitations", Store.page(c.account.meetingInvitations, c.i("pageNo", 1), c.i("pageSize", 15))));
    // with a meeting id (the code the member entered, or the meeting of a rated trip) the member's
    // invitations to that meeting (respOne: the first only); without, those not yet over
    srv.on("u/crm/meeting/invitations", true, c -> {
      String meetingId = c.s("meetingId", "").trim();
      List<JSONObject> out = new ArrayList<>();
      if (meetingId.isEmpty()) {
        for (JSONObject inv : c.account.meetingInvitations) {
          if (inv.getLongValue("endTime") > System.currentTimeMillis()) {
            out.add(inv);
          }
        }
        return obj("invitations", out);
      }
      JSONObject meeting = s.meetings.get(meetingId);
      if (meeting == null) {
        throw new Fail(7, "会议不存在: " + meetingId);
      }
      out = s.meetingInvitations(c.account, meeting);
      return obj("invitations", c.yes("respOne") ? out.subList(0, 1) : out);
    });
    srv.on("u/crm/member/meeting/invitationDelete", true, c -> {
      List<JSONObject> inv = filter(c.account.meetingInvitations, "invitationId", c.need("invitationId"));
      if (inv.isEmpty()) {
        throw new Fail(7, "邀请不存在: " + c.need("invitationId"));
      }
      c.account.meetingInvitations.remove(inv.get(0));
      return new JSONObject();
    });

    // ---- invoices ----
    srv.on("u/crm/member/invoice", true, c -> {
      JSONObject out = new JSONObject(true);
      for (String k : INVOICE_FIELDS) {
        out.put(k, "");
      }
      out.putAll(!c.account.invoices.isEmpty() ? c.account.invoices.get(0) : !c.account.invoiceDefaults.isEmpty()
          ? c.account.invoiceDefaults.get(0) : new JSONObject());
      double open = 0;
      for (Order o : invoiceable(s, c.account)) {
        open += uninvoiced(o);
      }
      out.put("invoiceAmount", open);
      out.put("invoiceAmtDescList", Arrays.asList("可开票金额" + money(open) + "元", "满200元包邮"));
      return out;
    });
    srv.on("u/crm/invoice/default/list", true, c -> {
      JSONArray ids = new JSONArray(), names = new JSONArray();
      for (JSONObject d : c.account.invoiceDefaults) {
        ids.add(d.getString("invoiceDefaultId"));
        names.add(d.getString("invoiceDefaultName"));
      }
      return obj("defaultList", c.account.invoiceDefaults, "defaultIds", ids, "defaultNames", names);
    });
    StubServer.Handler saveDefault = c -> {
      String id = c.s("invoiceDefaultId", s.newId());
      c.account.invoiceDefaults.removeIf(d -> d.getString("invoiceDefaultId").equals(id));
      JSONObject d = obj("invoiceDefaultId", id, "invoiceDefaultName", c.need("invoiceHead"));
      for (String k : INVOICE_FIELDS) {
        d.put(k, c.s(k, ""));
      }
      c.account.invoiceDefaults.add(d);
      return obj("invoiceDefaultId", id);
    };
    srv.on("u/crm/invoice/default/add", true, saveDefault);
    srv.on("u/crm/invoice/default/edit", true, saveDefault);
    srv.on("u/crm/invoice/default/delete", true, c -> remove(c.account.invoiceDefaults, "invoiceDefaultId", c.need("invoiceDefaultId")));
    srv.on("u/crm/invoice/orderList", true, c -> {
      List<JSONObject> list = new ArrayList<>();
      for (Order o : invoiceable(s, c.account)) {
        if (c.s("trimOrderId") == null || !c.s("trimOrderId").contains(o.id)) {
          list.add(obj("orderId", o.id, "passengerName", o.riding, "passengerTel", o.ridingTel, "statusDesc", "已支付",
              "orderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(o.created), "startAddress", o.start,
              "endAddress", o.end, "orderCount", 1, "payState", 1, "orderAmount", money(o.fee - o.couponAmount),
              "orderAmountDesc", money(o.fee - o.couponAmount) + "元", "isShowEndPoint", true,
              "mayOrderAmountDesc", "可开票", "mayOrderAmount", "¥" + (int) uninvoiced(o)));
        }
      }
      return obj("orderList", Store.page(list, c.i("pageNo", 1), c.i("pageSize", 15)));
    });
    srv.on("u/crm/invoice/submit", true, c -> {
      double amount = 0;
      List<Order> orders = new ArrayList<>();
      for (Order o : invoiceable(s, c.account)) {
        if (c.s("orderId") == null || Arrays.asList(c.s("orderId").split("[,\\[\\]\" ]+")).contains(o.id)) {
          orders.add(o);
          amount += uninvoiced(o);
        }
      }
      // By amount (no orders named) the amount asked is used from the newest trips on, split invoices asking
      // moneyPerPiece times invoicePiece; by trips the named trips are used whole.
      double asked = c.s("orderId") == null && "false".equals(c.s("isOnePiece"))
          ? c.d("moneyPerPiece", 0) * c.i("invoicePiece", 1) : c.d("invoiceAmount", amount);
      if (asked <= 0 || asked > amount + 0.001) {
        throw new Fail(7, "开票金额超过可开票金额" + money(amount) + "元");
      }
      double left = c.s("orderId") == null ? asked : amount;
      JSONArray usedIds = new JSONArray(), usedAmounts = new JSONArray();
      for (Order o : orders) {
        double part = Math.min(left, uninvoiced(o));
        if (part > 0) {
          left -= part;
          o.invoicedAmount += part;
          o.invoiced = uninvoiced(o) < 0.005;
          usedIds.add(o.id);
          usedAmounts.add(part);
        }
      }
      JSONObject inv = obj("invoiceId", s.newId(), "invoiceAmount", money(asked), "invoiceStatusDesc", "已提交",
          "invoiceTime", Store.now(), "invoiceType", c.i("invoiceType", 1), "invoiceContent", c.s("invoiceContent", "客运服务费"),
          "orderIds", usedIds, "orderAmounts", usedAmounts);
      for (String k : INVOICE_FIELDS) {
        inv.put(k, c.s(k, ""));
      }
      inv.put("id", Long.parseLong(inv.getString("invoiceId")));
      c.account.invoices.add(0, inv);
      if ("1".equals(c.s("saveFlag"))) {
        saveDefault.handle(c);
      }
      return obj("invoiceId", inv.getString("invoiceId"), "invoiceAmount", inv.getString("invoiceAmount"));
    });
    srv.on("u/crm/invoice/list", true, c -> obj("invoiceList", Store.page(c.account.invoices, c.i("pageNo", 1), c.i("pageSize", 15))));
    srv.on("u/crm/invoice/info", true, c -> {
      List<JSONObject> found = filter(c.account.invoices, "invoiceId", c.need("invoiceId"));
      if (found.isEmpty()) {
        throw new Fail(7, "发票不存在");
      }
      JSONObject inv = found.get(0);
      JSONArray journeys = new JSONArray();
      for (Object id : inv.getJSONArray("orderIds")) {
        Order o = s.orders.get(String.valueOf(id));
        journeys.add(Arrays.asList(obj("k", "行程", "v", o.start + " - " + o.end), obj("k", "金额", "v", money(o.fee - o.couponAmount) + "元")));
      }
      return obj("invoiceInfoDesc", "发票信息", "invoiceInfo", Arrays.asList(obj("k", "抬头", "v", inv.getString("invoiceHead")),
          obj("k", "金额", "v", inv.getString("invoiceAmount") + "元"), obj("k", "内容", "v", inv.getString("invoiceContent"))),
          "logisticsInfoDesc", "物流信息", "logisticsInfo", Arrays.asList(obj("k", "状态", "v", inv.getString("invoiceStatusDesc"))),
          "receiveInfoDesc", "收件信息", "receiveInfo", Arrays.asList(obj("k", "收件人", "v", inv.getString("receivePerson")),
          obj("k", "电话", "v", inv.getString("receivePhone")), obj("k", "地址", "v", inv.getString("invoiceCity") + inv.getString("invoiceAddress"))),
          "journeyInfoDesc", "行程信息", "journeyInfo", journeys, "remarkDesc", "备注", "remarkInfo", obj("k", "备注", "v", inv.getString("remark")));
    });
    srv.on("u/crm/invoice/delete", true, c -> {
      List<JSONObject> found = filter(c.account.invoices, "invoiceId", c.need("invoiceId"));
      for (JSONObject inv : found) {
        for (int i = 0; i < inv.getJSONArray("orderIds").size(); i++) {
          Order o = s.orders.get(inv.getJSONArray("orderIds").getString(i));
          o.invoicedAmount -= inv.getJSONArray("orderAmounts").getDoubleValue(i);
          o.invoiced = false;
        }
      }
      return remove(c.account.invoices, "invoiceId", c.s("invoiceId"));
    });
    srv.on("u/crm/invoice/electronic/addressList", true, c -> {
      JSONArray list = new JSONArray();
      for (Order o : invoiceable(s, c.account)) {
        list.add(obj("address", "up".equals(c.s("type")) || "1".equals(c.s("type")) ? o.start : o.end, "orderId", o.id));
      }
      return list;
    });
    srv.on("u/crm/invoice/electronic/orderList", true, c -> {
      List<JSONObject> list = new ArrayList<>();
      for (Order o : invoiceable(s, c.account)) {
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(o.created);
        if ((c.s("orderIds") == null || c.s("orderIds").contains(o.id)) && (c.s("startDate") == null || day.compareTo(c.s("startDate")) >= 0)
            && (c.s("endDate") == null || day.compareTo(c.s("endDate")) <= 0)) {
          list.add(obj("orderId", o.id, "orderTime", day, "startAddress", o.start, "endAddress", o.end, "orderAmount", money(o.fee - o.couponAmount)));
        }
      }
      // The page reads its rows (ElectronicOrderItemInfo) as the content itself.
      return Store.page(list, c.i("pageNo", 1), c.i("pageSize", 15));
    });
    srv.on("u/crm/invoice/electronic/send", true, c -> {
      String mail = c.need("email");
      if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
        throw new Fail(9, "邮箱格式不正确");
      }
      // Nothing is mailed here: the address is only checked against a simple pattern and the send
      // is printed to standard output, while the reply still says the list was sent.
      System.out.println("[stub] electronic trip list of " + c.need("orderId") + " sent to " + mail);
      return obj("email", mail, "message", "已发送至" + mail);
    });

    // ---- family accounts ----
    srv.on("u/crm/member/familyAccountList", true, c -> {
      int offset = c.i("offset", 0), limit = c.i("limit", 15);
      List<JSONObject> all = c.account.family;
      return obj("familyAccountList", all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit)),
          "isEmptyAccountList", all.isEmpty(), "familyAccountIntroductionUrl", "/app/family/intro", "familyAccountProtocolUrl", "/app/family/protocol");
    });
    srv.on("u/crm/member/addFamilyAccount", true, c -> {
      String phone = c.need("authorizedMemberMobile");
      if (phone.equals(c.account.phone) || !filter(c.account.family, "mobile", phone).isEmpty()) {
        throw new Fail(7, "该号码不能添加");
      }
      JSONObject f = obj("familyAccountId", Long.parseLong(s.newId()), "mobile", phone, "name", c.s("authorizedMemberName", phone),
          "message", c.s("authorizedMemberName", phone) + " " + phone, "accumulatedOrders", 0, "accumulatedConsumption", "0", "type", 1, "visAddr", 1);
      c.account.family.add(f);
      s.account(phone);
      return obj("familyAccountId", f.getLong("familyAccountId"), "message", "已为" + f.getString("name") + "(" + phone + ")开通亲情账户，TA用车由您付款");
    });
    srv.on("u/crm/member/familyAccountDetail", true, c -> {
      JSONObject f = family(c);
      Account member = s.accountsByPhone.get(f.getString("mobile"));
      List<JSONObject> trips = new ArrayList<>();
      double paid = 0;
      for (Order o : s.orders.values()) {
        if (o.account == member && o.paid) {
          trips.add(obj("orderid", o.id, "orderNo", o.no, "status", o.allotResult, "startPoint", f.getIntValue("visAddr") == 1 ? "" : o.start,
              "endPoint", f.getIntValue("visAddr") == 1 ? "" : o.end, "price", money(o.fee - o.couponAmount)));
          paid += o.fee - o.couponAmount;
        }
      }
      return obj("orderCount", trips.size(), "payCount", money(paid), "orderList", Store.page(trips, c.i("pageNo", 1), c.i("pageSize", 15)),
          "visAddr", f.getIntValue("visAddr"), "mobile", f.getString("mobile"), "name", f.getString("name"));
    });
    srv.on("u/crm/member/familyAccountEditName", true, c -> {
      JSONObject f = family(c);
      f.put("name", c.need("name"));
      f.put("message", c.s("name") + " " + f.getString("mobile"));
      return obj("name", f.getString("name"));
    });
    srv.on("u/crm/member/familyAccountUnbind", true, c -> remove(c.account.family, "familyAccountId", family(c).getString("familyAccountId")));
    srv.on("u/crm/member/familyAccountHideAddress", true, c -> {
      JSONObject f = family(c);
      // isVisible is the new visAddr: 1 addresses hidden, 2 shown.
      f.put("visAddr", c.i("isVisible", 0) == 1 ? 1 : 2);
      return obj("visAddr", f.getIntValue("visAddr"));
    });
    srv.on("u/crm/member/familyAccountShare", true, c -> {
      String text = c.account.name + "邀请您使用亲情账户，用车由TA付款";
      String url = "http://" + c.host + ":" + srv.httpPort() + "/app/family/share?from=" + c.account.id;
      return obj("shareTitle", "亲情账户", "shareContentWX", text, "shareContentSMS", text + " " + url, "shareUrl", url,
          "shareLogo", "http://" + c.host + ":" + srv.httpPort() + "/img/family.png");
    });

    // ---- company accounts ----
    srv.on("u/crm/ent/bindEmail", true, c -> {
      String mail = c.need("companyMail").toLowerCase(Locale.ROOT);
      if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
        throw new Fail(9, "邮箱格式不正确");
      }
      String domain = mail.substring(mail.indexOf('@') + 1);
      JSONObject company = s.companies.computeIfAbsent(domain, d -> obj("companyId", s.newId(), "companyName", d.split("\\.")[0].toUpperCase(Locale.ROOT) + "公司",
          "domain", d, "payMode", 1, "monthEnableMoney", "3000", "options", obj("settleCenters", options("SC", "结算中心"), "purposes", options("P", "用车事由"),
              "costCenters", options("CC", "成本中心"), "projectNums", options("PN", "项目"))));
      if (!c.account.companyIds.contains(company.getString("companyId"))) {
        c.account.companyIds.add(company.getString("companyId"));
      }
      c.account.email = mail;
      return obj("companyId", company.getString("companyId"), "companyName", company.getString("companyName"),
          "message", "您已加入" + company.getString("companyName") + "的企业账户");
    });
    srv.on("u/crm/ent/advanceEnterpriseList", true, c -> {
      JSONArray list = new JSONArray();
      for (JSONObject co : companies(s, c.account)) {
        list.add(obj("companyId", co.getString("companyId"), "companyName", co.getString("companyName"), "payMode", co.getIntValue("payMode"),
            "isDefault", co.getString("companyId").equals(c.account.defaultAccountId)));
      }
      return list;
    });
    srv.on("u/crm/accountList/get", true, c -> {
      JSONArray list = new JSONArray();
      list.add(obj("accountId", c.account.id, "accountName", "个人账户", "accountType", 1,
          "isDefaultDisplay", c.account.defaultAccountId == null || c.account.defaultAccountId.equals(c.account.id)));
      for (JSONObject co : companies(s, c.account)) {
        list.add(obj("accountId", co.getString("companyId"), "accountName", co.getString("companyName"), "accountType", 2,
            "isDefaultDisplay", co.getString("companyId").equals(c.account.defaultAccountId)));
      }
      return obj("list", list);
    });
    srv.on("u/crm/accountList/setDefault", true, c -> {
      String id = c.s("accountId", c.s("companyId", c.account.id));
      if (!id.equals(c.account.id) && !c.account.companyIds.contains(id)) {
        throw new Fail(7, "账户不存在");
      }
      c.account.defaultAccountId = id;
      return obj("accountId", id);
    });
    srv.on("u/crm/ent/getConfigInfo", true, c -> {
      company(s, c);
      return obj("purposeShow", "1", "purposeRequired", "1", "settleCenterShow", "1", "settleCenterRequired", "0", "costCenterShow", "1",
          "costCenterRequired", "0", "projectCodeShow", "1", "projectCodeRequired", "0", "remarkShow", "1", "tipsShow", "0", "tipsContent", "");
    });
    Object[][] optionLists = {{"u/crm/ent/settleCenterList", "settleCenters"}, {"u/crm/ent/purposeList", "purposes"},
        {"u/crm/ent/costCenterList", "costCenters"}, {"u/crm/ent/projectCodeList", "projectNums"}};
    for (Object[] o : optionLists) {
      srv.on((String) o[0], true, c -> {
        String filter = c.s("code", c.s("name", ""));
        List<JSONObject> list = new ArrayList<>();
        for (Object opt : company(s, c).getJSONObject("options").getJSONArray((String) o[1])) {
          JSONObject op = (JSONObject) opt;
          if (op.getString("code").contains(filter) || op.getString("name").contains(filter)) {
            list.add(op);
          }
        }
        return obj((String) o[1], Store.page(list, c.i("pageNo", 1), c.i("pageSize", 100)));
      });
    }
    srv.on("u/crm/ent/memberInfo", true, c -> {
      JSONObject co = company(s, c);
      double spent = companySpent(s, c.account, co.getString("companyId"));
      return obj("entMemberMoney", money(co.getDoubleValue("monthEnableMoney") - spent), "monthEnableMoney", co.getString("monthEnableMoney"),
          "isBindCard", c.account.cards.isEmpty() ? "0" : "1", "isBindEmail", "1", "email", c.account.email, "creditCard", null);
    });
    srv.on("u/crm/ent/memberAvailableMoney", true, c -> {
      JSONObject co = company(s, c);
      double left = co.getDoubleValue("monthEnableMoney") - companySpent(s, c.account, co.getString("companyId"));
      return obj("memberAccountMoney", co.getString("monthEnableMoney"), "memberAccountRemainMoney", money(left), "memberAvailableMoney", money(left));
    });
    srv.on("u/crm/ent/quitEnt", true, c -> {
      JSONObject co = company(s, c);
      String id = co.getString("companyId");
      c.account.companyIds.remove(id);
      if (id.equals(c.account.defaultAccountId)) {
        c.account.defaultAccountId = null;
      }
      return obj("companyId", id, "message", "您已退出" + co.getString("companyName") + "的企业账户");
    });
    srv.on("u/crm/ent/balanceDetail", true, c -> {
      String id = company(s, c).getString("companyId");
      List<JSONObject> list = new ArrayList<>();
      for (Order o : s.orders.values()) {
        if (o.account == c.account && id.equals(o.companyId) && o.paid) {
          list.add(obj("id", o.id, "flag", 2, "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(o.created),
              "balanceDesc", "企业支付 " + o.no, "moneyDesc", "-" + money(o.fee - o.couponAmount), "payMode", o.payMode));
        }
      }
      return obj("accountBalanceList", Store.page(list, c.i("pageNo", 1), c.i("pageSize", 15)));
    });
    srv.on("u/crm/ent/deleteMemberBanlance", true, c -> {
      Order o = s.orders.get(c.need("id"));
      if (o == null || o.account != c.account) {
        throw new Fail(7, "记录不存在");
      }
      return obj("id", o.id, "message", "企业消费记录不能删除，已隐藏");
    });

    // ---- messages ----
    srv.on("u/message/pushResult", true, c -> {
      List<JSONObject> page = Store.page(c.account.messages, c.i("pageNo", 1), c.i("pageSize", 15));
      page.replaceAll(m -> obj("messageId", m.get("messageId"), "orderId", m.get("orderId"), "title", m.get("title"),
          "content", m.get("content"), "time", m.get("time"), "hasRead", m.getBooleanValue("isRead")));
      return obj("accountBalanceList", page, "unread", c.account.messages.stream().filter(m -> !m.getBooleanValue("isRead")).count());
    });
    srv.on("u/message/read", true, c -> {
      // Without a messageId every message is marked read.
      String id = c.s("messageId");
      for (JSONObject m : id == null || id.isEmpty() ? c.account.messages : filter(c.account.messages, "messageId", id)) {
        m.put("isRead", true);
      }
      return obj("unread", c.account.messages.stream().filter(m -> !m.getBooleanValue("isRead")).count());
    });
    srv.on("u/message/del", true, c -> remove(c.account.messages, "messageId", c.need("messageId")));
    srv.on("u/message/pushTest", true, c -> {
      // Like every push to an account, the test push is also kept in its message centre.
      c.account.messages.add(0, obj("messageId", s.newId(), "title", "推送测试", "content", c.s("message", "测试消息"),
          "time", Store.now(), "isRead", false));
      srv.pushTo(c.account, c.s("deviceId"), 0, c.s("message", "测试消息"));
      return true;
    });
  }

  private static final String[] INVOICE_FIELDS = {"receivePerson", "receivePhone", "invoiceHead", "invoiceCity", "invoiceAddress",
      "taxpayerIdentiNumber", "registereAddress", "registereMobile", "openBank", "bankAccount", "remark"};

  /** The app's card types: 1 credit (card numbers of the Visa and Mastercard ranges), 2 debit. */
  private static boolean creditCard(String no) {
    return no.startsWith("4") || no.startsWith("5");
  }

  /** A phone as the app may send it for someone else ("86-13800000000"), without its country code. */
  private static String bare(String mobile) {
    return mobile.substring(mobile.indexOf('-') + 1);
  }

  private static JSONObject update(Store s, int appVersion, String host, int port) {
    // A newer app-<version>.apk in the apk folder is the version on offer.
    int latest = s.currentVersion;
    String[] names = StubServer.apkDir().list();
    for (String name : names == null ? new String[0] : names) {
      if (name.matches("app-\\d+\\.apk")) {
        latest = Math.max(latest, Integer.parseInt(name.replaceAll("\\D", "")));
      }
    }
    boolean upgrade = appVersion > 0 && appVersion < latest;
    return obj("address", upgrade ? "http://" + host + ":" + port + "/apk/app-" + latest + ".apk" : "",
        "msg", upgrade ? "发现新版本" + latest : "已是最新版本", "newver", String.valueOf(latest),
        "upgrade", upgrade, "focus", appVersion > 0 && appVersion < s.lowestVersion);
  }

  private static Object flight(Store s, Call c) {
    String no = c.need("flightNum").toUpperCase(Locale.ROOT).replace(" ", "");
    if (!no.matches("[A-Z0-9]{2}\\d{2,4}")) {
      throw new Fail(7, "航班号不正确");
    }
    List<JSONObject> all = new ArrayList<>();
    for (Object g : s.airports) {
      for (Object a : ((JSONObject) g).getJSONArray("list")) {
        JSONObject ap = s.airport(((JSONObject) a).getString("code"));
        all.add(ap);
      }
    }
    // Flight data is derived from the flight number's hash, not from any schedule source, so the
    // same number always gives the same airports and times, whatever the real flight is. For
    // example, if h % 14 is 3 and h % 4 is 2, departure is at 6*60 + 180 + 30 = 570 minutes,
    // 09:30. The arrival time then adds 40 minutes plus one hour per 800 km.
    int h = Math.abs(no.hashCode());
    JSONObject arr = all.get(h % all.size());
    for (JSONObject ap : all) {
      if (ap.getIntValue("cityId") == c.i("cityId", -1) && arr.getIntValue("cityId") != c.i("cityId", -1)) {
        arr = ap;
      }
    }
    JSONObject dep = all.get((h / 7) % all.size());
    if (dep.getIntValue("cityId") == arr.getIntValue("cityId")) {
      dep = all.get((all.indexOf(arr) + 2) % all.size());
    }
    double km = Store.km(dep.getDoubleValue("latitude"), dep.getDoubleValue("longitude"), arr.getDoubleValue("latitude"), arr.getDoubleValue("longitude"));
    int depMin = 6 * 60 + (h % 14) * 60 + (h % 4) * 15;
    int arrMin = depMin + 40 + (int) (km / 800 * 60);
    String date = c.s("flightDate", new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date()));
    JSONObject f = obj("flightNum", no, "serv", true, "servDesc", "", "isFlightBetweenTwoDay", arrMin >= 24 * 60);
    for (Object[] side : new Object[][] {{"dep", dep, depMin}, {"arr", arr, arrMin}}) {
      JSONObject ap = (JSONObject) side[1];
      int min = (Integer) side[2] % (24 * 60);
      String time = String.format(Locale.ROOT, "%02d:%02d", min / 60, min % 60);
      JSONObject city = s.city(ap.getIntValue("cityId"));
      f.putAll(obj(side[0] + "AirCode", ap.getString("code"), side[0] + "Airport", ap.getString("name"), side[0] + "CityCode", city.getString("citySpell"),
          side[0] + "CityId", String.valueOf(ap.getIntValue("cityId")), side[0] + "CityName", city.getString("cityName"), side[0] + "Date", date,
          side[0] + "DateTime", date + " " + time, side[0] + "Time", time, side[0] + "Terminal", ap.getString("terminalCode"),
          side[0] + "TerminalCode", ap.getString("terminalCode"), side[0] + "Lat", ap.getString("latitude"), side[0] + "Lon", ap.getString("longitude")));
    }
    JSONArray out = new JSONArray();
    out.add(f);
    return out;
  }

  /**
   * Per service type (the app's city list types), the cities served and their car groups: airport
   * services (7 pick-up, 8 drop-off, 251 airport list) in cities with an airport, the taxi (253)
   * in taxi cities without car groups, the others (14, 250) everywhere.
   */
  private static JSONObject carGroupServices(Store s) {
    JSONObject out = new JSONObject(true);
    for (int type : new int[] {7, 8, 14, 250, 251, 253}) {
      JSONArray rows = new JSONArray();
      for (Object o : s.cities) {
        int id = ((JSONObject) o).getIntValue("cityId");
        boolean airport = s.airports.stream().anyMatch(g -> ((JSONObject) g).getIntValue("cityId") == id);
        boolean taxi = ((JSONObject) o).getIntValue("isTaxi") == 1;
        if ((type == 253 && !taxi) || ((type == 7 || type == 8 || type == 251) && !airport)) {
          continue;
        }
        JSONArray groups = new JSONArray();
        for (Object g : type == 253 ? new JSONArray() : s.carGroups) {
          groups.add(((JSONObject) g).getIntValue("id"));
        }
        rows.add(obj("cityId", id, "carGroupIds", groups));
      }
      out.put(String.valueOf(type), rows);
    }
    return out;
  }

  private static JSONArray faceValues() {
    JSONArray a = new JSONArray();
    for (int v : new int[] {50, 100, 200, 500}) {
      a.add(obj("id", v, "money", v));
    }
    return a;
  }

  /** The driver labels as the base data table the app reads them: id, type, name, showPosition. */
  private static JSONArray driverLabels(Store s) {
    JSONArray a = new JSONArray();
    for (int i = 0; i < s.driverLabels.size(); i++) {
      JSONObject l = s.driverLabels.getJSONObject(i);
      a.add(obj("id", l.getIntValue("labelId"), "type", l.getIntValue("type"), "name", l.getString("desc"), "showPosition", i));
    }
    return a;
  }

  private static JSONArray invoiceCounts() {
    JSONArray a = new JSONArray();
    for (int v = 1; v <= 5; v++) {
      a.add(obj("id", v, "count", v));
    }
    return a;
  }

  /**
   * The app's rule (RefreshConfig): how long a dispatch searches (as Orders fails it), how often the
   * app asks an order's state, booking lead time and days, the flight-delay wheel and dispatch tips.
   */
  private static JSONObject rules() {
    return obj("limit", Orders.DISPATCH_SECONDS, "retryInterval", 120, "timeout", 30, "maxAge", 600, "maxRetries", 4,
        "range", obj("start", 0, "end", 60, "step", 10, "count", 7, "delayMinutes", 0),
        "session", obj("searchTimeoutSeconds", Orders.DISPATCH_SECONDS / 2, "searchTimeoutTip", "附近司机较少，请耐心等待",
            "broadcastDriverTip", "正在为您通知附近司机"),
        "driverTip", obj("text", "已通知#位司机", "fastSeconds", 30));
  }

  /**
   * The app's texts (PaymentInfo): prices from the car groups, banks and their logos from the banks,
   * the cities served; the rest is this server's own wording.
   */
  private static JSONObject texts(Store s) {
    StringBuilder prices = new StringBuilder();
    for (Object g : s.carGroups) {
      prices.append(((JSONObject) g).getString("name")).append("：").append(((JSONObject) g).getString("desc")).append("\n");
    }
    List<String> banks = new ArrayList<>();
    JSONArray bankImgs = new JSONArray();
    for (Object b : s.banks) {
      banks.add(((JSONObject) b).getString("bankName"));
      bankImgs.add(obj("bankAbbr", ((JSONObject) b).getString("bankAbbr"), "bankImgSrc", ((JSONObject) b).getString("imgPath")));
    }
    List<String> cities = new ArrayList<>();
    for (Object c : s.cities) {
      cities.add(((JSONObject) c).getString("cityName"));
    }
    String cardTip = "支持" + String.join("、", banks) + "的信用卡";
    return obj("priceDesc", prices.toString().trim(), "bankImgs", bankImgs, "payTip", "绑定信用卡，行程结束后自动扣款",
        "cancelDesc", "司机出发两分钟后或到达后取消，收取起步价作为取消费", "refundDesc", "余额可随时申请退款，3-7个工作日原路退回",
        "couponDesc", "删除后的行程将不能再开具发票，确定删除吗？", "tip", "合作车辆由合作伙伴提供服务", "extraTip", "",
        "insuranceDesc", "每位乘客享有乘车意外险", "guideUrl", "合作车辆", "helpUrl", "由合作伙伴提供服务",
        "errorMessage", obj("noSignal", "网络不给力，请检查网络设置", "notServing", "当前城市暂未开通，已开通：" + String.join("、", cities),
            "timeout", "请求超时，请稍后再试"),
        "activityDesc", obj("longDesc", "押金在行程结束且支付完成后退回", "rechargeCardDesc", "充值卡可在钱包中兑换为余额",
            "deadLine", "服务器繁忙，请稍后再试", "shortDesc", new JSONArray(Arrays.<Object>asList(cardTip, "绑定后行程结束自动扣款"))),
        "couponUsage", new JSONArray(Arrays.<Object>asList("优惠券仅限本人使用", "每次行程限用一张", "不找零、不兑现")),
        "invoiceRemark", new JSONArray(Arrays.<Object>asList("优惠券抵扣部分不开具发票")),
        "creditCardTip", new JSONArray(Arrays.<Object>asList(cardTip)), "entCreditCardTip", new JSONArray(Arrays.<Object>asList(cardTip)),
        "poiDesc", new JSONArray(Arrays.<Object>asList("请在路边安全处上车")), "notes", areas());
  }

  /** The invoice address areas: province, city, district, each {name, areaList}. */
  private static JSONArray areas() {
    String[][] tree = {{"北京", "北京市", "东城区", "朝阳区", "海淀区"}, {"上海", "上海市", "黄浦区", "浦东新区"},
        {"广东省", "广州市", "天河区", "越秀区"}, {"广东省", "深圳市", "南山区", "福田区"}, {"浙江省", "杭州市", "西湖区", "上城区"}};
    JSONArray provinces = new JSONArray();
    for (String[] row : tree) {
      JSONObject province = provinces.isEmpty() ? null : (JSONObject) provinces.get(provinces.size() - 1);
      if (province == null || !province.getString("name").equals(row[0])) {
        province = obj("name", row[0], "areaList", new JSONArray());
        provinces.add(province);
      }
      JSONArray districts = new JSONArray();
      for (int i = 2; i < row.length; i++) {
        districts.add(obj("name", row[i]));
      }
      province.getJSONArray("areaList").add(obj("name", row[1], "areaList", districts));
    }
    return provinces;
  }

  /** A promotion slot (positionValue) holding one entry, as PromotionDto reads it. */
  private static JSONObject slot(Store s, int position, JSONObject item) {
    JSONArray items = new JSONArray();
    items.add(item);
    return obj("positionProperty", 1, "positionValue", position, "showType", 1, "itemReList", items, "memberTs", s.seededAt);
  }

  /** The member's bound card as the card screens read it (without the full number), or null. */
  private static JSONObject boundCard(Account a) {
    return a.cards.isEmpty() ? null : shownCard(a.cards.get(0));
  }

  /** A bound card as the app is shown it: without the full card number. */
  private static JSONObject shownCard(JSONObject k) {
    JSONObject card = (JSONObject) k.clone();
    card.remove("cardNoFull");
    return card;
  }

  private static int grade(Account a) {
    return Math.min(4, 1 + (int) (a.mileage / 500));
  }

  private static List<JSONObject> usable(Account a) {
    List<JSONObject> list = new ArrayList<>();
    for (JSONObject c : a.coupons) {
      if (Store.usableCoupon(a, c.getString("cashCouponId")) != null) {
        list.add(c);
      }
    }
    return list;
  }

  private static List<JSONObject> ledger(Account a, boolean taxi) {
    List<JSONObject> list = new ArrayList<>();
    for (JSONObject l : a.ledger) {
      if (!taxi || l.getString("balanceDesc").startsWith("行程支付")) {
        list.add(l);
      }
    }
    return list;
  }

  private static List<Order> invoiceable(Store s, Account a) {
    List<Order> list = new ArrayList<>();
    for (Order o : s.orders.values()) {
      if (o.account == a && o.paid && o.allotResult == 11 && !o.invoiced && o.companyId == null) {
        list.add(o);
      }
    }
    list.sort((x, y) -> Long.compare(y.created, x.created));
    return list;
  }

  /** What of a paid trip's amount is still to invoice. */
  private static double uninvoiced(Order o) {
    return o.fee - o.couponAmount - o.invoicedAmount;
  }

  private static List<JSONObject> filter(List<JSONObject> list, String key, String value) {
    List<JSONObject> out = new ArrayList<>();
    for (JSONObject o : list) {
      if (value == null || value.equals(o.getString(key))) {
        out.add(o);
      }
    }
    return out;
  }

  /** Removes the entries whose key has the value; answers the id, or fails when there was none. */
  private static JSONObject remove(List<JSONObject> list, String key, String value) {
    if (!list.removeIf(o -> value.equals(o.getString(key)))) {
      throw new Fail(7, "记录不存在");
    }
    return obj("id", value, "message", "已删除", "left", list.size());
  }

  private static JSONObject family(Call c) {
    List<JSONObject> f = filter(c.account.family, "familyAccountId", c.need("familyAccountId"));
    if (f.isEmpty()) {
      throw new Fail(7, "亲情账户不存在");
    }
    return f.get(0);
  }

  private static List<JSONObject> companies(Store s, Account a) {
    List<JSONObject> list = new ArrayList<>();
    for (JSONObject co : s.companies.values()) {
      if (a.companyIds.contains(co.getString("companyId"))) {
        list.add(co);
      }
    }
    return list;
  }

  private static JSONObject company(Store s, Call c) {
    String id = c.need("companyId");
    for (JSONObject co : companies(s, c.account)) {
      if (co.getString("companyId").equals(id)) {
        return co;
      }
    }
    throw new Fail(7, "您不是该企业的成员");
  }

  private static double companySpent(Store s, Account a, String companyId) {
    double spent = 0;
    for (Order o : s.orders.values()) {
      spent += o.account == a && companyId.equals(o.companyId) && o.paid ? o.fee - o.couponAmount : 0;
    }
    return spent;
  }

  private static JSONArray options(String code, String name) {
    JSONArray a = new JSONArray();
    for (int i = 1; i <= 3; i++) {
      a.add(obj("code", code + i, "name", name + i));
    }
    return a;
  }

  private static JSONObject bank(Store s, String abbr, String cardNo) {
    int pick = cardNo == null || cardNo.length() < 6 ? 0 : Integer.parseInt(cardNo.substring(0, 6)) % s.banks.size();
    for (Object b : s.banks) {
      if (((JSONObject) b).getString("bankAbbr").equalsIgnoreCase(abbr)) {
        return (JSONObject) b;
      }
    }
    return s.banks.getJSONObject(pick);
  }

  static boolean luhn(String no) {
    if (!no.matches("\\d{12,19}")) {
      return false;
    }
    int sum = 0;
    for (int i = 0; i < no.length(); i++) {
      int d = no.charAt(no.length() - 1 - i) - '0';
      sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
    }
    return sum % 10 == 0;
  }

  /** GB 11643 check digit of an 18-digit resident identity card number. */
  static boolean idCardValid(String id) {
    if (!id.matches("\\d{17}[0-9X]")) {
      return false;
    }
    int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    int sum = 0;
    for (int i = 0; i < 17; i++) {
      sum += (id.charAt(i) - '0') * w[i];
    }
    return "10X98765432".charAt(sum % 11) == id.charAt(17);
  }

  static String md5(String text) {
    try {
      byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : d) {
        hex.append(String.format(Locale.ROOT, "%02x", b));
      }
      return hex.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
