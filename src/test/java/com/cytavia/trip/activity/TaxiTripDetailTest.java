package com.cytavia.trip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavia.rollorder.activity.TCarDispatchActivity;
import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.trip.widget.SzRatingBigBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CallTaxiTest;
import unnamed.TCarRollOrderManager;

/**
 * At the trip's end the taxi dispatch page gives way to the trip's detail, which asks for the
 * fare; paying stays refused until the billing side says paid, then the paid detail offers the
 * rating, and a low one is sent with words.
 */
public class TaxiTripDetailTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000017");
    JobSteps.runStartedServices(app);
  }

  @Test
  public void finishedTripIsPaidThenRated() throws Exception {
    TCarTripDetailActivity detail = finishedTrip();

    // Unpaid: the billing stand-in refuses, the page stays on the fare.
    detail.findViewById(R.id.tcar_trip_pay_now).performClick();
    assertTrue("refused", JobSteps.waitFor(() -> "支付未完成，请稍后重试".equals(JobSteps.lastToast())));
    assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("to_be_paid"));

    // The billing side says paid: paying again reloads the detail, which offers the rating.
    TCarAppraiseDriverActivity appraise = paidThenRating(detail, 2);

    // Two stars need words: typed, the rating is sent and the detail shows it rated.
    assertFalse(appraise.findViewById(R.id.comment_confirm).isEnabled());
    ((EditText) appraise.findViewById(R.id.taxi_driver_appraise_content_text)).setText("司机绕了远路");
    assertTrue(appraise.findViewById(R.id.comment_confirm).isEnabled());
    View rated = sent(detail, appraise);
    // No label was chosen: no tag, nor its placeholder, shows.
    for (int tag : new int[] {R.id.tag_1, R.id.tag_2, R.id.tag_3}) {
      assertFalse(rated.findViewById(tag).isShown());
    }
  }

  /** The labels chosen with the stars show on the rated trip, and no placeholder. */
  @Test
  public void ratedTripShowsItsLabels() throws Exception {
    TCarTripDetailActivity detail = finishedTrip();
    TCarAppraiseDriverActivity appraise = paidThenRating(detail, 5);
    appraise.findViewById(R.id.tag1).performClick();
    appraise.findViewById(R.id.tag2).performClick();
    String first = ((TextView) appraise.findViewById(R.id.tag1).findViewById(R.id.appraise_text_id)).getText().toString();
    String second = ((TextView) appraise.findViewById(R.id.tag2).findViewById(R.id.appraise_text_id)).getText().toString();
    View rated = sent(detail, appraise);
    assertEquals(first + "/", ((TextView) rated.findViewById(R.id.tag_1)).getText().toString());
    assertEquals(second, ((TextView) rated.findViewById(R.id.tag_2)).getText().toString());
    assertTrue(rated.findViewById(R.id.tag_2).isShown());
    assertFalse(rated.findViewById(R.id.tag_3).isShown());
  }

  /** The rating page opened before the trip's detail came, so without its driver, still takes the stars. */
  @Test
  public void ratingOpenedBeforeTheDetailTakesStars() throws Exception {
    TCarAppraiseDriverActivity appraise = Robolectric.buildActivity(TCarAppraiseDriverActivity.class,
        new Intent(app, TCarAppraiseDriverActivity.class)).setup().get();
    SzRatingBigBar stars = appraise.findViewById(R.id.taxt_driver_appraise_rating_bar);
    assertTrue("labels loaded", JobSteps.waitFor(() -> {
      stars.setProgress(2);
      return TCarAppraiseDriverActivity.getScore(appraise) == 2;
    }));
  }

  /** Orders a taxi and lets the stand-in drive it to its end: the detail opened there asks for the fare. */
  private TCarTripDetailActivity finishedTrip() throws Exception {
    CallTaxiTest.orderTaxi();
    Intent dispatch = JobSteps.startedActivity(app, TCarDispatchActivity.class);
    assertNotNull(dispatch);
    String orderId = dispatch.getStringExtra("order_id");
    TCarDispatchActivity dispatchPage = Robolectric.buildActivity(TCarDispatchActivity.class, dispatch).setup().get();
    assertTrue(JobSteps.waitFor(() -> TCarRollOrderManager.getInstance().rollOrder.allotResult == 2));
    while (server.step(orderId) != 11) {
      // driver assigned, on the way, arrived, on trip, finished
    }
    Intent intent = JobSteps.startedActivity(app, TCarTripDetailActivity.class);
    assertNotNull("trip detail opened at the end", intent);
    assertEquals(orderId, intent.getStringExtra("orderId"));
    assertTrue("dispatch page closed", dispatchPage.isFinishing());

    TCarTripDetailActivity detail = Robolectric.buildActivity(TCarTripDetailActivity.class, intent).setup().get();
    assertTrue("to pay", JobSteps.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("to_be_paid") != null));
    assertEquals(3210, detail.orderDetail.status);
    assertTrue(detail.orderDetail.feeList.size() > 0);
    return detail;
  }

  /** The billing side says paid: paying reloads the detail, which offers the rating; its page opens at the stars given. */
  private TCarAppraiseDriverActivity paidThenRating(TCarTripDetailActivity detail, int score) throws Exception {
    server.setPaidForTests(detail.orderDetail.id);
    detail.findViewById(R.id.tcar_trip_pay_now).performClick();
    assertTrue("to rate", JobSteps.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("appraise") != null));
    assertEquals(5100, detail.orderDetail.status);
    detail.openAppraise();
    Intent rate = JobSteps.startedActivity(app, TCarAppraiseDriverActivity.class);
    TCarAppraiseDriverActivity appraise = Robolectric.buildActivity(TCarAppraiseDriverActivity.class, rate).setup().get();
    SzRatingBigBar stars = appraise.findViewById(R.id.taxt_driver_appraise_rating_bar);
    assertTrue("labels loaded", JobSteps.waitFor(() -> {
      stars.setProgress(score);
      return TCarAppraiseDriverActivity.getScore(appraise) == score;
    }));
    return appraise;
  }

  /** Sends the rating; the detail shows the trip rated, whose view is answered. */
  private View sent(TCarTripDetailActivity detail, TCarAppraiseDriverActivity appraise) throws Exception {
    appraise.findViewById(R.id.comment_confirm).performClick();
    assertTrue("rating sent", JobSteps.waitFor(appraise::isFinishing));
    shadowOf(detail).receiveResult(appraise.getIntent(), Activity.RESULT_OK, null);
    assertTrue("rated", JobSteps.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("appraised") != null));
    assertEquals(5200, detail.orderDetail.status);
    return detail.getSupportFragmentManager().findFragmentByTag("appraised").getView();
  }
}
