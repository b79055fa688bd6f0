package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixratia.ucar.pilot.R;

import org.junit.Test;

/** J22 rule: below four stars the rating is sent only with a label or at least five typed characters. */
public class AppraiseLowRatingTest extends TripTestBase {
  @Test
  public void lowRatingWaitsForWords() throws Exception {
    String orderId = finishedTrip();
    server.setPaidForTests(orderId);
    TripDetailActivity detail = openDetail(orderId, "appraiseTrip");
    AppraiseDriverActivity appraise = openAppraise(detail);
    TextView confirm = appraise.findViewById(R.id.comment_confirm);
    TextView content = appraise.findViewById(R.id.driver_appraise_content_text);

    AppraiseDriverActivity.updateScore(appraise, 2);
    assertFalse(confirm.isEnabled());
    content.setText("late");
    assertFalse(confirm.isEnabled());
    content.setText("late again");
    assertTrue(confirm.isEnabled());
  }
}
