/*
 * Covers the by-amount invoice path. The entry screen starts the amount screen, whose loaded limit
 * is zero for this account; an amount past the int range is totalled whole and then cleared on
 * next. A preview built straight from extras is submitted, and the server refuses it with a toast.
 * A second test hosts the description dialog in a bare FragmentActivity and checks how it splits
 * its argument list; it needs no sign-in.
 */
package com.lorvalix.biz.mine.invoice.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.startedActivity;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.fragment.InvoiceDescFragment;
import com.ixratia.ucar.pilot.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The invoice entry opens the by-amount page, which shows what may be invoiced (nothing for a
 * member without paid trips); an invoice above that is refused by the server and the preview stays.
 */
public class InvoiceTest extends LocalServerTest {
  /**
   * Robolectric's application, used to read started intents and as the Context for the preview
   * intent.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void invoiceAboveWhatMayBeInvoicedIsRefused() throws Exception {
    signIn(server, "13800000029");
    // The click tracking reads the bundled asset eventCodeMap, here an empty map.
    java.lang.reflect.Field map = unnamed.EventCodeMapProvider.class.getDeclaredField("eventCodeMap");
    // setAccessible lets the write reach the field whatever its declared access; it runs before
    // the first click so tracking sees the empty map.
    map.setAccessible(true);
    map.set(unnamed.EventCodeMapProvider.getInstance(), new java.util.HashMap<String, String>());

    InvoiceEnterActivity enter = Robolectric.buildActivity(InvoiceEnterActivity.class).setup().get();
    enter.findViewById(R.id.invoice_money_billing).performClick();
    // Robolectric does not launch started activities itself, so the captured intent is replayed
    // into a freshly built InvoiceMoneyActivity.
    Intent open = startedActivity(app, InvoiceMoneyActivity.class);
    assertNotNull(open);
    InvoiceMoneyActivity money = Robolectric.buildActivity(InvoiceMoneyActivity.class, open).setup().get();
    TextView amount = (TextView) money.findViewById(R.id.invoice_amount_number);
    // The limit arrives from the server, so the label is polled until it reads ¥0; the
    // illustration text then carries the same zero.
    assertTrue(waitFor(() -> "¥0".equals(amount.getText().toString())));
    assertTrue(InvoiceMoneyActivity.getInvoiceIllustrationView(money).getText().toString().contains("0元"));
    // An amount past the int range is totalled whole and refused as above what may be invoiced.
    ((EditText) money.findViewById(R.id.invoice_money_number)).setText("3000000000");
    // 3000000000 is above Integer.MAX_VALUE (2147483647), yet the total keeps all ten digits.
    assertEquals("¥3000000000", InvoiceMoneyActivity.getTotalMoneyView(money).getText().toString());
    money.findViewById(R.id.next).performClick();
    // After the refused next, the total view reads empty.
    assertEquals("", InvoiceMoneyActivity.getTotalMoneyView(money).getText().toString());

    // The preview gets explicit extras rather than coming from the amount screen: a single ¥50
    // invoice, which still exceeds the zero limit loaded above.
    Intent filled = new Intent(app, InvoicePrviewActivity.class)
        .putExtra("isMoneyType", true).putExtra("is_more_invoice", false).putExtra("total_money", "¥50")
        .putExtra("invoice_title", "示例公司").putExtra("invoice_content", "客运服务费")
        .putExtra("invoice_receipts", "张三").putExtra("invoice_phone", "13800000029")
        .putExtra("city_name", "北京").putExtra("invoice_detail_address", "朝阳路1号");
    InvoicePrviewActivity preview = Robolectric.buildActivity(InvoicePrviewActivity.class, filled).setup().get();
    preview.findViewById(R.id.do_submit).performClick();
    // The refusal is a custom toast view; its TextViewInfo text is searched for the phrase naming
    // the invoiceable amount.
    assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null && ((TextView) ShadowToast.getLatestToast().getView()
        .findViewById(R.id.TextViewInfo)).getText().toString().contains("可开票金额")));
    // The preview stays open and nothing is queued on the application's started-activity list, so
    // the refused submit opened no further screen.
    assertFalse(preview.isFinishing());
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  /** The invoice description dialog shows the first line handed to it as its title, the others as rows. */
  @Test
  public void descriptionDialogShowsTheLinesHandedToIt() {
    // With only two lines, the single row is found by its id rather than by position in a list.
    Bundle args = new Bundle();
    args.putStringArrayList("descriptions", new ArrayList<>(Arrays.asList("发票说明", "按金额开票")));
    InvoiceDescFragment dialog = new InvoiceDescFragment();
    dialog.setArguments(args);
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    dialog.show(host.getSupportFragmentManager(), "invoice_desc");
    // show only commits a transaction; executePendingTransactions runs it now, so getView is
    // non-null for the asserts.
    host.getSupportFragmentManager().executePendingTransactions();
    assertEquals("发票说明", ((TextView) dialog.getView().findViewById(R.id.title)).getText().toString());
    assertEquals("按金额开票", ((TextView) dialog.getView().findViewById(R.id.invoice_desc_tx)).getText().toString());
  }

}
