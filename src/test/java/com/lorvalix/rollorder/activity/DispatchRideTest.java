package com.lorvalix.rollorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.rollorder.fragement.DispatchFragement;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.OrderSession;
import unnamed.RollOrderManager;

/**
 * J10: the dispatch page creates the order, then follows it through the server's steps as they are
 * pushed (busType 2) until the trip ends and the card asks for the fare.
 */
public class DispatchRideTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000010");
    JobSteps.runStartedServices(app);
  }

  static CreateOrderData order() {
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

  static DispatchFragement openDispatch(Application app) {
    BaseCityInfo city = new BaseCityInfo();
    city.cityId = "1";
    CreateOrderData data = order();
    Intent intent = new Intent(app, DispatchActivity.class)
        .putExtra("cityInfo", city).putExtra("createOrderData", data)
        .putExtra("upLat", data.startlatitude).putExtra("upLng", data.startlongitude);
    ActivityController<DispatchActivity> page = Robolectric.buildActivity(DispatchActivity.class, intent).setup();
    return (DispatchFragement) page.get().getSupportFragmentManager().findFragmentById(R.id.activity_main_layout);
  }

  @Test
  public void orderIsDispatchedAndFollowedToTheEnd() throws Exception {
    DispatchFragement page = openDispatch(app);
    page.getDispatchPresenter().createOrder();
    assertTrue("order created", JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()));
    String orderId = OrderSession.orderId;

    // The server assigns a driver and pushes the new state; the page loads the order and shows him.
    assertEquals(1, server.step(orderId));
    assertTrue("driver shown", JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == 1));
    TextView driverName = page.getDriverFragment().getView().findViewById(R.id.wait_result_driver_name);
    assertFalse(driverName.getText().toString().isEmpty());
    assertTrue(driverName.getText().toString().startsWith(RollOrderManager.getInstance().rollOrder.driverInfo.driverName));

    // On the way, arrived, on trip, finished: each pushed step reaches the page.
    for (int expected : new int[] {3, 4, -1, 11}) {
      assertEquals(expected, server.step(orderId));
      assertTrue("state " + expected, JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == expected));
    }
    // The finished trip's card shows what is left to pay.
    TextView info = page.getCardFragment().getView().findViewById(R.id.infoText);
    assertTrue(JobSteps.waitFor(() -> "待支付".equals(info.getText().toString())));
  }
}
