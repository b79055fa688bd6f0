/*
 * Checks invoicing by trip: it signs in, finishes a trip through JobSteps, marks it paid on the
 * test server and reaches the journey page from the invoice entry page. Checking the trip's row
 * sets a positive whole-yuan total and enables next. Next starts the invoice details page with
 * that total and that trip's id only, and unchecking the row empties the total again.
 */
package com.lorvalix.biz.mine.invoice.activity;

import static com.ixratia.ucar.JobSteps.finishedTrip;
import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.startedActivity;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** By trips: the paid trip is listed, checking it makes the total, and the invoice details get that trip. */
public class InvoiceJourneyTest extends LocalServerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void checkedTripIsInvoiced() throws Exception {
    signIn(server, "13800000229");
    String orderId = finishedTrip(app, server);
    // The trip is marked paid on the test server before the journey page lists trips.
    server.setPaidForTests(orderId);

    // Clicking the entry page's row starts the journey page, which is then built from that started
    // intent.
    Robolectric.buildActivity(InvoiceEnterActivity.class).setup().get().findViewById(R.id.invoice_journey_billing).performClick();
    InvoiceJourneyActivity journey = Robolectric.buildActivity(InvoiceJourneyActivity.class,
        startedActivity(app, InvoiceJourneyActivity.class)).setup().get();
    ListView rows = ((PullToRefreshListView) journey.findViewById(R.id.invoice_list)).refreshableView;
    assertTrue("the paid trip is listed", waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0));
    // ListView positions count header rows first, so the first trip sits at the header count.
    int row = rows.getHeaderViewsCount();
    rows.performItemClick(null, row, row);
    TextView total = (TextView) journey.findViewById(R.id.total_invoice_money_number);
    // The total is ¥ then a whole number with no leading zero, such as "¥35".
    assertTrue(total.getText().toString().matches("¥[1-9][0-9]*"));
    assertTrue(journey.findViewById(R.id.next).isEnabled());
    journey.findViewById(R.id.next).performClick();

    Intent info = startedActivity(app, InvoiceInfoActivity.class);
    assertEquals(total.getText().toString(), info.getStringExtra("total_money"));
    // Only the checked trip's id is passed on.
    assertArrayEquals(new String[] {orderId}, info.getStringArrayExtra("JourneyInvoiceData.selectOrderId"));
    rows.performItemClick(null, row, row);
    // Unchecking the one trip leaves the total as an empty string.
    assertEquals("unchecking frees the trip", "", total.getText().toString());
    assertEquals(View.VISIBLE, journey.findViewById(R.id.invoice_below_view).getVisibility());
  }
}
