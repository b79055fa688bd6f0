/*
 * Drives the invoice preset screens against the local test server: an add form saves a preset from
 * typed fields, a fresh list screen loads it, tapping its row returns its fields as the activity
 * result, and a second list screen deletes it through a confirm dialog. The three activities share
 * no objects and see each other's work only through the server, so each list waits on its adapter
 * count instead of asserting at once.
 */
package com.lorvalix.biz.mine.invoice.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * An invoice preset saved on its page is listed; tapping it hands it back to the invoice form,
 * and deleting it (after confirming) empties the list.
 */
public class InvoicePresetTest extends LocalServerTest {

  @Test
  public void presetIsSavedPickedAndDeleted() throws Exception {
    signIn(server, "13800000129");
    // The click tracking reads the bundled asset eventCodeMap, here an empty map.
    java.lang.reflect.Field map = unnamed.EventCodeMapProvider.class.getDeclaredField("eventCodeMap");
    // getDeclaredField with setAccessible reaches the field whatever its declared access; the map
    // is set on the singleton before any activity is built, so every click below reads the empty
    // one.
    map.setAccessible(true);
    map.set(unnamed.EventCodeMapProvider.getInstance(), new java.util.HashMap<String, String>());

    InvoicePriorSetEditOrAddActivity add = Robolectric.buildActivity(InvoicePriorSetEditOrAddActivity.class).setup().get();
    ((EditText) add.findViewById(R.id.myuser_invoice_title_text)).setText("示例公司");
    ((EditText) add.findViewById(R.id.invoice_receipts_edit)).setText("张三");
    ((EditText) add.findViewById(R.id.invoice_phone_number)).setText("13800000129");
    ((TextView) add.findViewById(R.id.city_name)).setText("北京");
    // text_btn submits the preset; the form finishing is the only sign here that the save went
    // through.
    add.findViewById(R.id.text_btn).performClick();
    assertTrue("saved", waitFor(add::isFinishing));

    InvoicePriorSetInfoActivity page = Robolectric.buildActivity(InvoicePriorSetInfoActivity.class).setup().get();
    ListView list = page.preSetList.refreshableView;
    // The list fills asynchronously, so the count is polled; exactly one row means only the preset
    // saved above exists for this account.
    assertTrue("listed", waitFor(() -> page.adapter.getCount() == 1));
    View row = page.adapter.getView(0, null, list);
    // The position is offset by the header count because list positions include headers while the
    // adapter starts at 0; with no headers it is 0.
    list.performItemClick(row, list.getHeaderViewsCount(), 0);
    assertTrue(page.isFinishing());
    // The pick comes back as RESULT_OK, with the title under invoiceHead and the receiver under
    // receivePerson, the same values typed on the add form.
    assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    assertEquals("示例公司", shadowOf(page).getResultIntent().getStringExtra("invoiceHead"));
    assertEquals("张三", shadowOf(page).getResultIntent().getStringExtra("receivePerson"));

    // A new list screen is built because page is already finishing after the pick.
    InvoicePriorSetInfoActivity again = Robolectric.buildActivity(InvoicePriorSetInfoActivity.class).setup().get();
    assertTrue("listed again", waitFor(() -> again.adapter.getCount() == 1));
    // The delete control sits in a row view the adapter builds outside the list; clicking it opens
    // the confirmation dialog whose positive button is pressed next.
    again.adapter.getView(0, null, again.preSetList.refreshableView).findViewById(R.id.prior_set_delete).performClick();
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Both conditions must hold, so the empty-state layout has to be shown, not just the data
    // cleared.
    assertTrue("deleted", waitFor(() -> again.adapter.getCount() == 0
        && again.findViewById(R.id.no_message_layout).getVisibility() == View.VISIBLE));
  }
}
