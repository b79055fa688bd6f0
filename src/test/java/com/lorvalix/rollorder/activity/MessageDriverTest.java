package com.lorvalix.rollorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.sendmessage.SendMessageToDriverActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.OrderSession;
import unnamed.RollOrderManager;

/**
 * With a driver assigned, the card's message button asks the server whether a message may be
 * left, opens the message page, and the message sent there is kept for the driver.
 */
public class MessageDriverTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000012");
  }

  /** The card's pages hold several views of one id; the user taps the one that answers. */
  static View clickable(View root, int id) {
    if (root.getId() == id && root.hasOnClickListeners()) {
      return root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = clickable(((ViewGroup) root).getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void messageIsLeftForTheDriver() throws Exception {
    DispatchFragement page = JobSteps.openDispatch(app);
    page.getDispatchPresenter().createOrder();
    assertTrue(JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()));
    String orderId = OrderSession.orderId;
    assertEquals(1, server.step(orderId));
    page.getDispatchPresenter().queryRollOrder();
    assertTrue(JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == 1));

    clickable(page.getView().getRootView(), R.id.iv_dispatch_send_message).performClick();
    Intent intent = JobSteps.startedActivity(app, SendMessageToDriverActivity.class);
    assertNotNull("message page opened", intent);
    assertEquals(orderId, intent.getStringExtra("orderId"));

    SendMessageToDriverActivity messages = Robolectric.buildActivity(SendMessageToDriverActivity.class, intent).setup().get();
    // The page sends only once the rider's preferences have come and set up the message state.
    assertTrue(JobSteps.waitFor(() -> !SendMessageToDriverActivity.isFirstLaunch(messages)));
    ((EditText) messages.findViewById(R.id.user_driver_message)).setText("我在东门等您");
    messages.findViewById(R.id.sub_title).performClick();
    assertTrue("sent and closed", JobSteps.waitFor(messages::isFinishing));
  }
}
