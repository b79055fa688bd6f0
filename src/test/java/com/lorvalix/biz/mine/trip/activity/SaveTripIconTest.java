/*
 * Rates a paid trip five stars, then opens the custom icon editor from the rated trip's fragment,
 * saves the route under a name, and checks that a reopened detail hides the offer. The editor is
 * built from the intent the offer started, so it sees the route the detail passed along.
 */
package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.homepage.activity.CustomIconActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A rated trip offers "save as home icon"; the editor opens with the trip's route and, saved, the offer goes. */
public class SaveTripIconTest extends TripTestBase {
  @Test
  public void ratedTripIsSavedAsHomeIcon() throws Exception {
    String orderId = finishedTrip();
    server.setPaidForTests(orderId);
    TripDetailActivity detail = openDetail(orderId, "appraiseTrip");
    AppraiseDriverActivity appraise = openAppraise(detail);
    AppraiseDriverActivity.updateScore(appraise, 5);
    appraise.findViewById(R.id.comment_confirm).performClick();
    waitFor("rating sent", appraise::isFinishing);
    TripDetailActivity.reloadContent(detail);
    // The fragment's view must exist too, because the offer is looked up in it next.
    waitFor("rated trip", () -> detail.orderDetail.status == 5200 && fragment(detail, "appraisedTrip") != null
        && fragment(detail, "appraisedTrip").getView() != null);

    View offer = fragment(detail, "appraisedTrip").getView().findViewById(R.id.add_icon_layout);
    assertEquals(View.VISIBLE, offer.getVisibility());
    offer.performClick();
    Intent intent = started(detail, CustomIconActivity.class);
    CustomIconActivity form = Robolectric.buildActivity(CustomIconActivity.class, intent).setup().get();
    // location_up carries the trip's start and location_down its end, the route of the finished
    // trip.
    assertEquals("天安门", ((TextView) form.findViewById(R.id.location_up)).getText().toString());
    assertEquals("中关村", ((TextView) form.findViewById(R.id.location_down)).getText().toString());
    ((EditText) form.findViewById(R.id.custom_name)).setText("回公司");
    form.findViewById(R.id.save_info).performClick();
    waitFor("icon saved", form::isFinishing);

    // The route has its icon now, so the trip no longer offers one.
    TripDetailActivity again = openDetail(orderId, "appraisedTrip");
    assertEquals(View.GONE, fragment(again, "appraisedTrip").getView().findViewById(R.id.add_icon_layout).getVisibility());
  }
}
