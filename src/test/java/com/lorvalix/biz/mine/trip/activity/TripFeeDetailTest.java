package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ixratia.ucar.pilot.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The fee page lists the trip's fees, and a complaint sent from it reaches the server and outlasts the trip's rating. */
public class TripFeeDetailTest extends TripTestBase {
  @Test
  public void feesAndComplaint() throws Exception {
    String orderId = finishedTrip();
    TripDetailActivity detail = openDetail(orderId, "tobePaidTrip");
    fragment(detail, "tobePaidTrip").getView().findViewById(R.id.trip_detail_price_layout).performClick();
    Intent intent = started(detail, TripFeeDetailActivity.class);

    TripFeeDetailActivity fee = Robolectric.buildActivity(TripFeeDetailActivity.class, intent).setup().get();
    waitFor("fee lines", () -> TripFeeDetailActivity.getFeeItemLayout(fee).getChildCount() >= 3);

    View complaint = fee.findViewById(R.id.sub_title);
    assertEquals(View.VISIBLE, complaint.getVisibility());
    complaint.performClick();
    waitFor("complaint types", () -> TripFeeDetailActivity.getDialog(fee) != null && TripFeeDetailActivity.getDialog(fee).isShowing());
    AlertDialog dialog = TripFeeDetailActivity.getDialog(fee);
    ((RadioButton) dialog.findViewById(1)).performClick();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    waitFor("complaint sent", () -> complaint.getVisibility() == View.GONE);

    // The server keeps the complaint on the order: the detail reloads with it.
    TripDetailActivity.reloadContent(detail);
    waitFor("complaint on the order", () -> "费用疑问1".equals(detail.orderDetail.abnormalDesc));

    // Paid and rated with words, the trip keeps its complaint apart from the rating's words.
    server.setPaidForTests(orderId);
    TripDetailActivity.reloadContent(detail);
    waitFor("appraiseTrip shown", () -> fragment(detail, "appraiseTrip") != null);
    AppraiseDriverActivity appraise = openAppraise(detail);
    AppraiseDriverActivity.updateScore(appraise, 5);
    ((EditText) appraise.findViewById(R.id.driver_appraise_content_text)).setText("a careful driver");
    appraise.findViewById(R.id.comment_confirm).performClick();
    waitFor("rating sent", appraise::isFinishing);
    TripDetailActivity.reloadContent(detail);
    waitFor("rated trip", () -> fragment(detail, "appraisedTrip") != null);
    assertEquals("费用疑问1", detail.orderDetail.abnormalDesc);
  }
}
