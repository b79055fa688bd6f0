/*
 * Exercises the push message centre. Before each test the account signs in and sends itself a push
 * through a test screen, then waits for the server's raw answer in a toast. The test loads the
 * message list, checks the one unread entry, taps all read, and verifies that both the local item
 * and a freshly loaded list report it read. The second screen sees the change only through the
 * server.
 */
package com.lorvalix.biz.mine.message.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.lastToast;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.testdebug.PushTestActivity;
import com.lorvalix.biz.mine.message.mode.PushMessageCenter;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.PushMessageAdapter;

/** A push the account received is listed in the message centre, and "all read" marks it read. */
public class PushMessageTest extends LocalServerTest {
  @Before
  public void signInAndReceiveAPush() throws Exception {
    signIn(server, "13700137000");
    // The send button posts the typed text; the answer is awaited below, so no test starts before
    // the push exists.
    PushTestActivity push = Robolectric.buildActivity(PushTestActivity.class).setup().get();
    ((EditText) push.findViewById(R.id.push_test_message)).setText("您的司机已到达");
    push.findViewById(R.id.push_test_send).performClick();
    // The raw answer is shown (wrapped, so its quotes are escaped); another toast may come first.
    assertTrue("push sent", waitFor(() -> String.valueOf(lastToast()).contains("code\\\":1")));
  }

  @Test
  public void messageIsListedAndMarkedRead() throws Exception {
    PushMessageActivity messages = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
    PushMessageAdapter adapter = PushMessageActivity.getMessageAdapter(messages);
    // The wait's result is ignored; the assertEquals that follows gives the failure and expects
    // exactly the one push sent in setup.
    waitFor(() -> adapter.getCount() > 0);
    assertEquals(1, adapter.getCount());
    PushMessageCenter message = adapter.getItem(0);
    assertEquals("您的司机已到达", message.content);
    assertTrue(!message.hasRead);
    assertEquals(View.VISIBLE, PushMessageActivity.getPushList(messages).getVisibility());

    // The counter is attached before the click, so the reply to the mark-read request raises it
    // above zero.
    AtomicInteger answers = JobSteps.answers(messages.findViewById(R.id.base_loading));
    messages.findViewById(R.id.allread).performClick();
    // The item turns read at once on the click, before any reply; the counter then confirms the
    // server answered.
    assertTrue(adapter.getItem(0).hasRead);
    assertTrue("marked read on the server", waitFor(() -> answers.get() > 0));
    // The server agrees: a fresh screen lists the message as read.
    PushMessageActivity again = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
    PushMessageAdapter adapter2 = PushMessageActivity.getMessageAdapter(again);
    // Again the wait only paces the check; the read flag must come back from the server.
    waitFor(() -> adapter2.getCount() > 0);
    assertTrue(adapter2.getItem(0).hasRead);
  }
}
