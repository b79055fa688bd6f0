/*
 * Checks meeting invitations across the invitation list, the letter screen and the home map, all
 * against the local server. A meeting added for the signed-in phone must appear first in the list
 * and open a letter showing its name and site. The home page then sends the invitation check
 * itself, and the letter screen it opens is paged to test the dot indicator. The first letter's
 * car button sends an intent back to the same home activity, whose top fragment must become the
 * invitation order form; leaving that form must start dispatch with a meeting order bound for the
 * meeting's address.
 */
package com.lorvalix.biz.mine.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.view.WidgetPilotLamp;
import com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation.MeetingCarInvitationRequest;
import com.lorvalix.biz.mine.trip.activity.InvitationLetterActivity;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.order.fragment.InvitationFragment;
import com.lorvalix.rollorder.activity.DispatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.BaseOrderPresenter;
import unnamed.MapiRequestDispatcher;
import unnamed.MeetingInviteToastCallback;

/**
 * A meeting the member is invited to is listed on the meeting tab and a row opens its letter;
 * the home icon's check opens all its letters, and paging them moves the dot; a letter's car button
 * opens the invitation's order form on the home map, and its order is dispatched.
 */
public class MeetingInvitationTest extends LocalServerTest {
  private static final String PHONE = "13800000029";

  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, PHONE);
    // The account is filled in after sign-in, so the test waits until it carries this phone before
    // opening any screen.
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && PHONE.equals(PilotApp.getAccount().tel));
  }

  @Test
  public void meetingInvitationRowOpensItsLetter() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The meeting starts one day ahead, 24 × 3600 × 1000 = 86,400,000 ms after now, and ends two
    // days after its start.
    long begin = System.currentTimeMillis() + 24L * 3600 * 1000;
    server.addMeeting("年度大会", "国家会议中心", "北京市朝阳区天辰东路7号", 39.999, 116.392, begin, begin + 2 * 24L * 3600 * 1000, 50, PHONE);

    InvitationListActivity list = Robolectric.buildActivity(InvitationListActivity.class).setup().get();
    list.findViewById(R.id.meeting_title).performClick();
    // The list loads after the meeting tab is tapped, so its count is polled; two entries are
    // expected, with the added meeting first.
    assertTrue(JobSteps.waitFor(() -> list.meetingAdapter.getCount() == 2));
    assertEquals("年度大会", list.meetingAdapter.getItem(0).name);
    list.meetingListView.refreshableView.performItemClick(null, 0, 0);

    Intent letter = JobSteps.startedActivity(app, InvitationLetterActivity.class);
    assertNotNull("the letter did not open", letter);
    InvitationLetterActivity shown = Robolectric.buildActivity(InvitationLetterActivity.class, letter).setup().get();
    JobSteps.waitFor(() -> shown.findViewById(R.id.meet_name) != null);
    assertEquals("年度大会", ((TextView) shown.findViewById(R.id.meet_name)).getText().toString());
    assertEquals("国家会议中心", ((TextView) shown.findViewById(R.id.meeting_site)).getText().toString());

    // The home icon's check (as MainMapFragment sends it) opens both letters; the second page lights the second dot.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    // The controller is kept so that the intent sent back from the letter can later be delivered
    // to this same activity with newIntent.
    ActivityController<MainMapActivity> homePage = Robolectric.buildActivity(MainMapActivity.class).setup();
    MainMapActivity home = homePage.get();
    // Location permissions are granted above so that the home page can set a city; the test waits
    // for city id "1" before sending the check.
    assertTrue("located", JobSteps.waitFor(() -> PilotApp.getInstance().cityInfo != null && "1".equals(PilotApp.getInstance().cityInfo.cityId)));
    MapiRequestDispatcher.send(home, new MeetingCarInvitationRequest(), new MeetingInviteToastCallback(home.getMapFragment().getMeetingCarPresenter()));
    Intent both = JobSteps.startedActivity(app, InvitationLetterActivity.class);
    assertNotNull("the home check opened no letters", both);
    InvitationLetterActivity pages = Robolectric.buildActivity(InvitationLetterActivity.class, both).setup().get();
    ViewPager pager = pages.findViewById(R.id.main_pager);
    WidgetPilotLamp dots = pages.findViewById(R.id.main_pilot);
    assertEquals(2, pager.getAdapter().getCount());
    pager.setCurrentItem(1);
    // Paging to item 1 must give the second dot the selected drawable and leave the first dot
    // unselected.
    assertEquals(R.drawable.mall_point_selected, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
    assertEquals(R.drawable.mall_point_unselected, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());

    // The first letter's car button goes home, where the invitation's order form opens; ordering
    // from it dispatches a meeting order.
    pager.getChildAt(0).findViewById(R.id.custom_meeting_car).performClick();
    Intent back = JobSteps.startedActivity(app, MainMapActivity.class);
    assertNotNull("the letter did not go home", back);
    homePage.newIntent(back);
    // Idling the main looper makes anything posted while the new intent was handled run before the
    // top fragment is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.getTopFragment() instanceof InvitationFragment);
    ((BaseOrderPresenter) ((InvitationFragment) home.getTopFragment()).getPresenter()).onBack();
    Intent dispatch = JobSteps.startedActivity(app, DispatchActivity.class);
    assertNotNull("no dispatch page", dispatch);
    // The order data travels as a serializable extra named createOrderData; its end point must be
    // the address given to addMeeting above.
    CreateOrderData sent = (CreateOrderData) dispatch.getSerializableExtra("createOrderData");
    assertTrue(sent.isMeetingOrder);
    assertFalse(sent.meetingCouponId.isEmpty());
    assertEquals("the invitation's meeting place", "北京市朝阳区天辰东路7号", sent.endPoint);
  }
}
