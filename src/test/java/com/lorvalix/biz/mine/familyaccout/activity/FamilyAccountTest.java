/*
 * Checks the family account pages against the local test server. Setup signs in a fresh number,
 * waits for its account and empties the click-tracking map. openAddScreen gets from the intro
 * page, shown while there are no family accounts, to the add form through the intent the app
 * started. One test opens an account for another number, sees it on the success page, in the list
 * and in the detail, unbinds it and sees the intro again. The other enters the signed-in number
 * itself and expects the server's refusal in a dialog and no success page.
 */
package com.lorvalix.biz.mine.familyaccout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshListView;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutIntroFragment;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Open a family account for someone, see it listed, open its detail and unbind it. */
public class FamilyAccountTest extends LocalServerTest {
  private String phone;

  @Before
  public void signIn() throws Exception {
    // The suffix runs 1000 to 9998 (Math.random() below 1 gives 0 to 8998), so the number has
    // eleven digits.
    phone = "1390000" + (1000 + (int) (Math.random() * 8999));
    JobSteps.signIn(server, phone);
    // Waits until the app holds the account for this number before any page reads it.
    assertTrue(JobSteps.waitFor(() -> PilotApp.getAccount() != null && phone.equals(PilotApp.getAccount().tel)));
    // The click tracking reads the bundled asset eventCodeMap, here an empty map.
    java.lang.reflect.Field map = unnamed.EventCodeMapProvider.class.getDeclaredField("eventCodeMap");
    map.setAccessible(true);
    map.set(unnamed.EventCodeMapProvider.getInstance(), new java.util.HashMap<String, String>());
  }

  /**
   * Requires an account with no family accounts, since it waits for the intro fragment; it also
   * checks the protocol URL extra before building the add page from the same intent.
   */
  private FamilyAccountAddActivity openAddScreen() throws Exception {
    FamilyAccoutActivity home = Robolectric.buildActivity(FamilyAccoutActivity.class).setup().get();
    assertTrue("intro shown for no accounts", JobSteps.waitFor(() ->
        home.getSupportFragmentManager().findFragmentById(R.id.base_content_layout) instanceof FamilyAccoutIntroFragment));
    home.findViewById(R.id.family_account_open_for_him_id).performClick();
    Intent add = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), FamilyAccountAddActivity.class);
    assertEquals("/app/family/protocol", add.getStringExtra("familyAccountProtocolUrl"));
    return Robolectric.buildActivity(FamilyAccountAddActivity.class, add).setup().get();
  }

  @Test
  public void openListDetailAndUnbind() throws Exception {
    // The 1370000 prefix differs from the signed-in 1390000 one, so the member is never the
    // account's own number.
    String member = "1370000" + (1000 + (int) (Math.random() * 8999));
    FamilyAccountAddActivity add = openAddScreen();
    ((EditText) add.findViewById(R.id.account_name_id)).setText("王小明");
    ((EditText) add.findViewById(R.id.account_phone_id)).setText(member);
    // Both fields are set, and the commit button must be enabled before it is clicked.
    assertTrue(add.findViewById(R.id.open_commit_button_id).isEnabled());
    add.findViewById(R.id.open_commit_button_id).performClick();
    Intent suc = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), FamilyAccountAddSucActivity.class);
    assertNotNull("success page opened", suc);
    // The success page receives the member number as the "address" extra, and its message must
    // contain it.
    assertEquals(member, suc.getStringExtra("address"));
    FamilyAccountAddSucActivity sucPage = Robolectric.buildActivity(FamilyAccountAddSucActivity.class, suc).setup().get();
    assertTrue(((TextView) sucPage.findViewById(R.id.add_success_msg_id)).getText().toString().contains(member));

    // The list now shows the member; its row opens the detail.
    FamilyAccoutActivity home = Robolectric.buildActivity(FamilyAccoutActivity.class).setup().get();
    assertTrue("list shown", JobSteps.waitFor(() ->
        home.getSupportFragmentManager().findFragmentById(R.id.base_content_layout) instanceof FamilyAccoutListFragment));
    // refreshableView is the list inside the pull-to-refresh wrapper, and its adapter also counts
    // footer rows.
    ListView list = (ListView) ((PullToRefreshListView) home.findViewById(R.id.pull_refresh_list)).refreshableView;
    // Subtracting the footers leaves exactly one data row, the new member.
    assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
    // getView builds row 0 and its click listener opens the detail page.
    list.getAdapter().getView(0, null, list).performClick();
    Intent detailIntent = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), FamilyAccountDetailActivity.class);
    FamilyAccountDetailActivity detail = Robolectric.buildActivity(FamilyAccountDetailActivity.class, detailIntent).setup().get();
    // detailResponse is set once the detail answer arrives; the fields are read only after that.
    assertTrue("detail loaded", JobSteps.waitFor(() -> detail.detailResponse != null));
    assertEquals(member, ((EditText) detail.findViewById(R.id.account_detail_phone_id)).getText().toString());
    assertEquals("王小明", ((EditText) detail.findViewById(R.id.account_detail_name_id)).getText().toString());

    // Unbind: confirm, then the server's message; its button closes the detail.
    TextView right = (TextView) detail.findViewById(R.id.text_btn);
    if (detail.getString(R.string.action_complete).equals(right.getText().toString())) {
      right.performClick(); // the name field took focus: an unchanged name only leaves edit mode
    }
    // Out of edit mode, the same button reads family_account_off_related, the unbind action.
    assertEquals(detail.getString(R.string.family_account_off_related), right.getText().toString());
    right.performClick();
    // The confirm dialog is kept so the wait below can tell the result dialog apart from it.
    AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Waits for a dialog other than the confirm whose texts contain 已删除.
    assertTrue("result shown", JobSteps.waitFor(() -> ShadowAlertDialog.getLatestDialog() != confirm
        && JobSteps.texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).contains("已删除")));
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    assertTrue(JobSteps.waitFor(detail::isFinishing));
    // The detail page finishes with RESULT_OK for its caller.
    assertEquals(android.app.Activity.RESULT_OK, shadowOf(detail).getResultCode());

    // A fresh page shows the intro, since the only family account was removed.
    FamilyAccoutActivity again = Robolectric.buildActivity(FamilyAccoutActivity.class).setup().get();
    assertTrue("intro again", JobSteps.waitFor(() ->
        again.getSupportFragmentManager().findFragmentById(R.id.base_content_layout) instanceof FamilyAccoutIntroFragment));
  }


  @Test
  public void refusedPhoneShowsServerMessage() throws Exception {
    FamilyAccountAddActivity add = openAddScreen();
    ((EditText) add.findViewById(R.id.account_name_id)).setText("自己");
    ((EditText) add.findViewById(R.id.account_phone_id)).setText(phone);
    add.findViewById(R.id.open_commit_button_id).performClick();
    assertTrue("dialog shown", JobSteps.waitFor(() -> ShadowAlertDialog.getLatestDialog() != null));
    // The refusal text shown is the one the server sent.
    assertTrue(JobSteps.dialogSays("该号码不能添加"));
    // The answer has come (the dialog shows it): no success page was started with it.
    for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
        i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
      assertFalse(FamilyAccountAddSucActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()));
    }
  }
}
