package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;

import org.junit.Test;

/**
 * Below four stars the rating is sent only with a label or at least five typed
 * characters; two stars with words are sent and the trip shows rated.
 */
public class AppraiseLowRatingTest extends TripTestBase {
  @Test
  public void lowRatingWaitsForWords() throws Exception {
    String orderId = finishedTrip();
    server.setPaidForTests(orderId);
    TripDetailActivity detail = openDetail(orderId, "appraiseTrip");
    AppraiseDriverActivity appraise = openAppraise(detail);
    TextView confirm = appraise.findViewById(R.id.comment_confirm);
    EditText content = appraise.findViewById(R.id.driver_appraise_content_text);

    AppraiseDriverActivity.updateScore(appraise, 2);
    assertFalse(confirm.isEnabled());
    content.setText("late");
    assertFalse(confirm.isEnabled());
    content.setText("late again");
    assertTrue(confirm.isEnabled());

    confirm.performClick();
    waitFor("rating sent", appraise::isFinishing);
    TripDetailActivity.reloadContent(detail);
    waitFor("rated trip", () -> detail.orderDetail.status == 5200 && fragment(detail, "appraisedTrip") != null);
  }
}
