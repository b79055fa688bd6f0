package com.ixratia.ucar.testdebug;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.lastToast;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J37: the debug screen makes the base data again and opens the push test, whose push the server sends. */
public class DebugSetTest extends LocalServerTest {
  @Test
  public void baseDataAndPushTest() throws Exception {
    signIn(server, "13600136000");
    DebugSetActivity debug = Robolectric.buildActivity(DebugSetActivity.class).setup().get();

    debug.findViewById(R.id.make_primitive_base_data).performClick();
    waitFor(() -> "原始基础数据生产成功".equals(lastToast()));
    assertEquals("原始基础数据生产成功", lastToast());

    debug.findViewById(R.id.push_text).performClick();
    Intent next = shadowOf(debug).getNextStartedActivity();
    assertEquals(PushTestActivity.class.getName(), next.getComponent().getClassName());
    PushTestActivity push = Robolectric.buildActivity(PushTestActivity.class, next).setup().get();
    ((EditText) push.findViewById(R.id.push_test_message)).setText("hello");
    push.findViewById(R.id.push_test_send).performClick();
    // The raw answer is shown as it came (wrapped, so its quotes are escaped).
    waitFor(() -> String.valueOf(lastToast()).contains("code\\\":1"));
    assertTrue(lastToast(), lastToast().contains("code\\\":1"));
  }
}
