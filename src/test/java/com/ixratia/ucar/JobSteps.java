package com.ixratia.ucar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixratia.ucar.activity.login.LoginActivity;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.stubserver.StubServer;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.biz.mine.company.request.CompanyEmailBindRequest;
import com.lorvalix.order.activity.BookCarActivity;
import com.lorvalix.order.activity.SearchDownAddressActivity;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderRequest;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderResponse;
import com.lorvalix.rollorder.activity.DispatchActivity;
import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.BaseOrderInformation;
import unnamed.MapiCallback;
import unnamed.MapiRequestDispatcher;
import unnamed.RollOrderManager;

/**
 * Steps the app tests share: sign in through the app's login screen, wait, run what the app started, open the
 * dispatch page for an order or the booking page.
 */
public final class JobSteps {
  private JobSteps() {
  }

  /** Signs the phone in through LoginActivity with the code the server stand-in issued. */
  public static void signIn(StubServer server, String phone) throws Exception {
    signIn(server, phone, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class));
  }

  /** The same on the login page the app opened with this intent (a link's sign-in keeps the link). */
  public static void signIn(StubServer server, String phone, Intent opened) throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
    ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
    login.findViewById(R.id.login_get_code).performClick();
    waitFor(() -> server.smsCode(phone) != null);
    ((EditText) login.findViewById(R.id.login_verify_code)).setText(server.smsCode(phone));
    login.findViewById(R.id.login_button).performClick();
    // The answer finishes the login screen; the flag alone may still be set by an earlier test method.
    if (!waitFor(() -> login.isFinishing() && PilotApp.isLogin())) {
      throw new AssertionError("sign-in of " + phone + " did not finish");
    }
  }

  /** The text of the last toast shown: the app's CustomToast (its TextViewInfo) or a plain one. */
  public static String lastToast() {
    android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
    if (toast == null) {
      return null;
    }
    android.view.View text = toast.getView() == null ? null : toast.getView().findViewById(R.id.TextViewInfo);
    return text instanceof android.widget.TextView ? ((android.widget.TextView) text).getText().toString()
        : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
  }

  /**
   * Lets the main looper run, its clock keeping pace, until the condition holds or about 30 s have
   * passed (the push service connects 5 s after it starts; a slow or busy machine answers late).
   */
  public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 600; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (condition.getAsBoolean()) {
        return true;
      }
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
    return condition.getAsBoolean();
  }

  /**
   * Counts the answered requests of a screen: its loading frame (base_loading) gets the loading
   * view when a request starts and loses it once the answer has been handled. (The frame itself
   * stays hidden, so its visibility tells nothing.)
   */
  public static AtomicInteger answers(View baseLoading) {
    AtomicInteger answered = new AtomicInteger();
    ((ViewGroup) baseLoading).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
      @Override
      public void onChildViewAdded(View parent, View child) {
      }

      @Override
      public void onChildViewRemoved(View parent, View child) {
        answered.incrementAndGet();
      }
    });
    return answered;
  }

  /** Runs the services the app asked to start (Robolectric only records startService), e.g. the push service. */
  @SuppressWarnings("unchecked")
  public static void runStartedServices(Application app) throws ClassNotFoundException {
    for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
      Class<? extends Service> type = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
      Robolectric.buildService(type, i).create().startCommand(0, 1);
    }
  }

  /** Waits for the app to start an activity of the given class; answers its intent or null. */
  public static Intent startedActivity(Application app, Class<?> type) throws InterruptedException {
    Intent[] found = new Intent[1];
    waitFor(() -> {
      for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
        if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
          found[0] = i;
        }
      }
      return found[0] != null;
    });
    return found[0];
  }

  /** A tap after a second: the taxi form drops taps closer than half a second to the last one. */
  public static void tap(View view) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    view.performClick();
  }

  /** On the taxi form over the home, the drop-off row opens the destination search, which answers 北京南站 in the city. */
  public static void pickTaxiDropOff(Activity home, View form, BaseCityInfo city) throws InterruptedException {
    tap(form.findViewById(R.id.dropoff_location_layout));
    Intent search = startedActivity(home.getApplication(), SearchDownAddressActivity.class);
    assertNotNull("no destination search", search);
    NormalLocation station = new NormalLocation();
    station.name = "北京南站";
    station.lat = "39.865246";
    station.lng = "116.378953";
    shadowOf(home).receiveResult(search, Activity.RESULT_OK,
        new Intent().putExtra("location_select", station).putExtra("city_info", city));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** All the texts a view shows, one a line, its children's in order. */
  public static String texts(View v) {
    if (v instanceof TextView) {
      return ((TextView) v).getText().toString();
    }
    StringBuilder out = new StringBuilder();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        out.append(texts(((ViewGroup) v).getChildAt(i))).append('\n');
      }
    }
    return out.toString();
  }

  /** The latest dialog shows the text. */
  public static boolean dialogSays(String text) {
    return ShadowAlertDialog.getLatestDialog() != null
        && texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
  }

  /** The signed-in member joins the company of the mail's domain (CompanyEmailBindRequest); answers its id or null. */
  public static String joinCompany(Application app, String mail) throws InterruptedException {
    String[] companyId = new String[1];
    CompanyEmailBindRequest bind = new CompanyEmailBindRequest();
    bind.setCompanyMail(mail);
    MapiRequestDispatcher.send(app, bind, new MapiCallback<HttpMapiResponse<JSONObject>>() {
      public boolean success(HttpMapiResponse<JSONObject> response) {
        companyId[0] = response.getContent().getString("companyId");
        return true;
      }

      public boolean failure(boolean networkError, Object error) {
        return false;
      }
    });
    waitFor(() -> companyId[0] != null);
    return companyId[0];
  }

  /** An express ride (service 14, car type 2) in Beijing, from Tiananmen to Beijing South station. */
  public static CreateOrderData beijingRide() {
    CreateOrderData data = new CreateOrderData();
    data.serviceType = "14";
    data.carTypeId = "2";
    data.startCityId = "1";
    data.startpoint = "天安门";
    data.startlatitude = "39.908722";
    data.startlongitude = "116.397499";
    data.endCityId = "1";
    data.endPoint = "北京南站";
    data.endlatitude = "39.865246";
    data.endlongitude = "116.378953";
    return data;
  }

  /**
   * Books a trip (car type 3, Tiananmen to Zhongguancun) through the app's own CreateOrderRequest and
   * lets the stand-in drive it to its end (unpaid); answers its id.
   */
  public static String finishedTrip(Context context, StubServer server) throws InterruptedException {
    return finishedTrip(context, server, "14");
  }

  /** The same trip of the given service: 14 a ride now, 13 a booking. */
  public static String finishedTrip(Context context, StubServer server, String serviceType) throws InterruptedException {
    CreateOrderData data = new CreateOrderData();
    data.serviceType = serviceType;
    data.carTypeId = "3";
    data.startCityId = "1";
    data.endCityId = "1";
    data.startpoint = "天安门";
    data.startlatitude = "39.9042";
    data.startlongitude = "116.4074";
    data.endPoint = "中关村";
    data.endlatitude = "39.99";
    data.endlongitude = "116.31";
    String[] orderId = new String[1];
    MapiRequestDispatcher.send(context, new CreateOrderRequest(data, context), new MapiCallback<HttpMapiResponse<CreateOrderResponse>>() {
      @Override
      public boolean success(HttpMapiResponse<CreateOrderResponse> response) {
        orderId[0] = response.getContent().getOrderId();
        return false;
      }

      @Override
      public boolean failure(boolean networkError, Object error) {
        return false;
      }
    });
    assertTrue("order created", waitFor(() -> orderId[0] != null));
    while (server.step(orderId[0]) != 11) {
      // 2 -> 1 -> 3 -> 4 -> 5 -> 11
    }
    return orderId[0];
  }

  /** The order as the server keeps it, loaded as the dispatch page loads it (RollOrderManager). */
  public static RollOrderModel rolledOrder(Context context, String orderId) throws InterruptedException {
    RollOrderModel[] loaded = new RollOrderModel[1];
    RollOrderManager.getInstance().requestRollOrder(orderId, context, model -> loaded[0] = model);
    assertTrue("order not loaded", waitFor(() -> loaded[0] != null));
    return loaded[0];
  }

  /** Opens the dispatch page for the order in the city, as the order forms do. */
  public static DispatchFragement openDispatch(Application app, CreateOrderData data, BaseCityInfo city) {
    Intent intent = new Intent(app, DispatchActivity.class)
        .putExtra("cityInfo", city).putExtra("createOrderData", data)
        .putExtra("upLat", data.startlatitude).putExtra("upLng", data.startlongitude);
    DispatchActivity page = Robolectric.buildActivity(DispatchActivity.class, intent).setup().get();
    return (DispatchFragement) page.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout);
  }

  /** Opens the dispatch page for the Beijing ride in city 1. */
  public static DispatchFragement openDispatch(Application app) {
    BaseCityInfo city = new BaseCityInfo();
    city.cityId = "1";
    return openDispatch(app, beijingRide(), city);
  }

  /** Beijing (city 1) with Guomao as its point, as the home map hands it to the order forms. */
  public static BaseCityInfo beijingAtGuomao() {
    BaseCityInfo beijing = new BaseCityInfo();
    beijing.cityId = "1";
    beijing.city_name = "北京";
    beijing.showCityName = "北京";
    beijing.poi_name = "国贸大厦";
    beijing.city_lat = 39.909;
    beijing.city_lng = 116.459;
    return beijing;
  }

  /** Guomao in Beijing, as a place search answers it. */
  public static NormalLocation guomao() {
    NormalLocation guomao = new NormalLocation();
    guomao.name = "国贸大厦";
    guomao.lat = "39.909";
    guomao.lng = "116.459";
    return guomao;
  }

  /** Beijing's airport, terminal 3, as a place search answers it. */
  public static NormalLocation airportT3() {
    NormalLocation airport = new NormalLocation();
    airport.name = "首都机场T3";
    airport.lat = "40.052";
    airport.lng = "116.611";
    return airport;
  }

  /** A booking (order type 2) picked up at Guomao in Beijing. */
  public static CreateOrderInformation bookingFromGuomao() {
    CreateOrderInformation info = new BaseOrderInformation(2).getOrderInfo();
    info.setStartLocation(guomao());
    return info;
  }

  /** A booking from Guomao to the airport, five hours from the server's now. */
  public static CreateOrderInformation airportBookingFromGuomao() {
    CreateOrderInformation info = bookingFromGuomao();
    info.setEndLocation(airportT3());
    info.data.orderTime = new SimpleDateFormat(CreateOrderInformation.ORDER_DATE_FORMAT)
        .format(new Date(PilotApp.getServerCalendar().getTimeInMillis() + 5 * 3600 * 1000L));
    return info;
  }

  /** Opens the booking page for the order in Beijing, as the home page does. */
  public static BookCarActivity openBooking(Application app, CreateOrderInformation info) {
    BaseCityInfo beijing = new BaseCityInfo();
    beijing.cityId = "1";
    beijing.city_name = "北京";
    beijing.showCityName = "北京";
    Bundle order = new Bundle();
    order.putSerializable("city_info", beijing);
    order.putSerializable("information", info);
    Intent intent = new Intent(app, BookCarActivity.class).putExtra("order_info", order);
    return Robolectric.buildActivity(BookCarActivity.class, intent).setup().get();
  }
}
