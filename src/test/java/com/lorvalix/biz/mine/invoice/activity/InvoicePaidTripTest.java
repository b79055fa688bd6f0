/*
 * Checks invoicing a paid, finished trip against the local test server. The first test waits for
 * the entry page to parse the area list, asks for 30 yuan on the by-amount page, fills the invoice
 * details with an area from the picker, submits from the preview, and expects the remaining amount
 * on both the by-amount and by-trip pages. The second test lists the paid trip on the electronic
 * itinerary page, checks it, sends it to an email and expects the selection cleared. Each page
 * after the first is built from the intent its predecessor started.
 */
package com.lorvalix.biz.mine.invoice.activity;

import static com.ixratia.ucar.JobSteps.finishedTrip;
import static com.ixratia.ucar.JobSteps.runStartedServices;
import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.startedActivity;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshListView;
import com.lorvalix.biz.mine.invoice.fragment.AddressAreaSelectFragment;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A paid, finished trip may be invoiced; the by-amount page (part of the amount), the invoice details (the area from the
 * picker) and the preview lead to an invoice the server records, the rest staying invoiceable; its itinerary may be mailed. Its own JVM, as the app keeps the first sign-in in statics.
 */
public class InvoicePaidTripTest extends LocalServerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void paidFinishedTripIsInvoiced() throws Exception {
    signIn(server, "13800000129");
    // Click tracking reads the provider's eventCodeMap, so an empty HashMap is set on the
    // singleton by reflection before any click.
    java.lang.reflect.Field map = unnamed.EventCodeMapProvider.class.getDeclaredField("eventCodeMap");
    map.setAccessible(true);
    map.set(unnamed.EventCodeMapProvider.getInstance(), new java.util.HashMap<String, String>());
    server.setPaidForTests(finishedTrip(app, server));

    InvoiceEnterActivity enter = Robolectric.buildActivity(InvoiceEnterActivity.class).setup().get();
    // The entry page has the area list (base data) parsed for the invoice address.
    runStartedServices(app);
    assertTrue("areas parsed", waitFor(() -> enter.addressBundle != null && enter.addressBundle.getInt("numProvince") > 0));
    enter.findViewById(R.id.invoice_money_billing).performClick();
    InvoiceMoneyActivity money = Robolectric.buildActivity(InvoiceMoneyActivity.class,
        startedActivity(app, InvoiceMoneyActivity.class)).setup().get();
    TextView amount = (TextView) money.findViewById(R.id.invoice_amount_number);
    TextView total = (TextView) money.findViewById(R.id.total_invoice_money_number);
    // Waits until a real amount is shown: more than the ¥ sign alone and not "¥0".
    assertTrue(waitFor(() -> amount.getText().length() > 1 && !"¥0".equals(amount.getText().toString())));
    assertEquals(amount.getText().toString(), total.getText().toString());
    // 30 yuan of the trip is asked.
    int before = Integer.parseInt(amount.getText().toString().substring(1));
    ((EditText) money.findViewById(R.id.invoice_money_number)).setText("30");
    // The total follows the typed part of the amount.
    assertEquals("¥30", total.getText().toString());
    money.findViewById(R.id.next).performClick();

    InvoiceInfoActivity info = Robolectric.buildActivity(InvoiceInfoActivity.class,
        startedActivity(app, InvoiceInfoActivity.class)).setup().get();
    ((TextView) info.findViewById(R.id.myuser_invoice_title_text)).setText("示例公司");
    ((TextView) info.findViewById(R.id.invoice_receipts_edit)).setText("张三");
    ((TextView) info.findViewById(R.id.invoice_phone_number)).setText("13800000129");
    // The area row opens the picker; its first entries are taken.
    info.findViewById(R.id.address_layout).performClick();
    assertTrue("picker shown", waitFor(() -> info.getTopFragment() instanceof AddressAreaSelectFragment));
    info.getTopFragment().getView().findViewById(R.id.complete).performClick();
    // The picker's first entries come back as one string of province, city and district.
    assertEquals("北京北京市东城区", ((TextView) info.findViewById(R.id.city_name)).getText().toString());
    ((TextView) info.findViewById(R.id.invoice_detailed_address_edit)).setText("朝阳区朝阳路1号");
    info.findViewById(R.id.next).performClick();

