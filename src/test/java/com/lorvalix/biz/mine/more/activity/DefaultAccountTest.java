/*
 * Joins a company by email on the company service screen. It then checks that the more screen
 * loads two accounts and that account management moves the default mark from the first entry to a
 * tapped second one. Each step waits on server-fed state before going on, and the account page is
 * built from the intent the more screen started.
 */
package com.lorvalix.biz.mine.more.activity;

import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.company.activity.CompanyServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.CompanyAccountAdapter;

/** With a company joined, "account management" lists both accounts; a tapped one becomes the default. */
public class DefaultAccountTest extends LocalServerTest {
  @Test
  public void tappedAccountBecomesDefault() throws Exception {
    JobSteps.signIn(server, "13600001357");
    // The click tracking reads the bundled asset eventCodeMap, here an empty map.
    java.lang.reflect.Field map = unnamed.EventCodeMapProvider.class.getDeclaredField("eventCodeMap");
    map.setAccessible(true);
    // The field is replaced before any screen is built, so every tracked click below reads the
    // empty map.
    map.set(unnamed.EventCodeMapProvider.getInstance(), new java.util.HashMap<String, String>());

    CompanyServiceActivity join = Robolectric.buildActivity(CompanyServiceActivity.class).setup().get();
    // The email field is polled for rather than read at once, since it may not be in the layout
    // right after setup.
    assertTrue(waitFor(() -> join.findViewById(R.id.email_content) != null));
    ((EditText) join.findViewById(R.id.email_content)).setText("wang@acme.com");
    join.findViewById(R.id.next_btn).performClick();
    // A dialog appearing is taken as the join's result; its neutral button is pressed before
    // moving on.
    assertTrue("joined", waitFor(() -> ShadowAlertDialog.getLatestDialog() != null));
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

    MyUserMoreActivity more = Robolectric.buildActivity(MyUserMoreActivity.class).setup().get();
    // getCompanyAccounts is null until loaded, hence the null check before size; two entries are
    // the account signed in with and the company joined above.
    assertTrue("accounts", waitFor(() -> MyUserMoreActivity.getCompanyAccounts(more) != null
        && MyUserMoreActivity.getCompanyAccounts(more).size() == 2));
    more.findViewById(R.id.account_management).performClick();
    Intent intent = shadowOf(more).getNextStartedActivity();
    AccountManagement page = Robolectric.buildActivity(AccountManagement.class, intent).setup().get();
    CompanyAccountAdapter adapter = AccountManagement.getCompanyAdapter(page);
    // Before any tap, the first entry holds the default mark.
    assertTrue(adapter.getItem(0).isDefaultDisplay);

    ListView list = page.findViewById(R.id.company_list);
    // Position 1 and id 1 both pick the second entry, the joined company.
    list.performItemClick(adapter.getView(1, null, list), 1, 1);
    // The mark moves only once the server accepts, so it is polled; the first entry loses it in
    // the same update.
    assertTrue("company is default", waitFor(() -> adapter.getItem(1).isDefaultDisplay));
    assertFalse(adapter.getItem(0).isDefaultDisplay);
  }
}
