package com.cytavia.trip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.cytavia.rollorder.activity.TCarDispatchActivity;
import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CallTaxiTest;

/**
 * J17: a finished taxi trip's detail asks for the fare; paying stays refused until the billing side
 * says paid, and then the detail offers the rating.
 */
public class TaxiTripDetailTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000017");
  }

  @Test
  public void finishedTripIsPaidThenRated() throws Exception {
    CallTaxiTest.orderTaxi();
    Intent dispatch = JobSteps.startedActivity(app, TCarDispatchActivity.class);
    assertNotNull(dispatch);
    String orderId = dispatch.getStringExtra("order_id");
    while (server.step(orderId) != 11) {
      // driver assigned, on the way, arrived, on trip, finished
    }

    Intent intent = new Intent(app, TCarTripDetailActivity.class).putExtra("orderId", orderId);
    TCarTripDetailActivity detail = Robolectric.buildActivity(TCarTripDetailActivity.class, intent).setup().get();
    assertTrue("to pay", JobSteps.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("to_be_paid") != null));
    assertEquals(3210, detail.orderDetail.status);
    assertTrue(detail.orderDetail.feeList.size() > 0);

    // Unpaid: the billing stand-in refuses, the page stays on the fare.
    detail.findViewById(R.id.tcar_trip_pay_now).performClick();
    assertTrue("refused", JobSteps.waitFor(() -> "支付未完成，请稍后重试".equals(JobSteps.lastToast())));
    assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("to_be_paid"));

    // The billing side says paid: reloaded, the detail offers the rating.
    server.setPaidForTests(orderId);
    TCarTripDetailActivity.refreshTripDetail(detail);
    assertTrue("to rate", JobSteps.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("appraise") != null));
    assertEquals(5100, detail.orderDetail.status);
  }
}