    // The preview receives the total as typed on the by-amount page.
    Intent filled = startedActivity(app, InvoicePrviewActivity.class);
    assertEquals("¥30", filled.getStringExtra("total_money"));
    InvoicePrviewActivity preview = Robolectric.buildActivity(InvoicePrviewActivity.class, filled).setup().get();
    preview.findViewById(R.id.do_submit).performClick();
    // Submitting starts the invoice list and finishes the preview.
    assertNotNull(startedActivity(app, InvoiceListActivity.class));
    assertTrue(preview.isFinishing());
    // Only the 30 yuan is used: the rest of the trip is left to invoice, by amount and by trip.
    InvoiceMoneyActivity again = Robolectric.buildActivity(InvoiceMoneyActivity.class).setup().get();
    TextView left = (TextView) again.findViewById(R.id.invoice_amount_number);
    assertTrue(waitFor(() -> left.getText().length() > 1));
    // Worked: with 120 before, "¥90" is left.
    assertEquals("¥" + (before - 30), left.getText().toString());
    InvoiceJourneyActivity journey = Robolectric.buildActivity(InvoiceJourneyActivity.class).setup().get();
    ListView rows = ((PullToRefreshListView) journey.findViewById(R.id.invoice_list)).refreshableView;
    assertTrue("the trip is still listed", waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0));
    // The row at the header count is the first trip; checking it gives the same remainder as the
    // by-amount page.
    rows.performItemClick(null, rows.getHeaderViewsCount(), rows.getHeaderViewsCount());
    assertEquals("¥" + (before - 30), ((TextView) journey.findViewById(R.id.total_invoice_money_number)).getText().toString());
  }

  /** Itinerary: the paid trip is listed on the electronic itinerary page; checked, it is mailed and the choice starts over. */
  @Test
  public void paidTripItineraryIsMailed() throws Exception {
    signIn(server, "13800000329");
    java.lang.reflect.Field map = unnamed.EventCodeMapProvider.class.getDeclaredField("eventCodeMap");
    map.setAccessible(true);
    map.set(unnamed.EventCodeMapProvider.getInstance(), new java.util.HashMap<String, String>());
    String orderId = finishedTrip(app, server);
    server.setPaidForTests(orderId);

    Robolectric.buildActivity(InvoiceEnterActivity.class).setup().get().findViewById(R.id.invoice_itinerary_order).performClick();
    ElectronicOrderActivity page = Robolectric.buildActivity(ElectronicOrderActivity.class,
        startedActivity(app, ElectronicOrderActivity.class)).setup().get();
    ListView rows = ((PullToRefreshListView) page.findViewById(R.id.elec_order_list)).refreshableView;
    // The list is polled through the adapter until it holds exactly one order.
    assertTrue("the paid trip is listed", waitFor(() -> ElectronicOrderActivity.getOrderAdapter(page).getCount() == 1));
    assertEquals(orderId, ElectronicOrderActivity.getOrderAdapter(page).getOrderItem(0).orderId);
    // The first trip's row sits right after the header rows.
    rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
    assertTrue(ElectronicOrderActivity.getSubmitButton(page).isEnabled());

    ((EditText) page.findViewById(R.id.edit_email_address)).setText("zhang@example.com");
    // JobSteps.answers hooks the page's base_loading view and returns a counter; the wait after
    // submit runs until it is above zero.
    AtomicInteger answers = JobSteps.answers(page.findViewById(R.id.base_loading));
    page.findViewById(R.id.submit_click_btn).performClick();
    assertTrue("sent", waitFor(() -> answers.get() > 0));
    // After sending, no order stays selected and the row is unchecked.
    assertEquals(0, ElectronicOrderActivity.getSelectedCount(page));
    assertFalse(ElectronicOrderActivity.getOrderAdapter(page).getOrderItem(0).isChecked);
  }
}
