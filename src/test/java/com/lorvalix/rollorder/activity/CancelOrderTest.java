package com.lorvalix.rollorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.rollorder.fragement.DispatchFragement;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.OrderSession;
import unnamed.RollOrderManager;

/**
 * J13: with a driver assigned, the cancel text asks the server for the fee; none is due, so the
 * reason page opens, loads the reasons and cancels the order with the one chosen.
 */
public class CancelOrderTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000013");
  }

  @Test
  public void freeCancelGoesThroughTheReasonPage() throws Exception {
    DispatchFragement page = JobSteps.openDispatch(app);
    page.getDispatchPresenter().createOrder();
    assertTrue(JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()));
    String orderId = OrderSession.orderId;
    assertEquals(1, server.step(orderId));
    page.getDispatchPresenter().queryRollOrder();
    assertTrue(JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == 1));

    page.getView().findViewById(R.id.wait_result_cancel).performClick();
    Intent reasonPage = JobSteps.startedActivity(app, CanelOrderActivity.class);
    assertNotNull("reason page opened", reasonPage);
    assertEquals(orderId, reasonPage.getStringExtra("orderId"));

    CanelOrderActivity cancel = Robolectric.buildActivity(CanelOrderActivity.class, reasonPage).setup().get();
    ListView reasons = cancel.findViewById(R.id.list);
    assertTrue("reasons loaded", JobSteps.waitFor(() -> reasons.getAdapter().getCount() > reasons.getFooterViewsCount() + reasons.getHeaderViewsCount()));
    // The first reason's check box picks it; the footer under the reasons holds the remark and the button.
    CheckBox first = (CheckBox) reasons.getAdapter().getView(reasons.getHeaderViewsCount(), null, reasons).findViewById(0);
    first.setChecked(true);
    View footer = reasons.getAdapter().getView(reasons.getAdapter().getCount() - 1, null, reasons);
    ((EditText) footer.findViewById(R.id.edit)).setText("行程有变");
    footer.findViewById(R.id.confirm_button).performClick();

    // Cancelled: the reason page closes and its event closes the dispatch page too.
    assertTrue(JobSteps.waitFor(cancel::isFinishing));
    assertTrue(JobSteps.waitFor(page.getActivity()::isFinishing));
    assertEquals("the server no longer dispatches it", 5, server.step(orderId));
  }
}
