/*
 * Checks trip messages in the message centre. A finished, then paid, trip gives the account two
 * messages, and the first carries the trip's order id. Tapping that row starts the trip detail
 * with the same id, and its action area deletes the message. A second list screen, filled from the
 * server, confirms the delete persisted.
 */
package com.lorvalix.biz.mine.message.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.PushMessageAdapter;

/** A trip's message opens that trip; a message's action area deletes it, on the server too. */
public class TripMessageTest extends LocalServerTest {
  @Test
  public void tripMessageOpensTheTripAndMessagesAreDeleted() throws Exception {
    signIn(server, "13700137001");
    String orderId = JobSteps.finishedTrip(RuntimeEnvironment.getApplication(), server);
    // Finished, then paid: two messages about the trip.
    server.setPaidForTests(orderId);
    PushMessageActivity messages = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
    PushMessageAdapter adapter = PushMessageActivity.getMessageAdapter(messages);
    // Exactly two are expected, and position 0 must carry this trip's order id.
    assertTrue("the trip's messages listed", waitFor(() -> adapter.getCount() == 2));
    assertEquals(orderId, adapter.getItem(0).orderId);
    ViewGroup list = (ViewGroup) PushMessageActivity.getPushList(messages).refreshableView;
    // The row is built by the adapter outside the list; its click queues the detail intent on this
    // activity's shadow.
    adapter.getView(0, null, list).performClick();
    Intent open = shadowOf(messages).getNextStartedActivity();
    assertEquals("com.lorvalix.biz.mine.trip.activity.TripDetailActivity", open.getComponent().getClassName());
    assertEquals(orderId, open.getStringExtra("orderId"));

    // The count is captured before deleting, so with two messages both checks expect one.
    int count = adapter.getCount();
    adapter.getView(0, null, list).findViewById(R.id.message_action_layout).performClick();
    assertTrue("deleted", waitFor(() -> adapter.getCount() == count - 1));
    PushMessageActivity again = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
    PushMessageAdapter adapter2 = PushMessageActivity.getMessageAdapter(again);
    // A fresh screen reloads from the server, so a lowered count shows the delete reached the
    // server and did not only change the adapter.
    assertTrue("deleted on the server", waitFor(() -> adapter2.getCount() == count - 1));
  }
}
