package com.lorvalix.biz.mine.invoice.activity;

import static com.ixratia.ucar.JobSteps.finishedTrip;
import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.startedActivity;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * J29: a paid, finished trip may be invoiced; the by-amount page, the invoice details and the preview
 * lead to an invoice the server records. Its own JVM, as the app keeps the first sign-in in statics.
 */
public class InvoicePaidTripTest extends LocalServerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void paidFinishedTripIsInvoiced() throws Exception {
    signIn(server, "13800000129");
    java.lang.reflect.Field map = unnamed.EventCodeMapProvider.class.getDeclaredField("eventCodeMap");
    map.setAccessible(true);
    map.set(unnamed.EventCodeMapProvider.getInstance(), new java.util.HashMap<String, String>());
    server.setPaidForTests(finishedTrip(app, server));

    InvoiceEnterActivity enter = Robolectric.buildActivity(InvoiceEnterActivity.class).setup().get();
    enter.findViewById(R.id.invoice_money_billing).performClick();
    InvoiceMoneyActivity money = Robolectric.buildActivity(InvoiceMoneyActivity.class,
        startedActivity(app, InvoiceMoneyActivity.class)).setup().get();
    TextView amount = (TextView) money.findViewById(R.id.invoice_amount_number);
    TextView total = (TextView) money.findViewById(R.id.total_invoice_money_number);
    assertTrue(waitFor(() -> amount.getText().length() > 1 && !"¥0".equals(amount.getText().toString())));
    assertEquals(amount.getText().toString(), total.getText().toString());
    money.findViewById(R.id.next).performClick();

    InvoiceInfoActivity info = Robolectric.buildActivity(InvoiceInfoActivity.class,
        startedActivity(app, InvoiceInfoActivity.class)).setup().get();
    ((TextView) info.findViewById(R.id.myuser_invoice_title_text)).setText("示例公司");
    ((TextView) info.findViewById(R.id.invoice_receipts_edit)).setText("张三");
    ((TextView) info.findViewById(R.id.invoice_phone_number)).setText("13800000129");
    ((TextView) info.findViewById(R.id.city_name)).setText("北京");
    ((TextView) info.findViewById(R.id.invoice_detailed_address_edit)).setText("朝阳区朝阳路1号");
    info.findViewById(R.id.next).performClick();

    Intent filled = startedActivity(app, InvoicePrviewActivity.class);
    assertEquals(amount.getText().toString(), filled.getStringExtra("total_money"));
    InvoicePrviewActivity preview = Robolectric.buildActivity(InvoicePrviewActivity.class, filled).setup().get();
    preview.findViewById(R.id.do_submit).performClick();
    assertNotNull(startedActivity(app, InvoiceListActivity.class));
    assertTrue(preview.isFinishing());
    // The trip is invoiced now: nothing is left to invoice.
    InvoiceMoneyActivity again = Robolectric.buildActivity(InvoiceMoneyActivity.class).setup().get();
    assertTrue(waitFor(() -> "¥0".equals(((TextView) again.findViewById(R.id.invoice_amount_number)).getText().toString())));
  }
}
