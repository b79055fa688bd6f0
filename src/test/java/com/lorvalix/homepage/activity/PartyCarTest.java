package com.lorvalix.homepage.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mapi.PartyCarUseRequest;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.CustomIconInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CreateOrderPresenter;
import unnamed.MapiRequestDispatcher;
import unnamed.PartyCarUseToastCallback;

/**
 * J9: a party car is started from its page, opened by the home panel's party icon, and shared; the
 * home party icon then opens the party letters.
 */
public class PartyCarTest extends LocalServerTest {
  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, "13800000009");
    // The login state of an earlier test may still be held: wait for this phone's account.
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000009".equals(PilotApp.getAccount().tel));
  }

  @Test
  public void partyIsStartedSharedAndOpenedFromHome() throws Exception {
    BaseCityInfo beijing = new BaseCityInfo();
    beijing.cityId = "1";
    beijing.poi_name = "国贸大厦";
    beijing.poi_address = "建国门外大街1号";
    beijing.city_lat = 39.909;
    beijing.city_lng = 116.459;
    // The home panel's party icon opens the party page for the city.
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    CreateOrderPresenter<?> icons = home.getMapFragment().getCustomIconPresenter();
    icons.startCityInfo = beijing;
    CustomIconInfo party = new CustomIconInfo();
    party.type = CustomIconInfo.PARTY;
    icons.selectIcon(party);
    Intent open = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), PartyCarActivity.class);
    assertNotNull("no party page", open);
    assertNotNull(open.getSerializableExtra("city_info"));
    PartyCarActivity page = Robolectric.buildActivity(PartyCarActivity.class, open).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) page.findViewById(R.id.party_name_edit)).setText("周末聚会");
    ((TextView) page.findViewById(R.id.party_location)).setText("国贸大厦");
    ((EditText) page.findViewById(R.id.party_member_count)).setText("5");
    page.findViewById(R.id.start_party).performClick();

    // Added, then shared: the share page opens and this page closes.
    Intent share = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), MyUserShareActivity.class);
    assertNotNull("the party was not shared", share);
    assertTrue(share.getStringExtra("forwardurl").contains("partyId="));
    assertTrue(page.isFinishing());

    // The home's party icon (party_car_id) asks for the parties; with one, the party letters open.
    MapiRequestDispatcher.send(home, new PartyCarUseRequest(),
        new PartyCarUseToastCallback(home.getMapFragment().getMeetingCarPresenter()));
    assertNotNull("party letters not opened",
        JobSteps.startedActivity(RuntimeEnvironment.getApplication(), PartyLetterActivity.class));
  }
}
