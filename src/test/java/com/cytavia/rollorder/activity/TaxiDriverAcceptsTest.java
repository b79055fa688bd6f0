/*
 * Orders a taxi through the local server and opens its dispatch page. It checks the card's seconds
 * countdown, then steps the server to a driver's acceptance. The page must then reload the order
 * and show that driver. The test watches the shared roll order in TCarRollOrderManager move from
 * allotResult 2 to 1.
 */
package com.cytavia.rollorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytavia.rollorder.fragment.TCarDispatchFragement;
import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CallTaxiTest;
import unnamed.TCarRollOrderManager;

/**
 * While the taxi is dispatched the card counts the seconds down; when a driver accepts, the
 * server's push makes the page load the order again and show him.
 */
public class TaxiDriverAcceptsTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000115");
    // This runs the services the app started at sign-in, before the order is made.
    JobSteps.runStartedServices(app);
  }

  @Test
  public void pageShowsTheDriverWhoAccepted() throws Exception {
    CallTaxiTest.orderTaxi();
    Intent dispatch = JobSteps.startedActivity(app, TCarDispatchActivity.class);
    String orderId = dispatch.getStringExtra("order_id");
    TCarDispatchActivity activity = Robolectric.buildActivity(TCarDispatchActivity.class, dispatch).setup().get();
    // The dispatch fragment is the one held in the activity's main layout container.
    TCarDispatchFragement page = (TCarDispatchFragement) activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout);
    assertTrue(JobSteps.waitFor(() -> TCarRollOrderManager.getInstance().rollOrder.allotResult == 2));
    TextView status = page.cardFragment.getView().findViewById(R.id.infoText);
    // This first waits for any text ending in 秒 (seconds), so the card has begun counting.
    assertTrue(JobSteps.waitFor(() -> status.getText().toString().endsWith("秒")));
    String shown = status.getText().toString();
    // The text must become digits and 秒 only, and differ from the first reading, which proves the
    // count moves.
    assertTrue("countdown runs", JobSteps.waitFor(() -> status.getText().toString().matches("[0-9]+秒") && !status.getText().toString().equals(shown)));

    // The step returns 1, the driver's acceptance, which the server pushes to the page.
    assertEquals(1, server.step(orderId));
    assertTrue("order reloaded", JobSteps.waitFor(() -> TCarRollOrderManager.getInstance().rollOrder.allotResult == 1));
    View driver = page.getDriverFragment().getView();
    assertEquals(View.VISIBLE, driver.findViewById(R.id.dispatch_driver_layout).getVisibility());
    // The name on the driver card must equal the driver in the reloaded roll order.
    assertEquals(TCarRollOrderManager.getInstance().rollOrder.driverInfo.driverName,
        ((TextView) driver.findViewById(R.id.wait_result_driver_name)).getText().toString());
  }
}
