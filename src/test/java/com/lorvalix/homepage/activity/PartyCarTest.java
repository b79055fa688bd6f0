package com.lorvalix.homepage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mapi.PartyCarUseRequest;
import com.lorvalix.order.fragment.PartyFragment;
import com.lorvalix.rollorder.activity.DispatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.BaseOrderPresenter;
import unnamed.MapiRequestDispatcher;
import unnamed.PartyCarUseToastCallback;

/**
 * A party car is started from the home's party icon in the located city and shared; the home
 * then offers the party, its letter's car button opens the party's order form on the home map,
 * and the order to the party is dispatched.
 */
public class PartyCarTest extends LocalServerTest {
  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, "13800000009");
    // The login state of an earlier test may still be held: wait for this phone's account.
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000009".equals(PilotApp.getAccount().tel));
  }

  @Test
  public void partyIsStartedFromHomeAndRiddenTo() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    ActivityController<MainMapActivity> homePage = Robolectric.buildActivity(MainMapActivity.class).setup();
    MainMapActivity home = homePage.get();
    assertTrue("located", JobSteps.waitFor(() -> PilotApp.getInstance().cityInfo != null && "1".equals(PilotApp.getInstance().cityInfo.cityId)));
    View partyIcon = home.findViewById(R.id.party_car_id);
    assertEquals("no party yet", View.GONE, partyIcon.getVisibility());

    // The home's party icon opens the party page for the located city.
    CustomIconInfo icon = new CustomIconInfo();
    icon.type = CustomIconInfo.PARTY;
    home.getMapFragment().getCustomIconPresenter().selectIcon(icon);
    Intent open = JobSteps.startedActivity(app, PartyCarActivity.class);
    assertNotNull("party page not opened", open);
    assertEquals("1", ((BaseCityInfo) open.getSerializableExtra("city_info")).cityId);
    PartyCarActivity page = Robolectric.buildActivity(PartyCarActivity.class, open).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) page.findViewById(R.id.party_name_edit)).setText("周末聚会");
    ((TextView) page.findViewById(R.id.party_location)).setText("国贸大厦");
    ((EditText) page.findViewById(R.id.party_member_count)).setText("5");
    page.findViewById(R.id.start_party).performClick();

    // Added, then shared: the share page opens and this page closes.
    Intent share = JobSteps.startedActivity(app, MyUserShareActivity.class);
    assertNotNull("the party was not shared", share);
    assertTrue(share.getStringExtra("forwardurl").contains("partyId="));
    assertTrue(page.isFinishing());

    // Back on the home, its offers are checked again: the party icon shows.
    homePage.pause().resume();
    assertTrue("party offered", JobSteps.waitFor(() -> partyIcon.getVisibility() == View.VISIBLE));

    // The party icon's check (party_car_id) opens the party letters.
    MapiRequestDispatcher.send(home, new PartyCarUseRequest(),
        new PartyCarUseToastCallback(home.getMapFragment().getMeetingCarPresenter()));
    Intent letters = JobSteps.startedActivity(app, PartyLetterActivity.class);
    assertNotNull("party letters not opened", letters);
    PartyLetterActivity letter = Robolectric.buildActivity(PartyLetterActivity.class, letters).setup().get();
    assertTrue(JobSteps.waitFor(() -> letter.entries.size() == 1));
    ViewPager pager = letter.findViewById(R.id.main_pager);
    assertTrue(JobSteps.waitFor(() -> pager.getChildCount() > 0));

    // Its car button goes home, where the party's order form opens; the order goes to the party.
    pager.getChildAt(0).findViewById(R.id.party_car).performClick();
    Intent back = JobSteps.startedActivity(app, MainMapActivity.class);
    assertNotNull("the letter did not go home", back);
    homePage.newIntent(back);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.getTopFragment() instanceof PartyFragment);
    ((BaseOrderPresenter) ((PartyFragment) home.getTopFragment()).getPresenter()).onBack();
    Intent dispatch = JobSteps.startedActivity(app, DispatchActivity.class);
    assertNotNull("no dispatch page", dispatch);
    CreateOrderData sent = (CreateOrderData) dispatch.getSerializableExtra("createOrderData");
    assertEquals("国贸大厦", sent.endPoint);
  }

  @Test
  public void payMyselfPriceWithDecimalsIsAccepted() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PartyCarActivity page = Robolectric.buildActivity(PartyCarActivity.class,
        new Intent(app, PartyCarActivity.class).putExtra("city_info", JobSteps.beijingAtGuomao())).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) page.findViewById(R.id.party_name_edit)).setText("周末聚会");
    ((TextView) page.findViewById(R.id.party_location)).setText("国贸大厦");
    ((EditText) page.findViewById(R.id.party_member_count)).setText("5");
    // Only I pay, up to 88.5 yuan a car.
    page.findViewById(R.id.pay_myself_layout).performClick();
    ((EditText) page.findViewById(R.id.party_pay_edit)).setText("88.5");
    page.findViewById(R.id.start_party).performClick();
    assertNotNull("the party was not added", JobSteps.startedActivity(app, MyUserShareActivity.class));
  }
}
