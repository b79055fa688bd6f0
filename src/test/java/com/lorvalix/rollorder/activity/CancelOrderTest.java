/*
 * Each test signs in, opens the dispatch page, creates an order and reads its id from
 * OrderSession, then moves the order forward on the local server with server.step and asks the
 * page to query it. The first test stops at step 1 and waits for allotResult 1, so the cancel text
 * goes straight to the reason page. The second steps through 1, 3 and 4 and waits for allotResult
 * 4, so a fee dialog comes first and its bt2 button leads on to the reason page. Both pick the
 * first reason, press the footer's confirm button, and expect the next server.step to return 7.
 */
package com.lorvalix.rollorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.rollorder.fragement.DispatchFragement;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.OrderSession;
import unnamed.PopupDialogHolder;
import unnamed.RollOrderManager;

/**
 * With a driver assigned, the cancel text asks the server for the fee; none is due, so the
 * reason page opens, loads the reasons and cancels the order with the one chosen; once one is due,
 * the page says so first.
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
    // Each server.step call moves the order on once and returns the step reached; one call here
    // must reach 1.
    assertEquals(1, server.step(orderId));
    page.getDispatchPresenter().queryRollOrder();
    // queryRollOrder answers asynchronously, so the test polls RollOrderManager until allotResult
    // matches.
    assertTrue(JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == 1));

    View cancelText = page.getView().findViewById(R.id.wait_result_cancel);
    assertEquals("a driver is assigned: the cancel text is offered", View.VISIBLE, cancelText.getVisibility());
    cancelText.performClick();
    Intent reasonPage = JobSteps.startedActivity(app, CanelOrderActivity.class);
    assertNotNull("reason page opened", reasonPage);
    assertEquals(orderId, reasonPage.getStringExtra("orderId"));

    CanelOrderActivity cancel = Robolectric.buildActivity(CanelOrderActivity.class, reasonPage).setup().get();
    ListView reasons = cancel.findViewById(R.id.list);
    // The adapter's count includes header and footer views, so reasons have loaded once the count
    // exceeds their sum.
    assertTrue("reasons loaded", JobSteps.waitFor(() -> reasons.getAdapter().getCount() > reasons.getFooterViewsCount() + reasons.getHeaderViewsCount()));
    // The first reason's check box picks it; the footer under the reasons holds the remark and the button.
    CheckBox first = (CheckBox) reasons.getAdapter().getView(reasons.getHeaderViewsCount(), null, reasons).findViewById(0);
    first.setChecked(true);
    // The footer sits at the adapter's last position; getView builds a view for it here.
    View footer = reasons.getAdapter().getView(reasons.getAdapter().getCount() - 1, null, reasons);
    ((EditText) footer.findViewById(R.id.edit)).setText("行程有变");
    footer.findViewById(R.id.confirm_button).performClick();

    // Cancelled: the reason page closes and its event closes the dispatch page too.
    assertTrue(JobSteps.waitFor(cancel::isFinishing));
    // The bound method reference calls getActivity() once, when the lambda is made, so the same
    // dispatch activity is polled throughout.
    assertTrue(JobSteps.waitFor(page.getActivity()::isFinishing));
    assertEquals("the server no longer dispatches it", 7, server.step(orderId));
  }

  /** Once the driver has arrived a fee is due: the page says so first, then the reason page takes a chosen reason. */
  @Test
  public void cancelWithAFeeTakesAChosenReason() throws Exception {
    DispatchFragement page = JobSteps.openDispatch(app);
    page.getDispatchPresenter().createOrder();
    assertTrue(JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()));
    String orderId = OrderSession.orderId;
    // Each step is asserted in turn, so a step the server skips fails here, before the page is
    // queried.
    for (int expected : new int[] {1, 3, 4}) {
      assertEquals(expected, server.step(orderId));
    }
    page.getDispatchPresenter().queryRollOrder();
    assertTrue(JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == 4));

    View cancelText = page.getView().findViewById(R.id.wait_result_cancel);
    assertEquals(View.VISIBLE, cancelText.getVisibility());
    cancelText.performClick();
    // The fee dialog is read through PopupDialogHolder's static field; the test waits until it is
    // set and showing before reading its message.
    assertTrue("fee told", JobSteps.waitFor(() -> PopupDialogHolder.dialog != null && PopupDialogHolder.dialog.isShowing()));
    TextView fee = PopupDialogHolder.dialog.getWindow().findViewById(R.id.pop_dialog_messages);
    assertTrue(fee.getText().toString(), fee.getText().toString().contains("取消费"));
    PopupDialogHolder.dialog.getWindow().findViewById(R.id.bt2).performClick();

    Intent reasonPage = JobSteps.startedActivity(app, CanelOrderActivity.class);
    assertNotNull("reason page opened", reasonPage);
    CanelOrderActivity cancel = Robolectric.buildActivity(CanelOrderActivity.class, reasonPage).setup().get();
    ListView reasons = cancel.findViewById(R.id.list);
    assertTrue("reasons loaded", JobSteps.waitFor(() -> reasons.getAdapter().getCount() > reasons.getFooterViewsCount() + reasons.getHeaderViewsCount()));
    View footer = reasons.getAdapter().getView(reasons.getAdapter().getCount() - 1, null, reasons);
    Button confirm = footer.findViewById(R.id.confirm_button);
    // Confirm starts unclickable with nothing checked, and the assertion after checking the first
    // reason proves it turns clickable.
    assertFalse("nothing chosen yet", confirm.isClickable());
    CheckBox first = (CheckBox) reasons.getAdapter().getView(reasons.getHeaderViewsCount(), null, reasons).findViewById(0);
    first.setChecked(true);
    assertTrue("a chosen reason enables confirm", confirm.isClickable());
    confirm.performClick();

    // Unlike the free case, only the reason page's finishing is waited for before the server is
    // stepped.
    assertTrue(JobSteps.waitFor(cancel::isFinishing));
    assertEquals("cancelled", 7, server.step(orderId));
  }
}
