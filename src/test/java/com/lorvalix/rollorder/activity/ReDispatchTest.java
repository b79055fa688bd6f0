/*
 * Drives the dispatch page through a dispatch that expires with no driver, then checks the
 * re-dispatch dialog and that accepting it creates a second order. signIn runs before the test.
 * The test reads shared static state, OrderSession.orderId and the RollOrderManager singleton,
 * which the page updates asynchronously, and polls it with JobSteps.waitFor.
 */
package com.lorvalix.rollorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.lorvalix.rollorder.fragement.DispatchFragement;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.OrderSession;
import unnamed.RollOrderManager;

/**
 * A dispatch nobody takes fails; the page asks, with a countdown, whether to dispatch again,
 * and accepting creates the order again.
 */
public class ReDispatchTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000031");
    JobSteps.runStartedServices(app);
  }

  @Test
  public void failedDispatchIsOfferedAgainAndAcceptingCreatesTheOrderAgain() throws Exception {
    DispatchFragement page = JobSteps.openDispatch(app);
    page.getDispatchPresenter().createOrder();
    assertTrue("order created", JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()));
    // Kept so the second order can be told apart from the failed one; waiting only for a non-empty
    // orderId would pass at once on the old id.
    String failed = OrderSession.orderId;

    // expireDispatch must answer 0 for the expired order.
    assertEquals(0, server.expireDispatch(failed));
    assertTrue("re-dispatch offered", JobSteps.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
        && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
    // The dialog the wait above saw showing; its message and countdown view are read below.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(RollOrderManager.getInstance().rollOrder.isReDispatch);
    assertEquals(RollOrderManager.getInstance().rollOrder.reDispatchDesc, shadowOf(dialog).getMessage().toString());
    // The dialog's custom view is a TextView holding seconds left as digits followed by "s".
    String left = ((TextView) shadowOf(dialog).getView()).getText().toString();
    // "27s" matches and parses to 27, which must not exceed 30; a text such as "-1s" or "27" fails
    // the regex.
    assertTrue(left, left.matches("\\d+s") && Integer.parseInt(left.replace("s", "")) <= 30);

    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The extra inequality with the failed id is what proves a new order came from the accept.
    assertTrue("order created again", JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()
        && !failed.equals(OrderSession.orderId)));
    assertTrue(JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == 2));
  }
}
