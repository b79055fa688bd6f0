/*
 * Drives a taxi order through the local server to check the cancel page, in two tests. The first
 * test opens the cancel page from the dispatch page after a driver accepts, and the whole cancel
 * runs through the UI. The second test steps the order until the driver has arrived and opens the
 * cancel page directly. It then checks that the order's detail asks for a fee. Both tests pick the
 * first reason and confirm in the same way, through the list adapter's own rows.
 */
package com.cytavia.rollorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.cytavia.trip.activity.TCarTripDetailActivity;
import com.ixratia.ucar.pilot.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CallTaxiTest;
import unnamed.TCarRollOrderManager;

/**
 * Once a driver accepted, the taxi dispatch page's cancel opens the cancel page, which loads
 * the server's reasons; a chosen reason enables confirm, and the order cancelled with it closes
 * both pages; cancelled late, the order's fee is asked for on its detail.
 */
public class CancelTaxiTest extends LocalServerTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
  }

  @Test
  public void taxiOrderIsCancelledWithAReason() throws Exception {
    JobSteps.signIn(server, "13800000016");
    CallTaxiTest.orderTaxi();
    Intent dispatch = JobSteps.startedActivity(app, TCarDispatchActivity.class);
    assertNotNull(dispatch);
    String orderId = dispatch.getStringExtra("order_id");
    TCarDispatchActivity dispatchPage = Robolectric.buildActivity(TCarDispatchActivity.class, dispatch).setup().get();
    // This waits until the roll order holds allotResult 2, its value while the taxi is being
    // dispatched, before the server moves the order on.
    assertTrue(JobSteps.waitFor(() -> TCarRollOrderManager.getInstance().rollOrder.allotResult == 2));
    // server.step moves the order one step and returns its new status, so 1 here is the
    // acceptance.
    assertEquals("driver accepts", 1, server.step(orderId));

    dispatchPage.findViewById(R.id.wait_result_cancel).performClick();
    Intent intent = JobSteps.startedActivity(app, TCarCanelOrderActivity.class);
    assertNotNull("cancel page opened", intent);
    assertEquals(orderId, intent.getStringExtra("orderId"));
    TCarCanelOrderActivity page = Robolectric.buildActivity(TCarCanelOrderActivity.class, intent).setup().get();
    ListView reasons = page.findViewById(R.id.list);
    // The header and the footer are adapter rows too, so a count above 2 means at least one reason
    // has arrived.
    assertTrue("reasons loaded", JobSteps.waitFor(() -> reasons.getAdapter().getCount() > 2));
    View header = reasons.getAdapter().getView(0, null, reasons);
    assertEquals("请选择取消原因", ((TextView) header.findViewById(R.id.reason_title)).getText().toString());

    // The last row is the footer with the confirm button, and row 0 is the header checked above.
    View footer = reasons.getAdapter().getView(reasons.getAdapter().getCount() - 1, null, reasons);
    View confirm = footer.findViewById(R.id.confirm_button);
    // Confirm stays unclickable until a reason is checked, and checking one flips it.
    assertFalse("no reason yet", confirm.isClickable());
    // The first reason comes right after the list's header views; its check box is found by id 0.
    CheckBox first = (CheckBox) reasons.getAdapter().getView(reasons.getHeaderViewsCount(), null, reasons).findViewById(0);
    first.setChecked(true);
    assertTrue("a reason enables confirm", confirm.isClickable());
    confirm.performClick();

    assertTrue("page closes once cancelled", JobSteps.waitFor(page::isFinishing));
    assertTrue("dispatch page closes", JobSteps.waitFor(dispatchPage::isFinishing));
    // Stepping after the cancel returns 7, so the server still has the order as cancelled.
    assertEquals("the server keeps it cancelled", 7, server.step(orderId));
  }

  /** Cancelled once the driver has arrived, the order owes a fee: its detail asks for it (7110). */
  @Test
  public void lateCancelLeavesAFeeToPay() throws Exception {
    JobSteps.signIn(server, "13800000216");
    CallTaxiTest.orderTaxi();
    String orderId = JobSteps.startedActivity(app, TCarDispatchActivity.class).getStringExtra("order_id");
    // This steps until the server reports status 4, so the cancel comes late.
    while (server.step(orderId) != 4) {
      // driver assigned, on the way, arrived
    }
    // This builds the cancel page's intent by hand, with status 4, instead of going through the
    // dispatch page.
    Intent intent = new Intent(app, TCarCanelOrderActivity.class).putExtra("orderId", orderId).putExtra("orderStatus", 4);
    TCarCanelOrderActivity page = Robolectric.buildActivity(TCarCanelOrderActivity.class, intent).setup().get();
    ListView reasons = page.findViewById(R.id.list);
    assertTrue("reasons loaded", JobSteps.waitFor(() -> reasons.getAdapter().getCount() > 2));
    ((CheckBox) reasons.getAdapter().getView(reasons.getHeaderViewsCount(), null, reasons).findViewById(0)).setChecked(true);
    reasons.getAdapter().getView(reasons.getAdapter().getCount() - 1, null, reasons).findViewById(R.id.confirm_button).performClick();
    assertTrue("cancelled", JobSteps.waitFor(page::isFinishing));

    Intent open = new Intent(app, TCarTripDetailActivity.class).putExtra("orderId", orderId);
    TCarTripDetailActivity detail = Robolectric.buildActivity(TCarTripDetailActivity.class, open).setup().get();
    // The fee shows as the fragment tagged to_be_paid once the detail has loaded.
    assertTrue("fee to pay", JobSteps.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("to_be_paid") != null));
    assertEquals(7110, detail.orderDetail.status);
  }
}
