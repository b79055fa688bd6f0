/*
 * Calls UcarPushReceiver.onReceive directly with a MessageDTO that sits in a Bundle inside a
 * push_receive_message intent. It then reads the last broadcast Robolectric recorded for the
 * application, to see which action the bus type became and whether the text went with it. Bus
 * types 2, 3, 0 and 17 each give their own action, and type 1 gives no broadcast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ixratia.ucar.AppTestRunner;
import com.ixratia.ucar.receiver.UcarPushReceiver;
import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * A pushed message reaches the screen that acts on it: the receiver turns its bus type into the
 * app's action and hands the text on (backend.md 3.1).
 */
@RunWith(AppTestRunner.class)
public class UcarPushReceiverTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // the app's log helpers need a HostApplication; the test runs under a plain Application
    ImageLoader.ServiceRegistry.setApplication(new ImageLoader.DebugApplication(app));
  }

  /**
   * Returns the newest recorded broadcast, or null when none was sent. The list builds up over a
   * test, so a call that sends nothing gets back the previous call's intent.
   */
  private Intent receive(int busType, String message) {
    MessageDTO dto = new MessageDTO();
    dto.setType(MessageType.MESSAGE_REQ.value());
    dto.setBusType((byte) busType);
    dto.setUUID("uuid-" + busType);
    dto.setMessage(message);
    Bundle bundle = new Bundle();
    // The DTO travels as a Serializable in a nested Bundle, stored under the same key as the outer
    // extra.
    bundle.putSerializable("push_receive_data", dto);
    Intent intent = new Intent("push_receive_message");
    intent.putExtra("push_receive_data", bundle);
    new UcarPushReceiver().onReceive(app, intent);
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    return sent.isEmpty() ? null : sent.get(sent.size() - 1);
  }

  @Test
  public void orderStatusGoesToTheRollOrderScreen() {
    Intent out = receive(2, "{\"orderState\":\"3\"}");
    assertEquals("com.ixratia.ACTION_ROLL_ORDER_STATUS", out.getAction());
    assertEquals("{\"orderState\":\"3\"}", out.getStringExtra("msg"));
    // The broadcast is limited to the app's own package.
    assertEquals(app.getPackageName(), out.getPackage());
  }

  @Test
  public void driverPositionAndTextMessagesAreForwarded() {
    assertEquals("com.ixratia.ACTION_ROLL_ORDER_LATLNG", receive(3, "{\"orderId\":\"1\"}").getAction());
    assertEquals("com.ixratia.ucar.car.CPUSH", receive(0, "hello").getAction());
    assertEquals("com.ixratia.ACTION_TCAR_DRIVER_NUM", receive(17, "4").getAction());
  }

  @Test
  public void oldAudioTypeIsIgnored() {
    receive(1, "x");
    // No earlier call in this test sent anything, so an empty list means type 1 led to no
    // broadcast.
    assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
  }
}
