package com.lorvalix.rollorder.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.OrderSession;
import unnamed.RollOrderManager;

/** From the dispatch card the rider says he pays the driver off line; while unpaid the card says so. */
public class PayOfflineTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000014");
    JobSteps.runStartedServices(app);
  }

  @Test
  public void payOfflineAnswersUnpaid() throws Exception {
    DispatchFragement page = JobSteps.openDispatch(app);
    page.getDispatchPresenter().createOrder();
    assertTrue("order created", JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()));
    assertEquals(1, server.step(OrderSession.orderId));
    assertTrue(JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == 1));

    DispatchCardFragement card = page.getCardFragment();
    card.setPayOfflineVisible(true);
    card.setRechargeVisible(true);
    card.getPayOfflineButton().performClick();
    // The billing side has not settled it: the answer is unpaid and the rider is told (a paid
    // answer tells nothing and hides the buttons; the page's own refreshes set them as the order says).
    String told = app.getString(R.string.pay_result_confirming);
    assertTrue("unpaid answer shown", JobSteps.waitFor(() -> told.equals(JobSteps.lastToast())));
  }
}
