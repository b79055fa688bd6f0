/*
 * Checks the company account pages against the local test server. The first test signs in a fresh
 * number, joins a company through the email form, reopens the page to see its title, monthly quota
 * and member info, then quits through the title menu and finds the email form again. Each step
 * waits for the server's dialog and presses its button before a new page instance is built. The
 * second test joins two companies through JobSteps.joinCompany, opens the company list from the
 * title and picks the company not shown, expecting the title to change and the list to close.
 */
package com.lorvalix.biz.mine.company.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.company.fragment.CompanyListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Join a company by its email, see its account (name, quota), switch companies, quit. */
public class CompanyAccountTest extends LocalServerTest {


  @Test
  public void joinByEmailSeeAccountAndQuit() throws Exception {
    // Math.random() is below 1, so the cast gives 0 to 8998 and the suffix runs 1000 to 9998; the
    // number always has eleven digits.
    String phone = "1360000" + (1000 + (int) (Math.random() * 8999));
    JobSteps.signIn(server, phone);
    // Waits until the app holds the account for this very number, so the pages below read the new
    // sign-in.
    assertTrue(JobSteps.waitFor(() -> PilotApp.getAccount() != null && phone.equals(PilotApp.getAccount().tel)));
    // The click tracking reads the bundled asset eventCodeMap, here an empty map.
    java.lang.reflect.Field map = unnamed.EventCodeMapProvider.class.getDeclaredField("eventCodeMap");
    map.setAccessible(true);
    map.set(unnamed.EventCodeMapProvider.getInstance(), new java.util.HashMap<String, String>());

    // No company yet: the page asks for a company email.
    CompanyServiceActivity page = Robolectric.buildActivity(CompanyServiceActivity.class).setup().get();
    // Finding email_content shows the no-company layout is up.
    assertTrue("email join shown", JobSteps.waitFor(() -> page.findViewById(R.id.email_content) != null));
    // Without a company the money and card rows open nothing.
    page.findViewById(R.id.company_money).performClick();
    page.findViewById(R.id.company_creditcard).performClick();
    // Both rows are clicked before this single check, so a null next intent means neither of them
    // started anything.
    assertEquals(null, org.robolectric.Shadows.shadowOf(page).getNextStartedActivity());
    ((EditText) page.findViewById(R.id.email_content)).setText("li" + phone + "@acme.com");
    page.findViewById(R.id.next_btn).performClick();
    // The join answer comes as a dialog naming the company; its neutral button closes it and the
    // page then finishes.
    assertTrue("joined", JobSteps.waitFor(() -> JobSteps.dialogSays("ACME公司")));
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    assertTrue(JobSteps.waitFor(page::isFinishing));

    // Again: the company and its monthly quota are shown.
    CompanyServiceActivity again = Robolectric.buildActivity(CompanyServiceActivity.class).setup().get();
    // The quota text sits in the wallet_tips view inside the available_balance row, and it is
    // polled since the member info arrives after the page opens.
    TextView quota = (TextView) again.findViewById(R.id.available_balance).findViewById(R.id.wallet_tips);
    assertTrue("member info", JobSteps.waitFor(() -> "¥3000".equals(quota.getText().toString())));
    assertEquals("ACME公司", ((TextView) again.findViewById(R.id.current_service_company_title)).getText().toString());
    assertEquals(View.VISIBLE, again.findViewById(R.id.company_member_info_container).getVisibility());

    // Quit from the title menu: confirm, the server's note, and the page closes.
    again.findViewById(R.id.share_title).performClick();
    assertTrue(JobSteps.waitFor(() -> again.findViewById(R.id.quit) != null));
    again.findViewById(R.id.quit).performClick();
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue("quit", JobSteps.waitFor(() -> JobSteps.dialogSays("您已退出ACME公司")));
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    assertTrue(JobSteps.waitFor(again::isFinishing));
    // A third instance shows the account has no company again.
    CompanyServiceActivity third = Robolectric.buildActivity(CompanyServiceActivity.class).setup().get();
    assertTrue("no company again", JobSteps.waitFor(() -> third.findViewById(R.id.email_content) != null));
  }

  /** A member of two companies opens the company list from the title and switches to the other one. */
  @Test
  public void switchBetweenCompanies() throws Exception {
    String phone = "1360000" + (1000 + (int) (Math.random() * 8999));
    JobSteps.signIn(server, phone);
    java.lang.reflect.Field map = unnamed.EventCodeMapProvider.class.getDeclaredField("eventCodeMap");
    map.setAccessible(true);
    map.set(unnamed.EventCodeMapProvider.getInstance(), new java.util.HashMap<String, String>());
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    assertTrue(JobSteps.joinCompany(app, "li" + phone + "@acme.com") != null);
    assertTrue(JobSteps.joinCompany(app, "li" + phone + "@beta.com") != null);

    CompanyServiceActivity page = Robolectric.buildActivity(CompanyServiceActivity.class).setup().get();
    TextView title = (TextView) page.findViewById(R.id.current_service_company_title);
    // Waits until a name ending in 公司 is shown, that is, the current company has loaded.
    assertTrue("a company shown", JobSteps.waitFor(() -> title.getText().toString().endsWith("公司")));
    String first = title.getText().toString();
    title.performClick();
    assertTrue("list open", JobSteps.waitFor(() -> page.getTopFragment() instanceof CompanyListFragment
        && page.getTopFragment().getView() != null));
    ListView list = (ListView) page.getTopFragment().getView().findViewById(R.id.company_list);
    assertEquals("two companies and the join row", 3, list.getAdapter().getCount());
    // Rows 0 and 1 are the companies and row 2 is the join row; if the title shows row 0, row 1 is
    // picked, otherwise row 0.
    int other = first.equals(list.getAdapter().getItem(0)) ? 1 : 0;
    String second = (String) list.getAdapter().getItem(other);
    // The click passes the picked row as both position and id.
    list.performItemClick(null, other, other);
    // The title is checked right after the click, with no wait.
    assertEquals(second, title.getText().toString());
    assertTrue(!(page.getTopFragment() instanceof CompanyListFragment));
  }
}
