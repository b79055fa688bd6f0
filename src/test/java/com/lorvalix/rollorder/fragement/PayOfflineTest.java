package com.lorvalix.rollorder.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.rollorder.activity.DispatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.OrderSession;
import unnamed.RollOrderManager;

/** J14: from the dispatch card the rider says he pays the driver off line; the card drops its pay buttons. */
public class PayOfflineTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000014");
    JobSteps.runStartedServices(app);
  }

  @Test
  public void payOfflineHidesThePayButtons() throws Exception {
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
    BaseCityInfo city = new BaseCityInfo();
    city.cityId = "1";
    Intent intent = new Intent(app, DispatchActivity.class)
        .putExtra("cityInfo", city).putExtra("createOrderData", data)
        .putExtra("upLat", data.startlatitude).putExtra("upLng", data.startlongitude);
    DispatchActivity activity = Robolectric.buildActivity(DispatchActivity.class, intent).setup().get();
    DispatchFragement page = (DispatchFragement) activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout);
    page.getDispatchPresenter().createOrder();
    assertTrue("order created", JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()));
    assertEquals(1, server.step(OrderSession.orderId));
    assertTrue(JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == 1));

    DispatchCardFragement card = page.getCardFragment();
    card.setPayOfflineVisible(true);
    card.getPayOfflineButton().performClick();
    assertTrue("pay buttons hidden", JobSteps.waitFor(() -> card.getPayOfflineButton().getVisibility() == View.GONE
        && card.getRechargeButton().getVisibility() == View.GONE));
  }
}
