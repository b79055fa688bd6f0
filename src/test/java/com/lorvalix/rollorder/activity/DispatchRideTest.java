package com.lorvalix.rollorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.rollorder.fragement.DispatchFragement;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.OrderSession;
import unnamed.RollOrderManager;

/**
 * The dispatch page creates the order, then follows it through the server's steps as they are
 * pushed (busType 2) until the trip ends, the card asks for the fare and the trip's detail opens.
 */
public class DispatchRideTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000010");
    JobSteps.runStartedServices(app);
  }

  @Test
  public void orderIsDispatchedAndFollowedToTheEnd() throws Exception {
    DispatchFragement page = JobSteps.openDispatch(app);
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
    for (int expected : new int[] {3, 4, 5, 11}) {
      assertEquals(expected, server.step(orderId));
      assertTrue("state " + expected, JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == expected));
    }
    // The finished trip's card shows what is left to pay, and its detail page opens in place of this one.
    TextView info = page.getCardFragment().getView().findViewById(R.id.infoText);
    assertTrue(JobSteps.waitFor(() -> "待支付".equals(info.getText().toString())));
    Intent detail = JobSteps.startedActivity(app, TripDetailActivity.class);
    assertNotNull("trip detail opened", detail);
    assertEquals(orderId, detail.getStringExtra("orderId"));
    assertEquals("dispatch", detail.getStringExtra("comeFrom"));
    assertTrue(page.getActivity().isFinishing());
  }
}
