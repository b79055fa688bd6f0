/*
 * Starts the monitor client through AppMonitorManager and runs the started services, while one
 * receiver records every state string the push and monitor clients broadcast. The test passes when
 * both clients report a connect, neither reports a close within waitFor's window, and each connect
 * string appears exactly once.
 */
package com.lorvalix.UCARDeviceSDK.monitor;

import static com.ixratia.ucar.JobSteps.runStartedServices;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixratia.ucar.LocalServerTest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppMonitorManager;

/** The monitor client runs beside the push client, each on its own server: neither knocks the other off. */
public class MonitorBesidePushTest extends LocalServerTest {
  @Test
  public void pushStaysConnectedWhileTheMonitorRuns() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The states both clients broadcast (push_netty_connect, monitor_netty_close, ...).
    List<String> states = new CopyOnWriteArrayList<>();
    IntentFilter filter = new IntentFilter("push_receive_state");
    filter.addAction("monitor_receive_state");
    app.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // The extra's key comes from the action: push_receive_state reads push_receive_data, and
        // monitor_receive_state reads monitor_receive_data.
        states.add(intent.getStringExtra(intent.getAction().replace("_state", "_data")));
      }
    }, filter);

    new AppMonitorManager().startMonitor();
    // Runs the services started so far, so it must come after startMonitor.
    runStartedServices(app);
    assertTrue("both connected", waitFor(() -> states.contains("push_netty_connect") && states.contains("monitor_netty_connect")));
    // Longer than the push client's 5 s delay before it connects again.
    assertFalse("a client was knocked off: " + states, waitFor(() -> states.contains("push_netty_close")
        || states.contains("monitor_netty_close")));
    // A reconnect would add a second connect string, so exactly one of each means neither client
    // reconnected.
    assertEquals(1, states.stream().filter("push_netty_connect"::equals).count());
    assertEquals(1, states.stream().filter("monitor_netty_connect"::equals).count());
  }
}
