package com.lorvalix.rollorder.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;

import org.junit.Before;
import org.junit.Test;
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
    DispatchFragement page = JobSteps.openDispatch(app);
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
