package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.rollorder.activity.DispatchActivity;
import com.lorvalix.base.biz.orderdata.CreateOrderData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J7: a custom home icon orders at once after a confirmation; the order goes to the dispatch page. */
public class OneTapOrderTest extends LocalServerTest {
  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, "13800000007");
    // The login state of an earlier test may still be held: wait for this phone's account.
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000007".equals(PilotApp.getAccount().tel));
  }

  @Test
  public void customIconOrdersAfterConfirmation() throws Exception {
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    CustomIconInfo icon = new CustomIconInfo();
    icon.name = "回家";
    icon.type = CustomIconInfo.CUSTOM;
    icon.isPre = CustomIconInfo.DIRECT_ORDER;
    icon.passengerName = "张三";
    icon.passengerMobile = "+13800000007";
    icon.startCityId = "1";
    icon.estimateBoardPosition = "国贸大厦";
    icon.estimateBoardLat = "39.909";
    icon.estimateBoardLon = "116.459";
    icon.endCityId = "1";
    icon.endPosition = "首都机场T3";
    icon.estimateOffLat = "40.052";
    icon.estimateOffLon = "116.611";
    icon.distance = "25";

    // The panel's item click hands the icon to the home's icon presenter (PanelItemClickListener).
    home.getMapFragment().getCustomIconPresenter().selectIcon(icon);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(confirm);
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    Intent dispatch = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), DispatchActivity.class);
    assertNotNull("no dispatch page", dispatch);
    assertFalse(dispatch.getStringExtra("order_id").isEmpty());
    CreateOrderData sent = (CreateOrderData) dispatch.getSerializableExtra("createOrderData");
    assertEquals("13800000007", sent.ridingTel);
    assertEquals("14", sent.serviceType);
  }
}
