package com.cytavia.trip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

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
 * J17: at the trip's end the taxi dispatch page gives way to the trip's detail, which asks for the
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

    // Unpaid: the billing stand-in refuses, the page stays on the fare.
    detail.findViewById(R.id.tcar_trip_pay_now).performClick();
    assertTrue("refused", JobSteps.waitFor(() -> "支付未完成，请稍后重试".equals(JobSteps.lastToast())));
    assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("to_be_paid"));

    // The billing side says paid: paying again reloads the detail, which offers the rating.
    server.setPaidForTests(orderId);
    detail.findViewById(R.id.tcar_trip_pay_now).performClick();
    assertTrue("to rate", JobSteps.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("appraise") != null));
    assertEquals(5100, detail.orderDetail.status);

    // Two stars need words: typed, the rating is sent and the detail shows it rated.
    detail.openAppraise();
    Intent rate = JobSteps.startedActivity(app, TCarAppraiseDriverActivity.class);
    TCarAppraiseDriverActivity appraise = Robolectric.buildActivity(TCarAppraiseDriverActivity.class, rate).setup().get();
    SzRatingBigBar stars = appraise.findViewById(R.id.taxt_driver_appraise_rating_bar);
    assertTrue("labels loaded", JobSteps.waitFor(() -> {
      stars.setProgress(2);
      return TCarAppraiseDriverActivity.getScore(appraise) == 2;
    }));
    assertFalse(appraise.findViewById(R.id.comment_confirm).isEnabled());
    ((EditText) appraise.findViewById(R.id.taxi_driver_appraise_content_text)).setText("司机绕了远路");
    assertTrue(appraise.findViewById(R.id.comment_confirm).isEnabled());
    appraise.findViewById(R.id.comment_confirm).performClick();
    assertTrue("rating sent", JobSteps.waitFor(appraise::isFinishing));
    shadowOf(detail).receiveResult(rate, Activity.RESULT_OK, null);
    assertTrue("rated", JobSteps.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("appraised") != null));
    assertEquals(5200, detail.orderDetail.status);
  }
}
