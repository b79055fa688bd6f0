/*
 * Creates a party through the party screen, then checks that the invitation list shows it and that
 * its row opens the matching party letter. The party screen starts with a Beijing city info extra,
 * the main looper is idled so its startup work runs, and the form is filled and submitted. The
 * share page being started is taken as proof that the party was stored. The letter intent's
 * partyInvitationId must match the row's partyId, and the letter must load one entry and stay
 * open.
 */
package com.lorvalix.biz.mine.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.homepage.activity.PartyCarActivity;
import com.lorvalix.homepage.activity.PartyLetterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The invitation list shows the member's party invitations; a row opens that party's letter. */
public class PartyInvitationTest extends LocalServerTest {
  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, "13800000019");
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000019".equals(PilotApp.getAccount().tel));
  }

  @Test
  public void invitationRowOpensItsPartyLetter() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PartyCarActivity party = Robolectric.buildActivity(PartyCarActivity.class,
        new Intent(app, PartyCarActivity.class).putExtra("city_info", JobSteps.beijingAtGuomao())).setup().get();
    // Idling runs the work the screen posted during setup before any field is set.
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) party.findViewById(R.id.party_name_edit)).setText("年会");
    ((TextView) party.findViewById(R.id.party_location)).setText("国贸大厦");
    ((EditText) party.findViewById(R.id.party_member_count)).setText("3");
    party.findViewById(R.id.start_party).performClick();
    assertNotNull("the party was not added", JobSteps.startedActivity(app, MyUserShareActivity.class));

    InvitationListActivity list = Robolectric.buildActivity(InvitationListActivity.class).setup().get();
    // The list loads from the server after setup, so the single party row is polled for.
    assertTrue(JobSteps.waitFor(() -> list.partyAdapter.getCount() == 1));
    assertEquals("年会", list.partyAdapter.getItem(0).partyName);
    list.partyListView.refreshableView.performItemClick(null, 0, 0);

    Intent letter = JobSteps.startedActivity(app, PartyLetterActivity.class);
    assertNotNull("the party letter did not open", letter);
    assertEquals(list.partyAdapter.getItem(0).partyId, letter.getStringExtra("partyInvitationId"));
    PartyLetterActivity shown = Robolectric.buildActivity(PartyLetterActivity.class, letter).setup().get();
    // The letter's entries arrive later than setup, so the test polls for exactly one entry.
    assertTrue(JobSteps.waitFor(() -> shown.entries.size() == 1));
    assertFalse(shown.isFinishing());
  }
}
