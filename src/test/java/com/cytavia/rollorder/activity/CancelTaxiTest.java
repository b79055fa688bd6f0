package com.cytavia.rollorder.activity;

import static org.junit.Assert.assertEquals;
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
import com.ixratia.ucar.pilot.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CallTaxiTest;

/** J16: the taxi cancel page loads the server's reasons and cancels the order with the one chosen. */
public class CancelTaxiTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000016");
  }

  @Test
  public void taxiOrderIsCancelledWithAReason() throws Exception {
    CallTaxiTest.orderTaxi();
    Intent dispatch = JobSteps.startedActivity(app, TCarDispatchActivity.class);
    assertNotNull(dispatch);
    String orderId = dispatch.getStringExtra("order_id");

    Intent intent = new Intent(app, TCarCanelOrderActivity.class).putExtra("orderId", orderId).putExtra("orderStatus", 2);
    TCarCanelOrderActivity page = Robolectric.buildActivity(TCarCanelOrderActivity.class, intent).setup().get();
    ListView reasons = page.findViewById(R.id.list);
    assertTrue("reasons loaded", JobSteps.waitFor(() -> reasons.getAdapter().getCount() > 2));
    View header = reasons.getAdapter().getView(0, null, reasons);
    assertEquals("请选择取消原因", ((TextView) header.findViewById(R.id.reason_title)).getText().toString());

    CheckBox first = (CheckBox) reasons.getAdapter().getView(reasons.getHeaderViewsCount(), null, reasons).findViewById(0);
    first.setChecked(true);
    View footer = reasons.getAdapter().getView(reasons.getAdapter().getCount() - 1, null, reasons);
    footer.findViewById(R.id.confirm_button).performClick();

    assertTrue("page closes once cancelled", JobSteps.waitFor(page::isFinishing));
    assertEquals("the server keeps it cancelled", 7, server.step(orderId));
  }
}
