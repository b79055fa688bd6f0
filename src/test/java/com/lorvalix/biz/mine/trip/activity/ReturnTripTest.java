package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.order.activity.BookCarActivity;
import com.lorvalix.order.fragment.OneKeyBackFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * "return trip" from the more menu books the way back: the old end is the new start; a ride
 * now goes to the home's order page, a booking to the booking form.
 */
public class ReturnTripTest extends TripTestBase {
  @Test
  public void returnTripSwapsEnds() throws Exception {
    String orderId = finishedTrip();
    TripDetailActivity detail = tapReturnTrip(orderId);

    Intent home = started(detail, MainMapActivity.class);
    assertEquals(3, home.getIntExtra("goHomeType", 0));
    Bundle order = home.getBundleExtra("order_info");
    assertTrue(order.getBoolean("one_key_back"));
    CreateOrderInformation information = (CreateOrderInformation) order.getSerializable("information");
    assertEquals("中关村", information.getStartLocation().name);
    assertEquals("天安门", information.getEndLocation().name);
    // The home screen takes the return trip (goHomeType 3) and opens its order page.
    MainMapActivity main = Robolectric.buildActivity(MainMapActivity.class).setup().newIntent(home).get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(main.getSupportFragmentManager().findFragmentByTag(OneKeyBackFragment.class.getName()) != null);
  }

  /** A booking's "return trip" books again: the booking form opens with the way back. */
  @Test
  public void bookedTripOpensTheBookingForm() throws Exception {
    String orderId = JobSteps.finishedTrip(login, server, "13");
    TripDetailActivity detail = tapReturnTrip(orderId);

    Intent booking = started(detail, BookCarActivity.class);
    CreateOrderInformation information = (CreateOrderInformation) booking.getBundleExtra("order_info").getSerializable("information");
    assertEquals("13", information.data.serviceType);
    assertEquals("中关村", information.getStartLocation().name);
    BookCarActivity form = Robolectric.buildActivity(BookCarActivity.class, booking).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(!form.isFinishing());
  }

  /** The paid trip's detail, where "return trip" in its more menu has been tapped. */
  private TripDetailActivity tapReturnTrip(String orderId) throws Exception {
    server.setPaidForTests(orderId);
    TripDetailActivity detail = openDetail(orderId, "appraiseTrip");
    detail.findViewById(R.id.more).performClick();
    waitFor("more menu", () -> detail.getSupportFragmentManager().findFragmentByTag("tripMore_fragment") != null);
    detail.getSupportFragmentManager().findFragmentByTag("tripMore_fragment").getView()
        .findViewById(R.id.one_back_layout).performClick();
    return detail;
  }
}
